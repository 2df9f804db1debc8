/*
 * List adapter over ShowPaymentTickeActivity.certNos, with one row per cert number and item ids
 * equal to positions. It reads the activity's field on every call, so replacing certNos and
 * calling notifyDataSetChanged is enough to show a new list.
 */
package com.zenronix.ylsh.activity.store;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenronix.ylsh.R;

class TicketAdapter extends BaseAdapter {

    final ShowPaymentTickeActivity showPaymentTicketActivity;

    @Override
    public int getCount() {
        // certNos must be non-null while the adapter is attached, because size is called on it.
        return showPaymentTicketActivity.certNos.size();
    }

    @Override
    public Object getItem(int position) {
        return showPaymentTicketActivity.certNos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each row is inflated from list_ticket_item, and its goods_name text view shows the cert
        // number at this position.
        View view = LayoutInflater.from(showPaymentTicketActivity).inflate(R.layout.list_ticket_item, null);
        TextView ticketText = (TextView) view.findViewById(R.id.goods_name);
        ticketText.setText(showPaymentTicketActivity.certNos.get(position));
        return view;
    }

    TicketAdapter(ShowPaymentTickeActivity showPaymentTicketActivity) {
        this.showPaymentTicketActivity = showPaymentTicketActivity;
    }
}
