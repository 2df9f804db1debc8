/*
 * Shows a pull-to-refresh list of winning records held in winningList, which comes either from the
 * constructor or from reloadWinningList. onCreateView runs initViews, showWinningList and
 * bindListeners in that order, because the later steps use the views found first; a refreshFlag
 * argument also starts a reload behind the progress dialog. Deleting goes through a MyAlertDialog
 * confirmation under request code 2, after which onActivityResult calls deleteRecord. Tapping a
 * row opens WinningDetailsActivity with that record.
 */
package com.zenronix.ylsh.activity.center;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.adapter.WinningListAdapter;
import com.zenronix.ylsh.api.DeleteWonHistoryRequest;
import com.zenronix.ylsh.api.LotteryCardsQuery;
import com.zenronix.ylsh.bean.entity.SysLotteryWinVo;
import com.zenronix.ylsh.callback.LifecycleCallback;
import com.zenronix.ylsh.callback.RetryCallback;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.util.Md5Util;
import com.zenronix.ylsh.widget.BladeView;
import com.zenronix.ylsh.widget.CheckNetView;
import com.zenronix.ylsh.widget.MyAlertDialog;
import com.zenronix.ylsh.widget.MyProgressDialog;
import com.zenronix.ylsh.widget.MySrcollListView.DelButtonClickListener;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能:中奖记录列表Fragment
 */
@SuppressLint("ValidFragment")
public class WinningListFragment
	extends Fragment
		implements AdapterView.OnItemClickListener, DelButtonClickListener {

	// 根视图
	private View rootView;

	// 列表
	PullToRefreshListView listView;
	
	// 适配器（个性化定制）
	WinningListAdapter adapter;

	// 网络检查视图与空布局
	private CheckNetView netCheckView;
	View emptyView;

	// 索引
	private BladeView bladeView;

	// 空布局
	private RelativeLayout emptyLayout;
	private TextView hintView;

	/**
	 * Data source for the adapter. It is null until the constructor or a load sets it, and
	 * reloadWinningList clears it.
	 */
	List<SysLotteryWinVo> winningList;

	/**
	 * Called by onReload when the network-check view asks for a retry; it may be null.
	 */
	private RetryCallback listListener;

	/**
	 * An instance rebuilt by the system through the no-argument constructor starts with
	 * winningList null and shows the empty view.
	 */
	public WinningListFragment(
			List<SysLotteryWinVo> winningList) {
		this.winningList = winningList;
	}

	public WinningListFragment() {}

	/**
	 * 功能:删除抽奖记录
	 */
	private void deleteRecord(int position) {
		// Sends won_history_id plus a salted MD5 signature of the same id; position indexes
		// winningList and must lie within it.
		Map<String, String> params = new HashMap<String, String>();
		params.put("won_history_id",
				winningList.get(position).getId().toString());
		String sign = Md5Util.md5WithSalt(winningList.get(position)
				.getId().toString());
		params.put("sign", sign);
		DeleteWonHistoryRequest dr = new DeleteWonHistoryRequest(
				params);
		dr.addEntry("", new WinningListDeleteCallback(this, position));
		CommandService.enqueueFirst(dr);
	}

	void showToast(String msg) {
		// Toast failures are caught and logged, for example when the fragment is detached and
		// getActivity returns null.
		try {
			Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final void reloadWinningList() {
		// Clearing the list first means a failed load leaves showWinningList with nothing, so it
		// shows the empty view.
		winningList = null;
		LotteryCardsQuery query = new LotteryCardsQuery();
		query.addEntry("", new WinningListLoadCallback(this));
		CommandService.enqueueFirst(query);
	}

	public void initViews() {
		listView = (PullToRefreshListView) rootView
				.findViewById(R.id.listView);
		// Only pull-down refresh is enabled, so the pull-up handler in WinningListRefreshListener
		// is not reached from here.
		listView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
		bladeView = (BladeView) rootView.findViewById(R.id.bladeView);
		bladeView.setVisibility(View.GONE);
		emptyLayout = (RelativeLayout) rootView
				.findViewById(R.id.emptyLayout);
		emptyLayout.setVisibility(View.GONE);
		emptyView = rootView.findViewById(R.id.empty_view);
		hintView = (TextView) rootView
				.findViewById(R.id.text_remind);
		hintView.setText("暂无中奖记录");
		netCheckView = (CheckNetView) rootView
				.findViewById(R.id.checkNetView);
		listView.setOnRefreshListener(
				new WinningListRefreshListener(this));
	}

	public void setListListener(RetryCallback callback) {
		listListener = callback;
	}

	public void showWinningList() {
		// Null and empty lists both show the empty view; otherwise a new adapter is built over the
		// current list on each call.
		if (winningList == null || winningList.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
			adapter = new WinningListAdapter(getActivity(),
					winningList);
			listView.setAdapter(adapter);
		}
	}

	public void bindListeners() {
		listView.setOnItemClickListener(this);
		// The network-check view's start callback runs the list listener's retry, and its finish
		// callback hides the empty view.
		netCheckView.setOnCheckNetListener(new LifecycleCallback() {
			public void onStart() {
				onReload();
			}

			public void onFinish() {
				WinningListFragment.this.onFinish();
			}
		});
		// 如果网络检查频幕中
		if (netCheckView.isShowing()) {
			// 空布局消失
			emptyView.setVisibility(View.GONE);
		}
		// 长按监听事件
		listView.getRefreshableView().setOnItemLongClickListener(
				new WinningListItemLongClickListener(this));
	}

	@Override
	public void clickHappend(int position) {
		// Delete-button clicks pass position unchanged, while the long-press listener subtracts
		// one first; both arrive at onActivityResult under request code 2.
		startActivityForResult(new Intent(getActivity(),
				MyAlertDialog.class).putExtra(
						"titleIsCancel", true)
						.putExtra("msg", "您确认要删除该条记录？")
						.putExtra("cancel", true).putExtra(
								"position", position),
				2);
	}

	public void onReload() {
		if (listListener != null) {
			listListener.onRetry();
		}
	}

	public void onFinish() {
		emptyView.setVisibility(View.GONE);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 如果数据返回
		if (resultCode == Activity.RESULT_OK) {
			// 删除抽奖记录
			if (requestCode == 2) {
				// 获取位置值
				int position = data.getIntExtra("position", -1);
				// This runs only after RESULT_OK for request code 2; position comes from the
				// dialog's returned extra and is -1 when that extra is absent.
				deleteRecord(position);
			}
		}
	}

	// 在Fragment第一次附加到Activity时调用
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	// 创建Fragment的界面布局时调用
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// 视图层
		rootView = inflater.inflate(
				R.layout.fragment_my_collection, null);
		// 初始化组件
		initViews();
		// 数据绑定
		showWinningList();
		// 绑定监听器
		bindListeners();
		// 如果刷新标记存在
		if (getArguments() != null
				&& getArguments().getString("refreshFlag") != null) {
			// 模态对话框显示
			MyProgressDialog.show(getActivity());
			// 重新加载中奖列表
			reloadWinningList();
		}
		return rootView;
	}

	// 解除与Activity的绑定时调用
	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		try {
			// The row position is reduced by one to index the adapter, e.g. row 1 maps to item 0;
			// failures are caught and logged.
			Intent intent = new Intent(getActivity(),
					WinningDetailsActivity.class);
			Bundle bundle = new Bundle();
			// 获取实体
			Serializable data = (Serializable) adapter
					.getItem(position - 1);
			bundle.putSerializable("data", data);
			intent.putExtra("bundle", bundle);
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Fragment暂停时调用
	@Override
	public void onPause() {
		super.onPause();
	}

	// 视图层恢复时调用
	@Override
	public void onResume() {
		super.onResume();
	}
}
