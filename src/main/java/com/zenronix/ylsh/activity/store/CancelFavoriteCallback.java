/*
 * Handles the server reply to a cancel-favorite request on the goods page. A network error or a
 * null result shows a toast, and a non-200 status either opens login (401) or shows the server
 * message. On status 200 it clears the favorite flag, swaps the heart icon and broadcasts an
 * Intent with action "SysGoodVo" carrying the goods id.
 */
package com.zenronix.ylsh.activity.store;

import android.content.Intent;
import android.widget.Toast;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.SysOrderPayCalcVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.util.DensityUtil;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.List;

class CancelFavoriteCallback implements ResultCallback<JsonResults<List<SysOrderPayCalcVo>>> {

	final GoodsInfoActivity activity;
	
	CancelFavoriteCallback(GoodsInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResult(RequestTask<JsonResults<List<SysOrderPayCalcVo>>> task, 
			JsonResults<List<SysOrderPayCalcVo>> result, Exception error) {
		// The labeled block lets the 401 branch jump past MyProgressDialog.dismiss(). That makes
		// 401 the only path that leaves the progress dialog open while login opens.
		the: {
			if (error != null) {
				Toast.makeText(activity, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT).show();
				error.printStackTrace();
			} else if (result == null) {
				Toast.makeText(activity, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT).show();
			} else {
				if (result.getStatus() != 200) {
					if (result.getStatus()==401) {
						DensityUtil.toLogin(activity, 2, "RESULT_OK_KEY");						
                        break the;
					} else {
						Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT).show();	
					}
				} else {
					Toast.makeText(activity, "取消收藏", Toast.LENGTH_SHORT).show();
					// The flag and the heart icon below are changed together, so the page's
					// favorite state and its icon stay in step.
					activity.isFavorite = false;
					activity.favoriteButton.setBackgroundResource(R.drawable.shop_edit_head_info_heart);
					// Receivers registered for the "SysGoodVo" action get the id of the goods that
					// is no longer a favorite.
					Intent intent = new Intent("SysGoodVo");
					intent.putExtra("id", activity.goodVo.getId());
					activity.sendBroadcast(intent);
				}
			}
			MyProgressDialog.dismiss();
		}
	}
	
}
