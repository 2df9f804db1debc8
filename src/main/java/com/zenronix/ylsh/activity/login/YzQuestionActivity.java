/*
 * Asks the user to answer one security question, received as the "mVo" extra, and sends the answer
 * for checking. initViews reads the question and the "phone" extra, and topClick refuses an empty
 * answer. submitAnswer queues a SecurityQuestionRequest whose reply goes to
 * SecurityQuestionCallback2. When a screen it started returns RESULT_OK, it passes RESULT_OK back
 * and closes, unwinding the recovery flow.
 */
package com.zenronix.ylsh.activity.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.api.SecurityQuestionRequest;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.MobileSecurityQuestionVo;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 密保问题验证页面
 */
@SuppressLint("NewApi")
public class YzQuestionActivity extends BaseActivity implements View.OnClickListener {

	private TextView nextButton;

	private MobileSecurityQuestionVo questionVo;

	private EditText answerInput;

	private TextView questionText;

	/**
	 * Starts empty and is overwritten from the intent in initViews before any submit.
	 */
	String phone = "";

	/*
	 * 提交答案
	 * @param vo
	 */
	public void submitAnswer(MobileSecurityQuestionVo vo) {
		MyProgressDialog.show(this, "验证中...");
		Map<String, String> params = new HashMap<String, String>();

		params.put("username", phone);
		// Both the question id and its text are sent along with the trimmed answer.
		params.put("questionId", vo.getQuestionId());
		params.put("content", vo.getQuestion());
		params.put("answer", answerInput.getText().toString().trim());

		SecurityQuestionRequest query = new SecurityQuestionRequest(params);

		query.addEntry("", new SecurityQuestionCallback2(this));

		CommandService.enqueueFirst(query);
	}

	/*
	 * 初始化数据
	 */
	public void initViews() {
		((TextView) findViewById(R.id.base_title_text)).setText("验证问题");
		nextButton = (TextView) findViewById(R.id.btn_top_other);
		nextButton.setText("下一步");
		answerInput = (EditText) findViewById(R.id.yz_info_input);
		questionText = (TextView) findViewById(R.id.ask_security_text);
		questionVo = (MobileSecurityQuestionVo) getIntent().getSerializableExtra("mVo");

		phone = getIntent().getStringExtra("phone");

		// questionVo comes straight from the intent, so opening this screen without the "mVo"
		// extra throws a NullPointerException here.
		questionText.setText("问题：" + questionVo.getQuestion());
	}

	/* (non-Javadoc)
	 * 
	 * @see android.app.Activity#onActivityResult(int, int,
	 * android.content.Intent)
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result, such as backing out of the next screen, keeps this screen open so the
		// answer can be entered again.
		if (resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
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
		setContentView(R.layout.forget_yz_question);
		initViews();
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
		case R.id.btn_top_other:
			// The answer must be non-empty after trimming, and the same trimmed text is what
			// submitAnswer sends.
			if (this.answerInput.getText().toString().trim().isEmpty()) {
				this.answerInput.requestFocus();
				this.answerInput.setError("答案不能为空");
				return;
			}
			submitAnswer(questionVo);
			break;
		}
	}

}
