/*
 * Opens the store info screen for a tapped row of the store search results.
 */
package com.zenronix.ylsh.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class StoreListItemClickListener implements AdapterView.OnItemClickListener {
	final StoreSearchActivity activity;
	
	StoreListItemClickListener(StoreSearchActivity storeSearchActivity) {
		this.activity = storeSearchActivity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		Intent toStoreInfoIntent = new Intent(activity,
				StoreInfoActivity.class);
		Bundle toStoreInfoBundle = new Bundle();
		// Positions are offset by one, so position 1 maps to merchants.get(0). The merchant is
		// passed under the same "merchantMobileVo" key that the other store info launchers use.
		toStoreInfoBundle.putSerializable("merchantMobileVo",
				(Serializable) activity.merchants.get(position - 1));
		toStoreInfoIntent.putExtras(toStoreInfoBundle);
		activity.startActivity(toStoreInfoIntent);
	}
}
