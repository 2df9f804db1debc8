/*
 * Lets the user set a new password at the end of the recovery flow. The "fromOptions" extra picks
 * the mode: "card" shows the card-number field, makes it required and sends the card number
 * through ResetPassCardRelateQuery. Any other value uses ResetPasswordQuery. Both paths
 * DES-encrypt the two password entries and send the "phone" extra as the username. topClick
 * validates the fields before choosing the path.
 */
package com.zenronix.ylsh.activity.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.api.ResetPassCardRelateQuery;
import com.zenronix.ylsh.api.ResetPasswordQuery;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.util.CryptoUtil;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 重置密码页面
 */
@SuppressLint("NewApi")
public class RestPassWordActivity extends BaseActivity implements View.OnClickListener {
	private TextView submitButton;

	private EditText newPasswordInput, confirmPasswordInput;

	private LinearLayout cardLayout, otherLayout;

	EditText cardInput;

	/**
	 * Starts empty and is overwritten from the "phone" extra in initViews.
	 */
	private String phone = "";

	private String fromOptions;

	/*
	 * 初始化界面
	 */
	public void initViews() {
		TextView titleView = (TextView) findViewById(R.id.base_title_text);
		submitButton = (TextView) findViewById(R.id.btn_top_other);
		newPasswordInput = (EditText) findViewById(R.id.new_pd1);
		confirmPasswordInput = (EditText) findViewById(R.id.new_pd2);
		cardInput = (EditText) findViewById(R.id.bind_card);
		cardLayout = (LinearLayout) findViewById(R.id.bind_card_ll);
		otherLayout = (LinearLayout) findViewById(R.id.other_ll);

		phone = getIntent().getStringExtra("phone");
		fromOptions = getIntent().getStringExtra("fromOptions");

		submitButton.setText("完成");
		titleView.setText("重置密码");

		// BindCardItemListener passes "card"; ForgetQueryCallback and SecurityQuestionCallback
		// pass "question", which hides the card field.
		if ("card".equals(fromOptions)) {
			cardLayout.setVisibility(View.VISIBLE);
		} else {
			cardLayout.setVisibility(View.GONE);
		}

		cardInput.addTextChangedListener(new PhoneNumberFormatter(this));
	}

	/*
	 * 重置密码 （非绑卡）
	 */
	public void resetPassword() {
		MyProgressDialog.show(this, "重置密码中...");
		Map<String, String> params = new HashMap<String, String>();
		// These empty-string defaults are what gets sent if encryption throws.
		String newPassword = "";
		String confirmPassword = "";
		try {
			// The values are trimmed here before encryption, unlike the untrimmed equality check
			// in topClick.
			newPassword = CryptoUtil.encryptDes(newPasswordInput.getText().toString().trim(),
					CryptoUtil.getDefaultKey());
			confirmPassword = CryptoUtil.encryptDes(confirmPasswordInput.getText().toString().trim(),
					CryptoUtil.getDefaultKey());

		} catch (Exception e) {
			e.printStackTrace();
		}
		params.put("username", phone);
		params.put("newPwd", newPassword);
		params.put("confirmPwd", confirmPassword);

		ResetPasswordQuery query = new ResetPasswordQuery(params);

		// Replies to this path go to ResetPasswordListCallback, while the card path uses
		// ResetPasswordCallback.
		query.addEntry("", new ResetPasswordListCallback(this));

		CommandService.enqueueFirst(query);
	}

	/**
	 * 重置密码 （绑卡重置）
	 */
	public void resetPasswordByCard() {
		MyProgressDialog.show(this, "重置密码中...");
		Map<String, String> params = new HashMap<String, String>();
		String newPassword = "";
		String confirmPassword = "";
		try {
			newPassword = CryptoUtil.encryptDes(newPasswordInput.getText().toString().trim(),
					CryptoUtil.getDefaultKey());
			confirmPassword = CryptoUtil.encryptDes(confirmPasswordInput.getText().toString().trim(),
					CryptoUtil.getDefaultKey());

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Every space in the card number is removed after trimming: " 6222 0000 1111 " becomes
		// "622200001111".
		params.put("bindCardNo", cardInput.getText().toString().trim().replace(" ", ""));
		params.put("username", phone);
		params.put("newPwd", newPassword);
		params.put("confirmPwd", confirmPassword);

		ResetPassCardRelateQuery query = new ResetPassCardRelateQuery(params);

		query.addEntry("", new ResetPasswordCallback(this));

		CommandService.enqueueFirst(query);
	}

	/*
	 * 点击事件
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {

	}

	/*
	 * 初始化界面
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rest_password);
		initViews();
	}

	/**
	 * 标题栏点击事件
	 * 
	 * @param source
	 */
	public void topClick(View source) {
		switch (source.getId()) {
		case R.id.btn_top_left:
			finish();
			break;
		case R.id.btn_top_other:
			// The card field is required only in card mode. The remaining checks apply to both
			// modes, in order: new password, confirmation, then equality.
			if ("card".equals(fromOptions) && cardInput.getText().toString().trim().isEmpty()) {
				cardInput.requestFocus();
				cardInput.setError("不能为空");
				return;
			}
			if (newPasswordInput.getText().toString().isEmpty()) {
				newPasswordInput.requestFocus();
				newPasswordInput.setError("不能为空");
				return;
			}
			if (confirmPasswordInput.getText().toString().isEmpty()) {
				confirmPasswordInput.requestFocus();
				confirmPasswordInput.setError("不能为空");
				return;
			}
			// Compared untrimmed, though both are trimmed before encryption, so "abc " and "abc"
			// fail this check.
			if (!newPasswordInput.getText().toString().equals(confirmPasswordInput.getText().toString())) {
				showShortToast("两次密码输入不一致");
				return;
			}

			// The mode is chosen by the same fromOptions test as in initViews.
			if ("card".equals(fromOptions)) {
				resetPasswordByCard();
			} else {
				resetPassword();
			}
			break;
		}
	}

}
