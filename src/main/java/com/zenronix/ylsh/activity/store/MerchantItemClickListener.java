/*
 * Opens StoreInfoActivity for a tapped merchant row of StoreActivity's list, passing the merchant
 * under the key merchantMobileVo.
 */
package com.zenronix.ylsh.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class MerchantItemClickListener implements AdapterView.OnItemClickListener {
	final StoreActivity activity;

	MerchantItemClickListener(StoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		// For example, tapping position 3 sends merchants element 2.
		Intent intent = new Intent(activity, StoreInfoActivity.class);
		Bundle bundle = new Bundle();
		// the list has a header row, so items start at position 1
		bundle.putSerializable("merchantMobileVo",
				(Serializable) activity.merchants.get(position - 1));
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
