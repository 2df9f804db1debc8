/*
 * Tests how the app reacts to push-service broadcasts. push() wraps a JSON description in a
 * message and broadcasts it to the app's own package with the MESSAGE action. It then idles the
 * main looper, so the receiver has finished before anything is asserted. notification() reads the
 * notification posted under id 1, and tap() returns the intent stored in that notification's
 * PendingIntent. Between them the tests cover binding at startup, how messages and payment
 * requests are routed when logged in, how a guest is routed, and whether the push tables exist.
 */
package com.zenronix.ylsh.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.zenronix.ylsh.AppTestBase;
import com.zenronix.ylsh.activity.center.MyMessageActivity;
import com.zenronix.ylsh.activity.menu.pay.PayRecodeActivity;
import com.zenronix.ylsh.activity.start.SplashActivity;
import com.zenronix.ylsh.bean.entity.PushDealVo;
import com.zenronix.ylsh.bean.entity.PushMsgVo;
import com.zenronix.ylsh.storage.db.AppDatabase;
import com.zenronix.ylsh.util.PreferenceHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PushTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The push service hands the app a message whose description is the given JSON. */
    private void push(String description) throws Exception {
        // The outer message carries a fixed title. The payload the app acts on is the JSON string
        // in "description".
        JSONObject message = new JSONObject();
        message.put("title", "惠生活");
        message.put("description", description);
        Intent intent = new Intent("com.baidu.android.pushservice.action.MESSAGE");
        // Targeting the package delivers the broadcast to the app's own receiver.
        intent.setPackage(app.getPackageName());
        intent.putExtra("message_string", message.toString());
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Notification notification() {
        // Every lookup uses id 1. aSecondMessageOpensWithItsOwnContent checks that after two
        // pushes the tap carries the newer message.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
    }

    /** The screen a tap on the notification opens. */
    private Intent tap() {
        // This is the intent the PendingIntent would fire, so the target screen can be checked
        // without tapping anything.
        return shadowOf(notification().contentIntent).getSavedIntent();
    }

    @Test
    public void theBindingIsSentAtLogin() {
        // Starting the splash screen triggers the push binding, whose user id the app keeps under
        // "baiduUserid". The login below is expected to send that same id to the server.
        start(SplashActivity.class);
        PreferenceHelper prefs = PreferenceHelper.getInstance(app);
        waitUntil("the binding", () -> prefs.getString("baiduUserid").length() > 0);
        String pushId = prefs.getString("baiduUserid");

        loginAs("13800000003", "111111");
        waitUntil("the push id on the server", () -> {
            // The customer record is read while holding the store's monitor.
            synchronized (server.store()) {
                JsonObject c = server.store().find("customers", "userMobile", "13800000003");
                return c.has("_pushId") && pushId.equals(c.get("_pushId").getAsString());
            }
        });
    }

    @Test
    public void aMessageOpensMyMessagesAndIsKept() throws Exception {
        loginAs("13800000001", "123456");
        // A description with flag "1" plus title and content is treated as a message. The
        // notification shows its title, and the tap goes to My Messages with the PushMsgVo
        // attached.
        push("{\"flag\":\"1\",\"title\":\"周末特惠\",\"content\":\"本周末全场八折\"}");
        assertEquals("周末特惠", notification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = tap();
        assertEquals(MyMessageActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("周末特惠", ((PushMsgVo) tap.getSerializableExtra("PushMsgVo")).title);

        // The message list is built from the tap intent, so the message content must appear in its
        // views.
        MyMessageActivity messages = start(MyMessageActivity.class, tap);
        assertTrue(texts(messages.getWindow().getDecorView()).contains("本周末全场八折"));
    }

    @Test
    public void aPaymentRequestOpensPaymentsAndIsKept() throws Exception {
        loginAs("13800000001", "123456");
        // A description with merchant and payment fields but no flag is treated as a payment
        // request. It routes to PayRecodeActivity and is stored once in the push-deal table.
        push("{\"merchant_name\":\"老北京炸酱面馆\",\"remark\":\"扫码付款\",\"merchant_id\":\"1\",\"payment_amount\":36.5,\"payment_type\":1}");
        Intent tap = tap();
        assertEquals(PayRecodeActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("扫码付款", ((PushDealVo) tap.getSerializableExtra("PushDealVo")).remark);
        assertEquals(1, AppDatabase.getInstance().getPushDealDao().queryForEq("remark", "扫码付款").size());
    }

    @Test
    public void aSecondMessageOpensWithItsOwnContent() throws Exception {
        loginAs("13800000001", "123456");
        push("{\"flag\":\"1\",\"title\":\"第一条\",\"content\":\"一\"}");
        push("{\"flag\":\"1\",\"title\":\"第二条\",\"content\":\"二\"}");
        assertEquals("第二条", ((PushMsgVo) tap().getSerializableExtra("PushMsgVo")).title);
    }

    @Test
    public void aGuestsTapOpensTheSplash() throws Exception {
        // No login happens here, so the tap opens the splash screen instead of a content screen.
        push("{\"flag\":\"1\",\"title\":\"欢迎\",\"content\":\"欢迎使用\"}");
        assertEquals(SplashActivity.class.getName(), tap().getComponent().getClassName());
    }

    @Test
    public void everyDaoHasItsTable() throws Exception {
        // countOf fails if its table is missing, so this test passes only when all three DAOs can
        // query their tables.
        AppDatabase db = AppDatabase.getInstance();
        db.getPushMsgDao().countOf();
        db.getPushDealDao().countOf();
        db.getOrderMessDao().countOf();
    }
}
