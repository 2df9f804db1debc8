/*
 * Opens StoreInfoActivity for the tapped branch, passing the branch at that list position under
 * the key merchantMobileVo.
 */
package com.zenronix.ylsh.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class BranchItemClickListener implements AdapterView.OnItemClickListener {
	final StoreBranchActivity activity;

	BranchItemClickListener(StoreBranchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		Intent intent = new Intent(activity, StoreInfoActivity.class);
		Bundle bundle = new Bundle();
		// The position indexes branches directly with no header offset, unlike
		// MerchantItemClickListener, which subtracts one.
		bundle.putSerializable("merchantMobileVo",
				(Serializable) activity.branches.get(position));
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
