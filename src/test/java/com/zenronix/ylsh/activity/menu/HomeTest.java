/*
 * Tests for the home tab of the main screen, which shows a self-advancing advert banner, a
 * category strip, a brand list, a search box, nearby goods and the city. The tests tap each entry
 * and check the screen and extras it starts. The city prompt and the city picker are run as
 * separate screens, and their results are handed back to the home screen with receiveResult,
 * because Robolectric does not run started activities by itself.
 */
package com.zenronix.ylsh.activity.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenronix.ylsh.AppTestBase;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.activity.main.MainActivity;
import com.zenronix.ylsh.activity.menu.activityDetail.ActivityDetailListActivity;
import com.zenronix.ylsh.activity.store.CouponActivity;
import com.zenronix.ylsh.activity.store.GoodsInfoActivity;
import com.zenronix.ylsh.activity.store.StoreInfoActivity;
import com.zenronix.ylsh.activity.ylactivity.YlDetailActivity;
import com.zenronix.ylsh.bean.ActTagBean;
import com.zenronix.ylsh.bean.entity.SysGoodVo;
import com.zenronix.ylsh.bean.entity.YlActivityVo;
import com.zenronix.ylsh.widget.MyAlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTestBase {

    /** The home tab as the main screen shows it first. */
    private static UnionPayHomeActivity homeTab() {
        // The home screen is registered in the main screen's tabs under the id "DealActivity".
        return tab(start(MainActivity.class), "DealActivity");
    }

    @Test
    public void bannerStripEntriesTagsAndSearchOpenTheirScreens() {
        UnionPayHomeActivity home = homeTab();
        // The wait covers both the advert pager and the brand list, which the later taps need.
        waitUntil("adverts", () -> home.advertPager.getAdapter() != null && home.brandList.getAdapter() != null);
        int shown = home.advertPager.getCurrentItem();
        // The banner advances by itself and wraps around its four adverts, for example from item 3
        // to (3 + 1) % 4 = 0. The memo text follows the current advert.
        waitUntil("banner to advance", () -> home.advertPager.getCurrentItem() == (shown + 1) % 4);
        assertEquals(home.adverts.get((shown + 1) % 4).getAdvMemo(), home.advertMemo.getText().toString());

        // Each advert view opens a different screen: a merchant, the goods of tag 2, activity list
        // type 5, and a union activity detail.
        home.advertViews.get(0).performClick();
        assertNotNull(waitStarted(home, StoreInfoActivity.class).getSerializableExtra("merchantMobileVo"));
        home.advertViews.get(1).performClick();
        assertEquals(2, ((ActTagBean) started(home, TagsGoodActivity.class).getSerializableExtra("TAG")).getId());
        home.advertPager.setCurrentItem(3);
        home.advertViews.get(2).performClick();
        assertEquals(5, waitStarted(home, ActivityDetailListActivity.class).getIntExtra("type", 0));
        home.advertViews.get(3).performClick();
        YlActivityVo union = (YlActivityVo) waitStarted(home, YlDetailActivity.class).getSerializableExtra("YlActivityVo");
        assertEquals("银联卡周五五折", union.getTitle());

        ((AdapterView<?>) home.findViewById(R.id.category_list_layout)).performItemClick(null, 3, 3);
        assertEquals("合肥市", started(home, CouponActivity.class).getStringExtra("cityNameString"));

        home.findViewById(R.id.image_type_two).performClick();
        assertEquals(2, started(home, JcActivity.class).getIntExtra("type", 0));

        home.brandList.performItemClick(null, 0, 0);
        assertEquals(1, ((ActTagBean) started(home, TagsGoodActivity.class).getSerializableExtra("TAG")).getId());

        // An empty keyword only shows a toast and starts no screen. A keyword padded with spaces
        // is trimmed, so " 咖啡 " is sent as "咖啡".
        focus(home, home.searchEdit);
        home.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("关键字不能为空", ShadowToast.getTextOfLatestToast());
        home.searchEdit.setText(" 咖啡 ");
        home.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("咖啡", started(home, GroupBuyingClassifySearchActivity.class).getStringExtra("searchValue"));

        home.findViewById(R.id.home_searchButton).performClick();
        // Robolectric provides no speech recogniser, so the voice button answers with a dialog
        // instead of starting voice input.
        assertTrue(texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).contains("当前设备不支持语音输入"));
    }

    @Test
    public void nearbyGoodsAndCityFollowThePosition() {
        UnionPayHomeActivity home = homeTab();
        // On start the screen finds 上海市 as the located city and asks through MyAlertDialog before
        // switching. The test runs the dialog, taps OK and hands its result back.
        Intent prompt = waitStarted(home, MyAlertDialog.class);
        assertEquals("发现您当前的城市是上海市,是否切换到上海市？", prompt.getStringExtra("msg"));
        MyAlertDialog dialog = start(MyAlertDialog.class, prompt);
        dialog.findViewById(R.id.btn_ok).performClick();
        shadowOf(home).receiveResult(prompt, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        assertEquals("上海市", ((TextView) home.findViewById(R.id.city_text)).getText().toString());

        waitUntil("nearby goods", () -> home.goodsAdapter != null);
        // goodsList is a plain ListView with no header, so item 0 is the first good.
        ListView goods = home.goodsList;
        SysGoodVo first = (SysGoodVo) goods.getAdapter().getItem(0);
        assertEquals("蟹粉小笼包", first.getGdName());
        goods.performItemClick(null, 0, 0);
        Intent info = started(home, GoodsInfoActivity.class);
        assertEquals("7", info.getStringExtra("mid"));
        assertEquals("GROUPBUYING", info.getStringExtra("key"));

        // Picking row 1 of the picker's city list returns 芜湖市. Tapping the located-city label in a
        // second picker returns 上海市, which switches the city back.
        home.findViewById(R.id.city_text).performClick();
        Intent pick = started(home, DwActivity.class);
        DwActivity dw = start(DwActivity.class, pick);
        waitUntil("located city", () -> "上海市".equals(dw.locationText.getText().toString()));
        ((ListView) dw.findViewById(R.id.dw_city_list_vw)).performItemClick(null, 1, 1);
        shadowOf(home).receiveResult(pick, shadowOf(dw).getResultCode(), shadowOf(dw).getResultIntent());
        assertEquals("芜湖市", ((TextView) home.findViewById(R.id.city_text)).getText().toString());

        home.findViewById(R.id.city_text).performClick();
        Intent again = started(home, DwActivity.class);
        DwActivity located = start(DwActivity.class, again);
        waitUntil("located city", () -> "上海市".equals(located.locationText.getText().toString()));
        located.locationText.performClick();
        shadowOf(home).receiveResult(again, shadowOf(located).getResultCode(), shadowOf(located).getResultIntent());
        assertEquals("上海市", ((TextView) home.findViewById(R.id.city_text)).getText().toString());
    }
}
