/*
 * Checks MainActivity's tab host, which keeps one embedded activity per tab in its
 * LocalActivityManager and shows that activity's window in tab_content_container. Keys and classes
 * differ by name: DealActivity holds UnionPayHomeActivity, UnionPayHomeActivity holds
 * MenuActivity, and StoreActivity holds PhonePayActivity. Further tests step the lifecycle by hand
 * to cover the store tab's login gate for guests. The rest cover the centre screen's back button
 * and the double-back exit.
 */
package com.zenronix.ylsh.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import com.zenronix.ylsh.AppTestBase;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.activity.center.PersonalInformationActivity;
import com.zenronix.ylsh.activity.login.LoginActivity;
import com.zenronix.ylsh.activity.menu.MenuActivity;
import com.zenronix.ylsh.activity.menu.NewGroupBuyingActivity;
import com.zenronix.ylsh.activity.menu.UnionPayHomeActivity;
import com.zenronix.ylsh.activity.menu.pay.PhonePayActivity;
import com.zenronix.ylsh.application.MainApplication;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

public class MainTabsTest extends AppTestBase {

    /** The screen the tab container shows: the embedded activity whose window is its child. */
    private static Activity shown(MainActivity main, String key) {
        // The container must hold exactly one view, the child's decor view, which proves the tab
        // is on screen and not merely created.
        Activity child = main.getLocalActivityManager().getActivity(key);
        ViewGroup container = main.findViewById(R.id.tab_content_container);
        assertEquals(1, container.getChildCount());
        assertSame(child.getWindow().getDecorView(), container.getChildAt(0));
        return child;
    }

    private static void tap(MainActivity main, int id) {
        main.findViewById(id).performClick();
        // The main looper is idled so that work queued by the click runs before each tab key is
        // passed to tab.
        shadowOf(Looper.getMainLooper()).idle();
        for (String key : new String[] {"DealActivity", "NewGroupBuyingActivity", "UnionPayHomeActivity",
                "PersonalInformationActivity", "StoreActivity"}) {
            tab(main, key);
        }
    }

    @Test
    public void tabsEmbedTheirScreens() {
        MainActivity main = start(MainActivity.class);
        assertTrue(shown(main, "DealActivity") instanceof UnionPayHomeActivity);
        tap(main, R.id.tab_tg);
        assertTrue(shown(main, "NewGroupBuyingActivity") instanceof NewGroupBuyingActivity);
        tap(main, R.id.tab_menu);
        assertTrue(shown(main, "UnionPayHomeActivity") instanceof MenuActivity);
        tap(main, R.id.tab_center);
        assertTrue(shown(main, "PersonalInformationActivity") instanceof PersonalInformationActivity);
        tap(main, R.id.tab_home);
        assertTrue(shown(main, "DealActivity") instanceof UnionPayHomeActivity);
    }

    @Test
    public void storeTabAsksAGuestToLogInAndThenShowsSelfPay() {
        // launch returns a controller, so the lifecycle can be paused and resumed by hand around
        // the login round trip.
        ActivityController<MainActivity> controller = launch(MainActivity.class, null);
        MainActivity main = controller.get();
        tap(main, R.id.tab_store);
        // A guest tapping the store tab starts login for a result. main is then paused and stopped
        // as if covered, and earlier starts are cleared so later checks see only new ones.
        Intent toLogin = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        controller.pause().stop();
        forgetStarted();

        LoginActivity login = start(LoginActivity.class, toLogin);
        ((EditText) login.findViewById(R.id.username_input)).setText("13800000001");
        ((EditText) login.findViewById(R.id.password_input)).setText("123456");
        // loginStart is called directly with a null view instead of through a button click.
        login.loginStart(null);
        waitUntil("login", () -> login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // Login is answering a caller, so it must finish with RESULT_OK and not start a second
        // MainActivity.
        assertNull("no second main screen", nextStarted(login));

        // The result is delivered before restart and resume. The store tab must then be checked
        // and showing PhonePayActivity.
        shadowOf(main).receiveResult(toLogin, Activity.RESULT_OK, null);
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) main.findViewById(R.id.tab_store)).isChecked());
        assertTrue(shown(main, "StoreActivity") instanceof PhonePayActivity);
    }

    @Test
    public void storeTabLoginAbandonedGoesBackToTheTabBefore() {
        ActivityController<MainActivity> controller = launch(MainActivity.class, null);
        MainActivity main = controller.get();
        tap(main, R.id.tab_tg);
        tap(main, R.id.tab_store);
        // No result is delivered, as if login was abandoned. On resume, the tab selected before
        // the store tab must come back and no customer exists.
        controller.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) main.findViewById(R.id.tab_tg)).isChecked());
        assertTrue(shown(main, "NewGroupBuyingActivity") instanceof NewGroupBuyingActivity);
        assertNull(MainApplication.currentCustomer);
    }

    @Test
    public void centreBackShowsTheHomeTab() {
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.tab_center);
        PersonalInformationActivity centre = (PersonalInformationActivity) shown(main, "PersonalInformationActivity");
        // The centre screen's back button must switch its host to home, updating both the radio
        // button and the static currentTab.
        centre.findViewById(R.id.title_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) main.findViewById(R.id.tab_home)).isChecked());
        assertEquals(Tab.Home, MainActivity.currentTab);
        assertTrue(shown(main, "DealActivity") instanceof UnionPayHomeActivity);
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        // Killed processes are recorded in static ShadowProcess state, so they are cleared before
        // this test.
        ShadowProcess.clearKilledProcesses();
        MainActivity main = start(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        forgetStarted();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press only shows a toast. After 2.1 seconds of looper time the flag has
        // lapsed, so the second press counts as a first press again and neither exits nor starts
        // anything.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse("the flag was cleared after 2 s", ShadowProcess.wasKilled(Process.myPid()));
        assertNull(nextStarted(main));

        // This press comes within the window, so it starts the home screen and kills the process.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        Intent home = nextStarted(main);
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
