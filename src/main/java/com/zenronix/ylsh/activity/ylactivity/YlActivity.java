/*
 * Shows the paged list of bank-card promotions, with pull-to-refresh at both ends. onCreate looks
 * up views, shows the progress dialog, binds listeners and requests the first page.
 * ActivityRefreshListener sets refreshMode and calls loadActivities, and ActivityListCallback
 * fills activities and calls initData or refreshList. The package-visible fields are shared with
 * those helpers, and page is advanced here and stepped back by the callback on failure.
 */
package com.zenronix.ylsh.activity.ylactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.adapter.ActivityListAdapter;
import com.zenronix.ylsh.api.UnionPayActivitiesRequest;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.YlActivityVo;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 银行卡优惠活动列表
 */
public class YlActivity extends BaseActivity implements View.OnClickListener {

	private TextView backButton;
	
	private TextView rightButton;
	
	private ActivityListAdapter adapter;
	
	private View emptyView;
	
	private TextView emptyText;
	
	PullToRefreshListView listView;
	
	/**
	 * The adapter is built over this list object, so callbacks change it in place rather than
	 * replacing it.
	 */
	List<YlActivityVo> activities = new ArrayList<YlActivityVo>();
	
	/**
	 * Holds "PullDown" or "PullUp", or null before any gesture, in which case page is left
	 * unchanged.
	 */
	String refreshMode;
	
	/**
	 * One-based number of the last page requested.
	 */
	int page = 1;
	
	@Override
	public void findViews() {
		super.findViews();
		((TextView)findViewById(R.id.header_txtview_title)).setText("银行卡优惠");
		rightButton = (TextView)findViewById(R.id.header_txtview_right);
		backButton = (TextView)findViewById(R.id.header_txtview_back);
		rightButton.setVisibility(View.INVISIBLE);
		listView = (PullToRefreshListView) findViewById(R.id.collection_listview);	
		// BOTH turns on pull-down and pull-up together.
		listView.setMode(Mode.BOTH);
		emptyView = findViewById(R.id.empty);
		emptyText = (TextView) findViewById(R.id.empty_text);
		emptyText.setText("暂无银行卡优惠");
		adapter = new ActivityListAdapter(appContext, YlActivity.this, activities);
	}
	
	@Override
	public void initData() {
		super.initData();
		// The adapter is attached only once the list has rows; until then only the empty view is
		// shown.
		if (activities.size() == 0 || activities == null) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			listView.setAdapter(adapter);
			emptyView.setVisibility(View.GONE);
		}
	}

	@Override
	public void bindListeners() {
		super.bindListeners();
		// Listeners are attached after findViews has looked up the views they use.
		backButton.setOnClickListener(this);
		listView.setOnItemClickListener(new ActivityItemClickListener(YlActivity.this));
		listView.setOnRefreshListener(new ActivityRefreshListener(YlActivity.this));
	}
	
	void refreshList() {
		if (activities.size() == 0 || activities == null) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			// Later pages reuse the adapter attached by initData and only notify it of the
			// appended rows.
			adapter.notifyDataSetChanged();
			emptyView.setVisibility(View.GONE);
		}
	}

	/**
	 * 分页加载活动列表
	 */
	protected void loadActivities() {	
		// On the first load refreshMode is null, so page stays 1. A pull-up then makes page 2 and
		// asks for "page=2" with "count=10", and a pull-down sets it back to 1.
		if ("PullDown".equals(refreshMode)) {
			page = 1;
		} else if ("PullUp".equals(refreshMode)) {
			page++;
		}
		Map<String, String> paramenters = new HashMap<String, String>();
		paramenters.put("count", "10");
		paramenters.put("page", "" + page);
		UnionPayActivitiesRequest request = new UnionPayActivitiesRequest(paramenters);
		request.addEntry("", new ActivityListCallback(YlActivity.this));
		CommandService.enqueueFirst(request);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.header_txtview_back:
				finish();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ylactivity);
		findViews();
		// The dialog is shown before the first request and is dismissed by ActivityListCallback.
		MyProgressDialog.show(YlActivity.this);
		bindListeners();
		loadActivities();
	}

}
