/*
 * Robolectric tests of traffic fines: the menu grid's three entries, the fine-number checks,
 * looking up and paying a bill through the payment plugin, paid records and the precautions page.
 * typeNumber starts the query screen, appends the number one character at a time and presses
 * query. openBill then starts the result screen from the intent the query left behind. Each of the
 * three seeded fine numbers plays one role, so paying one bill does not change what the others
 * show.
 */
package com.zenronix.ylsh.activity.illegalPayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.unionpay.uppay.PayActivity;
import com.zenronix.ylsh.AppTestBase;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.activity.login.LoginActivity;

import java.io.InputStream;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Traffic fines: the menu grid, fine number, bill and pay, records, precautions page. */
public class FineTest extends AppTestBase {

    /**
     * UNPAID is paid by the first test, PAID already has a payment record, and UNPAID2 is only
     * ever cancelled.
     */
    private static final String UNPAID = "3401001202600013";
    private static final String PAID = "3401001202600024";
    private static final String UNPAID2 = "3401001202600035";

    /** Types the number one digit at a time, as a person does (the screen groups the digits by 4). */
    private static QueryActivity typeNumber(String number) {
        QueryActivity query = start(QueryActivity.class);
        EditText input = (EditText) query.findViewById(R.id.input1);
        // Appending one character at a time lets the screen regroup the digits after each one.
        // Sixteen digits end up as four groups of four.
        for (char c : number.toCharArray()) {
            input.append(String.valueOf(c));
        }
        query.findViewById(R.id.queryButton).performClick();
        return query;
    }

    private static ResultActivity openBill(String number) {
        QueryActivity query = typeNumber(number);
        Intent next = nextStarted(query);
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        return start(ResultActivity.class, next);
    }

    private static Intent gridItem(int position) {
        IllegalPaymentActivity menu = start(IllegalPaymentActivity.class);
        GridView grid = (GridView) menu.findViewById(R.id.menuGrid);
        // Grid position 0 opens the query, 1 the records and 2 the precautions page.
        grid.performItemClick(null, position, position);
        return nextStarted(menu);
    }

    @Test
    public void fineBillPaidThroughUnionPay() {
        loginQuietly("13800000001", "123456");
        assertEquals(QueryActivity.class.getName(), gridItem(0).getComponent().getClassName());
        QueryActivity query = typeNumber(UNPAID);
        // The 16 digits come back as 3401 0012 0260 0013, so the field text keeps its spaces.
        assertEquals("3401 0012 0260 0013", ((EditText) query.findViewById(R.id.input1)).getText().toString());
        final ResultActivity result = start(ResultActivity.class, nextStarted(query));
        waitUntil("the bill", () -> text(result, R.id.total).length() > 0);
        String shown = texts(result.getWindow().getDecorView());
        assertTrue(shown, shown.contains("合肥市公安局交通警察支队") && shown.contains("150.00元"));

        // Clears earlier starts so the wait below sees only the plugin's intent.
        shadowOf(result).clearNextStartedActivities();
        result.findViewById(R.id.payButton).performClick();
        waitUntil("the payment plugin", () -> shadowOf(result).peekNextStartedActivityForResult() != null);
        Intent plugin = shadowOf(result).getNextStartedActivityForResult().intent;
        PayActivity pay = start(PayActivity.class, plugin);
        PayActivity.payForTest(pay);
        assertTrue(server.paid(result.orderNo));
        // Delivers the plugin's result back, as the system would when the plugin closes.
        shadowOf(result).receiveResult(plugin, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());

        waitUntil("the paid state", () -> result.findViewById(R.id.payStatusLayout).getVisibility() == View.VISIBLE);
        assertEquals("缴费成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(result.orderNo, text(result, R.id.barCode));
        assertEquals(View.GONE, result.findViewById(R.id.payButton).getVisibility());
        // The bill's _paid flag in userBills shows that the store recorded the payment.
        synchronized (server.store()) {
            JsonObject bill = server.store().find("userBills", "userNum", UNPAID);
            assertTrue(bill.get("_paid").getAsBoolean());
        }
    }

    @Test
    public void fineNumberRules() {
        // A guest's query toasts and opens login with a return key instead of querying.
        QueryActivity guest = typeNumber(UNPAID);
        assertEquals("请登录您的账号!", ShadowToast.getTextOfLatestToast());
        Intent login = nextStarted(guest);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("RESULT_OK_KEY", login.getStringExtra("GOTO_ACTIVITY_KEY"));

        loginQuietly("13800000001", "123456");
        // Three bad numbers: the first digit changed, the last digit changed from 3 to 4, and only
        // the first 15 digits. Each one toasts the error and starts nothing.
        String wrongPrefix = "1" + UNPAID.substring(1);
        String wrongCheck = UNPAID.substring(0, 15) + "4";
        for (String number : new String[] {wrongPrefix, wrongCheck, UNPAID.substring(0, 15)}) {
            QueryActivity query = typeNumber(number);
            assertEquals(number, "处罚决定书编号不正确！", ShadowToast.getTextOfLatestToast());
            assertEquals(null, nextStarted(query));
        }
        // The valid number is passed on as userNum, together with merchant id 1001.
        Intent next = nextStarted(typeNumber(UNPAID));
        assertEquals(UNPAID, next.getStringExtra("userNum"));
        assertEquals("1001", next.getStringExtra("mercId"));
    }

    @Test
    public void paidFineShowsItsRecord() {
        loginQuietly("13800000001", "123456");
        final ResultActivity result = openBill(PAID);
        // A paid number answers with an alert. Its negative button loads the record, which fills
        // barCode with the payment's order number and shows the total of 50.00.
        waitUntil("the paid answer", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("该处罚单已经缴费，请点击详情查看缴费记录。", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitUntil("the record", () -> text(result, R.id.barCode).length() > 0);
        assertEquals("U202601051001", text(result, R.id.barCode));
        assertEquals(View.VISIBLE, result.findViewById(R.id.payStatusLayout).getVisibility());
        assertEquals("50.00元", text(result, R.id.total));
    }

    @Test
    public void cancelledPaymentGoesBackToTheNumber() {
        loginQuietly("13800000001", "123456");
        final ResultActivity result = openBill(UNPAID2);
        waitUntil("the bill", () -> text(result, R.id.total).length() > 0);
        shadowOf(result).clearNextStartedActivities();
        result.findViewById(R.id.payButton).performClick();
        waitUntil("the payment plugin", () -> shadowOf(result).peekNextStartedActivityForResult() != null);
        Intent plugin = shadowOf(result).getNextStartedActivityForResult().intent;
        PayActivity pay = start(PayActivity.class, plugin);
        // Backing out of the plugin cancels: a cancel toast appears, the query screen opens again
        // and the result screen finishes.
        pay.onBackPressed();
        shadowOf(result).receiveResult(plugin, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        assertEquals("缴费取消！", ShadowToast.getTextOfLatestToast());
        assertEquals(QueryActivity.class.getName(), nextStarted(result).getComponent().getClassName());
        assertTrue(result.isFinishing());
    }

    @Test
    public void recordsAfterLoginOpenTheirDetail() {
        assertEquals(RecordActivity.class.getName(), gridItem(1).getComponent().getClassName());
        RecordActivity records = start(RecordActivity.class);
        // Opening records without login first asks for it. After logging in, the test answers the
        // login request with RESULT_OK so the screen loads its records.
        assertEquals("请登录您的账号!", ShadowToast.getTextOfLatestToast());
        ShadowActivity.IntentForResult asked = shadowOf(records).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), asked.intent.getComponent().getClassName());
        loginQuietly("13800000001", "123456");
        shadowOf(records).receiveResult(asked.intent, Activity.RESULT_OK, new Intent());
        final ListView list = (ListView) records.findViewById(R.id.listView);
        waitUntil("the records", () -> list.getAdapter().getCount() > 0);
        // Scans the adapter's rows until it reaches the one for PAID.
        int position = 0;
        while (!texts(list.getAdapter().getView(position, null, list)).contains("安徽省公安厅交通管理局: " + PAID)) {
            position++;
        }
        list.performItemClick(null, position, position);
        Intent next = nextStarted(records);
        // The record's usrInfo extra carries the payer's name through to the detail screen.
        assertEquals("张三", next.getStringExtra("usrInfo"));
        ResultActivity result = start(ResultActivity.class, next);
        assertEquals("U202601051001", text(result, R.id.barCode));
        assertEquals(View.VISIBLE, result.findViewById(R.id.payStatusLayout).getVisibility());
    }

    @Test
    public void precautionsPage() throws Exception {
        Intent next = gridItem(2);
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        WebViewActivity page = start(WebViewActivity.class, next);
        WebView web = (WebView) page.findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals("file:///android_asset/precautions.html", url);
        String html;
        // Reads the whole asset: the \A delimiter matches only at the start of the input, so next
        // returns everything.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("precautions.html");
                Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            html = s.next();
        }
        assertTrue(html.contains("href=\"tel:400-5550100\""));
        // Passing the tel: link to the page's WebViewClient makes the page start a dial intent
        // with the same URI.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:400-5550100");
        Intent dial = nextStarted(page);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-5550100", dial.getDataString());
    }
}
