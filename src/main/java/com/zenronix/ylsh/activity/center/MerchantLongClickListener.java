/*
 * Long-pressing a followed merchant opens the same unfollow confirmation dialog as the delete
 * button. It uses request code 3, so the answer reaches FollowedMerchantFragment.onActivityResult.
 */
package com.zenronix.ylsh.activity.center;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;

import com.zenronix.ylsh.widget.MyAlertDialog;

/**
 * 长按监听
 * 
 */
class MerchantLongClickListener implements OnItemLongClickListener {
	final FollowedMerchantFragment outer;

	MerchantLongClickListener(FollowedMerchantFragment followedMerchantFragment) {
		outer = followedMerchantFragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View v, int position,
			long id) {
		outer.startActivityForResult(
				new Intent(outer.getActivity(),
						MyAlertDialog.class).putExtra("titleIsCancel", true)
						.putExtra("msg", "取消关注该商户？")
						.putExtra("cancel", true).putExtra("position",
								position - 1), 3);

		// Returning true consumes the long press, so a normal item click does not also fire and
		// open the merchant page.
		return true;
	}
}
