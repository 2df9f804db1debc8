/*
 * Binds bound bank cards to two-text rows. A layout is inflated only when no recycled view is
 * given; otherwise the BindCardHolder stored on the view's tag is reused. The issuer name and card
 * number are written on every bind, exactly as the entity returns them.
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
import com.zenronix.ylsh.bean.entity.MobileBindBankVo;

import java.util.List;

/**
 * Bank cards bound to the account: bank name and card number per row.
 */
public class BindCardAdapter extends BaseAdapter {

	private Context context;
	private Activity activity;
	private List<MobileBindBankVo> cards;

	public BindCardAdapter(Context context, Activity activity, List<MobileBindBankVo> cards) {
		this.context = context;
		this.activity = activity;
		this.cards = cards;
	}

	/**
	 * The list comes from an intent extra and may be absent; then there are no rows.
	 */
	@Override
	public int getCount() {
		return cards == null ? 0 : cards.size();
	}

	@Override
	public Object getItem(int position) {
		return cards.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are positions, not card ids.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// With a null list getCount returns 0, so the ListView asks for no rows and this line is
		// not reached.
		MobileBindBankVo card = cards.get(position);
		BindCardHolder holder;
		if (convertView == null) {
			holder = new BindCardHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_bind_card, parent, false);
			holder.bankNameView = (TextView) convertView.findViewById(R.id.bind_card_bank_name);
			holder.cardNoView = (TextView) convertView.findViewById(R.id.bind_card_number);
			convertView.setTag(holder);
		} else {
			holder = (BindCardHolder) convertView.getTag();
		}
		holder.bankNameView.setText(card.getBankIssuerName());
		holder.cardNoView.setText(card.getBindCardNo());
		return convertView;
	}

	/**
	 * Per-row view cache kept on the row's tag.
	 */
	static class BindCardHolder {
		TextView bankNameView;
		TextView cardNoView;
	}
}
