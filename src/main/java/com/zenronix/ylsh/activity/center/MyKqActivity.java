/*
 * Shows the user's card tickets in a pull-to-refresh list and opens a detail screen for the tapped
 * ticket. onCreate binds views, shows a progress dialog, enqueues a CardTicketQuery whose
 * KqTicketCallback receives this activity, and then attaches listeners. initData turns kqList into
 * either the empty view or a new CardTicketAdapter. requestData runs again from the network-check
 * view's retry, from a result with request code 200 and result code 200, or from request code 11
 * with RESULT_OK.
 */
package com.zenronix.ylsh.activity.center;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.adapter.CardTicketAdapter;
import com.zenronix.ylsh.api.CardTicketQuery;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.SysCardTicketDetailBean;
import com.zenronix.ylsh.callback.LifecycleCallback;
import com.zenronix.ylsh.callback.RetryCallback;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.util.DensityUtil;
import com.zenronix.ylsh.widget.CheckNetView;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.io.Serializable;
import java.util.List;

/**
 * Card-ticket list screen. onCreate binds views in findViews, then requests data, then
 * attaches listeners in bindListeners, which uses views bound in the first step.
 */
public class MyKqActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	PullToRefreshListView listView;
	private View emptyView;
	private TextView emptyTextView;
	private TextView addButton;
	private TextView titleView;
	private TextView titleTextView;
	private CheckNetView netCheckView;
	private CardTicketAdapter kqAdapter;
	private RetryCallback reloadListener;
	List<SysCardTicketDetailBean> kqList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_mykq);
		findViews();
		MyProgressDialog.show(MyKqActivity.this);
		requestData();
		bindListeners();
    }

    final void requestData() {
		// Clearing kqList means initData shows the empty view if it runs before fresh data
		// is stored.
		kqList = null;
		CardTicketQuery query = new CardTicketQuery();
		query.addEntry("", new KqTicketCallback(this));
		CommandService.enqueueFirst(query);
	}

    @Override
    public void findViews() {
    	super.findViews();
		titleView=(TextView) findViewById(R.id.iv_back);
		titleTextView = (TextView) findViewById(R.id.tv_title);
		titleTextView.setText("卡券");
		addButton = (TextView) findViewById(R.id.tv_confirm);
		Drawable drawable = getResources().getDrawable(R.drawable.add_button);
		addButton.setCompoundDrawables(drawable, null, null, null);
		// drawables[0] is the icon just set; slots 1 to 3 (top, right, bottom) are null and are
		// passed back unchanged.
		Drawable[] drawables = addButton.getCompoundDrawables();
		int drawableWidth = DensityUtil.dip2px(getBaseContext(), 25.0F);
		if (addButton.getId() == R.id.btn_type_sort) {
			drawableWidth = DensityUtil.dip2px(getBaseContext(), 55.0F);
		}
		// setCompoundDrawables draws a drawable at its own bounds, which start at zero size, so
		// this square sets the icon's size: 25dp by default, or 55dp only when the button's id is
		// btn_type_sort.
		drawables[0].setBounds(0, 0, drawableWidth, drawableWidth);
		// 画在左边
		addButton.setCompoundDrawables(drawables[0], drawables[1], drawables[2],
				drawables[3]);

		findViewById(R.id.lv_content).setVisibility(View.GONE);
		listView = (PullToRefreshListView) findViewById(R.id.lv_content);
		listView.setVisibility(View.VISIBLE);
		// Only pull-down is enabled, so refresh starts from the top of the list and there is no
		// pull-up loading; the refresh itself goes to KqRefreshListener.
		listView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);

		emptyView = findViewById(R.id.lay_error_layout);
		emptyTextView = (TextView) findViewById(R.id.textref);
		emptyTextView.setText("暂无卡券");
		netCheckView = (CheckNetView) findViewById(R.id.lay_check_net);
	}

	@Override
	public void initData() {
		super.initData();
		// Null and empty both count as no tickets; in that case the adapter is not replaced and
		// only the empty view is shown.
		if (kqList == null || kqList.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
			// A new adapter is built on each call that has data, so every successful load replaces
			// the whole list.
			kqAdapter = new CardTicketAdapter(appContext, kqList);
			listView.setAdapter(kqAdapter);
		}
	}

	@Override
	public void bindListeners() {
		super.bindListeners();
		titleView.setOnClickListener(MyKqActivity.this);
		// ListView refresh listener
		listView.setOnRefreshListener(new KqRefreshListener(this));
		// Retry start re-runs onRetryClick; retry finish hides the empty view through this
		// activity's onFinish.
		netCheckView.setOnCheckNetListener(new LifecycleCallback() {
			public void onStart() {
				onRetryClick();
			}

			public void onFinish() {
				MyKqActivity.this.onFinish();
			}
		});
		// While the network-check view is up, the empty view is hidden so the two are not shown
		// together.
		if (netCheckView.isShowing()) {
			emptyView.setVisibility(View.GONE);
		}
		listView.setOnItemClickListener(this);
		
	}

	@Override
	public void onClick(View v) {

		int id = v.getId();
		switch (id) {
		case R.id.iv_back:
			finish();
			break;
		default:
			break;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 有负1的差异
		Intent intent = new Intent(appContext, KqDetailsActivity.class);
		// kqAdapter is set only by initData with a non-empty list. The item goes out as a
		// Serializable extra named data; for example, tapping position 1 opens adapter item 0.
		intent.putExtra("data",
				(Serializable) kqAdapter.getItem(position - 1));
		startActivity(intent);
	}

	/**
	 * Delegates to reloadListener when one is set; otherwise starts a fresh query.
	 */
	public void onRetryClick() {
		if (reloadListener != null) {
			reloadListener.onRetry();
		} else {
			requestData();
		}
	}

	public void onFinish() {
		emptyView.setVisibility(View.GONE);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 200 matches the AddKqActivity launch in topClick, and this branch needs
		// result code 200 rather than RESULT_OK.
		if (requestCode == 200 && resultCode == 200) {
			requestData();
		}
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 11:
				requestData();
				break;
			default:
				break;
			}
		}
	}
    /**
     * Only tv_confirm is handled: it opens AddKqActivity with request code 200, so its result can
     * trigger the 200/200 reload in onActivityResult. Other ids are ignored.
     */
    public void topClick( View v) {
		switch (v.getId()) {
		case R.id.tv_confirm:
			Intent intent = new Intent(this, AddKqActivity.class);
			startActivityForResult(intent, 200);
			break;

		default:
			break;
		}
	}

}
