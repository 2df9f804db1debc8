/*
 * Shows the user's score screen: a command bar with a fixed title, a scrollable list of score
 * records and an exchange button. onCreate sets the layout and then calls findViews, initData and
 * bindListeners in that order. The views must exist before the list gets its adapter, and the
 * listeners read rows through the adapter that initData creates. Four small listener classes, each
 * holding this activity, handle back, delete, row taps and exchange.
 */
package com.zenronix.ylsh.activity.myscore;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.adapter.StoreAdapter;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.StoreBean;
import com.zenronix.ylsh.widget.MySrcollListView;

import java.util.ArrayList;
import java.util.List;

public class MyScoreActivity extends BaseActivity {
	
	private TextView backButton;
	private TextView titleText;
	private TextView rightText;
	
	private MySrcollListView listView;

	/**
	 * Package-visible so that the delete and item listeners can read and remove rows through it.
	 * It stays null until initData runs.
	 */
	StoreAdapter adapter;
	
	private Button exchangeButton;

	/**
	 * Backing list handed to StoreAdapter. It holds the six records that initData appends.
	 */
	private List<StoreBean> records = new ArrayList<StoreBean>();
	
	@Override
	public void findViews() {
		super.findViews();
		
		backButton = (TextView) findViewById(R.id.commandbar_backbutton);
		titleText = (TextView) findViewById(R.id.commandbar_title);
		rightText = (TextView) findViewById(R.id.commandbar_rightbutton);
		
		titleText.setText("我的积分");
		// INVISIBLE hides the right button but keeps its space in the command bar.
		rightText.setVisibility(View.INVISIBLE);
		
		exchangeButton = (Button) findViewById(R.id.btn_exchange);
		
		listView = (MySrcollListView) findViewById(R.id.my_score_lb_listView);
	}
	
	/**
	 * Fills six fixed score rows and binds them. It runs before bindListeners, so the adapter
	 * already exists when the listeners are attached.
	 */
	@Override
	public void initData() {
		
		super.initData();
		
		records.add(new StoreBean("购买**获得积分", "+300"));
		records.add(new StoreBean("抵用获得", "+50"));
		records.add(new StoreBean("购买**获得积分", "+100"));
		records.add(new StoreBean("购买**获得积分", "+10"));
		records.add(new StoreBean("抵用获得", "+200"));
		records.add(new StoreBean("购买**获得积分", "+100"));
		
		adapter = new StoreAdapter(appContext, selfActivity, records);
		listView.setAdapter(adapter);
	}
	
	@Override
	public void bindListeners() {
		super.bindListeners();
		
		backButton.setOnClickListener(new BackClickListener(this));
		
		listView.setDelButtonClickListener(new DelClickListener(this));
		
		listView.setOnItemClickListener(new ItemClickListener(this));
		
		exchangeButton.setOnClickListener(new ExchangeClickListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myscore);
		
		findViews();
		initData();
		bindListeners();
	}
	
	

}
