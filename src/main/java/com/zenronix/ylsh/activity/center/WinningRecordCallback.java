/*
 * Applies the lottery result reply to MyWinningRecordActivity after dismissing the progress
 * dialog. A failure or missing reply shows a toast and still calls loadFragments with whatever
 * lotteryResult already holds. A non-200 status shows a toast, or on 401 hands off to login, and
 * returns without loadFragments. On 200, getRows returns a single SysLotteryResultVo that replaces
 * lotteryResult before the fragments load.
 */
package com.zenronix.ylsh.activity.center;

import android.widget.Toast;

import com.zenronix.ylsh.bean.entity.SysLotteryResultVo;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.util.DensityUtil;
import com.zenronix.ylsh.widget.MyProgressDialog;

class WinningRecordCallback implements ResultCallback<JsonResults<SysLotteryResultVo>>{
	final MyWinningRecordActivity activity;
	
	WinningRecordCallback(MyWinningRecordActivity activity) {
		this.activity = activity;
	}
	

	@Override
	public void onResult(RequestTask<JsonResults<SysLotteryResultVo>> sender,
			JsonResults<SysLotteryResultVo> jsonResults, Exception exception) {
		MyProgressDialog.dismiss();
		
		if(exception != null) {
			Toast.makeText(activity, "网络连接超时!", Toast.LENGTH_SHORT).show();
			exception.printStackTrace();
			// Loading fragments even on failure lets the screen build its pages from the previous
			// lotteryResult, which may still be unset.
			activity.loadFragments();
			return;
		}
		
		if(jsonResults == null) {
			Toast.makeText(activity, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT).show();
			activity.loadFragments();
			return;
		}
		
		if(jsonResults.getStatus() != 200) {
			if(jsonResults.getStatus() == 401){
        		Toast.makeText(activity, "请重新登录", Toast.LENGTH_SHORT).show();
        		DensityUtil.toLogin(activity,13,"RESULT_OK_KEY");
        	} else {
        		Toast.makeText(activity, jsonResults.getMessage(), Toast.LENGTH_SHORT).show();
        	}
    		// Every non-200 status ends here, so loadFragments is skipped and the fragments are
    		// not rebuilt.
    		return;
		}
		
		if(jsonResults.getRows() == null) {
			// A 200 with null rows returns before loadFragments, so this reply neither changes
			// lotteryResult nor rebuilds the fragments.
			return;
		}
		activity.lotteryResult = jsonResults.getRows();
		activity.loadFragments();
	}

}
