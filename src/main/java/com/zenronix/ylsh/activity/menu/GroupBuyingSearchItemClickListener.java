/*
 * Opens the store page for a tapped search result by putting the adapter's merchant into the
 * intent extras under the key merchantMobileVo.
 */
package com.zenronix.ylsh.activity.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zenronix.ylsh.activity.store.StoreInfoActivity;

import java.io.Serializable;

class GroupBuyingSearchItemClickListener implements AdapterView.OnItemClickListener {
	final GroupBuyingClassifySearchActivity activity;

	GroupBuyingSearchItemClickListener(GroupBuyingClassifySearchActivity groupBuyingClassifySearchActivity) {
		activity = groupBuyingClassifySearchActivity;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		final Intent intent = new Intent(activity.appContext, StoreInfoActivity.class);
		final Bundle bundle = new Bundle();
		// The list position is shifted down by one to get the adapter index, e.g. position 1 maps
		// to item 0. The cast requires the item to be Serializable.
		bundle.putSerializable("merchantMobileVo", (Serializable) activity.adapter.getItem(position - 1));
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
