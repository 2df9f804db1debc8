/*
 * Exercises the goods screens against the test server held by the base class: the group-buy grid,
 * the goods detail with its favourite, share and buy actions, featured deals, home delivery, a
 * merchant's group-buy list and related variants. Each test builds or captures the intent a screen
 * would launch, starts the next activity with it, waits for asynchronous loads to fill views, then
 * checks visible text and the extras of the next intent started. Goods and merchants put into
 * intents come from real requests made through OrderTest.fetch. favourite reads the server store
 * directly to confirm what the favourite taps changed.
 */
package com.zenronix.ylsh.activity.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;
import android.widget.ListView;

import com.zenronix.ylsh.AppTestBase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.activity.login.LoginActivity;
import com.zenronix.ylsh.api.GoodsRequest;
import com.zenronix.ylsh.api.MerchantListQuery;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.bean.entity.SysGoodVo;
import com.zenronix.ylsh.jsontools.JsonResults;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class GoodsTest extends AppTestBase {

    /** The intent StoreInfoActivity's group-buy slot opens (GridGoodsCallback): merchant 1's gdType 2 goods. */
    private static Intent gridIntent() {
        // Page 1 with a very large count asks for all of merchant 1's goods in one page, so the
        // gdType filter below sees every one of them.
        Map<String, String> p = new HashMap<String, String>();
        p.put("merchantId", "1");
        p.put("count", "100000000");
        p.put("page", "1");
        List<SysGoodVo> grouped = new ArrayList<SysGoodVo>();
        JsonResults<List<SysGoodVo>> goods = OrderTest.fetch(new GoodsRequest(p));
        // Keeps only gdType 2 goods, in server order; the grid shows exactly this list.
        for (SysGoodVo g : goods.getRows()) {
            if (g.getGdType() == 2) {
                grouped.add(g);
            }
        }
        Map<String, String> q = new HashMap<String, String>();
        q.put("mercId", "1");
        JsonResults<List<MerchantMobileVo>> merchants = OrderTest.fetch(new MerchantListQuery(q));
        // Takes the first row of the merchant query; an empty result throws here rather than
        // producing an intent without a merchant.
        MerchantMobileVo merchant = merchants.getRows().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GridGoodActivity.class);
        // putExtra needs a Serializable; the ArrayList built above is one, so the cast only
        // selects that overload.
        intent.putExtra("GOODS", (Serializable) grouped);
        intent.putExtra("MM", merchant);
        return intent;
    }

    /**
     * Locks the same store object the other tests lock, so the read does not interleave with
     * another synchronized change to the customers collection.
     */
    private static boolean favourite(String user, String goodId) {
        synchronized (server.store()) {
            JsonObject c = server.store().find("customers", "userName", user);
            JsonArray f = c.getAsJsonArray("_favorites");
            // Word boundaries keep goodId 2 from matching inside 12 or 23 while still matching [2]
            // or [1,2]; a customer with no _favorites array counts as not favouriting anything.
            return f != null && f.toString().matches(".*\\b" + goodId + "\\b.*");
        }
    }

    @Test
    public void storeGoodsDetailFavouriteAndBuy() {
        GridGoodActivity grid = start(GridGoodActivity.class, gridIntent());
        ListView list = (ListView) grid.findViewById(R.id.listview);
        // The shadow list has to create its rows before texts can read them or a click can hit
        // them.
        shadowOf(list).populateItems();
        assertTrue(texts(list), texts(list).contains("炸酱面双人套餐"));
        shadowOf(list).performItemClick(0);
        Intent detail = nextStarted(grid);
        // The key extra tells GoodsInfoActivity which screen opened it.
        assertEquals("GoodsActivity", detail.getStringExtra("key"));

        GoodsInfoActivity info = start(GoodsInfoActivity.class, detail);
        TextView distance = (TextView) info.findViewById(R.id.distance_text);
        // The distance is filled only once the merchant part has loaded, so reading texts before
        // this could miss the merchant name, branch count and km.
        waitUntil("merchant block", () -> distance.getText().length() > 0);
        String shown = texts(info.getWindow().getDecorView());
        assertTrue(shown, shown.contains("炸酱面双人套餐") && shown.contains("39") && shown.contains("¥ 58"));
        assertTrue(shown, shown.contains("老北京炸酱面馆") && shown.contains("1家分店") && shown.contains("km"));
        ViewPager pager = (ViewPager) info.findViewById(R.id.image_pager);
        assertEquals(2, pager.getAdapter().getCount());
        // Nothing here moves the pager, so reaching item 1 shows the two pictures advance on their
        // own.
        waitUntil("pictures to advance", () -> pager.getCurrentItem() == 1);

        info.findViewById(R.id.group_images_button).performClick();
        Intent images = nextStarted(info);
        assertEquals(GroupImagesActivity.class.getName(), images.getComponent().getClassName());
        assertEquals("<p>炸酱面双人套餐</p>", images.getStringExtra("groupImages"));
        // branchStore is called directly with the branch-count view, as its click handler would
        // be.
        info.branchStore(info.findViewById(R.id.branch_count_text));
        assertEquals("1", waitStarted(info, StoreBranchActivity.class).getStringExtra("mercId"));
        // The share is a chooser wrapping a send intent whose text names the good.
        info.fenxiang(null);
        Intent share = nextStarted(info);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .contains("炸酱面双人套餐，欢迎品尝选购"));

        // a guest logs in first, then the favourite is made
        info.shoucang(info.findViewById(R.id.btn_favorite));
        // With no one logged in, the favourite tap opens the login screen instead of saving.
        Intent login = nextStarted(info);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        loginAs("13800000002", "654321");
        // Returning RESULT_OK from login after loginAs lets the screen carry out the favourite
        // that was asked for; the toast and the store both confirm it.
        shadowOf(info).receiveResult(login, Activity.RESULT_OK, null);
        waitUntil("favourite saved", () -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(favourite("13800000002", "2"));
        // A second tap on the same button removes the favourite, as the store check after the
        // toast shows.
        info.shoucang(info.findViewById(R.id.btn_favorite));
        waitUntil("favourite removed", () -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(favourite("13800000002", "2"));

        info.ligmJrgwc(info.findViewById(R.id.btn_buy));
        Intent buy = nextStarted(info);
        assertEquals(LJBuyActivity.class.getName(), buy.getComponent().getClassName());
        // The buy screen gets the merchant id as a string together with the good itself, here good
        // 2 of merchant 1.
        assertEquals("1", buy.getStringExtra("mid"));
        assertEquals(Long.valueOf(2), ((SysGoodVo) buy.getSerializableExtra("SysGoodVo")).getId());
    }

    /** Waits until the detail screen shows its good and merchant (the non-GoodsActivity keys load them first). */
    private static String detailShown(GoodsInfoActivity info) {
        TextView name = (TextView) info.findViewById(R.id.goods_desc_text);
        TextView distance = (TextView) info.findViewById(R.id.distance_text);
        // Waiting on both the good description and the distance means texts below reads the screen
        // only after the good and merchant parts are both filled.
        waitUntil("good detail", () -> name.getText().length() > 0 && distance.getText().length() > 0);
        return texts(info.getWindow().getDecorView());
    }

    private static MerchantMobileVo merchantAt(String mid) {
        Map<String, String> q = new HashMap<String, String>();
        q.put("mercId", mid);
        // Sending a position with the query gives the returned merchant a distance, which the
        // merchant screen shows in km.
        q.put("longitude", "121.4737");
        q.put("latitude", "31.2304");
        JsonResults<List<MerchantMobileVo>> merchants = OrderTest.fetch(new MerchantListQuery(q));
        // Takes the first row; a merchant id with no match throws here.
        return merchants.getRows().get(0);
    }

    @Test
    public void featuredDealsOpenTheirDetail() {
        JXGoodsActivity jx = start(JXGoodsActivity.class);
        // The pull-to-refresh widget wraps a ListView; item clicks and adapter counts go through
        // getRefreshableView.
        ListView list = ((PullToRefreshListView) jx.findViewById(R.id.refresh_listview)).getRefreshableView();
        // More than two rows must be present before the click on position 1 below.
        waitUntil("featured goods", () -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        shadowOf(list).populateItems();
        assertTrue(texts(list), texts(list).contains("畅销书套装"));
        shadowOf(list).performItemClick(1);
        Intent detail = waitStarted(jx, GoodsInfoActivity.class);
        // Featured deals open the detail with key CollectionFragment, the route that loads the
        // good before the merchant.
        assertEquals("CollectionFragment", detail.getStringExtra("key"));
        String shown = detailShown(start(GoodsInfoActivity.class, detail));
        assertTrue(shown, shown.contains("畅销书套装") && shown.contains("陆家嘴书店"));
    }

    @Test
    public void homeDeliveryListsMerchantsAndTheirGoods() {
        GoodsDeliveryActivity delivery = start(GoodsDeliveryActivity.class);
        ListView list = ((PullToRefreshListView) delivery.findViewById(R.id.delivery_list_view)).getRefreshableView();
        // The list loads asynchronously; at least five rows are needed for the two merchant names
        // checked below.
        waitUntil("delivery merchants", () -> list.getAdapter().getCount() >= 5);
        shadowOf(list).populateItems();
        String rows = texts(list);
        assertTrue(rows, rows.contains("三里屯咖啡") && rows.contains("五道口超市"));

        // Row 1 opens the detail directly, keyed TAGS with good id 4, while row 2 opens a merchant
        // goods list.
        shadowOf(list).performItemClick(1);
        Intent single = waitStarted(delivery, GoodsInfoActivity.class);
        assertEquals("TAGS", single.getStringExtra("key"));
        assertEquals(4, single.getLongExtra("ID", 0));

        shadowOf(list).performItemClick(2);
        MerchantGoodsDeliveryActivity merchant = start(MerchantGoodsDeliveryActivity.class,
                waitStarted(delivery, MerchantGoodsDeliveryActivity.class));
        TextView address = (TextView) merchant.findViewById(R.id.address);
        // merchantMobile is set once the merchant loads, after which the address text can be
        // checked.
        waitUntil("merchant found", () -> merchant.merchantMobile != null);
        assertEquals("北京市朝阳区三里屯路19号", address.getText().toString());
        ListView goods = (ListView) merchant.findViewById(R.id.listView);
        shadowOf(goods).populateItems();
        assertTrue(texts(goods), texts(goods).contains("拿铁咖啡") && texts(goods).contains("提拉米苏"));
        // Row 1 of the merchant's goods opens the detail of the second good listed, checked by its
        // name and merchant.
        shadowOf(goods).performItemClick(1);
        String shown = detailShown(start(GoodsInfoActivity.class, waitStarted(merchant, GoodsInfoActivity.class)));
        assertTrue(shown, shown.contains("提拉米苏") && shown.contains("三里屯咖啡"));
    }

    @Test
    public void merchantGroupBuyGoodsOpenTheirDetail() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MerchantGoodsInfoActivity.class);
        // Merchant 7 is fetched with a position so the screen can show its distance in km.
        open.putExtra("MerchantMobileVo", merchantAt("7"));
        MerchantGoodsInfoActivity merchant = start(MerchantGoodsInfoActivity.class, open);
        String shown = texts(merchant.getWindow().getDecorView());
        assertTrue(shown, shown.contains("南京路点心铺") && shown.contains("km") && shown.contains("蟹粉小笼包"));
        // The first row opens the detail keyed GROUPBUYING.
        shadowOf((ListView) merchant.findViewById(R.id.activity_order_list)).performItemClick(0);
        Intent detail = waitStarted(merchant, GoodsInfoActivity.class);
        assertEquals("GROUPBUYING", detail.getStringExtra("key"));
        String info = detailShown(start(GoodsInfoActivity.class, detail));
        assertTrue(info, info.contains("蟹粉小笼包") && info.contains("南京路点心铺"));
    }

    @Test
    public void relatedGoodsOpenTheVariantDetail() {
        MerchantMobileVo merchant = merchantAt("1");
        SysGoodVo good = null;
        // Looks for good 2 among merchant 1's goods; if it is absent, good stays null and the
        // lines below fail.
        for (Object g : merchant.getGoodVos()) {
            if (((SysGoodVo) g).getId() == 2) {
                good = (SysGoodVo) g;
            }
        }
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ReferenceVosActivity.class);
        open.putExtra("MerchantMobileVo", merchant);
        open.putExtra("SysGoodVo", good);
        open.putExtra("name", good.getGdName());
        open.putExtra("mid", "1");
        // The variants travel as the list extra; the cast only selects the Serializable overload
        // of putExtra.
        open.putExtra("list", (Serializable) good.getReferenceVos());
        ReferenceVosActivity related = start(ReferenceVosActivity.class, open);
        ListView list = (ListView) related.findViewById(R.id.activity_order_list);
        shadowOf(list).populateItems();
        assertTrue(texts(list), texts(list).contains("加量份"));
        // Row 1 is the variant checked next: its detail shows the variant name, its price and a
        // single picture.
        shadowOf(list).performItemClick(1);
        Intent detail = waitStarted(related, GoodsInfoActivity.class);
        assertEquals("ReferenceVosActivity", detail.getStringExtra("key"));
        GoodsInfoActivity info = start(GoodsInfoActivity.class, detail);
        String shown = detailShown(info);
        assertTrue(shown, shown.contains("加量份") && shown.contains("45"));
        assertEquals(1, ((ViewPager) info.findViewById(R.id.image_pager)).getAdapter().getCount());
    }
}
