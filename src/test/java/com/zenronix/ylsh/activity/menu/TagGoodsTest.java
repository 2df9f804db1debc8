/*
 * Tests the screen that lists the merchants carrying goods of one tag, where the tag arrives as a
 * serialized ActTagBean. Tapping a row opens either a good or the merchant's delivery screen,
 * depending on the tag's data. The last part removes a good from the tag in the server's store,
 * refreshes the list, and puts the good back in a finally block.
 */
package com.zenronix.ylsh.activity.menu;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zenronix.ylsh.AppTestBase;
import com.zenronix.ylsh.activity.store.GoodsInfoActivity;
import com.zenronix.ylsh.activity.store.MerchantGoodsDeliveryActivity;
import com.zenronix.ylsh.bean.ActTagBean;
import com.zenronix.ylsh.bean.MerchantVo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

public class TagGoodsTest extends AppTestBase {

    /**
     * Only the tag's id is set, which is all the screen needs to ask the server. The helper
     * returns once the ListView has an adapter.
     */
    private static TagsGoodActivity tagGoods(int tagId) {
        ActTagBean tag = new ActTagBean();
        tag.setId(tagId);
        Bundle extras = new Bundle();
        extras.putSerializable("TAG", tag);
        TagsGoodActivity screen = start(TagsGoodActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TagsGoodActivity.class).putExtras(extras));
        waitUntil("tag goods", () -> screen.listView.getRefreshableView().getAdapter() != null);
        return screen;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void tagListsMerchantsWithTheirGoods() {
        // Tag 1 lists two merchants. Tapping row 1 opens the good with key "TAGS", ID 1 and
        // merchant id "1".
        TagsGoodActivity breakfast = tagGoods(1);
        ListView list = breakfast.listView.getRefreshableView();
        assertEquals(2, breakfast.merchants.size());
        assertEquals("老北京炸酱面馆", ((MerchantVo) list.getAdapter().getItem(1)).getName());
        list.performItemClick(null, 1, 1);
        Intent good = nextStarted(breakfast);
        assertEquals(GoodsInfoActivity.class.getName(), good.getComponent().getClassName());
        assertEquals("TAGS", good.getStringExtra("key"));
        assertEquals(1L, good.getLongExtra("ID", 0));
        assertEquals("1", good.getStringExtra("mid"));

        // Tag 2 has one merchant with two goods. The same tap opens that merchant's delivery
        // screen and carries the MerchantVo.
        TagsGoodActivity tea = tagGoods(2);
        assertEquals(1, tea.merchants.size());
        assertEquals(2, tea.merchants.get(0).getGoodVoList().size());
        tea.listView.getRefreshableView().performItemClick(null, 1, 1);
        Intent shop = nextStarted(tea);
        assertEquals(MerchantGoodsDeliveryActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("三里屯咖啡", ((MerchantVo) shop.getSerializableExtra("MerchantVo")).getName());

        // goodIds is the live array of tag 1 in the store, so removing from it changes what the
        // server answers on the next reload.
        JsonArray goodIds;
        synchronized (server.store()) {
            goodIds = server.store().find("goodsTags", "id", 1).getAsJsonArray("goodIds");
            goodIds.remove(1); // 南京路点心铺's good leaves the tag
        }
        try {
            ((PullToRefreshBase.OnRefreshListener2<ListView>) ReflectionHelpers.getField(breakfast.listView,
                    "mOnRefreshListener2")).onPullDownToRefresh(breakfast.listView);
            answered();
            assertEquals(1, breakfast.merchants.size());
        } finally {
            synchronized (server.store()) {
                // The removed id 11 is put back even when an assertion fails, so later tests still
                // see both merchants under tag 1.
                goodIds.add(11);
            }
        }
    }
}
