/*
 * Walks two dish-ordering paths for merchant 1 through to order confirmation. Counts and prices
 * are checked on each screen, and the total or address is checked on the order stored on the
 * server. clickInRow finds a row by its text rather than by its position and fails with the whole
 * list's text when no row matches.
 */
package com.zenronix.ylsh.activity.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenronix.ylsh.AppTestBase;
import com.zenronix.ylsh.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DishTest extends AppTestBase {

    /** Clicks the view with the id inside the list row that shows the name. */
    private static void clickInRow(ListView list, String name, int id) {
        // populateItems lays the adapter's rows out as child views so getChildAt can reach them;
        // only rows that have been laid out are searched.
        shadowOf(list).populateItems();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Matching uses contains, so the first row whose text includes the name is used, even
            // when that name is part of a longer dish name.
            if (texts(row).contains(name)) {
                row.findViewById(id).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + name + " in\n" + texts(list));
    }

    @Test
    public void orderDishesByCategoryThenConfirm() {
        loginAs("13800000001", "123456");
        // what StoreInfoActivity's 点餐 slot opens
        Intent open = new Intent(RuntimeEnvironment.getApplication(), StoreOrderActivity.class);
        open.putExtra("mercName", "老北京炸酱面馆");
        open.putExtra("mercId", "1");
        StoreOrderActivity menu = start(StoreOrderActivity.class, open);
        ListView categories = (ListView) menu.findViewById(R.id.listView_orderForm_type);
        ListView dishes = (ListView) menu.findViewById(R.id.listView_orderForm_goods);
        // The menu loads asynchronously; a non-empty dish adapter means it has arrived.
        waitUntil("menu", () -> dishes.getAdapter().getCount() > 0);
        shadowOf(categories).populateItems();
        assertTrue(texts(categories), texts(categories).contains("凉菜"));
        // One 炸酱面 counts one dish. Switching to category 1 (凉菜) and adding 凉拌黄瓜 twice gives three
        // dishes at ¥34.0.
        clickInRow(dishes, "炸酱面", R.id.btn_plus_itemstoreorder);
        assertEquals("共1道菜", text(menu, R.id.textView_orderForm_orderedCount));
        shadowOf(categories).performItemClick(1);
        assertEquals("凉菜", text(menu, R.id.textView_orderForm_type));
        clickInRow(dishes, "凉拌黄瓜", R.id.btn_plus_itemstoreorder);
        clickInRow(dishes, "凉拌黄瓜", R.id.btn_plus_itemstoreorder);
        assertEquals("共3道菜", text(menu, R.id.textView_orderForm_orderedCount));
        assertEquals("￥34.0", text(menu, R.id.textView_orderForm_orderedPrice));

        menu.findViewById(R.id.button_orderForm_submit).performClick();
        StoreOrderSubmitActivity review = start(StoreOrderSubmitActivity.class,
                waitStarted(menu, StoreOrderSubmitActivity.class));
        ListView lines = (ListView) review.findViewById(R.id.listView_orderDetail_goods);
        assertEquals(2, lines.getAdapter().getCount());
        clickInRow(lines, "炸酱面", R.id.menu_item_btn_plus);
        // One more 炸酱面 on the review screen raises the total from 34.0 to 52.0. So that dish costs
        // 18.0 and each 凉拌黄瓜 costs (34.0 − 18.0) / 2 = 8.0.
        assertEquals("￥52.0", text(review, R.id.textView_orderForm_orderedPrice));
        review.findViewById(R.id.button_orderForm_submit).performClick();

        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class,
                waitStarted(review, ConfirmOrderActivity.class));
        String shown = texts(confirm.getWindow().getDecorView());
        assertTrue(shown, shown.contains("炸酱面") && shown.contains("凉拌黄瓜"));
        // The confirm screen and the server order must agree on 52.
        assertEquals("52.00", text(confirm, R.id.right_text_view));
        assertEquals(52.0, order(confirm.getIntent().getStringExtra("order_id")).get("totalMoney").getAsDouble(), 0.001);
    }

    @Test
    public void menuChainSelfServiceOrder() {
        loginAs("13800000001", "123456");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MenuDetailActivity.class);
        open.putExtra("mid", "1");
        MenuDetailActivity detail = start(MenuDetailActivity.class, open);
        ListView dishes = ((PullToRefreshListView) detail.findViewById(R.id.listView)).getRefreshableView();
        TextView order = (TextView) detail.findViewById(R.id.right0);
        // The order button's visibility is used as the sign that the dishes have loaded.
        waitUntil("dishes", () -> order.getVisibility() == View.VISIBLE);
        shadowOf(dishes).populateItems();
        String rows = texts(dishes);
        assertTrue(rows, rows.contains("北冰洋汽水") && rows.contains("支持外卖") && rows.contains("热卖商品"));

        order.performClick();
        OrderActivity self = start(OrderActivity.class, waitStarted(detail, OrderActivity.class));
        ListView goods = ((PullToRefreshListView) self.findViewById(R.id.activity_order_list)).getRefreshableView();
        // The test waits for more than four goods so that the rows it clicks below are in the
        // list.
        waitUntil("goods", () -> goods.getAdapter() != null && goods.getAdapter().getCount() > 4);
        clickInRow(goods, "北冰洋汽水", R.id.good_item_btn_add);
        clickInRow(goods, "凉拌黄瓜", R.id.good_item_btn_add);
        self.findViewById(R.id.top_ok).performClick();

        ReadyOrderActivity ready = start(ReadyOrderActivity.class, waitStarted(self, ReadyOrderActivity.class));
        // One each of the two goods adds up to 13.0.
        assertEquals("总计：¥13.0", text(ready, R.id.activity_confirm_order_total));
        ((CheckBox) ready.findViewById(R.id.active_confirm_carryout)).setChecked(true);
        // Asking for delivery with no address is refused by a toast, and the progress dialog must
        // be closed again rather than left open over the screen.
        ready.findViewById(R.id.top_ok).performClick();
        assertEquals("请输入外送地址", ShadowToast.getTextOfLatestToast());
        assertFalse("progress dialog left open", ShadowDialog.getLatestDialog().isShowing());
        ((TextView) ready.findViewById(R.id.activity_confirm_carryout_info)).setText("王府井大街1号");
        ready.findViewById(R.id.top_ok).performClick();

        // The confirm screen gets need_carry_out 1, and the typed address ends up in the order's
        // sendAddr.
        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class, waitStarted(ready, ConfirmOrderActivity.class));
        assertEquals("13.00", text(confirm, R.id.right_text_view));
        assertEquals(1, confirm.getIntent().getIntExtra("need_carry_out", 0));
        assertEquals("王府井大街1号", order(confirm.getIntent().getStringExtra("order_id")).get("sendAddr").getAsString());
    }
}
