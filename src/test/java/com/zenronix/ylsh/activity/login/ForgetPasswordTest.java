/*
 * Walks the forgotten-password flow across ForgetActivity, BindCardListActivity,
 * YzQuestionActivity and RestPassWordActivity, starting each next screen from the intent its
 * parent requested. The path after step one depends on the account, as the tests show: 13800000002
 * goes straight to reset, 13800000001 offers a bound card, and 13800000003 a security question.
 * waitForScreen and opened check each hop and its request code. finishChain passes RESULT_OK back
 * by hand, so every parent finishes once its child does. A final loginAs confirms the server took
 * the new password.
 */
package com.zenronix.ylsh.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenronix.ylsh.AppTestBase;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.application.MainApplication;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Forgotten password: SMS step, bound card or security question, reset, then logging in with the new password. */
public class ForgetPasswordTest extends AppTestBase {

    /**
     * Waits until the screen is requested, then consumes that request so later peeks see only
     * newer starts. It asserts request code 9 for every hop of this flow.
     */
    private static ShadowActivity.IntentForResult waitForScreen(Activity from, Class<?> screen) {
        waitUntil(screen.getSimpleName(), () -> opened(from, screen));
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(9, next.requestCode);
        return next;
    }

    private static boolean opened(Activity from, Class<?> screen) {
        // Peeks without consuming, so it can be polled inside waitUntil and also used to show that
        // a screen was not requested.
        ShadowActivity.IntentForResult last = shadowOf(from).peekNextStartedActivityForResult();
        return last != null && screen.getName().equals(last.intent.getComponent().getClassName());
    }

    /** Opens the forgotten-password screen from Login and passes step 1 (phone and SMS code). */
    private static ForgetActivity stepOne(String phone) {
        // The forget link's intent is read as an ordinary start and reused to build a fresh
        // ForgetActivity.
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.forget_text).performClick();
        ForgetActivity forget = start(ForgetActivity.class, nextStarted(login));
        type(forget, R.id.username_input, phone);
        // The send must be confirmed by its toast before the code is read from the server.
        // right_btn then submits step one without waiting for the answer, so callers wait for the
        // next screen or layout.
        forget.findViewById(R.id.btn_send_sms).performClick();
        waitForToast("获取验证码成功");
        type(forget, R.id.captcha_input, server.smsCode(phone));
        forget.findViewById(R.id.right_btn).performClick();
        return forget;
    }

    private static void finishChain(Activity child, ShadowActivity.IntentForResult asked, Activity parent) {
        // The child must finish with RESULT_OK. That result is then delivered to the parent with
        // null data, and the parent must finish in turn without needing any extras.
        waitUntil("reset to finish", child::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(child).getResultCode());
        shadowOf(parent).receiveResult(asked.intent, Activity.RESULT_OK, null);
        assertTrue(parent.isFinishing());
    }

    @Test
    public void withNoCheckStepOneGoesStraightToResetAndTheNewPasswordLogsIn() {
        ForgetActivity forget = stepOne("13800000002");
        ShadowActivity.IntentForResult asked = waitForScreen(forget, RestPassWordActivity.class);
        RestPassWordActivity reset = start(RestPassWordActivity.class, asked.intent);
        // With no check to pass, the reset screen keeps the card field hidden.
        assertEquals(View.GONE, reset.findViewById(R.id.bind_card_ll).getVisibility());
        type(reset, R.id.new_pd1, "newpw2");
        type(reset, R.id.new_pd2, "newpw2");
        reset.findViewById(R.id.btn_top_other).performClick();
        finishChain(reset, asked, forget);

        loginAs("13800000002", "newpw2");
        assertEquals("13800000002", MainApplication.currentCustomer.getUserName());
    }

    @Test
    public void boundCardListLeadsToResetByCard() {
        ForgetActivity forget = stepOne("13800000001");
        // For an account with a bound card, ll2 replaces step one and its button, and
        // nextStepButton is shown. nextButton, clicked next, leads to the card list.
        waitUntil("the ways to choose", () -> forget.findViewById(R.id.ll2).isShown());
        assertFalse(forget.findViewById(R.id.step1_layout).isShown());
        assertFalse(forget.findViewById(R.id.right_btn).isShown());
        assertTrue(forget.findViewById(R.id.nextStepButton).isShown());
        forget.findViewById(R.id.nextButton).performClick();

        ShadowActivity.IntentForResult toCards = waitForScreen(forget, BindCardListActivity.class);
        BindCardListActivity cards = start(BindCardListActivity.class, toCards.intent);
        // The list sits inside a PullToRefreshListView. populateItems lays out its rows so their
        // text can be read.
        ListView list = ((PullToRefreshListView) cards.findViewById(R.id.lv)).getRefreshableView();
        shadowOf(list).populateItems();
        String shown = texts(list);
        assertTrue(shown, shown.contains("工商银行") && shown.contains("6222****0001"));
        // Header views come before the data rows, so the first card is at the header count; that
        // index is used as both position and id.
        int row = list.getHeaderViewsCount();
        list.performItemClick(list.getChildAt(row), row, row);

        ShadowActivity.IntentForResult toReset = waitForScreen(cards, RestPassWordActivity.class);
        RestPassWordActivity reset = start(RestPassWordActivity.class, toReset.intent);
        assertEquals(View.VISIBLE, reset.findViewById(R.id.bind_card_ll).getVisibility());
        type(reset, R.id.bind_card, "6222020000000001");
        // The card field groups the typed digits in fours as they are entered, so sixteen digits
        // come back as four groups.
        assertEquals("6222 0200 0000 0001",
                ((EditText) reset.findViewById(R.id.bind_card)).getText().toString());
        type(reset, R.id.new_pd1, "newpw1");
        type(reset, R.id.new_pd2, "newpw1");
        reset.findViewById(R.id.btn_top_other).performClick();
        // The reset must close the card list with RESULT_OK; ForgetActivity, fed that result, must
        // close too.
        finishChain(reset, toReset, cards);
        assertEquals(Activity.RESULT_OK, shadowOf(cards).getResultCode());
        shadowOf(forget).receiveResult(toCards.intent, Activity.RESULT_OK, null);
        assertTrue(forget.isFinishing());

        loginAs("13800000001", "newpw1");
    }

    @Test
    public void securityQuestionChecksTheAnswerBeforeReset() {
        ForgetActivity forget = stepOne("13800000003");
        waitUntil("the ways to choose", () -> forget.findViewById(R.id.ll2).isShown());
        // Only the security question is offered for this account, so the card button stays hidden.
        assertFalse(forget.findViewById(R.id.nextButton).isShown());
        forget.findViewById(R.id.nextStepButton).performClick();

        ShadowActivity.IntentForResult toQuestion = waitForScreen(forget, YzQuestionActivity.class);
        YzQuestionActivity question = start(YzQuestionActivity.class, toQuestion.intent);
        assertTrue(texts(question.getWindow().getDecorView()).contains("问题：您的小学校名是？"));
        // A wrong answer is refused by the server with a toast, and no reset screen is requested.
        type(question, R.id.yz_info_input, "第一小学");
        question.findViewById(R.id.btn_top_other).performClick();
        waitForToast("密保答案错误");
        assertFalse(opened(question, RestPassWordActivity.class));

        type(question, R.id.yz_info_input, "实验小学");
        question.findViewById(R.id.btn_top_other).performClick();
        ShadowActivity.IntentForResult toReset = waitForScreen(question, RestPassWordActivity.class);
        // The reset intent carries which check was passed and the phone it was passed for.
        assertEquals("question", toReset.intent.getStringExtra("fromOptions"));
        assertEquals("13800000003", toReset.intent.getStringExtra("phone"));
        // Handing RESULT_OK back must make the question screen finish with RESULT_OK itself,
        // passing success up the chain.
        shadowOf(question).receiveResult(toReset.intent, Activity.RESULT_OK, null);
        assertTrue(question.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(question).getResultCode());
    }

    @Test
    public void stepOneChecksItsInputAndShowsTheServersMessage() {
        ForgetActivity forget = start(ForgetActivity.class);
        View next = forget.findViewById(R.id.right_btn);
        // The local checks run first, in order: an empty phone, then an empty code. A wrong code
        // gets as far as the server, and the choice layout stays hidden.
        next.performClick();
        assertEquals("手机号码不能为空", ((EditText) forget.findViewById(R.id.username_input)).getError().toString());
        type(forget, R.id.username_input, "13800000002");
        next.performClick();
        assertEquals("验证码不能为空", ((EditText) forget.findViewById(R.id.captcha_input)).getError().toString());

        type(forget, R.id.captcha_input, "000000");
        next.performClick();
        waitForToast("验证码错误");
        assertFalse(forget.findViewById(R.id.ll2).isShown());
    }

    @Test
    public void resetRefusesDifferentPasswordsAndAWrongCard() {
        // Started directly with the card option, so the card number is required before anything is
        // sent.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), RestPassWordActivity.class);
        intent.putExtra("fromOptions", "card");
        intent.putExtra("phone", "13800000001");
        RestPassWordActivity reset = start(RestPassWordActivity.class, intent);
        View done = reset.findViewById(R.id.btn_top_other);
        type(reset, R.id.new_pd1, "abc123");
        type(reset, R.id.new_pd2, "abc123");
        done.performClick();
        assertEquals("不能为空", ((EditText) reset.findViewById(R.id.bind_card)).getError().toString());

        // The password mismatch is caught before any request. Once the passwords match, a
        // well-formed card number that differs from the bound card is refused by the server, and
        // the screen stays.
        type(reset, R.id.bind_card, "6222020000000009");
        type(reset, R.id.new_pd2, "abc124");
        done.performClick();
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.new_pd2, "abc123");
        done.performClick();
        waitForToast("银行卡号与绑定的卡不符");
        assertFalse(reset.isFinishing());
    }
}
