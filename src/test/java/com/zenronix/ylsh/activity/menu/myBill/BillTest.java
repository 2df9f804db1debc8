/*
 * Tests for the bill list and its follow-up screens: delete, status filter, paging, order detail,
 * payment through the UnionPay screen, refund and the dish-order record. Screens started for a
 * result are run by the test and answered back with answer(). Confirmation prompts are
 * MyAlertDialog screens, confirmed by tapping OK. Accounts 2 and 3 get bills by copying seed order
 * P202601011002 into the server's store under new order numbers, while holding the store's lock.
 * The assertions check both the screens and the order rows in the store.
 */
package com.zenronix.ylsh.activity.menu.myBill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.unionpay.uppay.PayActivity;
import com.zenronix.ylsh.AppTestBase;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.activity.store.ShowPaymentTickeActivity;
import com.zenronix.ylsh.activity.store.StoreInfoActivity;
import com.zenronix.ylsh.api.CreateUserMenuOrdersTask;
import com.zenronix.ylsh.bean.entity.SysOrderVo;
import com.zenronix.ylsh.jsontools.JsonResults;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.widget.MyAlertDialog;

import java.util.HashMap;
import java.util.Map;

import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

public class BillTest extends AppTestBase {

    /**
     * openBills waits until at least one bill has loaded, so it only suits an account that has
     * bills.
     */
    private MyBillActivity openBills() {
        MyBillActivity bills = start(MyBillActivity.class);
        waitUntil("bills", () -> bills.bills.size() > 0);
        return bills;
    }

    /**
     * Turns an order number into its ListView position. The bill at index i sits at row i + 1, so
     * the third bill, i = 2, is row 3. An unknown number fails the test with that number.
     */
    private static int row(MyBillActivity bills, String orderNo) {
        for (int i = 0; i < bills.bills.size(); i++) {
            if (orderNo.equals(bills.bills.get(i).getOrderNo())) {
                return i + 1; // the list's header row comes first
            }
        }
        throw new AssertionError("no bill " + orderNo);
    }

    /** The detail screen of a bill, opened by tapping it in the list. */
    private MyBillInfoActivity openDetail(String orderNo) {
        MyBillActivity bills = openBills();
        // The row tap must start MyBillInfoActivity for a result with request code 2. That started
        // intent is what the test then runs.
        shadowOf(bills.refreshListView.getRefreshableView()).performItemClick(row(bills, orderNo));
        IntentForResult detail = startedForResult(bills, MyBillInfoActivity.class);
        assertEquals(2, detail.requestCode);
        MyBillInfoActivity info = start(MyBillInfoActivity.class, detail.intent);
        // The null check lets the wait keep polling until the orderNo view exists and shows the
        // requested order.
        waitUntil("the order", () -> info.findViewById(R.id.orderNo) != null
                && orderNo.equals(((TextView) info.findViewById(R.id.orderNo)).getText().toString()));
        return info;
    }

    @Test
    public void myBillsListAndDelete() {
        loginAs("13800000001", "123456");
        MyBillActivity bills = openBills();
        String shown = texts(bills.refreshListView);
        assertTrue(shown, shown.contains("炸酱面双人套餐"));
        int before = bills.bills.size();

        ListView list = bills.refreshListView.getRefreshableView();
        // The long-click listener is called directly with the bill's row. It asks for confirmation
        // through MyAlertDialog, started for a result.
        list.getOnItemLongClickListener().onItemLongClick(list, null, row(bills, "P202601011002"), 0);
        IntentForResult ask = startedForResult(bills, MyAlertDialog.class);
        MyAlertDialog dialog = start(MyAlertDialog.class, ask.intent);
        dialog.findViewById(R.id.btn_ok).performClick();
        answer(bills, ask, dialog);
        waitUntil("deleted", () -> bills.bills.size() == before - 1);
        assertEquals("删除成功!", ShadowToast.getTextOfLatestToast());
        // Deleting only sets isDelete to 1 in the store. The row stays, and the list stops showing
        // it.
        assertEquals(1, order("P202601011002").get("isDelete").getAsInt());
        assertFalse(texts(bills.refreshListView).contains("三里屯咖啡"));
    }

    /** How many bills the server holds for 13800000001 (user 1), all or only the unpaid ones. */
    private static int billsOfUser1(boolean onlyUnpaid) {
        int n = 0;
        synchronized (server.store()) {
            for (JsonElement e : server.store().where("orders", "userId", 1)) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("isDelete").getAsInt() == 0 && (!onlyUnpaid || o.get("status").getAsInt() == 1)) {
                    n++;
                }
            }
        }
        return n;
    }

    @Test
    public void billsStatusFilterListsOnlyUnpaidBills() {
        loginAs("13800000001", "123456");
        MyBillActivity bills = openBills();
        TextView status = (TextView) bills.findViewById(R.id.status_filter);
        bills.showCategory(status);
        assertTrue(bills.popupWindow.isShowing());
        // populateItems makes the Robolectric list create its item views, which performItemClick
        // needs. Each reopening of the popup repeats it.
        shadowOf(bills.popupList).populateItems();
        shadowOf(bills.popupList).performItemClick(1);
        assertFalse(bills.popupWindow.isShowing());
        assertEquals("未支付", status.getText().toString());
        // The filter is only proven if user 1 has paid bills too; otherwise both counts would
        // match anyway.
        assertTrue(billsOfUser1(true) < billsOfUser1(false));
        waitUntil("the unpaid bills", () -> bills.bills.size() == billsOfUser1(true));
        for (SysOrderVo bill : bills.bills) {
            assertEquals(1, bill.getStatus().intValue());
        }

        bills.showCategory(status);
        shadowOf(bills.popupList).populateItems();
        shadowOf(bills.popupList).performItemClick(0); // 全部状态
        waitUntil("all bills", () -> bills.bills.size() == billsOfUser1(false));

        bills.showCategory(status);
        shadowOf(bills.popupList).populateItems();
        shadowOf(bills.popupList).performItemClick(1);
        waitUntil("the unpaid bills again", () -> bills.bills.size() == billsOfUser1(true));
        bills.showCategory(status);
        shadowOf(bills.popupList).populateItems();
        shadowOf(bills.popupList).performItemClick(2); // 待验证: the server filters unpaid bills only
        waitUntil("all bills for 待验证", () -> bills.bills.size() == billsOfUser1(false));
    }

    @Test
    public void billDetailShowsStatusTicketsAndMerchant() {
        loginAs("13800000001", "123456");
        // A paid goods order shows the title 待验证, its ticket code marked 未消费, the merchant, and a
        // visible refund button.
        MyBillInfoActivity info = openDetail("B202601011001");
        assertEquals("待验证", ((TextView) info.findViewById(R.id.header_title)).getText().toString());
        String shown = texts(info.getWindow().getDecorView());
        assertTrue(shown, shown.contains("0001 0000 0001"));
        assertTrue(shown, shown.contains("未消费"));
        assertTrue(shown, shown.contains("老北京炸酱面馆"));
        assertEquals(View.VISIBLE, info.findViewById(R.id.refund_button).getVisibility());

        info.findViewById(R.id.merchantLayout).performClick();
        waitStarted(info, StoreInfoActivity.class);
    }

    @Test
    public void payAnUnpaidBill() {
        loginAs("13800000001", "123456");
        MyBillInfoActivity info = openDetail("P202601011002");
        assertEquals("未支付", ((TextView) info.findViewById(R.id.header_title)).getText().toString());
        info.findViewById(R.id.pay_button).performClick();
        // Paying starts the UnionPay PayActivity for a result, with the trade number "TN" + order
        // number. On a successful answer the detail screen shows a toast, opens the ticket screen
        // and finishes. The order's status ends at 12.
        IntentForResult plugin = startedForResult(info, PayActivity.class);
        assertEquals("TNP202601011002", plugin.intent.getStringExtra("tn"));
        PayActivity bank = start(PayActivity.class, plugin.intent);
        PayActivity.payForTest(bank);
        server.paid("P202601011002");
        answer(info, plugin, bank);
        assertEquals("支付成功!", ShadowToast.getTextOfLatestToast());
        Intent ticket = nextStarted(info);
        assertEquals(ShowPaymentTickeActivity.class.getName(), ticket.getComponent().getClassName());
        assertTrue(info.isFinishing());
        assertEquals(12, order("P202601011002").get("status").getAsInt());
    }

    @Test
    public void refundIsSentAndACancelledOneIsNot() {
        loginAs("13800000001", "123456");
        JsonObject paid = order("B202601011001"); // a paid goods order of its own, as the seed's
        paid.remove("id");
        paid.addProperty("orderNo", "B202601019001");
        synchronized (server.store()) {
            server.store().insert("orders", "id", paid);
        }
        MyBillInfoActivity info = openDetail("B202601019001");
        View refundButton = info.findViewById(R.id.refund_button);

        // Leaving the refund screen by its top-left button answers back without a refund. The
        // detail screen stays open and the button stays visible.
        refundButton.performClick();
        IntentForResult first = startedForResult(info, RefundActivity.class);
        RefundActivity leftAlone = start(RefundActivity.class, first.intent);
        leftAlone.topClick(leftAlone.findViewById(R.id.top_iv_left));
        answer(info, first, leftAlone);
        assertFalse(info.isFinishing());
        assertEquals(View.VISIBLE, refundButton.getVisibility());

        refundButton.performClick();
        IntentForResult second = startedForResult(info, RefundActivity.class);
        RefundActivity refund = start(RefundActivity.class, second.intent);
        String reasons = texts(refund.findViewById(R.id.refundTable));
        assertTrue(reasons, reasons.contains("计划有变，没时间消费"));
        View secondRow = ((android.view.ViewGroup) refund.findViewById(R.id.refundTable)).getChildAt(1);
        ((CheckBox) secondRow.findViewById(R.id.cb_refun)).performClick();
        refund.refund(null);
        IntentForResult confirm = startedForResult(refund, MyAlertDialog.class);
        MyAlertDialog dialog = start(MyAlertDialog.class, confirm.intent);
        dialog.findViewById(R.id.btn_ok).performClick();
        answer(refund, confirm, dialog);
        waitUntil("refund sent", () -> refund.isFinishing());
        assertEquals(3, order("B202601019001").get("status").getAsInt());
        assertTrue(order("B202601019001").get("remark").getAsString().contains("计划有变"));
        answer(info, second, refund);
        assertTrue(info.isFinishing());
        assertEquals(200, shadowOf(info).getResultCode());
    }

    @Test
    public void dishOrderRecordAndSubmit() {
        loginAs("13800000001", "123456");
        // The dish order is created directly through the task: dishes 1 and 3 with counts 2 and 1,
        // giving 2 + 1 = 3 dishes in two list rows.
        Map<String, String> dishes = new HashMap<String, String>();
        dishes.put("mercId", "1");
        dishes.put("goodIdStr", "1,3");
        dishes.put("countStr", "2,1");
        dishes.put("seatInfo", "5号桌");
        CreateUserMenuOrdersTask create = new CreateUserMenuOrdersTask(dishes); // as the dish-ordering screen sends it
        // A one-element array lets the callback lambda hand back the new order number, since a
        // lambda cannot assign a local variable.
        String[] made = new String[1];
        create.addEntry("", (task, result, error) -> made[0] = ((JsonResults<?>) result).getOrder_id());
        CommandService.enqueueFirst(create);
        waitUntil("the dish order", () -> made[0] != null);
        String orderNo = made[0];

        MyBillActivity bills = openBills();
        shadowOf(bills.refreshListView.getRefreshableView()).performItemClick(row(bills, orderNo));
        IntentForResult opened = startedForResult(bills, OrderingRecordActivity.class);
        OrderingRecordActivity record = start(OrderingRecordActivity.class, opened.intent);
        TextView count = (TextView) record.findViewById(R.id.item_name);
        waitUntil("the dishes", () -> count.getText().toString().startsWith("共"));
        assertEquals("共3道菜", count.getText().toString());
        assertEquals("￥44.0", ((TextView) record.findViewById(R.id.item_amount)).getText().toString());
        assertEquals(2, ((ListView) record.findViewById(R.id.order_goods_list)).getAdapter().getCount());

        record.findViewById(R.id.order_detial_btn).performClick();
        IntentForResult plugin = startedForResult(record, PayActivity.class);
        assertEquals("TN" + orderNo, plugin.intent.getStringExtra("tn"));
    }

    @Test
    public void billsPageByTenPullingUp() {
        synchronized (server.store()) {
            // Eleven copies of P202601011002 go to user 2, not deleted, numbered P20260101200 to
            // P202601012010. The first page shows ten, a pull-up loads the eleventh, and page
            // becomes 2.
            for (int i = 0; i < 11; i++) { // eleven bills of the second account
                JsonObject more = server.store().find("orders", "orderNo", "P202601011002").deepCopy();
                more.remove("id");
                more.addProperty("orderNo", "P2026010120" + i);
                more.addProperty("userId", 2);
                more.addProperty("isDelete", 0);
                server.store().insert("orders", "id", more);
            }
        }
        loginAs("13800000002", "654321");
        MyBillActivity bills = openBills();
        assertEquals(10, bills.bills.size());
        OnRefreshListener2<ListView> pull = ReflectionHelpers.getField(bills.refreshListView, "mOnRefreshListener2");
        pull.onPullUpToRefresh(bills.refreshListView);
        waitUntil("page 2", () -> bills.bills.size() == 11);
        // Idling the main looper lets the ListView take in the adapter change before its count,
        // less header and footer views, is compared.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ListView list = bills.refreshListView.getRefreshableView();
        assertEquals(bills.bills.size(), list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        assertEquals(2, bills.page);
    }

    @Test
    public void deletingTheOnlyBillShowsTheEmptyList() {
        synchronized (server.store()) { // the third account's only bill
            JsonObject only = server.store().find("orders", "orderNo", "P202601011002").deepCopy();
            only.remove("id");
            only.addProperty("orderNo", "P202601013001");
            only.addProperty("userId", 3);
            only.addProperty("isDelete", 0);
            server.store().insert("orders", "id", only);
        }
        loginAs("13800000003", "111111");
        MyBillActivity bills = openBills();
        assertEquals(1, bills.bills.size());
        ListView list = bills.refreshListView.getRefreshableView();
        // Row 1 is the account's only bill, as the header occupies row 0. Deleting it leaves the
        // list empty and shows emptyView.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 0);
        IntentForResult ask = startedForResult(bills, MyAlertDialog.class);
        MyAlertDialog dialog = start(MyAlertDialog.class, ask.intent);
        dialog.findViewById(R.id.btn_ok).performClick();
        answer(bills, ask, dialog);
        waitUntil("deleted", () -> bills.bills.isEmpty());
        assertEquals(View.VISIBLE, bills.emptyView.getVisibility());
    }
}
