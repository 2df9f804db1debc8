/*
 * Decides which recovery path ForgetActivity offers after the account query, from the first row's
 * card flag and security-question flag. With both flags "0" it stores the trimmed phone as
 * activity.username and jumps straight to RestPassWordActivity in question mode. Otherwise, while
 * the captcha step is on screen, it switches to the step layout and shows one button per flag set
 * to "1". Errors, null replies and non-200 statuses end in a toast.
 */
package com.zenronix.ylsh.activity.login;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.api.ResultCallback;
import com.zenronix.ylsh.bean.entity.ForgotPassVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.List;

/**
 * 忘记密码回调
 */
class ForgetQueryCallback implements ResultCallback<JsonResults<List<ForgotPassVo>>> {
	final ForgetActivity activity;

	ForgetQueryCallback(ForgetActivity activity) {
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 * @see com.zenronix.ylsh.api.ResultCallback#onResult(com.zenronix.ylsh.api.RequestTask, java.lang.Object, java.lang.Exception)
	 */
	@Override
	public void onResult(RequestTask<JsonResults<List<ForgotPassVo>>> requestTask, JsonResults<List<ForgotPassVo>> returnValue, Exception error) {
		MyProgressDialog.dismiss();
		if (null != error) {
			Toast.makeText(activity.appContext, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT).show();
			error.printStackTrace();
		} else if (null == returnValue) {
			Toast.makeText(activity.appContext, "网络异常！请检查网络设置！", Toast.LENGTH_SHORT).show();
		} else if (returnValue.getStatus() != 200) {
			Toast.makeText(activity.appContext, returnValue.getMessage(), Toast.LENGTH_SHORT).show();
		} else {
			List<ForgotPassVo> vos = returnValue.getRows();
			// An empty row list leaves the screen unchanged and shows no message.
			if (vos.size() > 0) {
				ForgotPassVo vo = vos.get(0);
				if ("0".equals(vo.getCardFlag()) && "0".equals(vo.getSafeQuestionFlag())) {
					// 绑卡验证和密保验证都没有，跳转到重置密码；
					activity.username = activity.phoneInput.getText().toString().trim();
					Intent intent = new Intent(activity, RestPassWordActivity.class);
					intent.putExtra("fromOptions", "question");
					intent.putExtra("phone", activity.username);
					activity.startActivityForResult(intent, 9);
				} else {
					// When the captcha layout is already hidden, this branch does nothing.
					if (activity.captchaLayout.isShown()) {
						activity.captchaLayout.setVisibility(View.GONE);
						activity.stepLayout.setVisibility(View.VISIBLE);
						// Example: cardFlag "1" with safeQuestionFlag "0" leaves nextStepButton
						// visible and stepOneButton gone.
						if ("1".equals(vo.getCardFlag())) {
							activity.nextStepButton.setVisibility(View.VISIBLE);
						} else {
							activity.nextStepButton.setVisibility(View.GONE);
						}
						if ("1".equals(vo.getSafeQuestionFlag())) {
							activity.stepOneButton.setVisibility(View.VISIBLE);
						} else {
							activity.stepOneButton.setVisibility(View.GONE);
						}
						activity.nextButton.setVisibility(View.GONE);
						// username is set here because the later bank-card and security-question
						// callbacks pass activity.username on as the phone.
						activity.username = activity.phoneInput.getText().toString().trim();

					}

				}
			}
		}
	}

}
