/*
 * Handles the security-question lookup for ForgetActivity. On status 200 with at least one
 * question, it opens YzQuestionActivity with the first question as the "mVo" extra and the stored
 * username as "phone". With no questions it goes straight to RestPassWordActivity in question
 * mode. Exceptions and null replies show the network toast, and other statuses show the server's
 * message.
 */
package com.zenronix.ylsh.activity.login;

import android.content.Intent;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.MobileSecurityQuestionVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.List;

/**
 * 获取密保问题回调
 */
class SecurityQuestionCallback implements ResultCallback<JsonResults<List<MobileSecurityQuestionVo>>> {
	final ForgetActivity activity;

	SecurityQuestionCallback(ForgetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(RequestTask<JsonResults<List<MobileSecurityQuestionVo>>> requestTask, JsonResults<List<MobileSecurityQuestionVo>> returnValue, Exception error) {
		MyProgressDialog.dismiss();
		if (null != error) {
			activity.showShortToast("网络异常！请检查网络设置！");
			error.printStackTrace();
		} else if (null == returnValue) {
			activity.showShortToast("网络异常！请检查网络设置！");
		} else if (returnValue.getStatus() == 200) {
			List<MobileSecurityQuestionVo> listVo = returnValue.getRows();
			if (listVo.size() > 0) {
				Intent intent = new Intent(activity, YzQuestionActivity.class);
				intent.putExtra("phone", activity.username);
				// Only the first question is passed on. YzQuestionActivity reads it back with
				// getSerializableExtra, so the value object must stay Serializable.
				intent.putExtra("mVo", listVo.get(0));
				activity.startActivityForResult(intent, 9);
			} else {
				Intent intent = new Intent(activity, RestPassWordActivity.class);
				intent.putExtra("fromOptions", "question");
				intent.putExtra("phone", activity.username);
				activity.startActivityForResult(intent, 9);
			}

		} else {
			activity.showShortToast(returnValue.getMessage());
		}
	}

}
