/*
 * Opens the goods page for a tapped card in the activity-detail list. Each card in goodsMerchants
 * holds exactly one good, so the first good is taken and flagged as an activity good. It also
 * takes the memo from the intent when one is present, and is passed on with its merchant and the
 * activity id.
 */
package com.zenronix.ylsh.activity.menu.activityDetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zenronix.ylsh.activity.store.GoodsInfoActivity;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.bean.entity.SysGoodVo;

class ActivityDetailItemClickListener implements AdapterView.OnItemClickListener {
	final ActivityDetailListActivity activity;

	ActivityDetailItemClickListener(final ActivityDetailListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		final Intent intent = new Intent(activity,GoodsInfoActivity.class);
		// Only type 5 adds the LYG flag; all other types send the intent without it.
		if (activity.type == 5) {
			intent.putExtra("LYG", true);
		}
		intent.putExtra("key", "GoodsActivity");
		intent.putExtra("activityId", activity.activityId);
		final Bundle bundle = new Bundle();
		// position indexes goodsMerchants directly, with no offset, because this ListView gets no
		// header view.
		final MerchantMobileVo vo = activity.goodsMerchants.get(position);
		final SysGoodVo sysGoodVo = vo.getGoodVos().get(0);
		// The flag is set on the object held in goodsMerchants, so it stays set for later taps on
		// the same card.
		sysGoodVo.setActivityGd(true);
		if (activity.getIntent().getStringExtra("memoString") != null) {
			sysGoodVo.setMemo(activity.getIntent().getStringExtra("memoString"));
		}
		bundle.putSerializable("SysGoodVo", sysGoodVo);
		bundle.putSerializable("MerchantMobileVo", vo);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
