/*
 * Lists SysGdsReferenceVo entries passed as the "list" extra and uses the "name" extra as the
 * title. The merchant, the good and "mid" are read from the same Intent into package-visible
 * fields, where ReferenceItemClickListener, which receives this activity, can reach them. A
 * broadcast receiver for the "SysGoodVo" action is registered in onCreate and unregistered in
 * onDestroy, so it is active only while the activity exists.
 */
package com.zenronix.ylsh.activity.store;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.adapter.SysGdsReferenceAdapter;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.bean.entity.SysGdsReferenceVo;
import com.zenronix.ylsh.bean.entity.SysGoodVo;

import java.util.List;

public class ReferenceVosActivity extends Activity {
	private ListView listView;
	List<SysGdsReferenceVo> references;
	String mid;
	SysGoodVo goodVo;
	MerchantMobileVo merchant;
	private String name;
	/**
	 * Created once with the activity, so the same instance is registered and later unregistered,
	 * which unregisterReceiver requires.
	 */
	private BroadcastReceiver receiver = new CollectBroadcastReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goodsreference);
		merchant = (MerchantMobileVo) getIntent().getExtras()
				.get("MerchantMobileVo");
		goodVo = (SysGoodVo) getIntent().getExtras().get("SysGoodVo");
		name = this.getIntent().getStringExtra("name");
		mid = this.getIntent().getStringExtra("mid");

		references = (List<SysGdsReferenceVo>) getIntent().getExtras().get(
				"list");

		TextView title = (TextView) this.findViewById(R.id.title);
		title.setText(name);
		listView = (ListView) this.findViewById(R.id.activity_order_list);
		SysGdsReferenceAdapter adapter = new SysGdsReferenceAdapter(this, references);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ReferenceItemClickListener(this));

		IntentFilter filter = new IntentFilter();
		filter.addAction("SysGoodVo");
		registerReceiver(receiver, filter);
	}

	@Override
	protected void onDestroy() {
		// Pairs the registration in onCreate; without it the system would report the receiver as
		// leaked when the activity is destroyed.
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	public void topClick(View view) {
		switch (view.getId()) {
		case R.id.back: {
			this.finish();
			break;
		}
		}
	}
}
