/*
 * Lists the user's lottery prizes in a pull-to-refresh list and lets them open or delete one.
 * Loading and deletion are queued commands whose callbacks receive this activity. loadWinnings
 * clears winnings first, and initData shows either the empty board or a fresh adapter over the
 * list. A long press opens a confirmation dialog activity that carries the row index, and its OK
 * result (request 2) sends the delete request for that index.
 */
package com.zenronix.ylsh.activity.center;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.adapter.WinningListAdapter;
import com.zenronix.ylsh.api.DeleteWonHistoryRequest;
import com.zenronix.ylsh.api.LotteryCardsQuery;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.SysLotteryWinVo;
import com.zenronix.ylsh.callback.LifecycleCallback;
import com.zenronix.ylsh.callback.RetryCallback;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.util.Md5Util;
import com.zenronix.ylsh.widget.CheckNetView;
import com.zenronix.ylsh.widget.MyAlertDialog;
import com.zenronix.ylsh.widget.MyProgressDialog;
import com.zenronix.ylsh.widget.MySrcollListView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WinningActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, MySrcollListView.DelButtonClickListener {
	/**
	 * Current data: null while a load is pending, and the source of ids for deletion.
	 */
	List<SysLotteryWinVo> winnings;
	WinningListAdapter adapter;
	private TextView backButton;
	private TextView titleText;
	private CheckNetView netView;
	PullToRefreshListView listView;
	View emptyView;
	private TextView emptyText;
	private RetryCallback netCallback;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wining);
		findViews();
		MyProgressDialog.show(this);
		loadWinnings();
		bindListeners();
	}

	@Override
	public void findViews() {
		super.findViews();
		backButton = (TextView)findViewById(R.id.title_back);
		titleText = (TextView)findViewById(R.id.title_text);
		titleText.setText("中奖券");
		findViewById(R.id.listview).setVisibility(View.GONE);
		listView = (PullToRefreshListView)findViewById(R.id.listview);
		listView.setVisibility(View.VISIBLE);
		// Only pull-down refresh is enabled, and each pull reloads the whole list.
		listView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
		emptyView = findViewById(R.id.empty_board);
		emptyText = (TextView)findViewById(R.id.emptytext2);
		emptyText.setText("暂无中奖券");
		netView = (CheckNetView)findViewById(R.id.net_wrong);
	}

	@Override
	public void initData() {
		super.initData();
		// A null or empty list shows the empty board; otherwise a new adapter is built on each
		// call.
		if(winnings == null || winnings.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
			adapter = new WinningListAdapter(appContext, winnings);
			listView.setAdapter(adapter);
		}
	}

	@Override
	public void bindListeners() {
		super.bindListeners();
		backButton.setOnClickListener(this);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener(){

			@Override
			public void onRefresh(PullToRefreshBase refreshView) {
				loadWinnings();
			}
		});
		netView.setOnCheckNetListener(new LifecycleCallback() {
			public void onStart() {
				onRetry();
			}

			public void onFinish() {
				WinningActivity.this.onFinish();
			}
		});
		// While the network error view is up, the empty board is hidden so only the error view
		// shows.
		if(netView.isShowing()) {
			emptyView.setVisibility(View.GONE);
		}
		listView.getRefreshableView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// List positions here run one ahead of the data index, so the first card's 1
				// becomes 0.
				clickHappend(position - 1);
				return true;
			}
			
		});
		listView.setOnItemClickListener(this);
	}
	@Override
	public void clickHappend(int position) {
		// The position rides along as an extra and is read back from the result under request 2.
		startActivityForResult(new Intent(appContext, MyAlertDialog.class)
		.putExtra("titleIsCancel", true)
		.putExtra("msg", "您确认要删除该条记录？")
		.putExtra("cancel", true)
		.putExtra("position", position), 2);
	}
	
	public void onRetry() {
		// Retry is forwarded only when a callback has been set; otherwise it does nothing.
		if(netCallback != null) {
			netCallback.onRetry();
		}
	}

	public void onFinish() {
		emptyView.setVisibility(View.GONE);
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == Activity.RESULT_OK) {
			switch(requestCode) {
			case 2:
				deleteWinning(data.getIntExtra("position", -1));
				break;
			case 10:
				// Request 10 reloads the list behind a progress dialog.
				MyProgressDialog.show(this);
				loadWinnings();
				break;
			default:
				break;
			}
		}
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.title_back:
			finish();
            break;
		default:
			break;
		}
	}
	
	/**
	 * Sends the id of the winning at position, with an MD5-with-salt signature of that id.
	 * winnings must still hold the list the position came from, since loadWinnings sets it to
	 * null. The delete callback also gets the position.
	 */
	private void deleteWinning(int position) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("won_history_id", winnings.get(position).getId().toString());
		params.put("sign", Md5Util.md5WithSalt(winnings.get(position).getId().toString()));
		DeleteWonHistoryRequest command = new DeleteWonHistoryRequest(params);
		command.addEntry("", new WinningDeleteCallback(this, position));
		CommandService.enqueueFirst(command);
	}

	void showToast(String message) {
		// Any exception from showing the toast is only logged.
		try {
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Drops the current list and queues a fresh query; the load callback gets this activity to
	 * deliver the results.
	 */
	final void loadWinnings() {
		winnings = null;
		LotteryCardsQuery command = new LotteryCardsQuery();
		command.addEntry("", new WinningLoadCallback(this));
		CommandService.enqueueFirst(command);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tapped item goes to the details screen as a Serializable under data inside the
		// bundle extra, the shape WinningDetailsActivity reads; the same one-row offset applies.
		Intent startIntent = new Intent(appContext, WinningDetailsActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("data", (Serializable) adapter.getItem(position-1));
		startIntent.putExtra("bundle", bundle);
		startActivity(startIntent);
	}
}
