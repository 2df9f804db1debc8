/*
 * Robolectric tests that drive the scratch-card and winning screens through their views while
 * reading and seeding the JSON store behind server. Each test logs in as a seeded customer, starts
 * a screen, waits for its asynchronous loads with waitUntil and only then asserts. Every store
 * read or write holds the lock on server.store(), the same lock any other code synchronizing on
 * that store takes. The first test uses two cards in turn. The other two copy wonHistory row 1 for
 * another customer, delete it by long press, and then check both the store and the empty view.
 */
package com.zenronix.ylsh.activity.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenronix.ylsh.AppTestBase;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.activity.store.StoreInfoActivity;
import com.zenronix.ylsh.widget.GuaGuaKa;
import com.zenronix.ylsh.widget.MyAlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** Scratch cards, the winning list, winning coupons and their details. */
public class WinningTest extends AppTestBase {

    /**
     * Counts the rows of the named list whose field equals value. For example, count("wonHistory",
     * "custId", 1) is expected to be 2 after the winning scratch in the first test.
     */
    private static int count(String list, String field, Object value) {
        synchronized (server.store()) {
            return server.store().where(list, field, value).size();
        }
    }

    /**
     * Reads a lottery card's useFlag as text. The first test expects "0" before a card is drawn
     * and "1" once it is in play.
     */
    private static String cardUse(int id) {
        synchronized (server.store()) {
            return server.store().find("lotteryCards", "id", id).get("useFlag").getAsString();
        }
    }

    /** Rubs the whole card, row by row. */
    private static void scratch(GuaGuaKa card) {
        int w = card.getWidth();
        int h = card.getHeight();
        // A card with zero width or height has not been laid out, and no stroke could cover it.
        assertTrue("the card has a size", w > 0 && h > 0);
        long t = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Strokes cross the full width at evenly spaced heights. With h = 300 the step is 10,
        // giving rows at y = 0, 10, …, 300. Math.max keeps the step at 1 when h is under 30, since
        // h / 30 would be 0 and the loop would never advance.
        for (int y = 0; y <= h; y += Math.max(1, h / 30)) {
            card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 0, y, 0));
            card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, w, y, 0));
        }
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, w, h, 0));
        // Runs the main looper's queued work, so whatever the card posts in answer to the touches
        // has happened before the caller looks for the started dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void scratchLosingThenWinningCardAndSeeTheWin() {
        loginAs("13800000001", "123456");
        MyWinningRecordActivity record = start(MyWinningRecordActivity.class);
        answered(); // the screen's load rebuilds the scratch tab, which loads the cards again
        Button startButton = (Button) record.findViewById(R.id.lottry_start);
        assertTrue(startButton.isEnabled() && "开始".contentEquals(startButton.getText()));

        // The first press puts card 2 in play and leaves card 1 unused, and the start button hides
        // while a card is out.
        startButton.performClick();
        waitUntil("the last card to be used", () -> startButton.getVisibility() == View.GONE);
        assertEquals("1", cardUse(2));
        assertEquals("0", cardUse(1));
        scratch((GuaGuaKa) record.findViewById(R.id.guaguaka));
        // Scratching the losing card starts MyAlertDialog for a result, with the failure icon and
        // the losing message as extras.
        ShadowActivity.IntentForResult lost = startedForResult(record, MyAlertDialog.class);
        assertEquals(String.valueOf(R.drawable.icon_sb), lost.intent.getStringExtra("forwardImage"));
        assertEquals("谢谢参与", lost.intent.getStringExtra("msg"));

        // Closing the result lets the start button draw again, and this time card 1 is put in
        // play.
        record.findViewById(R.id.close).performClick();
        startButton.performClick();
        waitUntil("the other card to be used", () -> startButton.getVisibility() == View.GONE);
        assertEquals("1", cardUse(1));
        scratch((GuaGuaKa) record.findViewById(R.id.guaguaka));
        ShadowActivity.IntentForResult won = startedForResult(record, MyAlertDialog.class);
        assertEquals(String.valueOf(R.drawable.icon_cg), won.intent.getStringExtra("forwardImage"));
        assertEquals("恭喜您中得:一等奖：炸酱面一碗 是否查看详情?", won.intent.getStringExtra("msg"));
        // The win adds a wonHistory row, so customer 1 now owns two.
        assertEquals(2, count("wonHistory", "custId", 1));

        // Confirming the win dialog makes the record screen show its winning list. The wait asks
        // for at least three adapter entries before the prize text is looked for in the fragment
        // container.
        confirm(record, won);
        waitUntil("the winning list", () -> {
            ListView list = (ListView) record.findViewById(android.R.id.list);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() >= 3;
        });
        assertTrue(texts(record.findViewById(R.id.fragment_container)).contains("一等奖：炸酱面一碗"));
    }

    @Test
    public void couponsLongPressDeletesThePressedRowThenShowEmpty() {
        loginAs("13800000002", "654321");
        // The empty JsonObject is replaced by the row that insert returns. Its id is read later to
        // check that the delete reached the store.
        JsonObject won = new JsonObject();
        synchronized (server.store()) {
            JsonObject customer = server.store().find("customers", "userName", "13800000002");
            // Copies row 1 without its id and points it at this customer. The copy is inserted
            // with "id" as the key field, so the store assigns a new id.
            JsonObject seed = server.store().find("wonHistory", "id", 1).deepCopy();
            seed.remove("id");
            seed.add("custId", customer.get("id"));
            won = server.store().insert("wonHistory", "id", seed);
        }
        WinningActivity coupons = start(WinningActivity.class);
        PullToRefreshListView pull = (PullToRefreshListView) coupons.findViewById(R.id.listview);
        ListView list = pull.getRefreshableView();
        // adapter stays null until the coupon list has arrived.
        waitUntil("the coupons", () -> coupons.adapter != null);
        assertEquals(1, coupons.adapter.getCount());

        // Position 1 is the first coupon, because the pull-to-refresh list keeps its header at
        // position 0.
        list.performItemClick(null, 1, 1);
        Intent details = nextStarted(coupons);
        WinningDetailsActivity detail = start(WinningDetailsActivity.class, details);
        assertTrue(texts(detail.getWindow().getDecorView()).contains("二等奖：北冰洋汽水"));
        ViewGroup merchants = (ViewGroup) detail.findViewById(R.id.merchantcontainer);
        // Clears the recorded starts, so the intent from the merchant tap is the next one found.
        forgetStarted();
        merchants.getChildAt(0).performClick();
        assertEquals(StoreInfoActivity.class.getName(), waitNextStarted(detail).getComponent().getClassName());

        // Calls the long-press listener directly on the same first row, then confirms the delete
        // prompt.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        confirm(coupons);
        long id = won.get("id").getAsLong();
        waitUntil("the row to go", () -> coupons.adapter.getCount() == 0);
        synchronized (server.store()) {
            assertEquals(null, server.store().find("wonHistory", "id", id));
        }
        // With no rows left, the screen shows its empty view.
        assertEquals(View.VISIBLE, coupons.emptyView.getVisibility());
    }

    @Test
    public void winningTabLongPressDeletesLastRowThenShowsEmpty() {
        loginAs("13800000003", "111111");
        synchronized (server.store()) {
            JsonObject seed = server.store().find("wonHistory", "id", 1).deepCopy();
            seed.remove("id");
            seed.add("custId", server.store().find("customers", "userName", "13800000003").get("id"));
            server.store().insert("wonHistory", "id", seed);
        }
        MyWinningRecordActivity record = start(MyWinningRecordActivity.class);
        // lotteryResult is set once the screen's load has answered, and the winning tab is opened
        // only after that.
        waitUntil("the records", () -> record.lotteryResult != null);
        record.findViewById(R.id.rb_winning).performClick();
        // The fragment tagged "win" is ready once it has both an adapter and a view.
        waitUntil("the winning tab", () -> {
            WinningListFragment f = (WinningListFragment) record.getSupportFragmentManager().findFragmentByTag("win");
            return f != null && f.adapter != null && f.getView() != null;
        });
        WinningListFragment win = (WinningListFragment) record.getSupportFragmentManager().findFragmentByTag("win");
        ListView list = ((PullToRefreshListView) win.getView().findViewById(R.id.listView)).getRefreshableView();
        assertEquals(1, win.adapter.getCount());
        forgetStarted();
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        confirm(record);
        waitUntil("the row to go", () -> win.adapter.getCount() == 0);
        // No wonHistory row is left for custId 3, and the fragment shows its empty-list text.
        assertEquals(0, count("wonHistory", "custId", 3));
        assertTrue(texts(win.getView()).contains("暂无中奖记录"));
    }
}
