/*
 * Exercises the coupon screens. A city's coupon list shows each coupon with its merchant and opens
 * its detail. A store's coupon grid slot lists that merchant's coupons. A guest must log in before
 * a coupon leads to the pay screen. Each step waits for the intent the screen starts and opens the
 * next screen from it through delivered.
 */
package com.zenronix.ylsh.activity.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.zenronix.ylsh.AppTestBase;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.activity.menu.pay.PhonePayActivity;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.bean.entity.SysCouponVo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Coupons of a city, of a store, and a coupon's detail. */
public class CouponTest extends AppTestBase {

    @Test
    public void cityCouponsOpenTheirDetailAndMerchant() {
        CouponActivity coupons = start(CouponActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CouponActivity.class).putExtra("cityNameString", "北京市"));
        waitUntil("coupons", () -> coupons.coupons.size() == 3);
        String shown = texts(coupons.listView);
        // Rows render as lines joined by newlines: amount, condition and merchant in one row,
        // label and merchant in another.
        assertTrue(shown, shown.contains("¥10\n满50使用\n老北京炸酱面馆\n") && shown.contains("抵用5元\n三里屯咖啡\n"));

        // The merchant id 3 travels with the request in the mid extra.
        coupons.listView.getRefreshableView().performItemClick(null, 3, 0); // 立减5元 of 三里屯咖啡
        Intent asked = waitNextStarted(coupons);
        assertEquals("3", asked.getStringExtra("mid"));
        CouponDetailActivity detail = start(CouponDetailActivity.class, delivered(asked));
        shown = texts(detail.getWindow().getDecorView());
        // The detail shows the coupon name, merchant, validity range and remaining count.
        assertTrue(shown, shown.contains("立减5元\n三里屯咖啡\n有效期：2026-01-01~2030-01-01\n剩余100张"));

        detail.findViewById(R.id.tv_use).performClick();
        // tv_use starts a screen that carries the merchant as the merchantMobileVo extra.
        MerchantMobileVo merchant = (MerchantMobileVo) waitNextStarted(detail).getExtras().get("merchantMobileVo");
        assertEquals("三里屯咖啡", merchant.getName());
    }

    @Test
    public void storeCouponsOpenTheDetailOfTheOnePicked() {
        StoreInfoActivity info = StoreTest.openMerchant("老北京炸酱面馆");
        GridView grid = (GridView) info.findViewById(R.id.mygridview_step2_image);
        waitUntil("service types", () -> grid.getOnItemClickListener() != null);
        // Grid slot 3 opens the merchant's coupon list, which holds two coupons; position 1 is the
        // 9折券 for mid 1.
        GridCouponActivity coupons = start(GridCouponActivity.class, delivered(StoreTest.tap(info, grid, 3)));
        ListView list = (ListView) coupons.findViewById(R.id.listview);
        assertEquals(2, list.getAdapter().getCount());

        list.performItemClick(null, 1, 0);
        Intent detail = waitNextStarted(coupons);
        assertEquals(CouponDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("9折券", ((SysCouponVo) detail.getSerializableExtra("SysCouponVo")).getCouName());
        assertEquals("1", detail.getStringExtra("mid"));
    }

    @Test
    public void guestUsesACouponAfterLoggingIn() {
        CouponActivity coupons = start(CouponActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CouponActivity.class).putExtra("cityNameString", "上海市"));
        waitUntil("coupons", () -> coupons.coupons.size() == 1);
        coupons.listView.getRefreshableView().performItemClick(null, 1, 0);
        CouponDetailActivity detail = start(CouponDetailActivity.class, delivered(waitNextStarted(coupons)));

        detail.findViewById(R.id.btn_use).performClick();
        // The guest's tap first asks for login with request code 6. After that the detail starts
        // the pay screen with from set to other and the chosen coupon as chooseCvo.
        logInFrom(detail, 6, "13800000002", "654321");
        Intent pay = nextStarted(detail);
        assertEquals(PhonePayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("other", pay.getStringExtra("from"));
        assertEquals("立减3元", ((SysCouponVo) pay.getSerializableExtra("chooseCvo")).getCouName());
    }
}
