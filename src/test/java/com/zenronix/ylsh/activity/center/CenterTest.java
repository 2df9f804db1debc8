/*
 * Exercises the personal-centre screens against the seeded server. It covers the centre tab inside
 * MainActivity with its counts, row links and log-out, and the guest redirect to login. It also
 * covers push messages received by broadcast and kept in the local database, plus the about
 * screen's links, cache clearing and update prompt, and the score screen. The about test changes
 * the store's version_no and restores it in a finally block, so other tests see the original
 * value.
 */
package com.zenronix.ylsh.activity.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenronix.ylsh.AppTestBase;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.activity.deal.GoodDealActivity;
import com.zenronix.ylsh.activity.login.LoginActivity;
import com.zenronix.ylsh.activity.main.MainActivity;
import com.zenronix.ylsh.activity.myscore.MyScoreActivity;
import com.zenronix.ylsh.application.MainApplication;
import com.zenronix.ylsh.bean.entity.PushMsgVo;
import com.zenronix.ylsh.storage.db.AppDatabase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Centre home, log out, my messages, about and my score. */
public class CenterTest extends AppTestBase {

    @Test
    public void centreShowsCustomerOpensRowsAndLogsOut() {
        loginAs("13800000001", "123456");
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.tab_center).performClick();
        // The centre runs as a child of MainActivity's LocalActivityManager, so it is fetched
        // there by its id rather than started directly.
        PersonalInformationActivity centre = (PersonalInformationActivity) main.getLocalActivityManager()
                .getActivity("PersonalInformationActivity");
        forgetStarted();
        // The name is kept now because currentCustomer becomes null on log-out, and the server
        // check at the end needs it.
        String name = MainApplication.currentCustomer.getUserName();
        assertEquals(name, ((TextView) centre.findViewById(R.id.username)).getText().toString());
        assertEquals("退出登录", ((TextView) centre.findViewById(R.id.logoutButton)).getText().toString());
        assertEquals("2", text(centre, R.id.personOrderCount)); // the seeded orders
        assertEquals("1", text(centre, R.id.person_paycertcont)); // and their one ticket

        centre.findViewById(R.id.addresslayout).performClick();
        assertEquals(MyAddressListActivity.class.getName(), nextStarted(centre).getComponent().getClassName());
        centre.findViewById(R.id.mycardlayout).performClick();
        assertEquals(MyCardActivity.class.getName(), nextStarted(centre).getComponent().getClassName());
        centre.findViewById(R.id.real_name_layout).performClick();
        assertEquals(PersonalInfoDetailActivity.class.getName(), nextStarted(centre).getComponent().getClassName());

        // Log-out clears the customer, relabels the button and opens login on the spot, while the
        // server session ends later and is awaited.
        centre.findViewById(R.id.logoutButton).performClick();
        assertNull(MainApplication.currentCustomer);
        assertEquals("立即登录", ((TextView) centre.findViewById(R.id.logoutButton)).getText().toString());
        assertEquals(LoginActivity.class.getName(), nextStarted(centre).getComponent().getClassName());
        waitUntil("the server to end the session", () -> !server.loggedIn(name));
    }

    @Test
    public void guestRowsOpenLogin() {
        PersonalInformationActivity centre = start(PersonalInformationActivity.class);
        // With no one logged in, the profile request ends with the nickname showing the
        // not-logged-in text.
        waitUntil("the profile request", () -> "未登录".contentEquals(((TextView) centre.findViewById(R.id.nicknameText)).getText()));
        assertEquals("立即登录", ((TextView) centre.findViewById(R.id.logoutButton)).getText().toString());
        centre.findViewById(R.id.mycollectionlayout).performClick();
        Intent login = nextStarted(centre);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The row's target activity travels to login in the GOTO_ACTIVITY_KEY extra.
        assertEquals(MyCollectionActivity.class.getName(), login.getStringExtra("GOTO_ACTIVITY_KEY"));
    }

    @Test
    public void messagesListDeleteAndClear() throws Exception {
        // Empties the push message table so the counts below start from zero.
        AppDatabase.getInstance().getPushMsgDao().delete(AppDatabase.getInstance().getPushMsgDao().queryForAll());
        for (String text : new String[] {"first", "second", "third"}) {
            // The message's description field is itself a JSON string holding flag, title and
            // content, so its inner quotes are escaped twice.
            Intent push = new Intent("com.baidu.android.pushservice.action.MESSAGE")
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                    .putExtra("message_string", "{\"description\":\"{\\\"flag\\\":\\\"1\\\",\\\"title\\\":\\\"t\\\",\\\"content\\\":\\\"" + text + "\\\"}\"}");
            RuntimeEnvironment.getApplication().sendBroadcast(push);
        }
        // Storing happens away from the test thread. countOf may throw, and that is treated as not
        // stored yet.
        waitUntil("the pushes to be stored", () -> {
            try {
                return AppDatabase.getInstance().getPushMsgDao().countOf() == 3;
            } catch (Exception e) {
                return false;
            }
        });

        MyMessageActivity messages = start(MyMessageActivity.class);
        ListView list = (ListView) messages.findViewById(R.id.lv_my_message);
        assertEquals(3, list.getAdapter().getCount());
        // Deletes the second message. After confirming, the third message moves up to index 1.
        messages.clickHappend(1);
        confirm(messages);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("third", ((PushMsgVo) list.getAdapter().getItem(1)).content);
        assertEquals(2, AppDatabase.getInstance().getPushMsgDao().countOf());

        // The confirm button clears every message after a second confirmation, and the empty list
        // then shows the error layout.
        messages.findViewById(R.id.tv_confirm).performClick();
        confirm(messages);
        assertEquals(0, AppDatabase.getInstance().getPushMsgDao().countOf());
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, messages.findViewById(R.id.lay_error_layout).getVisibility());
    }

    @Test
    public void aboutShowsVersionAndOpensItsPages() throws Exception {
        AboutYLSHActivity about = start(AboutYLSHActivity.class);
        assertTrue(((TextView) about.findViewById(R.id.about_version_textview)).getText().toString().startsWith("版本"));
        about.findViewById(R.id.about_hotline_layout).performClick();
        Intent dial = nextStarted(about);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-5550100", dial.getDataString());
        about.findViewById(R.id.about_pay_helpt_layout).performClick();
        assertEquals("file:///android_asset/pay_help/pay.html", nextStarted(about).getStringExtra("groupImages"));
        // Opening the asset shows that the page the help link names is present in the app's
        // assets.
        about.getAssets().open("pay_help/pay.html").close();
        about.findViewById(R.id.about_guide_layout).performClick();
        assertEquals("function", nextStarted(about).getStringExtra("KEY"));

        // Creates a file in the picture cache folder so the clear action can be seen to delete it.
        File cached = new File(Environment.getExternalStorageDirectory(), "UPL/CACHE_PIC/a.jpg");
        cached.getParentFile().mkdirs();
        new FileOutputStream(cached).close();
        about.findViewById(R.id.about_clear_cache_layout).performClick();
        assertFalse(cached.exists());
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());

        synchronized (server.store()) {
            // Changes version_no on the server so the update check shows its prompt. The finally
            // block restores it even if the wait fails.
            server.store().version().addProperty("version_no", "2");
        }
        try {
            about.findViewById(R.id.about_utility_layout).performClick();
            waitUntil("the update prompt", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
            assertEquals("软件升级", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        } finally {
            synchronized (server.store()) {
                server.store().version().addProperty("version_no", "1");
            }
        }
    }

    @Test
    public void myScoreOpensWithItsRowsAndExchanges() {
        // No login is done here. The score list is expected to have six rows, and exchanging opens
        // the deals screen and finishes the score screen.
        MyScoreActivity score = start(MyScoreActivity.class);
        ListView list = (ListView) score.findViewById(R.id.my_score_lb_listView);
        assertEquals(6, list.getAdapter().getCount());
        score.findViewById(R.id.btn_exchange).performClick();
        assertEquals(GoodDealActivity.class.getName(), nextStarted(score).getComponent().getClassName());
        assertTrue(score.isFinishing());
    }
}
