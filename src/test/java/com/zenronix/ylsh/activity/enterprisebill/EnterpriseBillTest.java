/*
 * Robolectric tests of enterprise bills: adding an institution through the search screen, refusing
 * an empty or duplicate number, deleting by long press, and paying a bill through the payment
 * plugin. A user's institutions live in the customer's _companies array in the store. companies
 * reads that array as a deep copy, and holds matches entries on rcId and serviceNo. Screens
 * started for a result are answered by hand: the test starts the target activity, drives it, then
 * passes its result code and intent back with receiveResult.
 */
package com.zenronix.ylsh.activity.enterprisebill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.unionpay.uppay.PayActivity;
import com.zenronix.ylsh.AppTestBase;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.activity.store.ShowPaymentTickeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Enterprise bills: the user's institutions, adding and deleting one, a bill's detail and payment. */
public class EnterpriseBillTest extends AppTestBase {

    private static ListView rows(EnterpriseBillActivity screen) {
        return ((PullToRefreshListView) screen.findViewById(R.id.bill_list)).getRefreshableView();
    }

    /** The bill screen once its list arrived. */
    private static EnterpriseBillActivity billScreen() {
        final EnterpriseBillActivity screen = start(EnterpriseBillActivity.class);
        // bills is the screen's own list, filled once its load has answered. A user with no
        // institutions never satisfies this wait.
        waitUntil("the bills", () -> screen.bills.size() > 0);
        return screen;
    }

    /** Names shown by the list's rows. */
    private static String names(ListView list) {
        // Builds every row from the adapter with getView and joins their texts, skipping null
        // items. This covers rows beyond those laid out on screen.
        StringBuilder out = new StringBuilder();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) != null) {
                out.append(texts(adapter.getView(i, null, list)));
            }
        }
        return out.toString();
    }

    private static JsonArray companies(String user) {
        synchronized (server.store()) {
            JsonObject c = server.store().find("customers", "userName", user);
            // A customer without _companies yields an empty array. The copy is made under the
            // lock, so callers can read it after the lock is released.
            return c.has("_companies") ? c.getAsJsonArray("_companies").deepCopy() : new JsonArray();
        }
    }

    private static boolean holds(JsonArray companies, String rcId, String serviceNo) {
        for (JsonElement e : companies) {
            JsonObject c = e.getAsJsonObject();
            // Both fields are compared as strings, so a numeric rcId 1 and the string "1" match
            // alike.
            if (c.get("rcId").getAsString().equals(rcId) && c.get("serviceNo").getAsString().equals(serviceNo)) {
                return true;
            }
        }
        return false;
    }

    private static AddCollectionOrgActivity search(String serviceNo) {
        final AddCollectionOrgActivity add = start(AddCollectionOrgActivity.class);
        EditText name = (EditText) add.findViewById(R.id.name);
        focus(add, name); // the person taps the field
        name.setText(serviceNo);
        // Sends the search editor action, as the keyboard's search key would.
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return add;
    }

    @Test
    public void addInstitutionBySearch() {
        loginQuietly("13800000002", "654321");
        EnterpriseBillActivity bills = start(EnterpriseBillActivity.class);
        waitUntil("the empty list", () -> bills.findViewById(R.id.view_empty).isShown());
        bills.findViewById(R.id.top_txt_action).performClick();
        // The add screen is started for a result, and its intent is kept so the result can be
        // delivered back later.
        ShadowActivity.IntentForResult opened = shadowOf(bills).getNextStartedActivityForResult();
        assertEquals(AddCollectionOrgActivity.class.getName(), opened.intent.getComponent().getClassName());

        final AddCollectionOrgActivity add = search("A10002");
        waitUntil("the search", () -> add.merchants.size() > 0);
        assertTrue(names(add.merchantList).contains("北京自来水公司"));
        // Picks the first merchant found and confirms the add, after which the add screen
        // finishes.
        add.merchantList.performItemClick(null, 0, 0);
        confirm(add);
        waitUntil("the add", () -> add.isFinishing());
        assertTrue(holds(companies("13800000002"), "1", "A10002"));

        // Hands the add screen's result to the bill list, which then toasts success and lists the
        // new number.
        shadowOf(bills).receiveResult(opened.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        assertEquals("添加成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(names(rows(bills)).contains("A10002"));
        // the list the server keeps for this user is the one the screen shows
        assertTrue(names(rows(billScreen())).contains("北京自来水公司"));
    }

    @Test
    public void searchRefusals() {
        loginQuietly("13800000001", "123456");
        // An empty number is refused with a toast.
        search("");
        assertEquals("请输入业务号码", ShadowToast.getTextOfLatestToast());
        // A10001 is already among user 1's institutions, so confirming it is refused and the
        // screen stays open.
        final AddCollectionOrgActivity add = search("A10001");
        waitUntil("the search", () -> add.merchants.size() > 0);
        add.merchantList.performItemClick(null, 0, 0);
        confirm(add);
        waitUntil("the refusal", () -> "您已添加过该机构".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
    }

    @Test
    public void deleteInstitutionByLongPress() {
        loginQuietly("13800000003", "111111");
        // Seeds a single institution for user 3, giving the list one row to long-press at position
        // 1, after the header.
        synchronized (server.store()) {
            JsonObject c = new JsonObject();
            c.addProperty("rcId", "2");
            c.addProperty("serviceNo", "G20001");
            JsonArray mine = new JsonArray();
            mine.add(c);
            server.store().find("customers", "userName", "13800000003").add("_companies", mine);
        }
        EnterpriseBillActivity bills = billScreen();
        ListView list = rows(bills);
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 0);
        confirm(bills);
        // The delete is checked in the store first, then the empty view is expected to show.
        waitUntil("the delete", () -> companies("13800000003").size() == 0);
        assertTrue(bills.findViewById(R.id.view_empty).isShown());
    }

    /** The first bill's detail screen, opened from the list. */
    private static BillInfoActivity firstBill() {
        EnterpriseBillActivity bills = billScreen();
        // Clicks the first bill at position 1 and starts the detail screen from the intent the
        // list recorded.
        rows(bills).performItemClick(null, 1, 0);
        return start(BillInfoActivity.class, nextStarted(bills));
    }

    /** Presses pay and lets the plugin screen answer: paid (the bank's notice reaches the server) or cancelled. */
    private static void pay(final BillInfoActivity info, boolean paid) {
        // Clears earlier starts so the peek can only find the plugin's intent.
        shadowOf(info).clearNextStartedActivities();
        info.findViewById(R.id.pay_btn).performClick();
        waitUntil("the payment plugin", () -> shadowOf(info).peekNextStartedActivityForResult() != null);
        Intent plugin = shadowOf(info).getNextStartedActivityForResult().intent;
        // Cleared again, so the next start the caller sees is the one the detail screen makes
        // after the result, such as the ticket.
        shadowOf(info).clearNextStartedActivities();
        PayActivity screen = start(PayActivity.class, plugin);
        if (paid) {
            // payForTest makes the plugin pay, and the server then reports the order as paid.
            PayActivity.payForTest(screen);
            assertTrue(server.paid(info.orderNo));
        } else {
            // Backing out of the plugin cancels the payment.
            screen.onBackPressed();
        }
        shadowOf(info).receiveResult(plugin, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void billDetailPaidThroughUnionPay() {
        loginQuietly("13800000001", "123456");
        BillInfoActivity info = firstBill();
        assertEquals("96.5元", ((TextView) info.findViewById(R.id.amount)).getText().toString());
        assertEquals("A10001", ((TextView) info.findViewById(R.id.no)).getText().toString());

        // A cancelled payment toasts and starts nothing.
        pay(info, false);
        assertEquals("你已取消本次订单的支付!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextStarted(info));

        // A successful payment starts the ticket screen with the order number and relabels the pay
        // button.
        pay(info, true);
        Intent ticket = nextStarted(info);
        assertEquals(ShowPaymentTickeActivity.class.getName(), ticket.getComponent().getClassName());
        assertEquals(info.orderNo, ticket.getStringExtra("orderNo"));
        assertEquals("支付成功", info.payButton.getText().toString());

        // Reopening the first bill shows a zero amount and a disabled pay button, so the payment
        // stuck in the store.
        BillInfoActivity again = firstBill();
        assertEquals("0.0元", ((TextView) again.findViewById(R.id.amount)).getText().toString());
        assertFalse(again.payButton.isEnabled());
    }
}
