/*
 * Password change screen. topClick validates the three fields and, once they pass, submitPassword
 * sends the account name from preferences and the old and new passwords, each DES-encrypted under
 * CryptoUtil's default key. It also sends a salted MD5 sign over the account name followed by both
 * encrypted values. The request is queued with CommandService.enqueueFirst, with
 * ChangePwdCallback, which holds this activity, registered for the reply.
 */
package com.zenronix.ylsh.activity.center;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.api.ChangePasswordTask;
import com.zenronix.ylsh.application.MainApplication;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.util.CryptoUtil;
import com.zenronix.ylsh.util.Md5Util;
import com.zenronix.ylsh.util.PreferenceHelper;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("NewApi")
/**
 * 修改密码
 */
public class ChangePwdActivity extends BaseActivity {

	private EditText oldPwdInput;
	private EditText confirmPwdInput;
	private EditText newPwdInput;

	public void initViews() {
		TextView titleView;
		titleView = (TextView) findViewById(R.id.top_title_textview);
		titleView.setText("修改密码");

		TextView topRight;
		topRight = (TextView) findViewById(R.id.top_right_textview);
		topRight.setVisibility(View.GONE);

		oldPwdInput = (EditText) findViewById(R.id.change_pwd_old_password_edittext);
		confirmPwdInput = (EditText) findViewById(R.id.change_pwd_confirm_password_edittext);
		newPwdInput = (EditText) findViewById(R.id.change_pwd_new_password_edittext);
	}

	public void topClick(View v) {
		int viewId = v.getId();

		if (viewId == R.id.top_back_textview) {
			finish();
		} else if (viewId == R.id.change_pwd_button) {
			// Checks run in the order old, confirm, new, then a new-password length of 6 to 16,
			// then confirm equals new, and the first failure stops the chain. For example, a
			// 5-character new password gives the length toast even when the confirmation differs.
			if (oldPwdInput.getText().toString().isEmpty()) {
				oldPwdInput.requestFocus();
				oldPwdInput.setError("不能为空");
			} else if (confirmPwdInput.getText().toString().isEmpty()) {
				confirmPwdInput.requestFocus();
				confirmPwdInput.setError("不能为空");
			} else if (newPwdInput.getText().toString().isEmpty()) {
				newPwdInput.requestFocus();
				newPwdInput.setError("不能为空");
			} else if (newPwdInput.getText().toString().length() < 6
					|| newPwdInput.getText().toString().length() > 16) {
				showShortToast("密码由6~16位数字,字母,字符组成");
			} else if (!confirmPwdInput.getText().toString()
					.equals(newPwdInput.getText().toString())) {
				showShortToast("两次密码输入不一致");
			} else {
				submitPassword();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_pwd);

		initViews();
	}

	public void submitPassword() {
		MyProgressDialog.show(ChangePwdActivity.this, "正在修改密码...");
		Map<String, String> params = new HashMap<String, String>();
		// The account name comes from PreferenceHelper under MainApplication.accountKey, and the
		// same value is fed into the sign below.
		params.put("username", PreferenceHelper.getInstance(appContext)
				.getString(MainApplication.accountKey));

		// Each encryption has its own try, so a failure only logs and leaves that key out of
		// params while the request is still built and sent.
		try {
			params
					.put(
							"oldPwd",
							CryptoUtil.encryptDes(oldPwdInput.getText()
									.toString(), CryptoUtil.getDefaultKey()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			params
					.put(
							"newPwd",
							CryptoUtil.encryptDes(newPwdInput.getText()
									.toString(), CryptoUtil.getDefaultKey()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// The sign recomputes both encryptions instead of reading them back from params. It
			// concatenates account, encrypted old and encrypted new before md5WithSalt, and if any
			// step throws, sign is left out.
			params
					.put(
							"sign",
							Md5Util
									.md5WithSalt(PreferenceHelper
											.getInstance(appContext)
											.getString(
													MainApplication.accountKey)
											+ CryptoUtil
													.encryptDes(
															oldPwdInput
																	.getText()
																	.toString(),
															CryptoUtil
																	.getDefaultKey())
											+ CryptoUtil
													.encryptDes(
															newPwdInput
																	.getText()
																	.toString(),
															CryptoUtil
																	.getDefaultKey())));
		} catch (Exception e) {
			e.printStackTrace();
		}
		ChangePasswordTask changePasswordTask = new ChangePasswordTask(params);
		changePasswordTask.addEntry("", new ChangePwdCallback(
				ChangePwdActivity.this));

		CommandService.enqueueFirst(changePasswordTask);
	}
}
