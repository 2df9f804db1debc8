/*
 * Runs the login screen. loginStart validates the phone and password, encrypts the password, signs
 * the request and queues it with LoginCallback. Helper methods save credentials, bind a push id
 * and choose the next screen. A mode switch changes the username hint and hides the switch row,
 * and goBack undoes that before it ever closes the screen. Register and forgot-password screens
 * are opened from here, and registration can hand back credentials to fill in.
 */
package com.zenronix.ylsh.activity.login;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.activity.main.MainActivity;
import com.zenronix.ylsh.api.CustomerLoginRequest;
import com.zenronix.ylsh.api.PushInfoRequest;
import com.zenronix.ylsh.application.MainApplication;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.util.CryptoUtil;
import com.zenronix.ylsh.util.Md5Util;
import com.zenronix.ylsh.util.PreferenceHelper;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint({"NewApi"})
public class LoginActivity extends BaseActivity implements Handler.Callback, View.OnClickListener {
    TextView backButton;
    EditText passwordInput;
    TextView titleView;
    EditText usernameInput;
    private ProgressDialog progressDialog;
    private Button smsLoginButton;
    private Button bankLoginButton;
    private LinearLayout switchLayout;
    private View divider;

    // Stores account and password in preferences under the keys MainApplication defines.
    void saveCredentials(String account, String password) {
        PreferenceHelper.getInstance(this).putString(MainApplication.accountKey, account);
        PreferenceHelper.getInstance(this).putString(MainApplication.passwordKey, password);
    }

    // Back has three outcomes. If the switch row is hidden, it restores the phone hint and the
    // row. Otherwise it starts MainActivity when the fromValue extra is 19, and in every other
    // case it just finishes. A missing extra defaults to -1, so then it only finishes.
    private void goBack() {
        if (switchLayout.getVisibility() == View.GONE) {
            usernameInput.setHint("请输入手机号");
            switchLayout.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        } else if (getIntent().getIntExtra("fromValue", -1) == 19) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            finish();
        }
    }

    // Picks the next screen from target: null or empty opens MainActivity, "RESULT_OK_KEY" returns
    // RESULT_OK to the caller, and anything else is loaded by Class.forName as a fully qualified
    // class name, e.g. "com.zenronix.ylsh.activity.main.MainActivity". Every branch finishes this
    // activity.
    final void navigate(String target) {
        Intent intent = null;
        if ((target == null) || ("".equals(target))) {
            intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            if (target.equals("RESULT_OK_KEY")) {
                setResult(RESULT_OK);
                finish();
            } else {
                try {
                    intent = new Intent(this, Class.forName(target));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                startActivity(intent);
                finish();
            }
        }
    }

    // Sends uid with the push id kept under the baiduUserid preference; LoginCallback2 receives
    // the reply.
    public void bindPush(String uid) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uid", uid);
        params.put("baiduPushId", PreferenceHelper.getInstance(this).getString("baiduUserid"));
        PushInfoRequest pushRequest = new PushInfoRequest(params);
        pushRequest.addEntry("", new LoginCallback2(this));
        CommandService.enqueueFirst(pushRequest);
    }

    // Same rule as ForgetActivity: 11 digits beginning with 13 to 19.
    public boolean isPhoneNumber(String s) {
        Pattern p = Pattern.compile("^(13|14|15|16|17|18|19)\\d{9}$");
        Matcher m = p.matcher(s);
        return m.matches();
    }

    public void initViews() {
        usernameInput = (EditText) findViewById(R.id.username_input);
        passwordInput = (EditText) findViewById(R.id.password_input);
        progressDialog = new ProgressDialog(this);
        backButton = (TextView) findViewById(R.id.back_btn);
        backButton.setOnClickListener(this);
        switchLayout = (LinearLayout) findViewById(R.id.switch_layout);
        smsLoginButton = (Button) findViewById(R.id.btn_sms_login);
        bankLoginButton = (Button) findViewById(R.id.btn_bank_login);
        smsLoginButton.setOnClickListener(this);
        bankLoginButton.setOnClickListener(this);
        divider = findViewById(R.id.line);
        titleView = (TextView) findViewById(R.id.title_text);
        titleView.setText("登录");
    }

    public void forget(View view) {
        Log.i("LoginActivity", "忘记");
        Intent intent = new Intent(this, ForgetActivity.class);
        startActivity(intent);
    }

    // Maps message codes 1 to 5 to toasts for invalid password, login failure with message.obj as
    // the detail, connection failure, network error and I/O error; unknown codes do nothing. It
    // returns false on every path.
    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 1:
                Toast.makeText(this, R.string.invalid_password, Toast.LENGTH_SHORT).show();
                return false;
            case 2:
                Toast.makeText(this, getString(R.string.login_failure_message, new Object[]{message.obj}), Toast.LENGTH_SHORT).show();
                return false;
            case 3:
                Toast.makeText(this, R.string.connection_ailed, Toast.LENGTH_SHORT).show();
                return false;
            case 4:
                Toast.makeText(this, R.string.network_error, Toast.LENGTH_SHORT).show();
                return false;
            case 5:
                Toast.makeText(this, R.string.io_error, Toast.LENGTH_SHORT).show();
                return false;
        }
        return false;
    }

    public void loginStart(View view) {
        // Clears the stored JSESSIONID_KEY before validating, so even a rejected attempt drops the
        // saved session value.
        PreferenceHelper.getInstance(appContext).putString("JSESSIONID_KEY", "");
        if (usernameInput.getText().toString().isEmpty()) {
            usernameInput.requestFocus();
            usernameInput.setError("不能为空");
            return;
        }
        // Unlike the empty checks, a bad format sets the error without moving focus.
        if (!isPhoneNumber(usernameInput.getText().toString().trim())) {
            usernameInput.setError("手机号码输入不合法");
            return;
        }
        if (passwordInput.getText().toString().isEmpty()) {
            passwordInput.requestFocus();
            passwordInput.setError("不能为空");
            return;
        }
        String pwdDes = "";
        // Dismisses any dialog still showing before opening the login one.
        MyProgressDialog.dismiss();
        MyProgressDialog.show(this, "登录中...");
        try {
            // The password is sent DES-encrypted with CryptoUtil.getDefaultKey().
            pwdDes = CryptoUtil.encryptDes(passwordInput.getText().toString().trim(), CryptoUtil.getDefaultKey());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("username", usernameInput.getText().toString().trim());
        params.put("password", pwdDes);
        // The sign input is the trimmed username followed by the MD5 of the trimmed plain
        // password, passed through md5WithSalt.
        params.put("sign", Md5Util.md5WithSalt(usernameInput.getText().toString().trim() + Md5Util.md5(passwordInput.getText().toString().trim())));
        CustomerLoginRequest loginRequest = new CustomerLoginRequest(params, appContext);
        loginRequest.addEntry("", new LoginCallback(this));
        CommandService.enqueueFirst(loginRequest);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 0 comes from register(); result code 1000 carries username and password
            // extras that prefill the form.
            case 0:// RegisterActivity
                if (resultCode == 1000) {
                    usernameInput.setText(data.getStringExtra("username"));
                    passwordInput.setText(data.getStringExtra("password"));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                goBack();
                break;
            // Both login-mode buttons set their own account hint and hide the switch row and
            // divider; goBack shows them again.
            case R.id.btn_bank_login:
                usernameInput.setHint("95516.com账号");
                switchLayout.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                break;
            case R.id.btn_sms_login:
                usernameInput.setHint("银联钱包账号");
                switchLayout.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_layout);
        ShareSDK.initSDK(this);
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is not passed to super.onKeyDown, leaving goBack to decide whether the
        // screen closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void register(View view) {
        Log.i("LoginActivity", "注册");
        Intent intent = new Intent(this, RegisterActivity.class);
        startActivityForResult(intent, 0);
    }

}
