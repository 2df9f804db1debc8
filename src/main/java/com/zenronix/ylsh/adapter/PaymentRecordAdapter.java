/*
 * Binds payment records into rows showing merchant and user number, amount, pay date and a state
 * label. Rows are recycled through a holder stored as the tag, and the numeric state is mapped to
 * a Chinese label.
 */
package com.zenronix.ylsh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.bean.entity.PaymentRecordVo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PaymentRecordAdapter extends BaseAdapter {
	
	private Context context;
	private List<PaymentRecordVo> records;
	
	public PaymentRecordAdapter(Context context, List<PaymentRecordVo> records) {
		this.context = context;
		this.records = records;
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		PaymentRecordViewHolder holder = null;
		
		if(convertView == null) {
			holder = new PaymentRecordViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.payment_record_item_list, null);
			holder.merchantUserText = (TextView) convertView.findViewById(R.id.payment_record_item_tv_merchant_user);
			holder.moneyText = (TextView) convertView.findViewById(R.id.payment_record_item_tv_money);
			holder.dateText = (TextView) convertView.findViewById(R.id.payment_record_item_tv_date);
			holder.stateText = (TextView) convertView.findViewById(R.id.payment_record_item_tv_state);
			convertView.setTag(holder);
		}else {
			holder = (PaymentRecordViewHolder) convertView.getTag();
		}
		
		int state = records.get(position).getState();
		// Any state other than 1, 2 or 3 keeps this empty string, which blanks the state view.
		String strState = "";
		// State 1 is shown as unpaid, 2 as payment succeeded and 3 as payment failed.
		if(1 == state) {
			strState = "未缴费";
		}else if(2 == state) {
			strState = "缴费成功";
		}else if(3 == state) {
			strState = "缴费失败";
		}
		// Joins the merchant name, a colon and a space, then the user number.
		holder.merchantUserText.setText(records.get(position).getMercName() + ": " + records.get(position).getUserNum());
		// Shows the amount's String.valueOf text with 元 (yuan) appended.
		holder.moneyText.setText(String.valueOf(records.get(position).getMoney()) + "元");
		// payTime is read as epoch milliseconds through new Date(long) and formatted as year 年,
		// month 月, day 日, with two-digit month and day, in the device's default time zone.
		holder.dateText.setText(new SimpleDateFormat("yyyy年MM月dd日").format(new Date(records.get(position).getPayTime())));
		holder.stateText.setText(strState);
		
		return convertView;
	}

}
