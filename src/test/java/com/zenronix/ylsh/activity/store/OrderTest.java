/*
 * Drives buy-now and payment: LJBuyActivity quantity, price and address, the warning dialog,
 * ConfirmOrderActivity with coupons, the UnionPay plugin screen and the payment-tickets screen,
 * checking the server's order record after the steps. Each screen is started by the test from the
 * intent captured from the previous one, and results travel back by hand through receiveResult, so
 * the order of start, click and receiveResult calls follows the real flow. buyTwoDrinks is the
 * shared setup that ends on the confirm-order intent. fetch is also used by GoodsTest to get real
 * goods and merchants for building intents.
 */
package com.zenronix.ylsh.activity.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.unionpay.uppay.PayActivity;
import com.zenronix.ylsh.AppTestBase;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.activity.center.MyAddressListActivity;
import com.zenronix.ylsh.api.GoodsRequest;
import com.zenronix.ylsh.api.RequestTask;
import com.zenronix.ylsh.bean.entity.SysGdsReferenceVo;
import com.zenronix.ylsh.bean.entity.SysGoodVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.widget.MyAlertDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class OrderTest extends AppTestBase {

    /**
     * Only the first 20 goods of the merchant are searched; a good beyond them or missing gives an
     * AssertionError naming its id.
     */
    private static SysGoodVo good(String merchantId, long id) {
        Map<String, String> p = new HashMap<String, String>();
        p.put("merchantId", merchantId);
        p.put("count", "20");
        p.put("page", "1");
        JsonResults<List<SysGoodVo>> goods = fetch(new GoodsRequest(p));
        for (SysGoodVo g : goods.getRows()) {
            if (g.getId() == id) {
                return g;
            }
        }
        throw new AssertionError("no good " + id);
    }

    /** Runs a request on CommandService's worker (the app's one HTTP connection) and returns its result. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static <T> T fetch(RequestTask task) {
        // A two-slot array lets the callback lambda write results; slot 1 is a separate done flag
        // because a null result in slot 0 could not signal completion.
        Object[] out = new Object[2];
        task.addEntry("", (request, result, error) -> {
            out[0] = result;
            out[1] = Boolean.TRUE;
        });
        // Queuing through CommandService runs the request on the same worker as the app's own
        // requests.
        CommandService.enqueueFirst(task);
        // The wait is labelled with the request class name, such as GoodsRequest, so a timeout
        // tells which request never answered.
        waitUntil(task.getClass().getSimpleName(), () -> out[1] != null);
        // The cast is unchecked; a wrong T fails with ClassCastException where the caller assigns
        // the value.
        return (T) out[0];
    }

    /** What GoodsInfoActivity.ligmJrgwc opens for a good. */
    private static Intent buyIntent(SysGoodVo good) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LJBuyActivity.class);
        intent.putExtra("SysGoodVo", good);
        // The merchant id goes over as a string, as the detail screen passes it.
        intent.putExtra("mid", String.valueOf(good.getMercId()));
        return intent;
    }

    /** Buys two of merchant 1's drinks (carried out) as 13800000001 and returns the confirm-order screen's intent. */
    private Intent buyTwoDrinks() {
        loginAs("13800000001", "123456");
        LJBuyActivity buy = start(LJBuyActivity.class, buyIntent(good("1", 4)));
        // The default address loads asynchronously; waiting for its start avoids comparing an
        // empty field.
        waitUntil("default address", () -> text(buy, R.id.address).startsWith("北京"));
        assertEquals("北京市北京市东城区王府井大街1号", text(buy, R.id.address));

        // another address from the address list
        buy.findViewById(R.id.carryout_layout).performClick();
        // The carry-out row opens the address list in pick mode, marked by getAddress true.
        Intent pick = waitStarted(buy, MyAddressListActivity.class);
        assertTrue(pick.getBooleanExtra("getAddress", false));
        MyAddressListActivity list = start(MyAddressListActivity.class, pick);
        ListView rows = (ListView) list.findViewById(R.id.list);
        waitUntil("addresses", () -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        shadowOf(rows).performItemClick(0);
        // The list's own result code and intent are handed back to the buy screen, as the system
        // would do on finish.
        shadowOf(buy).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());

        buy.findViewById(R.id.btn_add).performClick();
        // Quantity starts at 1, so one tap makes 2; at 5.00 per drink the total is 2 × 5.00 =
        // 10.00.
        assertEquals("2", text(buy, R.id.goods_quantity));
        assertEquals("10.00", text(buy, R.id.total_price));

        buy.commit(buy.findViewById(R.id.btn_buy));
        // Committing first opens a warning dialog activity; only RESULT_OK from it leads on to the
        // confirm-order screen.
        Intent warn = waitStarted(buy, MyAlertDialog.class);
        shadowOf(buy).receiveResult(warn, Activity.RESULT_OK, new Intent());
        return waitStarted(buy, ConfirmOrderActivity.class);
    }

    /** Confirms the order and returns the UnionPay plugin screen's intent. */
    private static Intent pay(ConfirmOrderActivity confirm) {
        // The total shown in right_text_view is also the confirm button tapped here.
        confirm.confirm(confirm.findViewById(R.id.right_text_view));
        return waitStarted(confirm, PayActivity.class);
    }

    @Test
    public void buyNowCarryOutOpensConfirmOrder() {
        Intent confirm = buyTwoDrinks();
        // The carry-out choice reaches the confirm screen as need_carry_out 1, and user
        // 13800000001 is passed as a member.
        assertEquals(1, confirm.getIntExtra("need_carry_out", 0));
        assertTrue(confirm.getBooleanExtra("is_member", false));
        // The order record on the server is looked up by the order_id extra, so its total and send
        // address match what the buy screen showed.
        JsonObject o = order(confirm.getStringExtra("order_id"));
        assertEquals(10.0, o.get("totalMoney").getAsDouble(), 0.001);
        assertTrue(o.get("sendAddr").getAsString().startsWith("北京市北京市东城区王府井大街1号"));
    }

    @Test
    public void confirmWithCouponPaysAndShowsTickets() {
        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class, buyTwoDrinks());
        String orderNo = confirm.getIntent().getStringExtra("order_id");
        assertEquals("10.00", text(confirm, R.id.right_text_view));

        confirm.findViewById(R.id.coupon_num_view).performClick();
        Intent choose = waitStarted(confirm, ChooseCouponActivity.class);
        ChooseCouponActivity chooser = start(ChooseCouponActivity.class, choose);
        ListView coupons = (ListView) chooser.findViewById(R.id.growing_list);
        shadowOf(coupons).populateItems();
        // The nine-tenths coupon is the first row picked below.
        assertTrue(texts(coupons), texts(coupons).contains("9折券"));
        shadowOf(coupons).performItemClick(0);
        shadowOf(confirm).receiveResult(choose, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // 10.00 × 0.9 gives 9.0; this screen formats the discounted total without a second
        // decimal.
        assertEquals("9.0", text(confirm, R.id.right_text_view));

        Intent payIntent = pay(confirm);
        PayActivity pay = start(PayActivity.class, payIntent);
        // payForTest completes the payment, after which the server marks the order paid.
        PayActivity.payForTest(pay);
        assertTrue(server.paid(orderNo));
        // The plugin's result is handed back to the confirm screen, which shows the success toast
        // and opens the tickets screen.
        shadowOf(confirm).receiveResult(payIntent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        assertEquals("支付成功!", ShadowToast.getTextOfLatestToast());
        Intent tickets = waitStarted(confirm, ShowPaymentTickeActivity.class);
        assertEquals(orderNo, tickets.getStringExtra("orderNo"));
        // payAmount records the discounted 9.0 while totalMoney stays the undiscounted total.
        assertEquals(9.0, order(orderNo).get("payAmount").getAsDouble(), 0.001);

        ShowPaymentTickeActivity shown = start(ShowPaymentTickeActivity.class, tickets);
        ListView certs = (ListView) shown.findViewById(R.id.activity_order_list);
        // Two drinks give two tickets, both on screen and in the order record.
        waitUntil("tickets", () -> certs.getAdapter().getCount() == 2);
        assertEquals(2, order(orderNo).getAsJsonArray("payCertificateMobileVo").size());
        // Status 2 after payment, against 1 for the unpaid order in the next test.
        assertEquals(2, order(orderNo).get("status").getAsInt());
        assertTrue(text(shown, R.id.activity_shop_ticket_continue).contains("1张刮刮卡"));
    }

    @Test
    public void cancelledPaymentLeavesOrderUnpaidWhenTheTicketScreenAsks() {
        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class, buyTwoDrinks());
        String orderNo = confirm.getIntent().getStringExtra("order_id");
        Intent payIntent = pay(confirm);
        PayActivity pay = start(PayActivity.class, payIntent);
        // Cancelling in the plugin returns a result that makes the confirm screen toast and
        // finish.
        pay.findViewById(PayActivity.ID_CANCEL).performClick();
        shadowOf(confirm).receiveResult(payIntent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        assertEquals("你已取消本次订单的支付!", ShadowToast.getTextOfLatestToast());
        assertTrue(confirm.isFinishing());

        // The tickets screen is opened by hand for the unpaid order; it asks the server and gets
        // the not-yet-paid answer.
        Intent tickets = new Intent(RuntimeEnvironment.getApplication(), ShowPaymentTickeActivity.class);
        tickets.putExtra("orderNo", orderNo);
        start(ShowPaymentTickeActivity.class, tickets);
        waitUntil("the answer", () -> "订单尚未支付，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, order(orderNo).get("status").getAsInt());
    }

    @Test
    public void buyingAVariantAloneReachesConfirmOrder() {
        loginAs("13800000001", "123456");
        // Variant index 1 of good 2 is the one the detail test shows at 45.
        SysGdsReferenceVo variant = (SysGdsReferenceVo) good("1", 2).getReferenceVos().get(1);
        // what GoodsInfoActivity.ligmJrgwc opens for a gdType 5 good: the variant only
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LJBuyActivity.class);
        intent.putExtra("SysGdsReferenceVo", variant);
        intent.putExtra("mid", "1");
        LJBuyActivity buy = start(LJBuyActivity.class, intent);
        assertEquals("加量份", text(buy, R.id.goods_name));
        buy.findViewById(R.id.btn_add).performClick();
        // Two of the 45 variant give 2 × 45 = 90.0; the buy screen shows one decimal here, the
        // confirm screen two.
        assertEquals("90.0", text(buy, R.id.total_price));
        buy.commit(buy.findViewById(R.id.btn_buy));
        shadowOf(buy).receiveResult(waitStarted(buy, MyAlertDialog.class), Activity.RESULT_OK, new Intent());
        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class, waitStarted(buy, ConfirmOrderActivity.class));
        assertEquals("90.00", text(confirm, R.id.right_text_view));
        assertEquals(90.0, order(confirm.getIntent().getStringExtra("order_id")).get("totalMoney").getAsDouble(), 0.001);
    }

    @Test
    public void buyingAtATotalThatIsNotWholeYuanReachesConfirmOrder() {
        loginAs("13800000001", "123456");
        synchronized (server.store()) {
            // The price is changed in the store before good fetches it, so the buy screen gets
            // 16.5; the lock keeps this write apart from other store access.
            server.store().find("goods", "id", 3).addProperty("gdPreCost", 16.5);
        }
        LJBuyActivity buy = start(LJBuyActivity.class, buyIntent(good("1", 3)));
        buy.findViewById(R.id.btn_add).performClick();
        buy.findViewById(R.id.btn_add).performClick();
        // Two taps from quantity 1 make 3, and 3 × 16.5 = 49.50.
        assertEquals("49.50", text(buy, R.id.total_price));
        buy.commit(buy.findViewById(R.id.btn_buy));
        shadowOf(buy).receiveResult(waitStarted(buy, MyAlertDialog.class), Activity.RESULT_OK, new Intent());
        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class, waitStarted(buy, ConfirmOrderActivity.class));
        assertEquals("49.50", text(confirm, R.id.right_text_view));
    }

    @Test
    public void buyQuantityStaysWithinBounds() {
        // an activity good (activityGd): one at most, at the activity price
        LJBuyActivity buy = start(LJBuyActivity.class, buyIntent(good("4", 8)));
        // Activity good 8 of merchant 4 starts at quantity 1 and the activity price 199.0.
        assertEquals("199.0", text(buy, R.id.total_price));
        buy.findViewById(R.id.btn_add).performClick();
        // The add is refused for an activity good and the quantity stays 1.
        assertEquals("活动商品仅限购买一份", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(buy, R.id.goods_quantity));
        buy.findViewById(R.id.btn_minus).performClick();
        buy.findViewById(R.id.btn_minus).performClick();
        // Two minus taps from 1 stop at 0 rather than going negative, and the total drops to 0.00.
        assertEquals("0", text(buy, R.id.goods_quantity));
        assertEquals("0.00", text(buy, R.id.total_price));
        buy.commit(buy.findViewById(R.id.btn_buy));
        // Committing with quantity 0 only toasts; no dialog is expected.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
    }
}
