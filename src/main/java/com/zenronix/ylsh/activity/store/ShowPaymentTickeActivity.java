/*
 * Shows payment voucher numbers in a list through TicketAdapter. It starts in one of two ways:
 * with a "certNo" list extra, which is used directly, or with an "orderNo" extra, which is sent in
 * a signed CallBackMobilePayQuery whose reply goes to PaymentCalcCallback. The top-right button,
 * relabelled "继续购物", finishes the screen just like back, and WinningRecordClickListener handles
 * the continue view.
 */
package com.zenronix.ylsh.activity.store;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.api.CallBackMobilePayQuery;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.util.Md5Util;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShowPaymentTickeActivity extends BaseActivity {

	TextView continueButton;

	private ListView listView;
	/**
	 * Starts empty and is replaced by the "certNo" extra only when no order number was passed.
	 */
	List<String> certNos = new ArrayList<String>();
	private String orderNo;

	BaseAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shoppayticket);

		orderNo = getIntent().getStringExtra("orderNo");

		// Without an order number the voucher list comes straight from the extras; with one, the
		// views and adapter are built first so the list exists before the query is sent.
		if (orderNo == null) {
			certNos = (List<String>) getIntent().getExtras().get("certNo");
			initViews();
		} else {
			initViews();
			initData();
		}

	}

	public void initViews() {
		TextView titleView = (TextView) this.findViewById(R.id.title);
		titleView.setText("支付券");

		TextView submitView = (TextView) this.findViewById(R.id.top_ok);

		submitView.setText("继续购物");
		submitView.setVisibility(View.VISIBLE);

		continueButton = (TextView) this
				.findViewById(R.id.activity_shop_ticket_continue);
		continueButton.setOnClickListener(new WinningRecordClickListener(this));

		this.listView = (ListView) this
				.findViewById(R.id.activity_order_list);
		adapter = new TicketAdapter(this);
		listView.setAdapter(adapter);
	}

	@Override
	public void initData() {
		// Shown before the query is queued; handling the reply is left to PaymentCalcCallback.
		MyProgressDialog.show(this, "正在生成凭证...");

		Map<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("orderNo", orderNo);
		// The sign is the salted MD5 of the order number alone.
		hashMap.put("sign", Md5Util.md5WithSalt(orderNo));
		CallBackMobilePayQuery mobilePayquery = new CallBackMobilePayQuery(
				hashMap);
		mobilePayquery.addEntry("", new PaymentCalcCallback(this));
		CommandService.enqueueFirst(mobilePayquery);
	}

	public void topClick(View view) {

		switch (view.getId()) {
		case R.id.back: {
			this.finish();
			break;
		}
		// The top-right button also only closes this screen.
		case R.id.top_ok: {
			this.finish();
			break;
		}
		}

	}

}
