/*
 * Covers payment tickets in the card pack. The ticket list loads and is also stored in the local
 * database. Each ticket opens an info screen with one QR code per code, and a detail screen loads
 * by order id. openTickets reaches the list the way a person does, through MyCardActivity, and
 * waits for it to fill, so it needs a login made before it is called.
 */
package com.zenronix.ylsh.activity.menu.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TableLayout;

import com.zenronix.ylsh.AppTestBase;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.activity.center.MyCardActivity;
import com.zenronix.ylsh.activity.menu.myBill.MyBillInfoActivity;
import com.zenronix.ylsh.storage.db.AppDatabase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class TicketTest extends AppTestBase {

    /** The card pack's 支付券 list, as the person opens it. */
    private PaymentTicketActivity openTickets() {
        // The card pack starts the ticket list; started returns that intent, and the list screen
        // is opened with it.
        MyCardActivity cards = start(MyCardActivity.class);
        cards.findViewById(R.id.ticket_iv).performClick();
        PaymentTicketActivity tickets = start(PaymentTicketActivity.class, started(cards, PaymentTicketActivity.class));
        waitUntil("tickets", () -> tickets.tickets.size() > 0);
        return tickets;
    }

    @Test
    public void ticketsListedAndKeptInTheDatabase() throws Exception {
        loginAs("13800000001", "123456");
        PaymentTicketActivity tickets = openTickets();
        assertEquals(1, tickets.tickets.size());
        assertTrue(texts(tickets.findViewById(R.id.listview)).contains("炸酱面双人套餐"));
        // The single listed ticket is also saved, so the order table holds exactly one row.
        assertEquals(1, AppDatabase.getInstance().getOrderMessDao().countOf());

        // Tapping the ticket opens TicketInfoActivity with the ticket as the TICKET extra.
        shadowOf((android.widget.ListView) tickets.findViewById(R.id.listview)).performItemClick(0);
        Intent info = nextStarted(tickets);
        assertEquals(TicketInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("B202601011001", ((com.zenronix.ylsh.bean.entity.OrderMessMobileVo) info
                .getSerializableExtra("TICKET")).getOrderNo());
    }

    @Test
    public void ticketShowsAQrCodePerTicketAndLinksTheBill() {
        loginAs("13800000001", "123456");
        PaymentTicketActivity tickets = openTickets();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TicketInfoActivity.class);
        // The info screen is opened directly from a loaded ticket, skipping the tap.
        intent.putExtra("TICKET", tickets.tickets.get(0));
        TicketInfoActivity info = start(TicketInfoActivity.class, intent);
        TableLayout codes = (TableLayout) info.findViewById(R.id.search_ticket_codes);
        // One ticket code gives one table row: the code in groups of four digits, a numbered label
        // and a QR bitmap.
        assertEquals(1, codes.getChildCount());
        String shown = texts(codes);
        assertTrue(shown, shown.contains("0001 0000 0001"));
        assertTrue(shown, shown.contains("支付券1:"));
        ImageView qr = (ImageView) codes.findViewById(R.id.ticket_image);
        assertNotNull(((BitmapDrawable) qr.getDrawable()).getBitmap());
        assertTrue(texts(info.getWindow().getDecorView()).contains("有效期至:2030-01-01"));

        // The bill link starts MyBillInfoActivity for result with request code 0 and the ticket's
        // order number. A result code of 200 coming back from it closes the info screen as well.
        info.findViewById(R.id.my_bill_layout).performClick();
        IntentForResult bill = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(MyBillInfoActivity.class.getName(), bill.intent.getComponent().getClassName());
        assertEquals("B202601011001", bill.intent.getStringExtra("ORDERID"));
        assertEquals(0, bill.requestCode);
        shadowOf(info).callOnActivityResult(0, 200, null);
        assertTrue(info.isFinishing());
    }

    @Test
    public void ticketDetailOpens() {
        loginAs("13800000001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentTicketDetailActivity.class);
        intent.putExtra("order_id", "B202601011001");
        PaymentTicketDetailActivity detail = start(PaymentTicketDetailActivity.class, intent);
        // Fields fill only after loading, so the wait watches the status text. The same code shows
        // here without spaces, and amountText holds a value beginning with 2030.
        waitUntil("the ticket", () -> detail.statusText.getText().length() > 0);
        assertEquals("待验证", detail.statusText.getText().toString());
        assertEquals("000100000001", detail.timeText.getText().toString());
        assertTrue(detail.amountText.getText().toString().startsWith("2030"));
    }
}
