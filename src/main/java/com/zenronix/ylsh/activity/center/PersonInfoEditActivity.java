/*
 * Edits one profile field, chosen by the keyFlag intent extra, and sends it through a
 * UserProfileUpdate queued on CommandService. initData uses keyFlag as the title and, by substring
 * match, prefills the field and sets the input type. onClick checks the text when the done button
 * is pressed and builds a map with the matching key. submitInfo then adds the username, shows a
 * progress dialog and enqueues the update with PersonInfoEditCallback.
 */
package com.zenronix.ylsh.activity.center;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.api.UserProfileUpdate;
import com.zenronix.ylsh.application.MainApplication;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 个人资料编辑页面
 */
public class PersonInfoEditActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView backView;
	private TextView titleView;
	private TextView doneView;
	EditText inputEdit;
	private String keyFlag;
	private TextView hintView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_person_info_edit);
		findViews();
		initData();
		bindListeners();
	}

	@Override
	public void findViews() {
		super.findViews();
		hintView = (TextView) findViewById(R.id.warn_hint);
		backView = (TextView) findViewById(R.id.iv_back);
		titleView = (TextView) findViewById(R.id.tv_title);
		doneView = (TextView) findViewById(R.id.tv_confirm);
		doneView.setVisibility(View.VISIBLE);
		doneView.setText("完成");
		inputEdit = (EditText) findViewById(R.id.my_info_edit);
	}

	@Override
	public void initData() {
		super.initData();
		keyFlag = getIntent().getStringExtra("keyFlag");
		titleView.setText(keyFlag);
		// The branches are not exclusive: each keyword found in keyFlag (邮箱 email, 手机 mobile, 姓名
		// name, 昵称 nickname) runs its own block. A keyFlag with none of them sets neither text nor
		// input type here.
		if (keyFlag.contains("邮箱")) {
			inputEdit
			.setText(MainApplication.currentCustomer.getM_email()!=null?MainApplication.currentCustomer.getM_email():"");
			inputEdit.setInputType(EditorInfo.TYPE_CLASS_TEXT
					| EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		}
		if (keyFlag.contains("手机")) {
			inputEdit.setText(MainApplication.currentCustomer.getUserMobile()!=null?MainApplication.currentCustomer.getUserMobile():"");
			inputEdit.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
		}
		if (keyFlag.contains("姓名")) {
			// The name comes from the name extra rather than from currentCustomer; email, mobile
			// and nickname fall back to an empty string when the customer's value is null.
			inputEdit.setText(getIntent().getStringExtra("name"));
			inputEdit.setInputType(EditorInfo.TYPE_CLASS_TEXT
					| EditorInfo.TYPE_TEXT_VARIATION_PERSON_NAME);
			hintView.setVisibility(View.VISIBLE);
		}
		if(keyFlag.contains("昵称")) {
			inputEdit.setText(MainApplication.currentCustomer.getAnothername()!=null?MainApplication.currentCustomer.getAnothername():"");
			inputEdit.setInputType(EditorInfo.TYPE_CLASS_TEXT);
			hintView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void bindListeners() {
		super.bindListeners();
		backView.setOnClickListener(PersonInfoEditActivity.this);
		doneView.setOnClickListener(PersonInfoEditActivity.this);
	}

	@Override
	@SuppressLint("NewApi")
	public void onClick(View v) {
		int id = v.getId();
		Map<String, String> json = new HashMap<String, String>();
		
		switch (id) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_confirm:
			// Empty input is rejected before any field check, so no field can be submitted with an
			// empty value.
			if (inputEdit.getText().toString().isEmpty()) {
				inputEdit.requestFocus();
				inputEdit.setError("不能为空!");
				return;
			}
			if (keyFlag.contains("手机")) {

				// Mobile has no format check beyond being non-empty.
				json.put("mobile", inputEdit.getText().toString());
			}
			if (keyFlag.contains("邮箱")) {
				String number = inputEdit.getText().toString();
				if (!Pattern
						.compile(
								"^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$")
						.matcher(number.trim()).matches()) {
					inputEdit.requestFocus();
					inputEdit.setError("请正确输入邮箱格式");
					return;
				} else {
					json.put("email", number.trim());
				}
			}
			if(keyFlag.contains("姓名")) {
				// Length counts characters, so 10 is accepted and 11 is rejected; the name and
				// nickname are sent untrimmed, unlike the email.
				if(inputEdit.getText().toString().length()>10) {
					inputEdit.requestFocus();
					inputEdit.setError("请输入十个字符以内");
					return;
				} else {
					json.put("realname", inputEdit.getText().toString());
				}
			}
			if(keyFlag.contains("昵称")) {
				if(inputEdit.getText().toString().length()>10) {
					inputEdit.requestFocus();
					inputEdit.setError("请输入十个字符以内");
					return;
				} else {
					json.put("nickname", inputEdit.getText().toString());
				}
			}
			
			// Every failed check returns before this point, so nothing is sent and no progress
			// dialog is shown.
			submitInfo(json);
			break;
		default:
			break;
		}
	}
	
	private void submitInfo(Map<String, String> json){
		MyProgressDialog.show(PersonInfoEditActivity.this, "正在修改...");
		// username is added to the map last, so the update carries each edited key plus username.
		json.put("username",MainApplication.currentCustomer.getUserName());
		UserProfileUpdate mUpdate = new UserProfileUpdate(json);
		mUpdate.addEntry("", new PersonInfoEditCallback(
				PersonInfoEditActivity.this));
		CommandService.enqueueFirst(mUpdate);
	}
}
