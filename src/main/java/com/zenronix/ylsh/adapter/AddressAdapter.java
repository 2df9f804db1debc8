/*
 * Binds the user's addresses to rows through a cached AddressHolder, writing the contact, the
 * phone and a joined address line on every getView call. Each call also sets the visibility of the
 * default tag and button and reattaches all three button listeners. Each listener captures this
 * row's position or address, so a recycled row acts on the address it now shows. A null list
 * yields an empty view.
 */
package com.zenronix.ylsh.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.activity.center.MyAddressListActivity;
import com.zenronix.ylsh.bean.entity.AddressBean;

import java.util.List;

/**
 * The user's delivery addresses. Each row has edit, delete and set-default buttons that call back
 * into MyAddressListActivity: edit gets the row index (it reads addressList), delete and
 * set-default get the address id (both send it as "id" to the server).
 */
public class AddressAdapter extends BaseAdapter {

	private MyAddressListActivity activity;
	private List<AddressBean> addresses;

	public AddressAdapter(MyAddressListActivity activity, List<AddressBean> addresses) {
		this.activity = activity;
		this.addresses = addresses;
	}

	/**
	 * The callback builds this adapter even for a null list, which then shows no rows.
	 */
	@Override
	public int getCount() {
		return addresses == null ? 0 : addresses.size();
	}

	@Override
	public Object getItem(int position) {
		return addresses.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids come from the address itself rather than from the row position.
		return addresses.get(position).getId();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Declared final so the delete and set-default listeners below read this row's address
		// when they are clicked.
		final AddressBean address = addresses.get(position);
		AddressHolder holder;
		if (convertView == null) {
			holder = new AddressHolder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_address, parent, false);
			holder.contacterView = (TextView) convertView.findViewById(R.id.address_item_contacter);
			holder.phoneView = (TextView) convertView.findViewById(R.id.address_item_phone);
			holder.addressView = (TextView) convertView.findViewById(R.id.address_item_detail);
			holder.defaultView = (TextView) convertView.findViewById(R.id.address_item_default_tag);
			holder.editButton = (Button) convertView.findViewById(R.id.address_item_edit);
			holder.deleteButton = (Button) convertView.findViewById(R.id.address_item_delete);
			holder.defaultButton = (Button) convertView.findViewById(R.id.address_item_set_default);
			convertView.setTag(holder);
		} else {
			holder = (AddressHolder) convertView.getTag();
		}

		holder.contacterView.setText(address.getContacter());
		holder.phoneView.setText(address.getContactPhone());
		// The four parts are joined with no separator, and a null part adds nothing. For example,
		// parts null, A, null, B give AB.
		holder.addressView.setText(text(address.getProvinceStr()) + text(address.getCityStr())
				+ text(address.getCountryStr()) + text(address.getDetaileAddress()));

		// isDefaultAddr 1 marks the default address; it shows the tag instead of the button.
		if (address.getIsDefaultAddr() == 1) {
			holder.defaultView.setVisibility(View.VISIBLE);
			holder.defaultButton.setVisibility(View.GONE);
		} else {
			holder.defaultView.setVisibility(View.GONE);
			holder.defaultButton.setVisibility(View.VISIBLE);
		}

		// New listeners are set on each bind, replacing the ones a recycled row carried.
		holder.editButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.editAddress(position);
			}
		});
		holder.deleteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.confirmDelete(address.getId());
			}
		});
		holder.defaultButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.setDefaultAddress(address.getId());
			}
		});
		return convertView;
	}

	/**
	 * Maps null to an empty string, because concatenating null would print the word null.
	 */
	private static String text(String part) {
		return part == null ? "" : part;
	}

	/**
	 * Caches the row's views on its tag, so findViewById runs only when a row is first inflated.
	 */
	static class AddressHolder {
		TextView contacterView;
		TextView phoneView;
		TextView addressView;
		TextView defaultView;
		Button editButton;
		Button deleteButton;
		Button defaultButton;
	}
}
