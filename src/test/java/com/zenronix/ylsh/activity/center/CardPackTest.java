/*
 * Checks that the card-pack screen's three entry images start the expected activities, then runs
 * the ticket list. The list loads one ticket, and the add screen rejects an empty number and an
 * unknown one before accepting a known one. The list then reloads to two tickets, and a tapped
 * ticket's detail screen shows its data and opens a merchant. forgetStarted is called before each
 * run of clicks whose started intents are read with nextStarted.
 */
package com.zenronix.ylsh.activity.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenronix.ylsh.AppTestBase;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.activity.menu.pay.PaymentTicketActivity;
import com.zenronix.ylsh.activity.store.StoreInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Card pack: its three entries, the card-ticket list, adding a ticket and a ticket's details. */
public class CardPackTest extends AppTestBase {

    @Test
    public void cardPackOpensItsThreeLists() {
        loginAs("13800000001", "123456");
        MyCardActivity pack = start(MyCardActivity.class);
        // Called after start, so the intents read next come from the clicks below.
        forgetStarted();
        pack.findViewById(R.id.ticket_iv).performClick();
        assertEquals(PaymentTicketActivity.class.getName(), nextStarted(pack).getComponent().getClassName());
        pack.findViewById(R.id.winning_iv).performClick();
        assertEquals(WinningActivity.class.getName(), nextStarted(pack).getComponent().getClassName());
        pack.findViewById(R.id.kaquan_iv).performClick();
        assertEquals(MyKqActivity.class.getName(), nextStarted(pack).getComponent().getClassName());
    }

    @Test
    public void addTicketReloadsListAndOpensDetails() {
        loginAs("13800000001", "123456");
        MyKqActivity tickets = start(MyKqActivity.class);
        // The pull-to-refresh widget wraps the ListView that actually holds the rows.
        ListView list = ((PullToRefreshListView) tickets.findViewById(R.id.lv_content)).getRefreshableView();
        waitUntil("the tickets", () -> tickets.kqList != null);
        assertEquals(1, tickets.kqList.size());
        // The list's adapter is a HeaderViewListAdapter, so the ticket count is taken from the
        // adapter it wraps.
        assertEquals(1, ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
        forgetStarted();

        tickets.findViewById(R.id.tv_confirm).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(tickets).getNextStartedActivityForResult();
        AddKqActivity add = start(AddKqActivity.class, asked.intent);
        EditText number = (EditText) add.findViewById(R.id.activity_add_card_number_input);
        // An empty number is refused at once with a toast. The unknown number needs a server
        // answer, so its refusal is awaited.
        add.findViewById(R.id.activity_add_card_button).performClick();
        assertEquals("请输入卡券号", ShadowToast.getTextOfLatestToast());
        number.setText("KQ9999");
        add.findViewById(R.id.activity_add_card_button).performClick();
        waitUntil("the refusal", () -> "卡券号不存在".equals(ShadowToast.getTextOfLatestToast()));
        number.setText("KQ0002");
        add.findViewById(R.id.activity_add_card_button).performClick();
        waitUntil("the ticket", () -> add.isFinishing());
        assertEquals("添加卡券成功", ShadowToast.getTextOfLatestToast());
        // Hands the add screen's result back to the ticket list, which is expected to reload and
        // show the new ticket.
        shadowOf(tickets).receiveResult(asked.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        waitUntil("the reload", () -> tickets.kqList != null && tickets.kqList.size() == 2);

        // Clicks position 2 with a null view. Positions use the ListView's own numbering, which
        // includes any header views.
        list.performItemClick(null, 2, 2);
        KqDetailsActivity detail = start(KqDetailsActivity.class, nextStarted(tickets));
        String shown = texts(detail.getWindow().getDecorView());
        // The whole window's text is searched, and printed as the failure message if the piece is
        // missing.
        assertTrue(shown, shown.contains("50元代金券"));
        assertTrue(shown, shown.contains("有效期："));
        assertEquals("全场通用", text(detail, R.id.remark));
        forgetStarted();
        ((ViewGroup) detail.findViewById(R.id.merchant_list)).getChildAt(0).performClick();
        // This start is waited for rather than read at once.
        assertEquals(StoreInfoActivity.class.getName(), waitNextStarted(detail).getComponent().getClassName());
    }
}
