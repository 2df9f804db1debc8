/*
 * Lists goods handed over in the "GOODS" extra using GoodsAdapter2 and GoodItemClickListener, and
 * keeps the "MM" merchant alongside them. While the activity exists it listens for the "SysGoodVo"
 * broadcast through a GoodCollectReceiver created with this activity. Registration in onCreate and
 * unregistration in onDestroy must stay paired.
 */
package com.zenronix.ylsh.activity.store;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.adapter.GoodsAdapter2;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.bean.entity.SysGoodVo;

import java.util.ArrayList;
import java.util.List;

public class GridGoodActivity extends BaseActivity {
	private ListView listView;

	List<SysGoodVo> goods = new ArrayList<SysGoodVo>();
	MerchantMobileVo merchant;

	public void setupViews() {
		TextView titleTv = (TextView) findViewById(R.id.windowTitle);
		titleTv.setText("商品");
		listView = (ListView) findViewById(R.id.listview);
		listView.setAdapter(new GoodsAdapter2(goods, this));
		listView.setOnItemClickListener(new GoodItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grid_good);
		Bundle data = getIntent().getExtras();
		// Assigned before setupViews so the adapter wraps the list from the intent instead of the
		// empty initial one.
		goods = (List<SysGoodVo>) data.get("GOODS");
		merchant = (MerchantMobileVo)data.get("MM");
		setupViews();
		/**
		 * 注册广播
		 */
		IntentFilter filter = new IntentFilter();
		filter.addAction("SysGoodVo");
		registerReceiver(refreshReceiver, filter);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(refreshReceiver);
		super.onDestroy();
	}

	/**
	 * Created when the activity is constructed, so the same receiver instance is registered and
	 * later unregistered.
	 */
	private BroadcastReceiver refreshReceiver= new GoodCollectReceiver(this);

	public void topClick(View view) {
		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		default:
			break;
		}
	}

}
