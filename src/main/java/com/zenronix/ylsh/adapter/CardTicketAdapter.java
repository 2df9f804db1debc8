/*
 * Binds card-ticket records to rows that show the ticket name, its number and a start-to-end
 * validity range. Rows are recycled through a CardTicketHolder stored in the view tag, so the
 * three text fields are rewritten for every position. Date formatting is handed to DateFormatUtil.
 */
package com.zenronix.ylsh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.bean.entity.SysCardTicketDetailBean;
import com.zenronix.ylsh.util.DateFormatUtil;

import java.util.List;

/**
 * @Description：卡券列表适配器
 */
public class CardTicketAdapter extends BaseAdapter {

	private Context context;
	private List<SysCardTicketDetailBean> tickets;

	public CardTicketAdapter(Context context,
			List<SysCardTicketDetailBean> tickets) {
		super();
		this.context = context;
		this.tickets = tickets;
	}

	@Override
	public int getCount() {

		return tickets.size();
	}

	@Override
	public Object getItem(int position) {

		return tickets.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SysCardTicketDetailBean ticket = tickets.get(position);
		CardTicketHolder holder;

		if (convertView == null) {
			holder = new CardTicketHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.layout_card_ticket_item, null);

			holder.nameView = (TextView) convertView
					.findViewById(R.id.card_ticket_name);
			holder.numberView = (TextView) convertView
					.findViewById(R.id.card_ticket_number);
			holder.validityView = (TextView) convertView
					.findViewById(R.id.card_ticket_validity);
			holder.button = (Button) convertView
					.findViewById(R.id.card_ticket_button);

			convertView.setTag(holder);
		} else {
			holder = (CardTicketHolder) convertView.getTag();
		}
		// Any exception while filling the texts is only printed. The row is still returned and may
		// keep some fields from a previously bound ticket.
		try {
			holder.nameView.setText(ticket.getCardTicketName()); // 卡券名称
			// Validity reads as the formatted start, a hyphen, then the formatted end. A formatter
			// failure here also skips the ticket-number line, because that line comes later in the
			// try block.
			holder.validityView.setText("有效期："
					+ DateFormatUtil.formatDotDateMinute(ticket.getStartTime())
					+ "-"
					+ DateFormatUtil.formatDotDateMinute(ticket.getEndTime()));
			holder.numberView.setText("卡券号：" + ticket.getCardTicketNumber());

		} catch (Exception e) {

			e.printStackTrace();
		}
		return convertView;
	}
}
