/*
 * Screen that lists stores, with a letter index bar and a title bar whose back and search items
 * get listeners. onCreate sets the layout and then runs findViews, initData and bindListeners in
 * that order. The views must be looked up before the adapter is attached, and the adapter must
 * exist before the delete and row listeners read it. Each listener is a small package class
 * holding this activity, and the adapter field is package-visible so they can reach it.
 */
package com.zenronix.ylsh.activity.bianmin;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.adapter.StoreAdapter2;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.StoreBean;
import com.zenronix.ylsh.widget.BladeView;
import com.zenronix.ylsh.widget.MySrcollListView;

import java.util.ArrayList;
import java.util.List;

public class ConveniencePaymentActivity extends BaseActivity {

	private void setupAdapter() {
		// The stores list starts empty and is handed to the adapter along with both contexts.
		adapter = new StoreAdapter2(appContext, selfActivity, stores);
		storeListView.setAdapter(adapter);
	}

	private TextView backView;

	private TextView titleView;
	private TextView rightView;

	StoreAdapter2 adapter;

	private MySrcollListView storeListView;

	private List<StoreBean> stores = new ArrayList<StoreBean>();

	private BladeView letterIndexView;

	@Override
	public void findViews() {
		super.findViews();
		storeListView = (MySrcollListView) findViewById(R.id.store_list);

		backView = (TextView) findViewById(R.id.top_back_textview);
		titleView = (TextView) findViewById(R.id.top_title_textview);
		rightView = (TextView) findViewById(R.id.top_right_textview);

		titleView.setText("便民缴费");

		letterIndexView = (BladeView) findViewById(R.id.letter_index_bladeview);
		letterIndexView.setVisibility(View.VISIBLE);

		// The search icon gets bounds from its minimum size because setCompoundDrawables draws
		// nothing for a drawable without bounds. Passing it first places it left of the right-hand
		// text.
		Drawable drawableRightfdd = getResources().getDrawable(R.drawable.ico_search);
		drawableRightfdd.setBounds(0, 0, drawableRightfdd.getMinimumWidth(), drawableRightfdd.getMinimumHeight());
		rightView.setCompoundDrawables(drawableRightfdd, null, null, null);
	}

	@Override
	public void initData() {
		super.initData();
		setupAdapter();
	}

	@Override
	public void bindListeners() {
		super.bindListeners();
		storeListView.setDelButtonClickListener(new DelButtonListener(this));
		storeListView.setOnItemClickListener(new ListItemClickListener(this));
		backView.setOnClickListener(new ActionClickListener(this));
		rightView.setOnClickListener(new NoOpClickListener(this));
		letterIndexView.setOnItemClickListener(new LetterSelectListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_convenience_payment);
		findViews();
		initData();
		bindListeners();
	}

}
