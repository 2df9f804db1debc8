/*
 * Handles the reply to a scratch request. On success it stores the returned MyLottery in
 * ScratchCardFragment.currentLottery and passes its prize name to resetCard; every failure only
 * shows a toast.
 */
package com.zenronix.ylsh.activity.center;

import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.MyLottery;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

class LotteryResultCallback implements ResultCallback<JsonResults<MyLottery>> {
	final ScratchCardFragment outer;

	LotteryResultCallback(ScratchCardFragment scratchCardFragment) {
		outer = scratchCardFragment;
	}

	@Override
	public void onResult(
			RequestTask<JsonResults<MyLottery>> request,
			JsonResults<MyLottery> result, Exception e) {
		MyProgressDialog.dismiss();
		if (e != null) {
			Toast.makeText(outer.getActivity(), "网络异常！请检查网络设置！",
					Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		} else if (result == null) {
			Toast.makeText(outer.getActivity(), "网络异常！请检查网络设置！",
					Toast.LENGTH_SHORT).show();
		} else if (result.getStatus() != 200) {
			Toast.makeText(outer.getActivity(), result.getMessage(),
					Toast.LENGTH_SHORT).show();
			return;
		} else if (result.getRows() == null) {
			Toast.makeText(outer.getActivity(), "网络异常！请检查网络设置！",
					Toast.LENGTH_SHORT).show();
		} else {
			// 拿到新的抽奖结果
			outer.currentLottery = result.getRows();
			outer.resetCard(outer.currentLottery.getPrize_name());
		}
	}
}
