/*
 * Shows the user's followed goods in a pull-to-refresh list and lets the user cancel a favorite.
 * Loads and cancellations go through CommandService. GoodsListCallback and CancelFavoriteCallback
 * write their results back into the package-visible goods, adapter, listView and emptyView fields.
 * A long press or clickHappend opens a confirmation dialog with request code 4, and a confirmed
 * result calls removeFavorite. A "SysGoodVo" broadcast sets needsReload, and returning from the
 * detail page with request code 300 then reloads the list.
 */
package com.zenronix.ylsh.activity.center;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.activity.store.GoodsInfoActivity;
import com.zenronix.ylsh.adapter.GoodsAdapter;
import com.zenronix.ylsh.api.CancelFavoriteRequest;
import com.zenronix.ylsh.api.FollowedGoodsQuery;
import com.zenronix.ylsh.bean.entity.SysGoodVo;
import com.zenronix.ylsh.callback.LifecycleCallback;
import com.zenronix.ylsh.callback.RetryCallback;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.util.Md5Util;
import com.zenronix.ylsh.widget.BladeView;
import com.zenronix.ylsh.widget.CheckNetView;
import com.zenronix.ylsh.widget.MyAlertDialog;
import com.zenronix.ylsh.widget.MySrcollListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收藏商品列表
 */
@SuppressLint("ValidFragment")
public class CollectionFragment extends Fragment implements
		AdapterView.OnItemClickListener,
		MySrcollListView.DelButtonClickListener {
	private View rootView;
	/**
	 * Comes from the constructor or from GoodsListCallback. It is null while a reload is pending,
	 * which turns clicks and removals into no-ops.
	 */
	List<SysGoodVo> goods;
	PullToRefreshListView listView;
	GoodsAdapter adapter;
	private BladeView sideBar;// 侧边栏的索引字母
	private RelativeLayout emptyLayout;
	View emptyView;
	private TextView emptyText;
	private CheckNetView netView;
	private RetryCallback callback;
	/**
	 * GoodsChangeReceiver sets this flag and loadFavorites clears it. It is only checked when the
	 * detail page returns.
	 */
	Boolean needsReload = false;

	public CollectionFragment() {

	}

	public CollectionFragment(List<SysGoodVo> goods) {
		this.goods = goods;
	}

	/**
	 * 从收藏夹中删除一个收藏对象
	 */
	private void removeFavorite(int position) {
		// Returns here while a reload is pending, because loadFavorites nulls the list.
		if (goods == null) {
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("goodsid", goods.get(position).getId().toString());
		params.put("cancleFlag", "1");
		params.put("shopId", "" + goods.get(position).getMercId());
		// The sign is the salted MD5 of shop id, then the cancel flag "1", then goods id, joined
		// as text. For example, shop 7 and goods 42 give "7142".
		params.put(
				"sign",
				Md5Util.md5WithSalt(goods.get(position).getMercId() + "1"
						+ goods.get(position).getId().toString()));
		CancelFavoriteRequest r = new CancelFavoriteRequest(params);
		// The callback keeps the position so that it can remove the matching adapter row once the
		// server confirms.
		r.addEntry("", new CancelFavoriteCallback(this, position));
		CommandService.enqueueFirst(r);
	}

	/**
	 * 加载收藏列表
	 */
	final void loadFavorites() {
		// Clears the flag and the list before the query, so a broadcast that arrives during the
		// load can request another reload.
		this.needsReload = false;
		goods = null;
		Map<String, String> params = new HashMap<String, String>();
		params.put("category", "1");
		FollowedGoodsQuery req = new FollowedGoodsQuery(params);
		req.addEntry("", new GoodsListCallback(this));
		CommandService.enqueueFirst(req);
	}

	/**
	 * 初始化界面
	 */
	public void initViews() {
		listView = (PullToRefreshListView) rootView.findViewById(R.id.page1);
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);// 设置只能下拉刷新
		sideBar = (BladeView) rootView.findViewById(R.id.sideBar);// 侧边索引栏
		sideBar.setVisibility(View.GONE);
		emptyLayout = (RelativeLayout) rootView.findViewById(R.id.load_layout);
		emptyLayout.setVisibility(View.GONE);
		emptyView = rootView.findViewById(R.id.emptyView);
		emptyText = (TextView) rootView.findViewById(R.id.tv_text);
		emptyText.setText("暂无收藏商品");
		netView = (CheckNetView) rootView.findViewById(R.id.CheckNetView);
		// A pull from the start calls loadFavorites through this listener.
		listView.setOnRefreshListener(new RefreshListener(this));
	}

	/**
	 * 添加listener
	 */
	public void setCallback(RetryCallback callback) {
		this.callback = callback;
	}

	/** 显示商品数据列表 */
	public void showList() {
		// A null or empty list only shows the empty view. Otherwise each call builds a new adapter
		// over the current goods.
		if (goods == null || goods.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.GONE);
			try {
				adapter = new GoodsAdapter(getActivity(), goods);
				listView.setAdapter(adapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/** 绑定监听器 */
	public void bindListeners() {
		listView.setOnItemClickListener(this);// listen to the item in order to
												// jump to the detail
		netView.setOnCheckNetListener(new LifecycleCallback() {
			public void onStart() {
				onCheckStart();
			}

			public void onFinish() {
				CollectionFragment.this.onFinish();
			}
		});
		// The network-check view and the empty view are not shown together.
		if (netView.isShowing())
			emptyView.setVisibility(View.GONE);
		// The long-press listener shifts the position by one before sending the confirmation
		// request.
		listView.getRefreshableView().setOnItemLongClickListener(new ItemLongClickListener(this));
	}

	/**
	 * 取消收藏点击事件
	 */
	@Override
	public void clickHappend(int position) {
		Intent i = new Intent(getActivity(), MyAlertDialog.class);
		startActivityForResult(i.putExtra("titleIsCancel", true)
				.putExtra("msg", "取消收藏该商品？").putExtra("cancel", true)
				.putExtra("position", position), 4);
	}

	public void onCheckStart() {
		if (callback != null) {
			callback.onRetry();
		}
	}

	public void onFinish() {
		emptyView.setVisibility(View.GONE);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 300 is the detail page opened by onItemClick. The list reloads only if a
		// goods-change broadcast arrived while the user was away.
		if (requestCode == 300 && this.needsReload) {
			this.loadFavorites();
		}
		if (resultCode == Activity.RESULT_OK && requestCode == 4) {
			// The dialog hands back the position that was put into its request intent.
			removeFavorite(data.getIntExtra("position", -1));
			return;
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	/**
	 * This receiver is registered in onCreateView and unregistered in onDestroyView, so each view
	 * lifetime registers it once.
	 */
	private BroadcastReceiver receiver = new GoodsChangeReceiver(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_collection, null);

		initViews();
		showList();
		bindListeners();

		IntentFilter filter = new IntentFilter();
		// Only broadcasts with the action "SysGoodVo" reach GoodsChangeReceiver.
		filter.addAction("SysGoodVo");
		getActivity().registerReceiver(receiver, filter);
		return rootView;
	}

	/**
	 * click the list item jump to the detail page
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (goods == null) {
			return;
		}
		Intent intent = new Intent(getActivity(), GoodsInfoActivity.class);
		Bundle bundle = new Bundle();
		// Clicked positions are one ahead of the goods indices, so position 1 maps to goods index
		// 0.
		bundle.putSerializable("SysGoodVo", goods.get(position - 1));
		intent.putExtras(bundle);
		intent.putExtra("mid", goods.get(position - 1).getMercId().toString());
		intent.putExtra("key", "CollectionFragment");
		// Request code 300 lets onActivityResult decide whether to reload after the detail page
		// closes.
		startActivityForResult(intent, 300);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroyView() {
		// Matches the registration in onCreateView; leaving it out would leak the receiver when
		// the view is destroyed.
		getActivity().unregisterReceiver(receiver);
		super.onDestroyView();
	}
}
