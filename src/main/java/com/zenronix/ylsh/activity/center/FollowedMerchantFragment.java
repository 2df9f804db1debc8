/*
 * Shows the user's followed merchants in a pull-to-refresh list and lets them open a merchant or
 * unfollow one. Pull-down refresh and the return from a merchant page flagged by the broadcast
 * receiver both go through reloadMerchants, which queues a query whose FollowListCallback refills
 * the merchants field and the adapter. Unfollowing starts a confirmation dialog with request code
 * 3. The confirmed position then goes to cancelFollow, whose CancelFollowCallback removes that
 * row. The callbacks and listeners in this package reach the package-private fields directly.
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
import android.widget.AdapterView.OnItemClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.activity.store.StoreInfoActivity;
import com.zenronix.ylsh.adapter.MerchantListAdapter;
import com.zenronix.ylsh.api.CancelFavoriteRequest;
import com.zenronix.ylsh.api.FollowedMerchantsQuery;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.callback.LifecycleCallback;
import com.zenronix.ylsh.callback.RetryCallback;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.util.Md5Util;
import com.zenronix.ylsh.widget.BladeView;
import com.zenronix.ylsh.widget.CheckNetView;
import com.zenronix.ylsh.widget.MyAlertDialog;
import com.zenronix.ylsh.widget.MySrcollListView.DelButtonClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("ValidFragment")
/**
 * 收藏商户fragment
 * 
 */
public class FollowedMerchantFragment extends Fragment implements
		OnItemClickListener,DelButtonClickListener {

	PullToRefreshListView listView;
	MerchantListAdapter adapter;
	private BladeView sideBar;
	private View rootView;// 缓存Fragment view
	private RelativeLayout emptyLayout;
	View emptyView;
	private TextView emptyText;
	private CheckNetView checkNetView;
	private RetryCallback listener;
	ArrayList<MerchantMobileVo> merchants;
	/**
	 * Set by FollowUpdateReceiver and cleared by reloadMerchants. It is checked only when
	 * returning from the merchant page with request code 300.
	 */
	Boolean refreshPending = false;

	/**
	 * 收到收藏变更广播时，标记需要重新加载
	 */
	private BroadcastReceiver updateReceiver = new FollowUpdateReceiver(this);

	public FollowedMerchantFragment() {
		super();
	}

	/**
	 * A list given here is not kept if Android re-creates the fragment through the no-argument
	 * constructor.
	 */
	public FollowedMerchantFragment(ArrayList<MerchantMobileVo> merchants) {
		super();
		this.merchants = merchants;
	}

	/**
	 * 发送取消关注请求，成功后从列表中删除该商户
	 * 
	 * @param position
	 *            商户在列表中的索引
	 */
	private void cancelFollow(int position) {
		Map<String, String> params = new HashMap<String, String>();
		// The shop id is taken from merchants at the given index, and the sign is the salted MD5
		// of that same id string.
		params.put("shopid", merchants.get(position).getMid().toString());
		params.put("cancleFlag", "0");
		params.put("sign",
				Md5Util.md5WithSalt(merchants.get(position).getMid().toString()));
		CancelFavoriteRequest request = new CancelFavoriteRequest(params);
		// The callback gets this position so it can remove the same row when the reply arrives.
		request.addEntry("", new CancelFollowCallback(this,position));
		CommandService.enqueueFirst(request);
	}

	// 重新加载关注的商户数据
	final void reloadMerchants() {
		// The old list is dropped before the query is sent. Until FollowListCallback fills it
		// again, merchants is null.
		merchants = null;
		refreshPending = false;
		Map<String, String> params = new HashMap<String, String>();
		params.put("category", "0");
		FollowedMerchantsQuery merchantsRequest = new FollowedMerchantsQuery(
				params);
		merchantsRequest.addEntry("", new FollowListCallback(this));
		CommandService.enqueueFirst(merchantsRequest);
	}

	public void initViews() {
		listView = (PullToRefreshListView) rootView.findViewById(R.id.lstv);
		listView.setMode(Mode.PULL_DOWN_TO_REFRESH);
		sideBar = (BladeView) rootView.findViewById(R.id.sideBar);
		sideBar.setVisibility(View.GONE);
		emptyLayout = (RelativeLayout) rootView.findViewById(R.id.emptyLayout);
		emptyLayout.setVisibility(View.GONE);
		emptyView = rootView.findViewById(R.id.empty_view);
		emptyText = (TextView) rootView.findViewById(R.id.emptyText);
		emptyText.setText("暂无收藏商户");
		checkNetView = (CheckNetView) rootView
				.findViewById(R.id.checkNetView);
		listView.setOnRefreshListener(new RefreshListener2(this));
	}

	public void setListener(RetryCallback listener) {
		this.listener = listener;
	}

	public void refreshAdapter() {
		// With no data, only the empty view is shown and the current adapter stays in place. A new
		// adapter is built only when at least one merchant exists.
		if (merchants != null && merchants.size() != 0) {
			emptyView.setVisibility(View.GONE);
		} else {
			emptyView.setVisibility(View.VISIBLE);
			return;
		}
		try {

			adapter = new MerchantListAdapter(getActivity(), merchants);
			listView.setAdapter(adapter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void bindListeners() {
		listView.setOnItemClickListener(this);
		checkNetView.setOnCheckNetListener(new LifecycleCallback() {
			public void onStart() {
				onCheckStart();
			}

			public void onFinish() {
				// This is qualified with FollowedMerchantFragment.this because a bare onFinish()
				// here would call the anonymous callback's own onFinish and recurse.
				FollowedMerchantFragment.this.onFinish();
			}
		});
		if (checkNetView.isShowing()) {
			emptyView.setVisibility(View.GONE);
		}
		listView.getRefreshableView().setOnItemLongClickListener(new MerchantLongClickListener(this));
	}
	
	/**
	 * 点击删除按钮后的回调
	 */
	@Override
	public void clickHappend(int position) {

		// Unlike the long-click path, this passes the position unchanged, without subtracting 1.
		startActivityForResult(
				new Intent(getActivity(), MyAlertDialog.class).putExtra(
						"titleIsCancel", true)
						.putExtra("msg", "取消关注该商户？")
						.putExtra("cancel", true)
						.putExtra("position", position), 3);
	}

	public void onCheckStart() {
		if (listener != null) {
			listener.onRetry();
		}
	}

	public void onFinish() {
		emptyView.setVisibility(View.GONE);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 300 is the merchant page opened by onItemClick. The list reloads only if a
		// follow-change broadcast arrived meanwhile.
		if (requestCode == 300 && refreshPending) {
			reloadMerchants();
		}
		if (resultCode == Activity.RESULT_OK && requestCode == 3) {
			// Code 3 is the confirmation dialog. The position is read back from the result intent,
			// with -1 as the default when the extra is missing.
			cancelFollow(data.getIntExtra("position", -1));
		}

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// initViews must run first, because refreshAdapter and bindListeners use the views it
		// looks up.
		rootView = inflater.inflate(R.layout.frag_city, null);// 加载fragment view
		initViews();

		refreshAdapter();

		bindListeners();

		IntentFilter filter = new IntentFilter();
		filter.addAction("MerchantMobileVo");
		// This registration is paired with the unregister in onDestroyView. Each onCreateView adds
		// one registration, and each onDestroyView removes it.
		getActivity().registerReceiver(updateReceiver, filter);

		return rootView;
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(getActivity(),StoreInfoActivity.class);
		Bundle bundle = new Bundle();
		// The pull-to-refresh list puts a header row at position 0, so list position 1 maps to
		// merchants index 0.
		bundle.putSerializable("merchantMobileVo", merchants.get(position-1));
		intent.putExtras(bundle);
		startActivityForResult(intent, 300);
	}

	
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroyView() {
		getActivity().unregisterReceiver(updateReceiver);
		super.onDestroyView();
	}
	

}
