/*
 * Shows an order history in which each SysOrderVo becomes a row. A row has an optional year-month
 * header, a type icon, the good or merchant name, the creation time, the total amount and a
 * coloured status label. Rows are inflated once and their views cached in an OrderHolder tag, and
 * the fields are rebound on each call so a recycled row reflects the current order. removeItem
 * changes the shared list in place and notifies the list view to redraw.
 */
package com.zenronix.ylsh.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.bean.entity.SysOrderVo;
import com.zenronix.ylsh.util.AppUtil;

import java.util.List;

@SuppressLint("ResourceAsColor")
public class OrderAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<SysOrderVo> orders;

	public OrderAdapter(Context context, List<SysOrderVo> orders) {

		this.context = context;
		this.orders = orders;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Removes the order from the same list object passed to the constructor, so the caller's list
	 * shrinks too, then triggers a redraw. An out-of-range position throws from List.remove.
	 */
	public void removeItem(int position) {

		if (this.orders != null) {

			this.orders.remove(position);
		}

		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.orders.size();
	}

	@Override
	public Object getItem(int position) {
		return this.orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		OrderHolder holder = null;
		if (convertView == null) {
			holder = new OrderHolder();
			convertView = this.inflater.inflate(R.layout.item_order, null);

			holder.dateView = (TextView) convertView
					.findViewById(R.id.date_itemorder);
			holder.typeIcon = (ImageView) convertView
					.findViewById(R.id.type_itemorder);
			holder.goodsNameView = (TextView) convertView
					.findViewById(R.id.name_itemorder);
			holder.createTimeView = (TextView) convertView
					.findViewById(R.id.createtime_itemorder);
			holder.amountView = (TextView) convertView
					.findViewById(R.id.amount_itemorder);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.status_itemorder);

			convertView.setTag(holder);
		} else {
			holder = (OrderHolder) convertView.getTag();
		}

		try {
			// The header text is the creation time formatted to year and month. Any failure, such
			// as a null creation time, is printed and skipped, leaving the header's previous text.
			holder.dateView.setText(AppUtil.formatYearMonth(orders.get(position).getCreateTime().getTime()));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		

		// A first flag of zero hides the year-month header; any other value shows it.
		if (this.orders.get(position).getFirstFlag() == 0) {
			holder.dateView.setVisibility(View.GONE);
		} else {
			holder.dateView.setVisibility(View.VISIBLE);
		}

		// The checks run in order: type 5 first, then the three keyword checks on the type string,
		// then type 6. A type 6 order whose type string contains one of the keywords therefore
		// gets the keyword icon. Anything unmatched falls back to the same icon as the first
		// keyword.
		if (orders.get(position).getType() == 5) {
			holder.typeIcon.setImageResource(R.drawable.icon_trip);
		} else if (orders.get(position).getTypeString().contains("定位")) {
			holder.typeIcon.setImageResource(R.drawable.icon_change);
		} else if (orders.get(position).getTypeString().contains("账单")) {
			holder.typeIcon.setImageResource(R.drawable.icon_phonefare);
		} else if (orders.get(position).getTypeString().contains("推送")) {
			holder.typeIcon.setImageResource(R.drawable.icon_recharge);
		} else if (orders.get(position).getType() == 6) {
			holder.typeIcon.setImageResource(R.drawable.planecategory_icon);
		} else {
			holder.typeIcon.setImageResource(R.drawable.icon_change);
		}

		// A null or empty good name falls back to the merchant id string.
		if (orders.get(position).getGoodName() == null) {
			holder.goodsNameView.setText(orders.get(position).getMercIdString());
		} else if (orders.get(position).getGoodName().length() == 0) {
			holder.goodsNameView.setText(orders.get(position).getMercIdString());
		} else {
			holder.goodsNameView.setText(orders.get(position).getGoodName());
		}

		holder.createTimeView.setText(this.orders.get(position)
				.getCreateTimeString());
		// The amount is shown as a currency sign and a space followed by the string form of
		// getTotalMoney.
		holder.amountView.setText("¥ "
				+ this.orders.get(position).getTotalMoney());
		// Status codes 1 to 12 each set a fixed label and colour resource. Any other code sets
		// neither, so the view keeps what it last showed, which on a recycled row is the previous
		// order's status.
		if (this.orders.get(position).getStatus() == 1) {
			holder.statusView.setText("等待付款");
			holder.statusView.setTextColor(context.getResources().getColor(
					R.color.red_fd7110));
		} else if (this.orders.get(position).getStatus() == 2) {
			holder.statusView.setText("待验证");
			holder.statusView.setTextColor(context.getResources().getColor(
					R.color.blue_3883fa));
		} else if (this.orders.get(position).getStatus() == 3) {
			holder.statusView.setText("申请退款");
			holder.statusView.setTextColor(context.getResources().getColor(
					R.color.green_3aad0c));
		} else if (this.orders.get(position).getStatus() == 4) {
			holder.statusView.setText("全额退款成功");
			holder.statusView.setTextColor(context.getResources().getColor(
					R.color.green_40ddd1));
		} else if (this.orders.get(position).getStatus() == 5) {
			holder.statusView.setText("交易结束");
			holder.statusView.setTextColor(context.getResources().getColor(
					R.color.yellow_ffb400));
		} else if (this.orders.get(position).getStatus() == 6) {
			holder.statusView.setText("订单取消");
			holder.statusView.setTextColor(context.getResources().getColor(
					R.color.green_3aad0c));
		} else if (this.orders.get(position).getStatus() == 7) {
			holder.statusView.setText("退款中");
			holder.statusView.setTextColor(context.getResources().getColor(
					R.color.red_e81100));
		} else if (this.orders.get(position).getStatus() == 8) {
			holder.statusView.setText("验证中");
			holder.statusView.setTextColor(context.getResources().getColor(
					R.color.blue_3883fa));
		} else if (this.orders.get(position).getStatus() == 9) {
			holder.statusView.setText("部分退款成功");
			holder.statusView.setTextColor(context.getResources().getColor(
					R.color.green_40ddd1));
		} else if (this.orders.get(position).getStatus() == 10) {
			holder.statusView.setText("支付撤销");
			holder.statusView.setTextColor(context.getResources().getColor(
					R.color.green_40ddd1));
		} else if (this.orders.get(position).getStatus() == 11) {
			holder.statusView.setText("支付撤销中");
			holder.statusView.setTextColor(context.getResources().getColor(
					R.color.red_e81100));
		} else if (this.orders.get(position).getStatus() == 12) {
			holder.statusView.setText("手机支付成功");
			holder.statusView.setTextColor(context.getResources().getColor(
					R.color.yellow_ffb400));
		}
		
		return convertView;
	}
}
