/*
 * Shows the goods attached to one activity tag, passed as the "TAG" extra. onCreate reads the tag,
 * finds the list, binds the click and pull-down listeners, creates a MerchantGoodsAdapter over
 * merchants, and queues a GoodsTagsQuery whose result goes to TagGoodsCallback.
 * groupGoodsByMerchant turns the flat goods list into unique merchants, each holding its own
 * goods.
 */
package com.zenronix.ylsh.activity.menu;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.adapter.MerchantGoodsAdapter;
import com.zenronix.ylsh.api.GoodsTagsQuery;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.ActTagBean;
import com.zenronix.ylsh.bean.GoodsVo;
import com.zenronix.ylsh.bean.MerchantVo;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TagsGoodActivity extends BaseActivity {
	PullToRefreshListView listView;
	List<GoodsVo> goods = new ArrayList<GoodsVo>();
	List<MerchantVo> merchants = new ArrayList<MerchantVo>();
	ActTagBean tag;
	// 适配器
	MerchantGoodsAdapter adapter;
	private int pageSize = 10;
	int page = 1;
	String refreshType;

	/**
	 * 取出商品所属商家，去除重复商家，并为每个商家生成其商品列表
	 */
	final void groupGoodsByMerchant() {
		// merchants is not cleared first, so a second call appends to the merchants already there.
		for (int i = 0; i < goods.size(); i++) {
			merchants.add(goods.get(i).getMerchant());
		}
		// Duplicates are found by id with ==. Each later copy is flagged and the first one is
		// kept. Example: goods from merchants A, B, A give [A, B, A] with the last A flagged.
		for (int m = 0; m < merchants.size() - 1; m++) {
			for (int n = m + 1; n < merchants.size(); n++) {
				if (merchants.get(m).getId() == merchants.get(n).getId()) {
					merchants.get(n).setFlag(true);
				}
			}
		}
		// Removal runs from the end, so removing index k does not shift the indices still to
		// visit. [A, B, A] becomes [A, B].
		for (int k = merchants.size() - 1; k >= 0; k--) {
			if (merchants.get(k).isFlag()) {
				merchants.remove(k);
			}
		}
		// Each kept merchant gets every good whose merchant id matches. In the example, A gets two
		// goods and B gets one.
		for (int j = 0; j < merchants.size(); j++) {
			List<GoodsVo> goodsVo = new ArrayList<GoodsVo>();
			for (int i = 0; i < goods.size(); i++) {
				if (merchants.get(j).getId() == goods.get(i).getMerchant().getId()) {
					goodsVo.add(goods.get(i));
				}
			}
			merchants.get(j).setGoodVoList(goodsVo);
		}
	}

	/**
	 * 加载商品
	 */
	public void loadGoods(ActTagBean tag) {
		MyProgressDialog.show(this, "正在查询...");
		if ("PullDown".equals(refreshType)) {
			page = 1;
		} else if ("PullUp".equals(refreshType)) {
			page++;
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("actTagId", tag.getId() + "");
		// The request always asks for page 1 with a very large count, so the page counter changed
		// above has no effect on the query.
		params.put("page", "1");
		params.put("count", "100000000");
		GoodsTagsQuery toGoodRequest = new GoodsTagsQuery(params);
		toGoodRequest.addEntry("", new TagGoodsCallback(this));
		CommandService.enqueueFirst(toGoodRequest);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_tag_goods_layout);
		Bundle bundle = getIntent().getExtras();
		// Requires an extras bundle with a "TAG" entry. With no extras, getExtras returns null and
		// this line throws NullPointerException.
		tag = (ActTagBean) bundle.get("TAG");
		initViews();
		loadGoods(tag);
	}

	public void initViews() {
		TextView title_title = (TextView) findViewById(R.id.title_title);
		title_title.setText("商品");
		listView = (PullToRefreshListView) findViewById(R.id.listView);
		// Only pull-down is enabled.
		listView.setMode(Mode.PULL_DOWN_TO_REFRESH);
		bindListeners();
		adapter = new MerchantGoodsAdapter(this, merchants, "活动");
	}

	@Override
	public void bindListeners() {
		listView.setOnItemClickListener(new TagsGoodItemClickListener(this));
		listView.setOnRefreshListener(new TagsGoodRefreshListener(this));
	}

	public void topClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.title_back:
			finish();
			break;

		default:
			break;
		}
	}
}
