/*
 * Drives the login and registration screens by clicking their real views, then checks what reaches
 * MainApplication.currentCustomer, the PreferenceHelper store and the inherited server object.
 * Each test starts an activity, types into its fields, clicks, and then waits on a condition. It
 * waits because login and registration finish later, not during the click. Results between screens
 * are handed over explicitly with receiveResult, because the test must give a child's result to
 * its parent itself. Registration reads its SMS code from server.smsCode, so the send click has to
 * succeed before the code field is filled.
 */
package com.zenronix.ylsh.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zenronix.ylsh.AppTestBase;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.activity.main.MainActivity;
import com.zenronix.ylsh.activity.store.GroupImagesActivity;
import com.zenronix.ylsh.application.MainApplication;
import com.zenronix.ylsh.util.PreferenceHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** Logging in and registering, through LoginActivity and RegisterActivity against the server replacement. */
public class AccountTest extends AppTestBase {

    @Test
    public void loginFromANotLoggedInAnswerReturnsOkAndSavesTheAccount() {
        // The push id is stored before login so the login flow can send it on; the last wait
        // checks that the server recorded it against the customer.
        PreferenceHelper prefs = PreferenceHelper.getInstance(RuntimeEnvironment.getApplication());
        prefs.putString("baiduUserid", "push-user-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        // The fromValue 2 and RESULT_OK_KEY extras give login a caller to answer, so the test
        // expects it to finish with RESULT_OK instead of opening another screen.
        intent.putExtra("fromValue", 2);
        intent.putExtra("GOTO_ACTIVITY_KEY", "RESULT_OK_KEY");
        LoginActivity login = start(LoginActivity.class, intent);
        type(login, R.id.username_input, "13800000001");
        type(login, R.id.password_input, "123456");
        login.findViewById(R.id.login_btn).performClick();

        // Login finishes only after the server answers, so the result code is read only once
        // isFinishing turns true.
        waitUntil("login to finish", login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("13800000001", MainApplication.currentCustomer.getUserName());
        assertTrue(server.loggedIn("13800000001"));
        // Both the account and the password are expected to be persisted under the keys
        // MainApplication defines.
        assertEquals("13800000001", prefs.getString(MainApplication.accountKey));
        assertEquals("123456", prefs.getString(MainApplication.passwordKey));
        Store store = server.store();
        // The binding may arrive after login has finished, so it gets its own wait. The lookup
        // holds the store's lock so it does not read the store while a request is being handled.
        waitUntil("push binding", () -> {
            synchronized (store) {
                return store.find("customers", "_pushId", "push-user-1") != null;
            }
        });
    }

    @Test
    public void loginWithoutTargetOpensTheMainScreen() {
        // Started with no extras, login has no caller to answer, so it is expected to open
        // MainActivity.
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.username_input, "13800000002");
        type(login, R.id.password_input, "654321");
        login.findViewById(R.id.login_btn).performClick();

        waitUntil("login to finish", login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void loginRefusesBadInputAndShowsTheServersMessage() {
        LoginActivity login = start(LoginActivity.class);
        EditText phone = login.findViewById(R.id.username_input);
        EditText password = login.findViewById(R.id.password_input);
        View button = login.findViewById(R.id.login_btn);

        // Each click is checked at once through setError, without waiting for the server. The
        // checks come in order and stop at the first failure: an empty phone, then a phone the
        // format check rejects (12800000001 fails, 13800000001 passes), then an empty password.
        button.performClick();
        assertEquals("不能为空", phone.getError().toString());
        phone.setText("12800000001");
        button.performClick();
        assertEquals("手机号码输入不合法", phone.getError().toString());
        phone.setText("13800000001");
        button.performClick();
        assertEquals("不能为空", password.getError().toString());

        // A wrong password passes the local checks, so the refusal comes from the server as a
        // toast, no customer is set, and the screen stays open.
        password.setText("wrong1");
        button.performClick();
        waitForToast("用户名或密码错误");
        assertNull(MainApplication.currentCustomer);
        assertFalse(login.isFinishing());
    }

    @Test
    public void loginTypeButtonsSwitchTheHint() {
        LoginActivity login = start(LoginActivity.class);
        EditText phone = login.findViewById(R.id.username_input);
        View switcher = login.findViewById(R.id.switch_layout);

        // The bank-login button changes the phone hint and hides the switch layout. Back restores
        // both without finishing the activity, and the SMS button sets yet another hint.
        login.findViewById(R.id.btn_bank_login).performClick();
        assertEquals("95516.com账号", phone.getHint().toString());
        assertEquals(View.GONE, switcher.getVisibility());
        login.findViewById(R.id.back_btn).performClick();
        assertEquals("请输入手机号", phone.getHint().toString());
        assertEquals(View.VISIBLE, switcher.getVisibility());
        assertFalse(login.isFinishing());
        login.findViewById(R.id.btn_sms_login).performClick();
        assertEquals("银联钱包账号", phone.getHint().toString());
    }

    @Test
    public void registerReturnsTheAccountToLoginWhichLogsIn() {
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.register_text).performClick();
        // The register link is expected to use startActivityForResult, so the request is read back
        // and its intent is used to start RegisterActivity.
        ShadowActivity.IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(RegisterActivity.class.getName(), asked.intent.getComponent().getClassName());

        RegisterActivity register = start(RegisterActivity.class, asked.intent);
        // text2 opens the agreement as a GroupImagesActivity whose groupImages extra is a URL.
        register.findViewById(R.id.text2).performClick();
        Intent agreement = nextStarted(register);
        assertEquals(GroupImagesActivity.class.getName(), agreement.getComponent().getClassName());
        assertTrue(agreement.getStringExtra("groupImages").startsWith("http"));

        type(register, R.id.register_account_input, "13900000009");
        TextView send = register.findViewById(R.id.send_code_button);
        send.performClick();
        waitForToast("获取验证码成功");
        // After a successful send the button shows a seconds countdown and stops being clickable,
        // so a second code cannot be requested during it.
        assertTrue(send.getText().toString().endsWith("秒后重发"));
        assertFalse(send.isClickable());
        // The code is taken from the test server's record of what it sent to this number.
        type(register, R.id.phone_authcode_input, server.smsCode("13900000009"));
        type(register, R.id.pw_input, "abc123");
        type(register, R.id.pw_input2, "abc123");
        register.findViewById(R.id.btn_top_right).performClick();

        waitUntil("register to finish", register::isFinishing);
        // Registration finishes with result code 1000, not RESULT_OK. Feeding that code and the
        // result intent to login is expected to fill in the new phone number.
        assertEquals(1000, shadowOf(register).getResultCode());
        shadowOf(login).receiveResult(asked.intent, 1000, shadowOf(register).getResultIntent());
        assertEquals("13900000009", ((EditText) login.findViewById(R.id.username_input)).getText().toString());
        login.findViewById(R.id.login_btn).performClick();
        waitUntil("login", () -> MainApplication.currentCustomer != null);
        assertEquals("13900000009", MainApplication.currentCustomer.getUserName());
    }

    @Test
    public void aNumberStartingWith199RegistersAndLogsIn() {
        RegisterActivity register = start(RegisterActivity.class);
        // A number with the 199 prefix must pass both the registration check and a later login.
        type(register, R.id.register_account_input, "19900000009");
        register.findViewById(R.id.send_code_button).performClick();
        waitForToast("获取验证码成功");
        type(register, R.id.phone_authcode_input, server.smsCode("19900000009"));
        type(register, R.id.pw_input, "abc123");
        type(register, R.id.pw_input2, "abc123");
        register.findViewById(R.id.btn_top_right).performClick();
        waitUntil("register to finish", register::isFinishing);
        loginAs("19900000009", "abc123");
        assertEquals("19900000009", MainApplication.currentCustomer.getUserName());
    }

    @Test
    public void registerRefusesWhatItsChecksRefuse() {
        RegisterActivity register = start(RegisterActivity.class);
        View submit = register.findViewById(R.id.btn_top_right);
        // 13800000001 already exists, so asking for a code is refused with a toast.
        type(register, R.id.register_account_input, "13800000001");
        register.findViewById(R.id.send_code_button).performClick();
        waitForToast("该手机号已注册");

        type(register, R.id.register_account_input, "13900000008");
        type(register, R.id.pw_input, "abc123");
        // Mismatched passwords are reported by toast before the SMS code is looked at. Once they
        // match, an empty code is flagged on its field. With a code present, the unchecked
        // agreement box still blocks submission.
        type(register, R.id.pw_input2, "abc124");
        submit.performClick();
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        type(register, R.id.pw_input2, "abc123");
        submit.performClick();
        assertEquals("验证码不能为空",
                ((EditText) register.findViewById(R.id.phone_authcode_input)).getError().toString());
        type(register, R.id.phone_authcode_input, "123456");
        ((CheckBox) register.findViewById(R.id.cb)).setChecked(false);
        submit.performClick();
        assertEquals("请先阅读阅读并同意平台用户服务协议", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
    }

    @Test
    public void anUnreadableSmsAnswerDoesNotSayTheCodeWasSent() {
        RegisterActivity register = start(RegisterActivity.class);
        // The callbacks are called directly with all-null arguments; both must show the network
        // error and not a success toast.
        new RegisterCodeCallback(register).onResult(null, null, null);
        assertEquals("网络异常！请检查网络设置！", ShadowToast.getTextOfLatestToast());
        ForgetActivity forget = start(ForgetActivity.class);
        new CaptchaCallback(forget).onResult(null, null, null);
        assertEquals("网络异常！请检查网络设置！", ShadowToast.getTextOfLatestToast());
    }
}
