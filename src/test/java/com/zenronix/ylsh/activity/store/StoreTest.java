/*
 * Tests read package-visible fields of the activities, such as merchants, categories, checkNetView
 * and followButton, and wait on them because every list and detail loads asynchronously. Merchant
 * screens are reached through openMerchant, which switches the nearby list to its all-merchants
 * tab and taps the merchant's row, so each detail test starts from the same data as a user would
 * see. The service grid is driven slot by slot with tap, which clicks and waits for the next
 * started intent. Follow state is checked in the server store under the same lock the other tests
 * use, and the map's private routeLine is read by reflection.
 */
package com.zenronix.ylsh.activity.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.google.gson.JsonObject;
import com.zenronix.ylsh.AppTestBase;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.activity.menu.pay.PhonePayActivity;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.bean.entity.SysGoodVo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Nearby merchants, merchant search, merchant detail, branches, photos and the map. */
public class StoreTest extends AppTestBase {

    @Test
    public void nearbyMerchantsPageByPageAndByTab() {
        StoreActivity store = start(StoreActivity.class);
        // The default tab lists six merchants that have group-buy goods, nearest first.
        waitUntil("nearby merchants", () -> !store.merchants.isEmpty());
        // grouped tab first: merchants with group-buy goods, nearest (Shanghai) first
        assertEquals("[南京路点心铺, 国贸健身中心, 老北京炸酱面馆, 三里屯咖啡, 老北京炸酱面馆(东直门店), 中关村洗衣店]",
                names(store.merchants).toString());

        pullUp(store.refreshListView);
        // Pulling up asks for page two, which the server answers as already at the last row, so
        // the six stay unchanged.
        waitUntil("second page", () -> "已经是最后一条数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(6, store.merchants.size());

        store.findViewById(R.id.second).performClick();
        // The second tab reloads the list with all eight merchants.
        waitUntil("all merchants", () -> store.merchants.size() == 8);
        assertTrue(names(store.merchants).contains("陆家嘴书店"));
    }

    @Test
    public void nearbyAfterANetworkFailureReloadsOnRetry() {
        String port = System.getProperty("http.proxyPort");
        StoreActivity store;
        // Port 1 has nothing listening, so the first load fails and the screen shows its
        // check-network view.
        System.setProperty("http.proxyPort", "1"); // nothing answers there: the request fails
        try {
            store = start(StoreActivity.class);
            waitUntil("network failure", () -> store.checkNetView.isShowing());
        } finally {
            // Restored in finally so a failed wait does not leave later requests pointed at port
            // 1.
            System.setProperty("http.proxyPort", port);
        }
        assertEquals("网络异常！请检查网络设置！", ShadowToast.getTextOfLatestToast());
        assertTrue(store.merchants.isEmpty());

        store.checkNetView.performClick();
        // Tapping the check-network view reloads with the working port, fills the six merchants
        // and hides the view.
        waitUntil("merchants after retry", () -> store.merchants.size() == 6);
        assertFalse(store.checkNetView.isShowing());
    }

    @Test
    public void nearbyFilterByCategoryThenBusinessCircle() {
        StoreActivity store = start(StoreActivity.class);
        waitUntil("nearby merchants", () -> store.merchants.size() == 6);
        waitUntil("categories", () -> !store.categories.isEmpty());

        store.findViewById(R.id.filterLeft).performClick();
        // Position 2 of the category popup is the leisure category; the filterLeft label takes its
        // name.
        store.categoryList.performItemClick(null, 2, 0); // 休闲娱乐
        waitUntil("category picked", () -> store.merchants.size() == 2);
        assertEquals("[国贸健身中心, 三里屯咖啡]", names(store.merchants).toString());
        assertEquals("休闲娱乐", ((TextView) store.findViewById(R.id.filterLeft)).getText().toString());

        store.findViewById(R.id.filterMid).performClick();
        // The same categoryList popup now shows districts; position 2 picks a district, then the
        // circle list narrows the result to one merchant.
        store.categoryList.performItemClick(null, 2, 0); // 朝阳区
        store.circleList.performItemClick(null, 0, 0); // 三里屯
        waitUntil("circle picked", () -> store.merchants.size() == 1);
        assertEquals("三里屯咖啡", store.merchants.get(0).getName());
    }

    @Test
    public void searchBoxOpensResultsAndCategoryStartsAgainAtPageOne() {
        StoreActivity store = start(StoreActivity.class);
        EditText box = (EditText) store.findViewById(R.id.searchText);
        focus(store, box);
        // With an empty box the search only toasts and starts nothing.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("关键字不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(store));

        box.setText(" 北京 ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent asked = nextStarted(store);
        // The padded keyword reaches the search screen trimmed.
        assertEquals("北京", asked.getStringExtra("searchValue"));

        StoreSearchActivity search = start(StoreSearchActivity.class, asked);
        assertEquals("搜索 北京", ((TextView) search.findViewById(R.id.top_bar_title)).getText().toString());
        waitUntil("results", () -> search.merchants.size() == 6);
        assertTrue(texts(search.storeListView).contains("五道口超市"));

        pullUp(search.storeListView);
        waitUntil("second page", () -> "已经是最后一条数据".equals(ShadowToast.getTextOfLatestToast()));
        // Categories load separately from results, so they are awaited before the category button
        // is used.
        waitUntil("categories", () -> !search.categories.isEmpty());

        search.findViewById(R.id.com_store_category).performClick();
        search.categoryListView.performItemClick(null, 1, 0); // 美食
        // A category restarts the search from page one with that filter, leaving two merchants.
        waitUntil("category results", () -> search.merchants.size() == 2);
        assertEquals("[老北京炸酱面馆, 老北京炸酱面馆(东直门店)]", names(search.merchants).toString());
    }

    @Test
    public void merchantDetailShowsAndLinksToPhoneMapPhotosAndShare() {
        StoreInfoActivity info = openMerchant("老北京炸酱面馆");
        String shown = texts(info.getWindow().getDecorView());
        // The follow button text follows the name straight away, showing the guest state as not
        // followed.
        assertTrue(shown, shown.contains("老北京炸酱面馆\n关 注\n"));
        assertTrue(shown, shown.contains("共2张图片"));
        assertTrue(shown, shown.contains("010-65000001"));
        assertTrue(shown, shown.contains("北京市东城区王府井大街1号"));

        info.findViewById(R.id.phone).performClick();
        Intent dial = nextStarted(info);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The phone row dials with the number shown, not calling it.
        assertEquals("tel:010-65000001", dial.getDataString());

        info.findViewById(R.id.address).performClick();
        Intent map = nextStarted(info);
        assertEquals(StoreAddrActivity.class.getName(), map.getComponent().getClassName());
        // Coordinates travel to the map screen as strings.
        assertEquals("116.4109", map.getStringExtra("Longitude"));
        assertEquals("39.9147", map.getStringExtra("Latitude"));

        info.showImages(null);
        Intent photos = nextStarted(info);
        // showImages passes the merchant's two image paths as imagesList, matching the photo count
        // on screen.
        assertEquals("[/merchant/1/1.png, /merchant/1/2.png]", photos.getExtras().get("imagesList").toString());

        info.findViewById(R.id.fenxiang_button).performClick();
        Intent share = nextStarted(info);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("老北京炸酱面馆"));
    }

    @Test
    public void serviceGridOpensTheScreenOfEachService() {
        StoreInfoActivity info = openMerchant("老北京炸酱面馆");
        GridView grid = (GridView) info.findViewById(R.id.mygridview_step2_image);
        // The grid's click listener appears only after the service types load, so clicks before
        // this would do nothing.
        waitUntil("service types", () -> grid.getOnItemClickListener() != null);

        assertEquals(PhonePayActivity.class.getName(), tap(info, grid, 0).getComponent().getClassName());
        // Slot 1 starts no screen for this merchant.
        grid.performItemClick(null, 1, 0);
        assertNull(nextStarted(info));
        Intent order = tap(info, grid, 2);
        assertEquals(StoreOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1", order.getStringExtra("mercId"));

        Intent coupons = tap(info, grid, 3);
        assertEquals(GridCouponActivity.class.getName(), coupons.getComponent().getClassName());
        // The coupons slot passes the merchant's two coupons and its id as MID.
        assertEquals(2, ((List<?>) coupons.getExtras().get("COUPONS")).size());
        assertEquals("1", coupons.getStringExtra("MID"));

        // Slot 4 carries the group-buy goods, the same one the goods tests open; slot 5 the three
        // others; slot 7 an empty list.
        assertEquals("[炸酱面双人套餐]", goodNames(tap(info, grid, 4)));
        assertEquals("[炸酱面, 凉拌黄瓜, 北冰洋汽水]", goodNames(tap(info, grid, 5)));
        assertEquals("1", tap(info, grid, 6).getStringExtra("mercId"));
        assertEquals("[]", goodNames(tap(info, grid, 7)));

        Intent intro = tap(info, grid, 8);
        StoreIntroActivity introScreen = start(StoreIntroActivity.class, intro);
        assertEquals("地道老北京炸酱面", ((TextView) introScreen.findViewById(R.id.instruction)).getText().toString());
    }

    @Test
    public void serviceGridSlotOfAServiceTheMerchantLacksDoesNothing() {
        StoreInfoActivity info = openMerchant("中关村洗衣店"); // 介绍 and 团购 only
        GridView grid = (GridView) info.findViewById(R.id.mygridview_step2_image);
        waitUntil("service types", () -> grid.getOnItemClickListener() != null);
        // Slots 0 and 6 are services this merchant lacks, so taps there start nothing while slot 8
        // still opens the intro.
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 6, 0);
        assertNull(nextStarted(info));
        assertEquals(StoreIntroActivity.class.getName(), tap(info, grid, 8).getComponent().getClassName());
    }

    @Test
    public void guestFollowsAfterLoggingInThenUnfollows() {
        StoreInfoActivity info = openMerchant("三里屯咖啡");
        Button follow = (Button) info.followButton;
        // As a guest the tap leads to login; logInFrom completes it, after which the follow goes
        // through and the button flips.
        follow.performClick();
        logInFrom(info, 3, "13800000002", "654321");
        waitUntil("followed", () -> "取消关注".contentEquals(follow.getText()));
        // The follow is checked in the store as well as on the button.
        assertTrue(follows("13800000002").contains("3"));

        follow.performClick();
        // A second tap unfollows and restores the original label.
        waitUntil("unfollowed", () -> "关 注".contentEquals(follow.getText()));
        assertFalse(follows("13800000002").contains("3"));
    }

    @Test
    public void followOfAMerchantAlreadyFollowedIsKeptWithTheServerMessage() {
        StoreInfoActivity info = openMerchant("老北京炸酱面馆"); // listed for a guest: not followed
        info.followButton.performClick();
        // User 13800000001 already follows merchant 1, so the server rejects the follow with its
        // message.
        logInFrom(info, 3, "13800000001", "123456"); // follows merchant 1 already
        waitUntil("server answer", () -> "已经关注该商家！".equals(ShadowToast.getTextOfLatestToast()));
        // The button still moves to the followed state and the store keeps merchant 1 in the list.
        assertEquals("取消关注", info.followButton.getText().toString());
        assertTrue(follows("13800000001").contains("1"));
    }

    @Test
    public void branchesListedAndOpenTheirDetail() {
        Intent intent = new Intent().putExtra("mercId", "1");
        StoreBranchActivity branches = start(StoreBranchActivity.class,
                intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), StoreBranchActivity.class));
        ListView list = (ListView) branches.findViewById(R.id.list);
        waitUntil("branches", () -> list.getAdapter() != null);
        assertTrue(texts(list).contains("老北京炸酱面馆(东直门店)"));
        list.performItemClick(null, 0, 0);
        // Row 0 is the branch, whose merchant object carries mid 2.
        MerchantMobileVo picked = (MerchantMobileVo) nextStarted(branches).getExtras().get("merchantMobileVo");
        assertEquals("2", picked.getMid());

        StoreBranchActivity none = start(StoreBranchActivity.class, new Intent(branches, StoreBranchActivity.class)
                .putExtra("mercId", "3"));
        // Merchant 3 has no branches, so the empty view appears with its text.
        waitUntil("no branches", () -> none.emptyView.getVisibility() == View.VISIBLE);
        assertEquals("暂无分店", ((TextView) none.findViewById(R.id.empty_text)).getText().toString());

        StoreBranchActivity unknown = start(StoreBranchActivity.class, new Intent(branches, StoreBranchActivity.class)
                .putExtra("mercId", "99"));
        // An unknown merchant gets the server's error toast and also leaves the empty view shown.
        waitUntil("server error", () -> "商家不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, unknown.emptyView.getVisibility());
    }

    @Test
    public void photoViewerPagesThroughTheMerchantPhotos() {
        StoreInfoActivity info = openMerchant("老北京炸酱面馆");
        info.showImages(null);
        ImageShowActivity viewer = start(ImageShowActivity.class, nextStarted(info));
        ViewPager pager = (ViewPager) viewer.findViewById(R.id.viewpager_imageshow);
        assertEquals(2, pager.getAdapter().getCount());
        // One dot per photo.
        assertEquals(2, viewer.dotViews.size());
        pager.setCurrentItem(1);
        // Moving the pager updates the viewer's currentPosition.
        assertEquals(1, viewer.currentPosition);
    }

    @Test
    public void mapShowsTheAddressAndRoutesByTheChosenMeans() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), StoreAddrActivity.class)
                .putExtra("Longitude", "121.484").putExtra("Latitude", "31.238");
        StoreAddrActivity addr = start(StoreAddrActivity.class, intent);
        // The info window appears once the address for the given coordinates is shown on the map.
        waitUntil("address marker", () -> addr.baiduMap.getInfoWindow() != null);
        assertEquals("上海市黄浦区人民大道200号", texts(addr.baiduMap.getInfoWindow().getView()).trim());

        // The first overlay is the address marker; clicking it shows the address window again.
        Marker marker = (Marker) addr.baiduMap.getOverlays().get(0);
        assertTrue(addr.baiduMap.performMarkerClick(marker));
        assertTrue(texts(addr.baiduMap.getInfoWindow().getView()).contains("上海市黄浦区人民大道200号"));
        // Routes need the user's own position as their start node.
        waitUntil("own position", () -> addr.startNode != null);

        addr.findViewById(R.id.right).performClick();
        // The right button opens a popup of route means; driving is chosen here.
        addr.picSelectView.getContentView().findViewById(R.id.pop_route_driving).performClick();
        // routeLine is read by reflection because the tests have no other access to it.
        waitUntil("driving route", () -> ReflectionHelpers.getField(addr, "routeLine") != null);
        assertTrue(ReflectionHelpers.getField(addr, "routeLine") instanceof DrivingRouteLine);

        addr.findViewById(R.id.right).performClick();
        addr.picSelectView.getContentView().findViewById(R.id.pop_route_transit).performClick();
        waitUntil("transit route", () -> ReflectionHelpers.getField(addr, "routeLine") != null);
        assertTrue(ReflectionHelpers.getField(addr, "routeLine") instanceof TransitRouteLine);
    }

    // ---- helpers ----

    /** Opens the merchant's detail from the nearby list (all merchants tab), as a tap on its row does. */
    static StoreInfoActivity openMerchant(String name) {
        StoreActivity store = start(StoreActivity.class);
        waitUntil("nearby merchants", () -> !store.merchants.isEmpty());
        store.findViewById(R.id.second).performClick();
        waitUntil("all merchants", () -> store.merchants.size() == 8);
        // Position 0 of the refreshable view is taken by a header row, so the merchant at index i
        // sits at position i + 1; a missing name gives -1 + 1 = 0.
        int row = names(store.merchants).indexOf(name) + 1;
        store.refreshListView.getRefreshableView().performItemClick(null, row, 0);
        return start(StoreInfoActivity.class, delivered(nextStarted(store)));
    }

    /** Taps a grid slot and waits for the screen it opens. */
    static Intent tap(Activity screen, GridView grid, int slot) {
        // The click passes no view and id 0; the grid's listener only needs the position.
        grid.performItemClick(null, slot, 0);
        return waitNextStarted(screen);
    }

    /**
     * Lists the GOODS extra's good names in order, so an empty list gives [].
     */
    static String goodNames(Intent grid) {
        List<String> out = new ArrayList<String>();
        for (Object g : (List<?>) grid.getExtras().get("GOODS")) {
            out.add(((SysGoodVo) g).getGdName());
        }
        return out.toString();
    }

    static String follows(String userName) {
        synchronized (server.store()) {
            JsonObject user = server.store().find("customers", "userName", userName);
            // The store holds ids as numbers that print as 3.0, so removing .0 turns [1.0,3.0]
            // into [1,3]; a customer without _follows gives [].
            return user.has("_follows") ? user.get("_follows").toString().replace(".0", "") : "[]";
        }
    }
}
