/*
 * Drives the forgot-password screen. The user enters a phone number, and sendSms validates it and
 * requests an SMS code while ResendCodeTimer runs. The right title button then sends the phone,
 * the code and a signed digest to reset the password. Two other buttons send the username field to
 * the security-question and bound-bank-card requests. Each request shows a progress dialog and
 * registers its callback before it is queued through CommandService.
 */
package com.zenronix.ylsh.activity.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.api.BoundBankCardsRequest;
import com.zenronix.ylsh.api.ForgotPasswordRequest;
import com.zenronix.ylsh.api.SecurityQuestionsRequest;
import com.zenronix.ylsh.api.SendSmsQuery;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.util.Md5Util;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.HashMap;
import java.util.regex.Pattern;

@SuppressLint({"NewApi"})
public class ForgetActivity extends BaseActivity implements View.OnClickListener {
    // Created in onCreate with 60000 and 1000, started by sendSms after the send button is
    // disabled, and cancelled in onDestroy.
    private ResendCodeTimer smsTimer;
    TextView nextButton;
    LinearLayout stepLayout;
    EditText phoneInput;
    RelativeLayout nextStepButton;
    TextView sendSmsButton;
    LinearLayout captchaLayout;
    RelativeLayout stepOneButton;
    private EditText captchaInput;
    // Sent as the username by queryUser and submitForget, in place of the phone field used by the
    // other requests.
    String username = "";

    // Queries the bank cards bound to username; BindBankCallback receives the reply.
    private void queryUser() {
        MyProgressDialog.show(this, "请稍后...");
        HashMap<String, String> params = new HashMap<>();
        params.put("username", this.username);
        BoundBankCardsRequest bankRequest = new BoundBankCardsRequest(params);
        bankRequest.addEntry("", new BindBankCallback(this));
        CommandService.enqueueFirst(bankRequest);
    }

    public boolean isPhoneNumber(String s) {
        // Accepts exactly 11 digits starting with 13 to 19: 13812345678 matches, while 12812345678
        // and the 10-digit 1381234567 do not.
        return Pattern.compile("^(13|14|15|16|17|18|19)\\d{9}$").matcher(s).matches();
    }

    public void initViews() {
        TextView titleView = (TextView) findViewById(R.id.title_text);
        titleView.setText("忘记密码");
        this.nextButton = ((TextView) findViewById(R.id.right_btn));
        this.nextButton.setText("下一步");
        this.phoneInput = ((EditText) findViewById(R.id.username_input));
        this.stepLayout = ((LinearLayout) findViewById(R.id.ll2));
        this.captchaLayout = ((LinearLayout) findViewById(R.id.step1_layout));
        // Field names and view ids cross over: stepOneButton holds R.id.nextStepButton and
        // nextStepButton holds R.id.nextButton, which matters when reading onClick.
        this.stepOneButton = ((RelativeLayout) findViewById(R.id.nextStepButton));
        this.nextStepButton = ((RelativeLayout) findViewById(R.id.nextButton));
        this.stepOneButton.setOnClickListener(this);
        this.sendSmsButton = ((TextView) findViewById(R.id.btn_send_sms));
        this.nextStepButton.setOnClickListener(this);
        this.captchaInput = ((EditText) findViewById(R.id.captcha_input));
    }

    public void resetPassword() {
        MyProgressDialog.show(this, "请稍后...");
        HashMap<String, String> params = new HashMap<>();
        params.put("username", this.phoneInput.getText().toString().trim());
        params.put("captcha", this.captchaInput.getText().toString().trim());
        // The sign is Md5Util.md5WithSalt over the trimmed phone followed by the trimmed code; for
        // example, phone 13812345678 and code 1234 sign 138123456781234.
        params.put("sign", Md5Util.md5WithSalt(this.phoneInput.getText().toString().trim() + this.captchaInput.getText().toString().trim()));
        ForgotPasswordRequest forgotRequest = new ForgotPasswordRequest(params);
        forgotRequest.addEntry("", new ForgetQueryCallback(this));
        CommandService.enqueueFirst(forgotRequest);
    }

    // Requests the security questions for username; SecurityQuestionCallback handles the reply.
    public void submitForget() {
        MyProgressDialog.show(this, "请稍后...");
        HashMap<String, String> params = new HashMap<>();
        params.put("username", this.username);
        SecurityQuestionsRequest questionsRequest = new SecurityQuestionsRequest(params);
        questionsRequest.addEntry("", new SecurityQuestionCallback(this));
        CommandService.enqueueFirst(questionsRequest);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child screen returning RESULT_OK closes this screen too, whatever the request code.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nextStepButton:
                submitForget();
                break;
            case R.id.nextButton:
                this.queryUser();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        initViews();
        this.smsTimer = new ResendCodeTimer(this, 60000L, 1000L);
    }

    @Override
    protected void onDestroy() {
        // Guarded because smsTimer is only assigned in onCreate.
        if (this.smsTimer != null) {
            this.smsTimer.cancel();
        }
        super.onDestroy();
    }

    public void sendSms(View view) {
        // Emptiness is tested on the raw text, but the format check and the request use the
        // trimmed text, so a number padded with spaces passes.
        if (phoneInput.getText().toString().equals("")) {
            phoneInput.requestFocus();
            phoneInput.setError("手机号不能为空!");
        }
        else if (!isPhoneNumber(phoneInput.getText().toString().trim())) {
            phoneInput.requestFocus();
            phoneInput.setError("手机号码输入不合法");
        }
        else {
            // Disabling the send button before queuing keeps a second tap from sending another
            // code while this request is pending.
            sendSmsButton.setClickable(false);
            smsTimer.start();
            MyProgressDialog.show(this, "正在获取短信验证码");
            HashMap<String, String> params = new HashMap<>();
            params.put("mobile", phoneInput.getText().toString().trim());
            params.put("msgType", "04");
            SendSmsQuery smsQuery = new SendSmsQuery(params);
            smsQuery.addEntry("", new CaptchaCallback(this));
            CommandService.enqueueFirst(smsQuery);
        }
    }

    public void topClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.right_btn:
                // The empty checks run only while the captcha section is shown; when it is hidden,
                // resetPassword is called without any check.
                if (captchaLayout.isShown()) {
                    if (phoneInput.getText().toString().isEmpty()) {
                        phoneInput.requestFocus();
                        phoneInput.setError("手机号码不能为空");
                        return;
                    }
                    if (captchaInput.getText().toString().isEmpty()) {
                        captchaInput.requestFocus();
                        captchaInput.setError("验证码不能为空");
                        return;
                    }
                }
                this.resetPassword();
                break;
        }
    }
}
