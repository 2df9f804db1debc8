/*
 * Shows a merchant's dishes in a pull-to-refresh list, fetching pages of ten through
 * MenuDetailsRequest whose reply goes to MenuDetailGoodsCallback. The loadType field decides
 * whether initData restarts at page 1 or moves to the next page. The network check view calls
 * onReload from its onStart callback and hides the loading view from onFinish.
 */
package com.zenronix.ylsh.activity.store;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.adapter.SysGoodAdapter;
import com.zenronix.ylsh.api.MenuDetailsRequest;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.SysGoodVo;
import com.zenronix.ylsh.callback.LifecycleCallback;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.util.Md5Util;
import com.zenronix.ylsh.widget.CheckNetView;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuDetailActivity extends BaseActivity {
	CheckNetView netCheckView;
	
	View loadingView;
	PullToRefreshListView listView;
	private TextView emptyText;
	
	/**
	 * 1-based page number; PullDown resets it to 1, PullUp increments it before the request, and
	 * any other loadType, including null on the first load, leaves it unchanged.
	 */
	int page = 1;
	String loadType;
	
	/**
	 * Sent as "count" and also part of the request sign.
	 */
	private int pageSize = 10;

	List<SysGoodVo> goods = new ArrayList<SysGoodVo>();

	private SysGoodAdapter adapter;

	String merchantId;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_detail_activity);
		merchantId = getIntent().getStringExtra("mid");
		MyProgressDialog.show(this, "正在加载菜品...");
		initViews();

		// While the network check view is showing, the first fetch is skipped here; onReload,
		// wired to that view's onStart callback, performs it instead.
		if (!netCheckView.isShowing())
		{
			initData();
		}

		bindListeners();
	}

	TextView orderButton;

	public void topClick(View v) {
		if (v.getId() == R.id.back) finish();
	}
	
	private void initViews() {
		netCheckView = (CheckNetView) findViewById(R.id.net_check_view);
		netCheckView.setOnCheckNetListener(new LifecycleCallback() {
			public void onStart() {
				onReload();
			}

			public void onFinish() {
				MenuDetailActivity.this.onFinish();
			}
		});
		loadingView = findViewById(R.id.loadingView);
		emptyText = (TextView) findViewById(R.id.emptyText);
		emptyText.setText("未搜索到菜品");
		listView = ((PullToRefreshListView) findViewById(R.id.listView));
		
		TextView title = (TextView) findViewById(R.id.title);
		title.setText("菜品列表");
		
		orderButton = (TextView) findViewById(R.id.right0);
		orderButton.setText("自助点餐");
		// The order button starts hidden; its click is handled by MenuDetailOrderClickListener.
		orderButton.setVisibility(View.GONE);
		orderButton.setOnClickListener(new MenuDetailOrderClickListener(this));
		
		// BOTH enables pull-down and pull-up gestures; the adapter shares the goods list but is
		// attached to the list only through bindAdapter.
		listView.setMode(Mode.BOTH);
		adapter = new SysGoodAdapter(this, goods);
	}

	final void bindAdapter() {
		this.listView.setAdapter(adapter);
	}

	final void refreshAdapter() {
		adapter.notifyDataSetChanged();
	}

	// Loads the page of dishes chosen by the current load type
	@Override
	public void initData() {
		if ("PullDown".equals(loadType)) {
			page = 1;
		} else if ("PullUp".equals(loadType)) {
			page += 1;
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("merchantId", this.merchantId);

		params.put("count", pageSize + "");
		params.put("page", page + "");

		// The sign concatenates merchant id, page size and page as strings: id "8", 10 and page 2
		// give "8102" before the salted hash.
		params.put("sign", Md5Util.md5WithSalt(merchantId + pageSize + page+""));

		MenuDetailsRequest command = new MenuDetailsRequest(params);
		command.addEntry("", new MenuDetailGoodsCallback(this));
		CommandService.enqueueFirst(command);
	}

	@Override
	public void bindListeners() {
		listView.setOnRefreshListener(new MenuDetailRefreshListener(this));
	}
	
	public void onReload()
	{
		MyProgressDialog.show(this, "正在加载菜品...");
		initData();
	}
	
	public void onFinish()
	{
		loadingView.setVisibility(View.GONE);
	}
}
