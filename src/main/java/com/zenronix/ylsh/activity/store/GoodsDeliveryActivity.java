/*
 * Lists goods offered for home delivery, grouped into one row per merchant. loadGoods queues a
 * single GoodsV3Request for pick method 2, and its reply goes to GoodsListCallback2.
 * groupGoodsByMerchant then rebuilds the merchant list from goods and refreshes the adapter.
 * Tapping a merchant opens the goods detail when it has exactly one good, otherwise the merchant's
 * own delivery goods list. Pull-to-refresh stamps the update time and reloads without the
 * full-screen loading view.
 */
package com.zenronix.ylsh.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.adapter.MerchantGoodsAdapter;
import com.zenronix.ylsh.api.GoodsV3Request;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.GoodsVo;
import com.zenronix.ylsh.bean.MerchantVo;
import com.zenronix.ylsh.service.CommandService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsDeliveryActivity extends BaseActivity implements
		OnClickListener, OnItemClickListener,
		OnRefreshListener<ListView> {

	private View titleBar;
	private TextView backView;
	private TextView titleView;
	PullToRefreshListView listView;
	private MerchantGoodsAdapter adapter;
	/**
	 * The adapter's backing list; groupGoodsByMerchant refills it in place.
	 */
	private List<MerchantVo> merchants = new ArrayList<MerchantVo>();
	List<GoodsVo> goods = new ArrayList<GoodsVo>();

	View loadingView, listFooter;
	private Handler handler = new GoodsDeliveryHandler(this);
	private TextView emptyText;

	private void initViews() {
		titleBar = findViewById(R.id.curr_title_bar);
		backView = (TextView) titleBar.findViewById(R.id.back_text_view);
		titleView = (TextView) titleBar.findViewById(R.id.title);
		loadingView = findViewById(R.id.loading_layout);
		listFooter = findViewById(R.id.list_footer_loading);
		emptyText = (TextView) findViewById(R.id.empty_text_view);
		emptyText.setText("暂时没有配送商品！");
		backView.setOnClickListener(this);
		titleView.setText("配送上门");
		listView = (PullToRefreshListView) findViewById(R.id.delivery_list_view);
		adapter = new MerchantGoodsAdapter(appContext, merchants, "配送上门");
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
	}

	/**
	 * Collects each good's merchant, flags every later entry whose id matches an earlier one, and
	 * removes the flagged entries from the end so the indexes stay valid. Each remaining merchant
	 * then gets the goods with its id. For example, goods g1(m5), g2(m7), g3(m5) give [m5, m7],
	 * with m5 holding [g1, g3] and m7 holding [g2].
	 */
	final void groupGoodsByMerchant() {
		merchants.clear();
		for (int i = 0; i < goods.size(); i++) {
			merchants.add(goods.get(i).getMerchant());
		}
		for (int i = 0; i < merchants.size() - 1; i++) {
			for (int j = i + 1; j < merchants.size(); j++) {
				if (merchants.get(i).getId() == (merchants.get(j).getId())) {
					merchants.get(j).setFlag(true);
				}
			}
		}
		for (int i = merchants.size() - 1; i >= 0; i--) {
			if (merchants.get(i).isFlag()) {
				merchants.remove(i);
			}
		}
		for (int i = 0; i < merchants.size(); i++) {
			List<GoodsVo> goodVoList = new ArrayList<GoodsVo>();
			for (int j = 0; j < goods.size(); j++) {
				if (merchants.get(i).getId() == goods.get(j).getMerchant()
						.getId()) {
					goodVoList.add(goods.get(j));
				}
			}
			merchants.get(i).setGoodVoList(goodVoList);
		}
		adapter.notifyDataSetChanged();
	}

	private LocationClient locationClient;

	/**
	 * Flag 1 shows the full-screen loading view; a refresh passes 0 because the pull header
	 * already shows progress.
	 */
	public void loadGoods(int flag) {
		if (flag == 1) {
			loadingView.setVisibility(View.VISIBLE);
		}
		Map<String, String> params = new HashMap<String, String>();
		// The count is set so high that page 1 holds every result, so a reload always starts from
		// page 1.
		params.put("count", "100000000");
		params.put("page", "1");
		params.put("trimMerchant", "0");
		params.put("pickMethod", "2");
		GoodsV3Request listTask = new GoodsV3Request(params);
		listTask.addEntry("", new GoodsListCallback2(this));
		CommandService.enqueueFirst(listTask);
	}

	@Override
	public void initData() {
		loadGoods(1);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_text_view:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.goods_delivery_list);
		initViews();
		initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The client is stopped and dropped only if it was created and is running.
		if (locationClient != null && locationClient.isStarted()) {
			locationClient.stop();
			locationClient = null;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions are shifted by one for the header row the pull-to-refresh list adds.
		MerchantVo merchantVo = merchants.get(position - 1);
		if (merchantVo.getGoodVoList().size() == 1) {
			GoodsVo good = merchantVo.getGoodVoList().get(0);
			Intent intent = new Intent(GoodsDeliveryActivity.this,
					GoodsInfoActivity.class);
			intent.putExtra("key", "TAGS");
			intent.putExtra("ID", good.getId());
			intent.putExtra("mid", good.getMerchant().getId() + "");
			startActivity(intent);
		} else {
			Intent intent = new Intent(GoodsDeliveryActivity.this,
					MerchantGoodsDeliveryActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("MerchantVo", merchantVo);
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// The label shows the abbreviated current date and time.
		String label = DateUtils.formatDateTime(selfActivity,
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("最后更新时间:" + label);
		loadGoods(0);
	}
}
