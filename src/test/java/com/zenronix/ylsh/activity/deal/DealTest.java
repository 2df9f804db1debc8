/*
 * Robolectric tests of the deals list. Matched deals open their merchant and record a share, a
 * failed pull-up keeps the page number, and an empty deals list shows the empty view. row makes
 * the ListView build its children through the shadow and returns the first child whose texts
 * contain the given text. If none does, it fails with the whole list's text.
 */
package com.zenronix.ylsh.activity.deal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenronix.ylsh.AppTestBase;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.activity.store.StoreInfoActivity;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DealTest extends AppTestBase {

    private static View row(ListView list, String text) {
        // populateItems creates the list's child views, which getChildCount and getChildAt need
        // before any layout pass.
        shadowOf(list).populateItems();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in\n" + texts(list));
    }

    @Test
    public void matchedDealsOpenMerchantAndRecordShare() {
        loginAs("13800000001", "123456");
        GoodDealActivity deals = start(GoodDealActivity.class);
        ListView list = ((PullToRefreshListView) deals.findViewById(R.id.deal_list)).getRefreshableView();
        waitUntil("deals", () -> list.getAdapter() != null);
        View coffee = row(list, "拿铁咖啡");
        // The assertion message is the row's whole text, so a mismatch shows what the row did
        // show.
        assertTrue(texts(coffee), texts(coffee).contains("奖励积分：5分"));

        coffee.findViewById(R.id.btn_right).performClick();
        Intent merchant = waitStarted(deals, StoreInfoActivity.class);
        // The merchant screen receives the deal's merchant as a serialized MerchantMobileVo extra.
        assertEquals("三里屯咖啡", ((MerchantMobileVo) merchant.getSerializableExtra("merchantMobileVo")).getName());

        row(list, "拿铁咖啡").findViewById(R.id.btn_left).performClick();
        // The share starts a chooser intent, and the wait polls started intents until one with
        // ACTION_CHOOSER appears.
        waitUntil("the share chooser", () -> {
            Intent next = nextStarted(deals);
            return next != null && Intent.ACTION_CHOOSER.equals(next.getAction());
        });
        // The store marks deal 2 with a _shares field once the share call reaches it, and a
        // success toast follows.
        waitUntil("share recorded", () -> {
            synchronized (server.store()) {
                return server.store().find("deals", "id", 2).has("_shares");
            }
        });
        assertEquals("success", ShadowToast.getTextOfLatestToast());

        failing(() -> pullUp((PullToRefreshListView) deals.findViewById(R.id.deal_list)));
        assertEquals("the next pull-up asks for the failed page again", 1, deals.page);
    }

    @Test
    public void noDealsShowsEmptyView() {
        loginAs("13800000001", "123456");
        // Deep-copies the deals list, then removes its first two rows. Index 1 is removed before
        // index 0 so the earlier index still names the intended row. The finally block puts the
        // copy back, so later tests see the seeded deals even if an assertion fails.
        JsonArray seeded;
        synchronized (server.store()) {
            seeded = server.store().list("deals").deepCopy();
            server.store().list("deals").remove(1);
            server.store().list("deals").remove(0);
        }
        try {
            GoodDealActivity deals = start(GoodDealActivity.class);
            // The update toast marks the end of the screen's load, and only then is the empty view
            // checked.
            waitUntil("update", () -> "数据更新完成".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(View.VISIBLE, deals.findViewById(R.id.empty_view).getVisibility());
        } finally {
            synchronized (server.store()) {
                server.store().list("deals").addAll(seeded);
            }
        }
    }
}
