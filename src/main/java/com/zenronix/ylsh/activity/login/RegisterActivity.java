/*
 * Registration screen that collects a phone number, a password typed twice and an SMS code.
 * topClick checks the inputs, then sends an encrypted and signed register request through
 * CommandService, whose reply goes to RegisterCallback. sendSms validates the phone, disables the
 * send button, starts a 60-second countdown and queues an SMS request answered through
 * RegisterCodeCallback. The timer is created in onCreate after initViews and cancelled in
 * onDestroy. Tapping the agreement text opens the agreement page in GroupImagesActivity.
 */
package com.zenronix.ylsh.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.activity.store.GroupImagesActivity;
import com.zenronix.ylsh.api.RegisterQuery;
import com.zenronix.ylsh.api.SendSmsQuery;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.util.CryptoUtil;
import com.zenronix.ylsh.util.Md5Util;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 注册Activity
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Package-private, unlike the other inputs, so classes in the same package can read them.
	 */
	EditText phoneInput, passwordInput;

	private EditText confirmPasswordInput, captchaInput;

	private CheckBox agreeCheckBox;

	private TextView agreementText;

	/**
	 * Holds two font spans: the first placeholder is plain, and the second is bold in another
	 * colour to highlight the agreement name.
	 */
	private final String agreementFormat = "<font color='#000'>%s</font><font color='#1479ad'><b>%s</b></font>";

	private ResendCodeTimer2 countdownTimer;

	TextView sendCodeButton;

	public boolean isValidPhone(String phone) {
		// Accepts exactly 11 digits beginning 13 to 19, because matches() must cover the whole
		// string. "13812345678" passes; "12812345678" and the 10-digit "1381234567" fail.
		Pattern p = Pattern.compile("^(13|14|15|16|17|18|19)\\d{9}$");
		Matcher m = p.matcher(phone);
		return m.matches();
	}

	public void initViews() {
		((TextView) findViewById(R.id.base_title_text)).setText("注册");
		((TextView) findViewById(R.id.btn_top_other)).setVisibility(View.GONE);
		phoneInput = (EditText) findViewById(R.id.register_account_input);
		passwordInput = (EditText) findViewById(R.id.pw_input);
		confirmPasswordInput = (EditText) findViewById(R.id.pw_input2);
		captchaInput = (EditText) findViewById(R.id.phone_authcode_input);
		sendCodeButton = (TextView) findViewById(R.id.send_code_button);
		agreementText = (TextView) findViewById(R.id.text2);

		String agreement = String.format(agreementFormat, "我已阅读并同意", "平台用户服务协议");
		agreementText.setText(Html.fromHtml(agreement));
		agreementText.setOnClickListener(this);
		agreeCheckBox = (CheckBox) findViewById(R.id.cb);

	}

	/*
	 * 点击事件处理
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.text2:
			Intent intent = new Intent(RegisterActivity.this, GroupImagesActivity.class);
			intent.putExtra("groupImages", "https://user.service.example/pages/misc/agree.html");
			intent.putExtra("fromActivity", "RegisterActivity");
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	/*
	 * 初始化界面
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tydc_register);
		initViews();
		// Runs 60000 ms in total with a tick every 1000 ms, so about 60 ticks; the timer must
		// exist before sendSms calls start().
		countdownTimer = new ResendCodeTimer2(this, 60 * 1000, 1 * 1000);
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops further ticks and the finish callback from running against a destroyed
		// activity.
		if (this.countdownTimer != null) {
			this.countdownTimer.cancel();
		}
		super.onDestroy();
	}

	/**
	 * 注册
	 */
	public void register() {

		MyProgressDialog.show(this, "正在注册");

		Map<String, String> params = new HashMap<String, String>();

		params.put("username", phoneInput.getText().toString().trim());
		// 密码加密
		try {
			// The password is DES-encrypted untrimmed while the username is trimmed; if encryption
			// throws, the map gets no password entry.
			params.put("password", CryptoUtil.encryptDes(passwordInput.getText().toString(),
					CryptoUtil.getDefaultKey()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		params.put("captcha", captchaInput.getText().toString());
		// 签名
		try {
			// The signature is md5WithSalt over phone + encrypted password + captcha in that
			// order, built from the same values placed in the params.
			params.put(
					"sign",
					Md5Util.md5WithSalt(phoneInput.getText().toString().trim()
							+ CryptoUtil.encryptDes(passwordInput.getText().toString(), CryptoUtil.getDefaultKey())
							+ captchaInput.getText().toString()));
		} catch (Exception e) {
			e.printStackTrace();
		}

		RegisterQuery query = new RegisterQuery(params);

		query.addEntry("", new RegisterCallback(this));

		CommandService.enqueueFirst(query);
	}

	/**
	 * 发送短信
	 * 
	 * @param source
	 */
	public void sendSms(View source) {
		// The empty check uses untrimmed text, so input made only of spaces passes here and is
		// then rejected by the pattern after trimming.
		if (this.phoneInput.getText().toString().equals("")) {
			this.phoneInput.requestFocus();
			this.phoneInput.setError("手机号不能为空!");
			return;
		} else if (!isValidPhone(this.phoneInput.getText().toString().trim())) {
			this.phoneInput.requestFocus();
			this.phoneInput.setError("手机号码输入不合法");
			return;
		} else {
			// The button is made unclickable and the countdown started before the request is
			// queued, so further taps cannot queue another request during the countdown.
			sendCodeButton.setClickable(false);
			countdownTimer.start();
			MyProgressDialog.show(this, "正在获取短信验证码");
			Map<String, String> params = new HashMap<String, String>();
			params.put("mobile", phoneInput.getText().toString().trim());
			params.put("msgType", "01");
			SendSmsQuery query = new SendSmsQuery(params);
			query.addEntry("", new RegisterCodeCallback(this));
			CommandService.enqueueFirst(query);
		}
	}

	/**
	 * 顶部所有按钮的click事件
	 * 
	 * @param source
	 */
	public void topClick(View source) {
		switch (source.getId()) {
		case R.id.btn_top_left:
			finish();
			break;
		case R.id.btn_top_right:
			// Checks run in a fixed order and stop at the first failure: phone empty, phone
			// pattern, password empty, passwords equal, captcha empty, agreement ticked.
			// register() runs only after all of them pass.
			if (this.phoneInput.getText().toString().equals("")) {
				this.phoneInput.requestFocus();
				this.phoneInput.setError("不能为空!");
				return;
			} else if (!isValidPhone(this.phoneInput.getText().toString().trim())) {
				this.phoneInput.requestFocus();
				this.phoneInput.setError("手机号码输入不合法");
				return;
			} else if (this.passwordInput.getText().toString().equals("")) {
				this.passwordInput.requestFocus();
				this.passwordInput.setError("不能为空!");
				return;
			} else if (!this.passwordInput.getText().toString().equals(confirmPasswordInput.getText().toString())) {
				showShortToast("两次输入密码不一致");
				return;
			}
			if (this.captchaInput.getText().toString().equals("")) {
				this.captchaInput.requestFocus();
				this.captchaInput.setError("验证码不能为空");
				return;
			}
			if (!agreeCheckBox.isChecked()) {
				showShortToast("请先阅读阅读并同意平台用户服务协议");
				return;
			}
			register();
			break;

		}
	}
}
