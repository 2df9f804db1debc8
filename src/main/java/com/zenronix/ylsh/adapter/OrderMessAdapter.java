/*
 * Binds order summaries into wallet coupon rows that show a name, the validity time and how many
 * certificates the order holds. Row views are looked up once and kept in a holder stored as the
 * recycled view's tag.
 */
package com.zenronix.ylsh.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.bean.entity.OrderMessMobileVo;
import com.zenronix.ylsh.bean.entity.PayCertificateMobileVo;

import java.util.List;

public class OrderMessAdapter extends BaseAdapter {
	
	private List<OrderMessMobileVo> orders;
	private Activity activity;
	private Context context;

	public OrderMessAdapter(Context context, Activity activity, List<OrderMessMobileVo> orders) {
		super();
		this.context = context;
		this.activity = activity;
		this.orders = orders;
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderMessMobileVo orderMessMobileVo = orders.get(position);
		OrderMessViewHolder holder = null;
		
		if(convertView == null) {
			holder = new OrderMessViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.wallet_coupon_item2, null);
			holder.goodNameText = (TextView) convertView.findViewById(R.id.wallet_coupon_item2_tv_product_name);
			holder.validTimeText = (TextView) convertView.findViewById(R.id.wallet_coupon_item2_tv_valid_time);
			holder.certCountText = (TextView) convertView.findViewById(R.id.wallet_coupon_item2_tv_valid_cert_count);
			convertView.setTag(holder);
		}else {
			holder = (OrderMessViewHolder) convertView.getTag();
		}
		
		List<PayCertificateMobileVo> certificateMobileVos = orderMessMobileVo.getCertificateMobileVos();
		String goodName = null;
		// Null and empty good names are treated alike, and either one shows the merchant id string
		// instead.
		if(orderMessMobileVo.getGoodName() == null || orderMessMobileVo.getGoodName().length() == 0) {
			goodName = orderMessMobileVo.getMercIdString();
		}else {
			goodName = orderMessMobileVo.getGoodName();
		}
		holder.goodNameText.setText(goodName);
		// The validity time gets the label "有效期至:" (valid until) and is shown exactly as
		// getValidTime() returns it.
		holder.validTimeText.setText("有效期至:"+ orderMessMobileVo.getValidTime());
		// Shows the certificate list's size, so three certificates show "3". Concatenating with ""
		// turns the int into text, so setText does not treat it as a resource id.
		holder.certCountText.setText(certificateMobileVos.size() + "");
		
		return convertView;
	}


}
