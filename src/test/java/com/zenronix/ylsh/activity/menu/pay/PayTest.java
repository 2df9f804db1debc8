/*
 * Drives the pay flows under Robolectric. Each test clicks real views and follows every screen the
 * app starts for result: it opens that screen with open, acts on it, and then passes the outcome
 * back with answer. Amounts and order state are checked on screen and also against the test server
 * through order. server.paid is called before the app hears a payment outcome. Most tests call
 * loginAs first so that a session exists; expiredSessionLogsInAndPaysOn skips it and ends the
 * session on purpose.
 */
package com.zenronix.ylsh.activity.menu.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.unionpay.uppay.PayActivity;
import com.zenronix.ylsh.AppTestBase;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.activity.login.LoginActivity;
import com.zenronix.ylsh.activity.store.ChooseCouponActivity;
import com.zenronix.ylsh.activity.store.ShowPaymentTickeActivity;
import com.zenronix.ylsh.api.LogoutRequest;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.widget.MyAlertDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

public class PayTest extends AppTestBase {

    /** Opens the screen the app started for result, as Android would. */
    static <T extends Activity> T open(IntentForResult request, Class<T> screen) {
        return start(screen, request.intent);
    }

    /** The self-pay screen as the merchant page opens it ("from" StoreInfoActivity). */
    private PhonePayActivity payAtMerchantOne() {
        // Gson parses this lenient single-quoted JSON into the merchant with mid 1, the merchant
        // whose coupons and orders the later assertions read.
        MerchantMobileVo merchant = new Gson().fromJson("{mid:'1',name:'老北京炸酱面馆'}", MerchantMobileVo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhonePayActivity.class);
        intent.putExtra("from", "StoreInfoActivity");
        intent.putExtra("merchantMobileVo", merchant);
        PhonePayActivity pay = start(PhonePayActivity.class, intent);
        // Coupons load asynchronously for the given merchant; returning before they arrive would
        // leave the callers' coupon chooser working on an empty list.
        waitUntil("coupons", () -> pay.coupons.size() > 0);
        return pay;
    }

    @Test
    public void selfPayWithCouponPaysThroughThePlugin() {
        loginAs("13800000001", "123456");
        PhonePayActivity pay = payAtMerchantOne();
        TextView couponText = (TextView) pay.findViewById(R.id.txt_choose_coupon);
        // Before any choice is made, the coupon row shows its placeholder text.
        assertEquals("请选择优惠券", couponText.getText().toString());

        couponText.performClick();
        IntentForResult chooser = startedForResult(pay, ChooseCouponActivity.class);
        ChooseCouponActivity coupons = open(chooser, ChooseCouponActivity.class);
        ListView list = (ListView) coupons.findViewById(R.id.growing_list);
        // The chosen coupon's label shows on the pay screen only after the chooser's result has
        // been answered back to it.
        shadowOf(list).performItemClick(1); // 9折券
        answer(pay, chooser, coupons);
        assertEquals("9折券", couponText.getText().toString());

        ((EditText) pay.findViewById(R.id.ed_pd_amount)).setText("80");
        pay.findViewById(R.id.btn_pd_pay).performClick();
        IntentForResult plugin = startedForResult(pay, PayActivity.class);
        PayActivity bank = open(plugin, PayActivity.class);
        JsonObject o = order(pay.orderNo);
        // With 80 entered and the 9折券 applied, the server order must carry 80 × 0.9 = 72.0 as
        // payAmount.
        assertEquals(72.0, o.get("payAmount").getAsDouble(), 0.001);
        // The tn extra handed to the plugin is TN followed by the app's order number.
        assertEquals("TN" + pay.orderNo, plugin.intent.getStringExtra("tn"));

        // The plugin screen reports success and the order is marked paid before its result reaches
        // the pay screen, which then starts the ticket screen for that order and toasts success.
        PayActivity.payForTest(bank);
        server.paid(pay.orderNo);
        answer(pay, plugin, bank);
        Intent ticket = nextStarted(pay);
        assertEquals(ShowPaymentTickeActivity.class.getName(), ticket.getComponent().getClassName());
        assertEquals(pay.orderNo, ticket.getStringExtra("orderNo"));
        assertEquals("支付成功!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pluginNotPaidLeavesTheOrderUnpaid() {
        loginAs("13800000001", "123456");
        PhonePayActivity pay = payAtMerchantOne();
        ((EditText) pay.findViewById(R.id.ed_pd_amount)).setText("12.5");
        pay.findViewById(R.id.btn_pd_pay).performClick();
        IntentForResult plugin = startedForResult(pay, PayActivity.class);
        PayActivity bank = open(plugin, PayActivity.class);
        // Backing out of the plugin is the cancel path: the screen toasts the cancellation, and
        // the order keeps status 1 with the full 12.5 because no coupon was chosen.
        bank.onBackPressed();
        answer(pay, plugin, bank);
        assertEquals("你已取消本次订单的支付!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, order(pay.orderNo).get("status").getAsInt());
        assertEquals(12.5, order(pay.orderNo).get("totalMoney").getAsDouble(), 0.001);
    }

    @Test
    public void selfPayRefusesNoMerchantAndWrongAmount() {
        loginAs("13800000001", "123456");
        // Opened without extras there is no payee, and that check fires before the amount is
        // looked at.
        PhonePayActivity pay = start(PhonePayActivity.class);
        ((EditText) pay.findViewById(R.id.ed_pd_amount)).setText("10");
        pay.findViewById(R.id.btn_pd_pay).performClick();
        assertEquals("请选择收款商家", ShadowToast.getTextOfLatestToast());

        PhonePayActivity atMerchant = payAtMerchantOne();
        // Letters, three decimal places and an empty field each get the same toast; orderNo
        // staying null afterwards shows that no order was created for any of them.
        for (String wrong : new String[] {"1a23", "1.234", ""}) {
            ((EditText) atMerchant.findViewById(R.id.ed_pd_amount)).setText(wrong);
            atMerchant.findViewById(R.id.btn_pd_pay).performClick();
            assertEquals(wrong, "请输入正确的金额", ShadowToast.getTextOfLatestToast());
        }
        assertNull(atMerchant.orderNo);
    }

    @Test
    public void chooseMerchantNearbyOnTheMap() {
        loginAs("13800000001", "123456");
        PhonePayActivity pay = start(PhonePayActivity.class);
        // chooseAccount, given the merchant-name view, starts the newer map picker for result.
        pay.chooseAccount(pay.findViewById(R.id.txt_merchant_name));
        IntentForResult choose = startedForResult(pay, NewChooseMerchantsMapActivity.class);
        NewChooseMerchantsMapActivity map = open(choose, NewChooseMerchantsMapActivity.class);
        waitUntil("merchants near Shanghai", () -> map.merchants.size() > 0);
        assertEquals("南京路点心铺", map.merchants.get(0).getName());
        // There is one map marker per listed merchant.
        assertEquals(map.merchants.size(), map.markers.size());

        ListView list = map.listView.getRefreshableView();
        // Picking a row asks for confirmation in a MyAlertDialog started for result, and choice2
        // confirms. The answers are then passed innermost first: dialog to map, then map to the
        // pay screen.
        shadowOf(list).performItemClick(1);
        IntentForResult confirm = startedForResult(map, MyAlertDialog.class);
        MyAlertDialog dialog = open(confirm, MyAlertDialog.class);
        dialog.findViewById(R.id.choice2_layout).performClick(); // pay this merchant
        answer(map, confirm, dialog);
        answer(pay, choose, map);
        // The chosen merchant becomes the payee and its coupons are loaded; the first one is 立减3元.
        assertEquals("南京路点心铺", ((TextView) pay.findViewById(R.id.txt_merchant_name)).getText().toString());
        waitUntil("its coupons", () -> pay.coupons.size() > 0);
        assertEquals("立减3元", pay.coupons.get(0).getCouName());
    }

    @Test
    public void searchPayeeByKeyword() {
        loginAs("13800000001", "123456");
        SearchStoreActivity search = start(SearchStoreActivity.class);
        search.searchEdit.setText("老北京");
        focus(search, search.searchEdit); // the person typed there
        // The keyboard's send action starts the search. Two merchants match the keyword, so the
        // empty view stays hidden.
        search.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitUntil("results", () -> search.merchants.size() > 0);
        assertEquals(2, search.merchants.size());
        assertEquals(View.GONE, search.emptyView.getVisibility());

        // The row at position 2 is the 东直门店 branch. Confirming it in the dialog finishes the
        // search with result code 1000 and the merchant in the PushDealVo extra.
        shadowOf(search.listView.getRefreshableView()).performItemClick(2);
        IntentForResult confirm = startedForResult(search, MyAlertDialog.class);
        MyAlertDialog dialog = open(confirm, MyAlertDialog.class);
        dialog.findViewById(R.id.choice2_layout).performClick();
        answer(search, confirm, dialog);
        assertEquals(1000, shadowOf(search).getResultCode());
        MerchantMobileVo chosen = (MerchantMobileVo) shadowOf(search).getResultIntent().getSerializableExtra("PushDealVo");
        assertEquals("老北京炸酱面馆(东直门店)", chosen.getName());

        // A keyword with no match empties the list and brings up the empty view.
        search.searchEdit.setText("没有这家店");
        search.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitUntil("no results", () -> search.merchants.isEmpty());
        assertEquals(View.VISIBLE, search.emptyView.getVisibility());

        failing(() -> pullUp(search.listView));
        assertEquals("the next pull-up asks for the failed page again", 1, search.page);
    }

    @Test
    public void paymentRecordsListAndRetryReloads() {
        loginAs("13800000001", "123456");
        PayRecodeActivity records = start(PayRecodeActivity.class);
        // A non-null adapter is taken as the sign that the first load has finished.
        waitUntil("records", () -> records.listView.getAdapter() != null);
        // The current row count is kept so the reload can be checked to add exactly one row.
        int shown = records.listView.getAdapter().getCount();
        assertTrue(texts(records.listView).contains("老北京炸酱面馆"));

        server.paid("P202601011002"); // paid at 三里屯咖啡
        records.checkNetView.performClick(); // "网络不给力,点击重试"
        // After one more order is marked paid, the retry view reloads the list, which must then
        // hold shown + 1 rows.
        waitUntil("reloaded", () -> records.listView.getAdapter().getCount() == shown + 1);

        // Tapping the first record reopens the pay screen for result with its merchant filled in
        // and the amount field not editable.
        shadowOf(records.listView).performItemClick(0);
        IntentForResult again = startedForResult(records, PhonePayActivity.class);
        PhonePayActivity pay = open(again, PhonePayActivity.class);
        assertEquals("三里屯咖啡", ((TextView) pay.findViewById(R.id.txt_merchant_name)).getText().toString());
        EditText amount = (EditText) pay.findViewById(R.id.ed_pd_amount);
        assertEquals(false, amount.isEnabled());
    }

    @Test
    public void pushedPaymentOpensTheRecords() {
        loginAs("13800000001", "123456");
        // A push message arrives as a broadcast to this package. message_string holds JSON whose
        // description field is itself a JSON string with the merchant, an amount of 30 and a
        // remark, hence the double escaping.
        Intent push = new Intent("com.baidu.android.pushservice.action.MESSAGE");
        push.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        push.putExtra("message_string", "{\"description\":\"{\\\"merchant_name\\\":\\\"南京路点心铺\\\","
                + "\\\"merchant_id\\\":\\\"7\\\",\\\"payment_amount\\\":30,\\\"remark\\\":\\\"请付款\\\"}\"}");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        // Idling the main looper lets the receiver run and post its notification before the
        // notification is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.NotificationManager nm = (android.app.NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        android.app.Notification shown = shadowOf(nm).getAllNotifications().get(0);
        // The notification's pending intent targets the payment records screen, which must then
        // load when opened with it.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(PayRecodeActivity.class.getName(), tap.getComponent().getClassName());
        PayRecodeActivity records = start(PayRecodeActivity.class, tap);
        waitUntil("records", () -> records.listView.getAdapter() != null);
    }

    @Test
    public void expiredSessionLogsInAndPaysOn() {
        // There is no loginAs in this test; the payee is set up as the merchant page would set it,
        // with mid 7.
        MerchantMobileVo merchant = new Gson().fromJson("{mid:'7',name:'南京路点心铺'}", MerchantMobileVo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhonePayActivity.class);
        intent.putExtra("from", "StoreInfoActivity");
        intent.putExtra("merchantMobileVo", merchant);
        LogoutRequest logout = new LogoutRequest(); // the server's session ends
        // A one-element array lets the callback lambda set a flag that the wait can read, since
        // captured locals must be effectively final.
        boolean[] done = new boolean[1];
        logout.addEntry("", (task, result, error) -> done[0] = true);
        // enqueueFirst puts the logout ahead of other queued commands, and the wait on done keeps
        // the pay screen from opening before the logout completes.
        CommandService.enqueueFirst(logout);
        waitUntil("logged out", () -> done[0]);
        PhonePayActivity pay = start(PhonePayActivity.class, intent);
        ((EditText) pay.findViewById(R.id.ed_pd_amount)).setText("20");
        pay.findViewById(R.id.btn_pd_pay).performClick();
        // Paying without a session starts the login screen for result with request code 7. Once
        // login is answered back, the pay screen carries on, starts the plugin and creates an
        // order of 20.0.
        IntentForResult login = startedForResult(pay, LoginActivity.class);
        assertEquals(7, login.requestCode);

        LoginActivity screen = open(login, LoginActivity.class);
        ((EditText) screen.findViewById(R.id.username_input)).setText("13800000001");
        ((EditText) screen.findViewById(R.id.password_input)).setText("123456");
        screen.loginStart(null);
        // The login screen finishing is the sign that login succeeded.
        waitUntil("login", () -> screen.isFinishing());
        answer(pay, login, screen);
        IntentForResult plugin = startedForResult(pay, PayActivity.class);
        assertEquals(20.0, order(pay.orderNo).get("totalMoney").getAsDouble(), 0.001);
    }

    @Test
    public void olderMerchantMapPagesAndHandsOverToSearch() {
        loginAs("13800000001", "123456");
        PhonePayActivity pay = start(PhonePayActivity.class);
        Intent intent = new Intent(pay, ChooseMerchantsMapActivity.class);
        // The older picker is started by hand with request code 1.
        pay.startActivityForResult(intent, 1); // the registered older picker, started as chooseAccount starts the new one
        IntentForResult choose = startedForResult(pay, ChooseMerchantsMapActivity.class);
        ChooseMerchantsMapActivity map = open(choose, ChooseMerchantsMapActivity.class);
        waitUntil("merchants near Shanghai", () -> map.merchants.size() > 0);
        assertEquals("南京路点心铺", map.merchants.get(0).getName());

        // Its search button returns to the pay screen, which then must start the keyword search
        // for result.
        map.findViewById(R.id.right_button).performClick(); // 搜索
        answer(pay, choose, map);
        startedForResult(pay, SearchStoreActivity.class);
    }
}
