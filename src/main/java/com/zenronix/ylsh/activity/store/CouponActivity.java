/*
 * Shows a paged, pull-to-refresh list of coupons for the city passed in "cityNameString". initData
 * picks the page from the last pull direction and queues a signed CouponsTask whose reply goes to
 * CouponListCallback. The network-check view's callback reruns the load on retry and hides the
 * empty view when it finishes. loadCouponInfo fetches a single coupon by id and passes the
 * merchant id on to CouponDetailCallback2.
 */
package com.zenronix.ylsh.activity.store;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.adapter.CouponAdapter;
import com.zenronix.ylsh.api.CouponsTask;
import com.zenronix.ylsh.api.QueryCouponTask;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.bean.entity.SysCouponVo;
import com.zenronix.ylsh.callback.LifecycleCallback;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.util.Md5Util;
import com.zenronix.ylsh.widget.CheckNetView;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class CouponActivity extends BaseActivity {
	PullToRefreshListView listView;
	/**
	 * Shared with the adapter built in initAdapter, so new results must change this same list
	 * before refreshAdapter notifies.
	 */
	List<SysCouponVo> coupons = new ArrayList<>();
	CouponAdapter adapter;
	private int pageSize = 10;
	int page = 1;
	/**
	 * "PullDown" resets to page 1 and "PullUp" advances one page; null or any other value reloads
	 * the current page.
	 */
	String loadDirection;
	List<MerchantMobileVo> merchants = new ArrayList<>();
	View emptyView;
	CheckNetView netCheckView;
	private TextView emptyText;
	private String cityName;

	final void initAdapter() {
		listView.setMode(Mode.BOTH);
		adapter = new CouponAdapter(this, coupons, "CouponActivity");
		listView.setAdapter(adapter);
	}

	final void refreshAdapter() {
		adapter.notifyDataSetChanged();
	}

	protected void loadCouponInfo(Long couponId, String mid) {
		MyProgressDialog.show(this, "正在加载中...");
		Map<String, String> params = new HashMap<>();
		params.put("couId", couponId + "");
		QueryCouponTask couponTask = new QueryCouponTask(params);
		couponTask.addEntry("", new CouponDetailCallback2(this, mid));
		CommandService.enqueueFirst(couponTask);
	}

	@Override
	public void initData() {
		if ("PullDown".equals(loadDirection)) {
			page = 1;
		} else if ("PullUp".equals(loadDirection)) {
			page++;
		}

		Map<String, String> params = new HashMap<>();
		params.put("cityName", cityName);
		params.put("count", pageSize + "");
		params.put("page", page + "");
		// The signed string is city, page size and page run together, e.g. city "X", size 10, page
		// 2 → "X102".
		params.put("sign", Md5Util.md5WithSalt(cityName + pageSize + page + ""));
		CouponsTask listTask = new CouponsTask(params);
		listTask.addEntry("", new CouponListCallback(this));
		CommandService.enqueueFirst(listTask);
	}

	@Override
	public void bindListeners() {
		listView.setOnItemClickListener(new CouponItemClickListener2(this));
		listView.setOnRefreshListener(new CouponRefreshListener(this));
	}

	public void onNetRetry() {
		MyProgressDialog.show(this, "正在加载优惠劵...");
		initData();
	}

	public void onFinish() {
		emptyView.setVisibility(View.GONE);
	}

	public void initViews() {
		netCheckView = (CheckNetView) findViewById(R.id.check_net_view);
		netCheckView.setOnCheckNetListener(new LifecycleCallback() {
			public void onStart() {
				onNetRetry();
			}

			public void onFinish() {
				CouponActivity.this.onFinish();
			}
		});
		emptyView = findViewById(R.id.empty_list_view);
		emptyText = (TextView) findViewById(R.id.empty_view);
		emptyText.setText("暂无优惠劵");
		((TextView) findViewById(R.id.title)).setText("优惠劵");
		listView = (PullToRefreshListView) findViewById(R.id.growing_list);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.smart_merchants_main);
		// cityName is read before initData because the request and its sign both use it.
		cityName = getIntent().getStringExtra("cityNameString");
		initViews();
		// The request is skipped while the network-check view is showing; its onStart retry loads
		// the data instead.
		if (!netCheckView.isShowing()) {
			initData();
		}
		MyProgressDialog.show(this, "正在加载优惠劵...");
		bindListeners();
	}

	public void topClick(View view) {
		switch (view.getId()) {
		case R.id.back_text_view:
			finish();
			break;

		}
	}

}
