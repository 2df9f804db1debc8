/*
 * Opens the store detail screen for a tapped merchant row and passes the merchant as a
 * serializable extra.
 */
package com.zenronix.ylsh.activity.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.zenronix.ylsh.activity.store.StoreInfoActivity;

import java.io.Serializable;

class StoreItemClickListener implements OnItemClickListener {
	final GroupBuyingClassifyActivity activity;
	
	StoreItemClickListener(GroupBuyingClassifyActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity.appContext, StoreInfoActivity.class);
		Bundle bundle = new Bundle();
		// The position is decremented before the adapter lookup, so position 1 maps to item 0; the
		// item is cast to Serializable for the bundle.
		bundle.putSerializable("merchantMobileVo", (Serializable) activity.merchantAdapter.getItem(position - 1));
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

}
