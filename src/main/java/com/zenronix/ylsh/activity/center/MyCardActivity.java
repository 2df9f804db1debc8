/*
 * A wallet menu screen: three image buttons each open another activity (payment tickets, winning
 * codes or card tickets), and the back view closes the screen. There is no data loading. onCreate
 * only finds the views and binds the click listeners.
 */
package com.zenronix.ylsh.activity.center;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.activity.menu.pay.PaymentTicketActivity;
import com.zenronix.ylsh.base.BaseActivity;

public class MyCardActivity extends BaseActivity implements View.OnClickListener {
	private TextView backView, titleView;
	private ImageView ticketImage, winningImage,kqImage;

	/**
	 * Starts the target activity from appContext instead of this activity.
	 */
	private void newIntent(Class<?> toClass) {
		Intent intent = new Intent(appContext, toClass);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_card);
		// Listeners are attached after the views are found, because bindListeners uses those
		// fields.
		findViews();
		bindListeners();
	}

	@Override
	public void findViews() {
		super.findViews();
		titleView = (TextView) findViewById(R.id.title);
		backView = (TextView) findViewById(R.id.back);
		titleView.setText("我的卡包");
		ticketImage = (ImageView) findViewById(R.id.ticket_iv);// 支付券
		winningImage = (ImageView) findViewById(R.id.winning_iv);// 中奖码
		kqImage = (ImageView) findViewById(R.id.kaquan_iv);// 卡券

	}

	@Override
	public void initData() {
		super.initData();
	}

	@Override
	public void bindListeners() {
		super.bindListeners();
		backView.setOnClickListener(this);
		ticketImage.setOnClickListener(this);
		winningImage.setOnClickListener(this);
		kqImage.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:// 返回
			finish();
			break;
		case R.id.ticket_iv:// 支付券
			newIntent(PaymentTicketActivity.class);
			break;
		case R.id.winning_iv:// 中奖码
			newIntent(WinningActivity.class);
			break;
		case R.id.kaquan_iv:// 卡券
			newIntent(MyKqActivity.class);
			break;
		}
	}
}
