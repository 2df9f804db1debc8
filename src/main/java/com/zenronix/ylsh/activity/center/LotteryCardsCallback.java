/*
 * Handles the scratch-card list reply for ScratchCardFragment. It stores the returned lottery
 * cards in the fragment's fetchedCards and asks the fragment to redraw them.
 */
package com.zenronix.ylsh.activity.center;

import android.content.Intent;
import android.widget.Toast;

import com.zenronix.ylsh.activity.login.LoginActivity;
import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.SysLotteryResultVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

class LotteryCardsCallback implements ResultCallback<JsonResults<SysLotteryResultVo>> {
	final ScratchCardFragment outer;

	LotteryCardsCallback(ScratchCardFragment scratchCardFragment) {
		outer = scratchCardFragment;
	}

	@Override
	public void onResult(RequestTask<JsonResults<SysLotteryResultVo>> request,
			JsonResults<SysLotteryResultVo> result, Exception e) {
		MyProgressDialog.dismiss();
		if (e != null) {
			Toast.makeText(outer.getActivity(), "网络连接超时!", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
			// On a network error or a null reply, refreshCards still runs, redrawing from whatever
			// fetchedCards already holds.
			outer.refreshCards();
		} else if (result == null) {
			Toast.makeText(outer.getActivity(), "网络异常！请检查网络设置！", Toast.LENGTH_SHORT)
					.show();
			outer.refreshCards();

		}else if(result.getStatus()==200){
			// A 200 reply with null rows changes nothing and shows no message.
			if(result.getRows()!=null){
				SysLotteryResultVo lottery=result.getRows();
				// 更新卡片信息
				outer.fetchedCards = lottery.getLottery_cards();
				outer.refreshCards();

			}
			
		} else if (result.getStatus() == 401) {
			Toast.makeText(outer.getActivity(), "请重新登录", Toast.LENGTH_SHORT)
					.show();
			Intent intent = new Intent(outer.getActivity(), LoginActivity.class);
			intent.putExtra("fromValue", 6);
			outer.startActivity(intent);

		} else {
			Toast.makeText(outer.getActivity(), result.getMessage(),
					Toast.LENGTH_SHORT).show();
		}
	}
}
