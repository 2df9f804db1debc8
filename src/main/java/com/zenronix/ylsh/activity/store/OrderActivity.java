/*
 * Loads a merchant's goods page by page through a signed MenuDetailsRequest and shows them in a
 * pull-to-refresh list that refreshes from both ends. onCreate reads the merchant id from the
 * "mid" extra and calls initData before initViews, so the first request is queued before the list
 * and adapter exist, and OrderGoodsCallback receives the reply. bindAdapter and refreshAdapter
 * attach SysGoodAdapter2 to the list and redraw it after goodVos changes. OrderPullRefreshListener
 * handles pulls, and OrderSubmitClickListener handles the submit button.
 */
package com.zenronix.ylsh.activity.store;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.adapter.SysGoodAdapter2;
import com.zenronix.ylsh.api.MenuDetailsRequest;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.SysGoodVo;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.util.Md5Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderActivity extends BaseActivity {

	PullToRefreshListView listView;

	private SysGoodAdapter2 orderAdapter;
	/**
	 * 1-based page number sent as "page"; each request asks for pageSize items.
	 */
	int pageIndex = 1;
	private int pageSize = 10;
	List<SysGoodVo> goodVos = new ArrayList<SysGoodVo>();
	String merchantId;
	/**
	 * Expected to be "PullDown" or "PullUp"; it is null on the first load, which leaves pageIndex
	 * at 1.
	 */
	String refreshMode;

	final void bindAdapter() {
		listView.setAdapter(orderAdapter);
	}

	final void refreshAdapter() {
		orderAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order);

		merchantId = this.getIntent().getStringExtra("mid");

		initData();
		initViews();
		bindListeners();

	}

	public void initViews() {
		TextView titleView = (TextView) this.findViewById(R.id.title);
		titleView.setText("自助点餐");
		TextView submitView = (TextView) this.findViewById(R.id.top_ok);
		submitView.setText("提交");
		submitView.setOnClickListener(new OrderSubmitClickListener(this));
		listView = (PullToRefreshListView) this.findViewById(R.id.activity_order_list);
		listView.setMode(Mode.BOTH);
		orderAdapter = new SysGoodAdapter2(this, goodVos);
	}

	// 商家商品
	@Override
	public void initData() {

		// A pull-down restarts at page 1 and a pull-up advances one page before the request; any
		// other value resends the current page.
		if ("PullDown".equals(refreshMode)) {
			pageIndex = 1;
		} else if ("PullUp".equals(refreshMode)) {
			pageIndex++;
		}

		Map<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("merchantId", merchantId);
		paramsMap.put("count", pageSize + "");
		paramsMap.put("page", pageIndex + "");
		// The sign is the plain concatenation of id, count and page before salted MD5, e.g.
		// merchant "M1", 10 and page 2 give "M1102"; a null id becomes "null102".
		String sign = merchantId + pageSize + pageIndex;
		paramsMap.put("sign", Md5Util.md5WithSalt(sign));
		MenuDetailsRequest request = new MenuDetailsRequest(paramsMap);
		request.addEntry("", new OrderGoodsCallback(this));
		CommandService.enqueueFirst(request);
	}

	@Override
	public void bindListeners() {
		this.listView
				.setOnRefreshListener(new OrderPullRefreshListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.starter, menu);
		return true;
	}

	public void topClick(View view) {

		switch (view.getId()) {
		case R.id.back: {
			this.finish();
			break;
		}
		}

	}

}
