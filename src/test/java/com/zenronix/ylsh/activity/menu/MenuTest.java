/*
 * Tests for the menu tab reached from the main screen. It has an advert banner and a grid of
 * entries, which tap() finds by label. Depending on login, each grid entry either starts its own
 * screen or switches a tab of the main screen. The guest test and the member test tap the same
 * entries "刮刮卡" and "自助买单", so their expected targets can be compared directly.
 */
package com.zenronix.ylsh.activity.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.zenronix.ylsh.AppTestBase;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.activity.center.MyWinningRecordActivity;
import com.zenronix.ylsh.activity.illegalPayment.IllegalPaymentActivity;
import com.zenronix.ylsh.activity.login.LoginActivity;
import com.zenronix.ylsh.activity.main.MainActivity;
import com.zenronix.ylsh.activity.menu.pay.PhonePayActivity;
import com.zenronix.ylsh.activity.store.GroupImagesActivity;
import com.zenronix.ylsh.activity.store.StoreInfoActivity;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;

import java.util.Arrays;

import org.junit.Test;

public class MenuTest extends AppTestBase {

    /** The menu tab reached from the main screen. */
    private static MenuActivity menuTab(MainActivity main) {
        ((RadioButton) main.findViewById(R.id.tab_menu)).performClick();
        // The menu screen is registered in the main screen's tabs under the id
        // "UnionPayHomeActivity".
        return tab(main, "UnionPayHomeActivity");
    }

    /**
     * tap() finds the grid position by its label in gridLabels, so reordering the grid does not
     * break the tests. It returns the next intent the menu starts.
     */
    private static Intent tap(MenuActivity menu, String label) {
        int pos = Arrays.asList(menu.gridLabels).indexOf(label);
        ((GridView) menu.findViewById(R.id.gridview)).performItemClick(null, pos, pos);
        return nextStarted(menu);
    }

    @Test
    public void menuTabShowsAdvancingBannerAndGridOpensScreens() {
        MainActivity main = start(MainActivity.class);
        MenuActivity menu = menuTab(main);
        waitUntil("adverts", () -> menu.adPager.getAdapter() != null);
        assertEquals(4, menu.adPager.getAdapter().getCount());
        int shown = menu.adPager.getCurrentItem();
        waitUntil("banner to advance", () -> menu.adPager.getCurrentItem() == (shown + 1) % 4);
        // On this screen the current advert's memo is shown in cityView, and it follows the banner
        // as it wraps across its four adverts.
        assertEquals(menu.adverts.get((shown + 1) % 4).getAdvMemo(), menu.cityView.getText().toString());
        started(menu, Activity.class);

        // For a guest, self-pay leads to login, scratch cards carry fromValue 6, coupons carry the
        // default city, and 0元购 carries type 5.
        assertEquals(LoginActivity.class.getName(), tap(menu, "自助买单").getComponent().getClassName());
        assertEquals(6, tap(menu, "刮刮卡").getIntExtra("fromValue", 0));
        assertEquals("合肥市", tap(menu, "优惠券").getStringExtra("cityNameString"));
        assertEquals(GroupImagesActivity.class.getName(), tap(menu, "晒单有奖").getComponent().getClassName());
        assertEquals(5, tap(menu, "0元购").getIntExtra("type", 0));
        assertEquals(IllegalPaymentActivity.class.getName(), tap(menu, "交通违法缴费").getComponent().getClassName());

        // 团购 starts no separate screen. It checks the tab_tg radio and swaps the container's
        // single child for the embedded GroupBuyingActivity's window.
        tap(menu, "团购");
        Activity embedded = main.getLocalActivityManager().getActivity("GroupBuyingActivity");
        assertSame(GroupBuyingActivity.class, embedded.getClass());
        assertTrue(((RadioButton) main.findViewById(R.id.tab_tg)).isChecked());
        ViewGroup container = main.findViewById(R.id.tab_content_container);
        assertEquals(1, container.getChildCount());
        assertSame(embedded.getWindow().getDecorView(), container.getChildAt(0));
    }

    @Test
    public void memberReachesScratchCardsAndMerchantBannerOpensTheMerchant() {
        loginAs("13800000001", "123456");
        MainActivity main = start(MainActivity.class);
        MenuActivity menu = menuTab(main);
        started(menu, Activity.class);
        // Once logged in, scratch cards open the winning record, and self-pay puts
        // PhonePayActivity into the tab registered as "StoreActivity".
        assertEquals(MyWinningRecordActivity.class.getName(), tap(menu, "刮刮卡").getComponent().getClassName());
        tap(menu, "自助买单");
        assertSame(PhonePayActivity.class, main.getLocalActivityManager().getActivity("StoreActivity").getClass());

        waitUntil("adverts", () -> menu.adPager.getAdapter() != null);
        // The first view in dotViews links to the merchant 老北京炸酱面馆.
        menu.dotViews.get(0).performClick();
        Intent shop = waitStarted(menu, StoreInfoActivity.class);
        assertEquals("老北京炸酱面馆", ((MerchantMobileVo) shop.getSerializableExtra("merchantMobileVo")).getName());
    }
}
