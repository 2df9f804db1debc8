/*
 * Robolectric tests that drive the group-buying screens against a test server whose store they can
 * read and edit. The screens covered are the tab inside the main screen, the menu's goods list,
 * the two category screens and the keyword search. Each test starts a screen and waits until its
 * adapter or lists are filled from the server. It then taps rows, category strips and circle
 * filters, and checks the lists the screen holds and the intents it starts. When a test edits
 * server data, it does so while holding the store's lock and restores the data in a finally block.
 */
package com.zenronix.ylsh.activity.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.google.gson.JsonArray;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zenronix.ylsh.AppTestBase;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.activity.main.MainActivity;
import com.zenronix.ylsh.activity.store.GoodsInfoActivity;
import com.zenronix.ylsh.activity.store.StoreInfoActivity;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.bean.entity.SysGoodVo;
import com.zenronix.ylsh.widget.HorizontalListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class GroupBuyingTest extends AppTestBase {

    /**
     * Builds an explicit intent with one string extra. The category and search screens read their
     * "classify" or "searchValue" extra from this intent when they start.
     */
    private static Intent intent(Class<?> screen, String key, String value) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value);
    }

    @Test
    public void groupBuyingTabListsNearbyMerchantsPagesAndOpensThem() {
        MainActivity main = start(MainActivity.class);
        ((RadioButton) main.findViewById(R.id.tab_tg)).performClick();
        // Tapping the tab creates the embedded screen, and it is fetched from the main screen's
        // LocalActivityManager by the id "NewGroupBuyingActivity" rather than started anew.
        NewGroupBuyingActivity tg = (NewGroupBuyingActivity) main.getLocalActivityManager().getActivity("NewGroupBuyingActivity");
        // merchantAdapter stays null until the first page of merchants has arrived, so its being
        // set marks the first load as done.
        waitUntil("merchants", () -> tg.merchantAdapter != null);
        assertEquals("南京路点心铺", tg.merchants.get(0).getName());
        // The first page size is kept. The server has no second page, so after the pull-up the
        // count must be unchanged and only the "no more data" toast shows.
        int firstPage = tg.merchants.size();

        pullUp(tg.listView);
        waitUntil("second page", () -> "没有更多的数据了".equals(ShadowToast.getTextOfLatestToast()));
        // page still moves on to 2 even though the second request brought no merchants.
        assertEquals(2, tg.page);
        assertEquals(firstPage, tg.merchants.size());

        // The pull-to-refresh ListView puts its loading header at position 0, so position 1 is the
        // first data row.
        tg.listView.getRefreshableView().performItemClick(null, 1, 1);
        Intent good = nextStarted(tg);
        assertEquals(GoodsInfoActivity.class.getName(), good.getComponent().getClassName());
        assertEquals("7", good.getStringExtra("mid"));
        ((HorizontalListView) tg.findViewById(R.id.categoryView)).performItemClick(null, 1, 1);
        assertEquals("休闲娱乐", nextStarted(tg).getStringExtra("classify"));

        // A "SysGoodVo" broadcast carrying id 11 marks that good as a favourite. Only the matching
        // good gets collect set, to "11", and the second good stays null.
        tg.sendBroadcast(new Intent("SysGoodVo").putExtra("id", 11L));
        waitUntil("favourite mark", () -> tg.goods.get(0).getCollect() != null);
        assertEquals("11", tg.goods.get(0).getCollect());
        assertNull(tg.goods.get(1).getCollect());

        failing(() -> pullUp(tg.listView)); // the merchants are dropped, and the list view is told so
        ListView list = tg.listView.getRefreshableView();
        // ListView.getCount() is the item count the list last took from its adapter, so equality
        // shows the adapter's change reached the list.
        assertEquals(list.getAdapter().getCount(), list.getCount());
    }

    @Test
    public void menuGroupBuyingListsNearbyGoodsAndOpensThem() {
        GroupBuyingActivity gb = start(GroupBuyingActivity.class);
        waitUntil("goods", () -> gb.adapter != null);
        assertEquals("蟹粉小笼包", gb.goods.get(0).getGdName());
        gb.listView.getRefreshableView().performItemClick(null, 1, 1);
        Intent good = nextStarted(gb);
        assertEquals(GoodsInfoActivity.class.getName(), good.getComponent().getClassName());
        assertEquals("蟹粉小笼包", ((SysGoodVo) good.getSerializableExtra("SysGoodVo")).getGdName());
        ((HorizontalListView) gb.findViewById(R.id.fs_categoty_list_hlv)).performItemClick(null, 0, 0);
        Intent category = nextStarted(gb);
        assertEquals(GroupBuyingClassifyActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("美食", category.getStringExtra("classify"));

        gb.sendBroadcast(new Intent("SysGoodVo").putExtra("id", 11L));
        waitUntil("favourite mark", () -> gb.goods.get(0).getCollect() != null);
        assertNull(gb.goods.get(1).getCollect());

        // The live "merchants" array is emptied in place so the server's next answer lists none.
        // The array all keeps the removed elements so the finally block can put them back.
        JsonArray merchants = server.store().list("merchants");
        JsonArray all = new JsonArray();
        // The server reads the same store, so edits are made while holding its lock.
        synchronized (server.store()) {
            all.addAll(merchants);
            while (merchants.size() > 0) {
                merchants.remove(0); // the pull-down finds no merchants
            }
        }
        // The pull-to-refresh view keeps its listener in the private field mOnRefreshListener2.
        // The test reads it by reflection and calls onPullDownToRefresh, just as a pull-down
        // gesture would.
        try {
            ((PullToRefreshBase.OnRefreshListener2<ListView>) ReflectionHelpers.getField(gb.listView,
                    "mOnRefreshListener2")).onPullDownToRefresh(gb.listView);
            waitUntil("the empty list", () -> gb.goods.isEmpty());
            ListView list = gb.listView.getRefreshableView();
            assertEquals(list.getAdapter().getCount(), list.getCount());
        } finally {
            // Restoring in finally brings the merchants back even when an assertion fails, so
            // later tests still see the seed data.
            synchronized (server.store()) {
                merchants.addAll(all);
            }
        }
    }

    @Test
    public void categoryCircleFilterNarrowsTheMerchants() {
        NewGroupBuyingClassifyActivity food = start(NewGroupBuyingClassifyActivity.class,
                intent(NewGroupBuyingClassifyActivity.class, "classify", "美食"));
        // The wait covers both the merchants and the business circles, because the filter below
        // needs the circles.
        waitUntil("merchants", () -> food.merchantAdapter != null && food.circles.size() > 0);
        assertEquals("[南京路点心铺, 老北京炸酱面馆, 老北京炸酱面馆(东直门店)]", names(food.merchants).toString());

        // The circle picker works in two levels. Picking primary circle 1 fills subCircleNames,
        // picking its first sub-circle shows 王府井 as the label, and the merchants then reload with
        // one match.
        food.findViewById(R.id.circle_text).performClick();
        food.primaryList.performItemClick(null, 1, 1);
        assertEquals("[王府井, 东直门]", food.subCircleNames.toString());
        food.secondaryList.performItemClick(null, 0, 0);
        assertEquals("王府井", food.circleText.getText().toString());
        waitUntil("filtered merchants", () -> food.merchants.size() == 1);
        assertEquals("老北京炸酱面馆", food.merchants.get(0).getName());
    }

    @Test
    public void oldCategoryPickReloadsAndOpensTheMerchant() {
        GroupBuyingClassifyActivity food = start(GroupBuyingClassifyActivity.class,
                intent(GroupBuyingClassifyActivity.class, "classify", "美食"));
        waitUntil("merchants", () -> food.merchantAdapter != null && food.categories.size() > 0);
        assertEquals("南京路点心铺", food.merchants.get(0).getName());

        // Picking category 2 retitles the screen at once. The list reloads later, so the wait
        // looks for a merchant that only the new category has.
        food.findViewById(R.id.text1).performClick();
        food.categoryList.performItemClick(null, 2, 2);
        assertEquals("休闲娱乐", food.titleText.getText().toString());
        waitUntil("other category", () -> names(food.merchants).contains("三里屯咖啡"));
        assertEquals("[国贸健身中心, 三里屯咖啡]", names(food.merchants).toString());
        // Position 1 is the first merchant of the reloaded list, since the header sits at position
        // 0.
        food.listView.getRefreshableView().performItemClick(null, 1, 1);
        assertEquals("国贸健身中心", ((MerchantMobileVo) nextStarted(food).getSerializableExtra("merchantMobileVo")).getName());
    }

    @Test
    public void searchResultsFollowTheKeywordAndTheCircleFilter() {
        GroupBuyingClassifySearchActivity search = start(GroupBuyingClassifySearchActivity.class,
                intent(GroupBuyingClassifySearchActivity.class, "searchValue", "炸酱面"));
        waitUntil("results", () -> search.adapter != null && search.businessCircles.size() > 0);
        // The screen's heading shows the keyword after "搜索".
        assertTrue(texts(search.getWindow().getDecorView()).contains("搜索 炸酱面"));
        assertEquals("[老北京炸酱面馆, 老北京炸酱面馆(东直门店)]", names(search.merchants).toString());

        search.findViewById(R.id.tv_business_circle).performClick();
        // Category 1 and then circle 1 narrow the two matches down to the 东直门 branch.
        search.categoryList.performItemClick(null, 1, 1);
        search.circleList.performItemClick(null, 1, 1);
        waitUntil("filtered results", () -> search.merchants.size() == 1);
        assertEquals("老北京炸酱面馆(东直门店)", search.merchants.get(0).getName());
        search.listView.getRefreshableView().performItemClick(null, 1, 1);
        Intent shop = nextStarted(search);
        assertEquals(StoreInfoActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("老北京炸酱面馆(东直门店)", ((MerchantMobileVo) shop.getSerializableExtra("merchantMobileVo")).getName());

        // With a keyword that matches nothing, the adapter is still set, and the empty view with
        // its notice is shown instead of rows.
        GroupBuyingClassifySearchActivity none = start(GroupBuyingClassifySearchActivity.class,
                intent(GroupBuyingClassifySearchActivity.class, "searchValue", "火锅"));
        waitUntil("no results", () -> none.adapter != null);
        assertEquals(View.VISIBLE, none.findViewById(R.id.empty).getVisibility());
        assertTrue(texts(none.getWindow().getDecorView()).contains("未搜索到相关团购"));
    }
}
