/*
 * Handles the result of adding the current goods item to favorites. On status 200 it marks the
 * item as favorite, swaps the button icon and broadcasts the item id with the action "SysGoodVo".
 * On 401 it sends the user to login, and any other status shows the server's message. The progress
 * dialog is dismissed on every path.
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

class GoodsFavoriteCallback implements
		ResultCallback<JsonResults<List<SysOrderPayCalcVo>>> {
	final GoodsInfoActivity activity;

	GoodsFavoriteCallback(GoodsInfoActivity goodsInfoActivity) {
		this.activity = goodsInfoActivity;
	}

	@Override
	public void onResult(
			RequestTask<JsonResults<List<SysOrderPayCalcVo>>> requestTask,
			JsonResults<List<SysOrderPayCalcVo>> jsonResults, Exception e) {
		if (e != null) {
			Toast.makeText(activity, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT)
					.show();
			e.printStackTrace();
			MyProgressDialog.dismiss();
		} else if (jsonResults == null) {
			Toast.makeText(activity, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT)
					.show();
			MyProgressDialog.dismiss();
		} else {
			if (jsonResults.getStatus() == 200) {
				Toast.makeText(activity, "已收藏", Toast.LENGTH_SHORT).show();
				activity.isFavorite = true;
				activity.favoriteButton
						.setBackgroundResource(R.drawable.sc_icon);
				Intent intent = new Intent("SysGoodVo");
				intent.putExtra("id", activity.goodVo.getId());
				activity.sendBroadcast(intent);
			}  else if(jsonResults.getStatus() == 401) {
				MyProgressDialog.dismiss();
				// Request code 2 tags this login round trip.
				DensityUtil.toLogin(activity, 2, "RESULT_OK_KEY");
				return;
			}else {
				Toast.makeText(activity, jsonResults.getMessage(),
						Toast.LENGTH_SHORT).show();
			}
			MyProgressDialog.dismiss();
		}
	}
}
