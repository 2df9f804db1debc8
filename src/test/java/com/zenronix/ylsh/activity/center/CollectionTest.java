/*
 * Runs the collection screen's two tabs for the first seeded customer: favourite goods in the
 * fragment tagged sp, and followed merchants in the one tagged sh, reached through rb_travel. For
 * each tab it waits until the fragment, its adapter and its view all exist, then opens the item.
 * It then long-presses, confirms, and checks that both the list and the matching array on the
 * customer record in the server store become empty.
 */
package com.zenronix.ylsh.activity.center;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenronix.ylsh.AppTestBase;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.activity.store.GoodsInfoActivity;
import com.zenronix.ylsh.activity.store.StoreInfoActivity;

import org.junit.Test;

/** My collection: favourite goods and followed merchants, open and cancel by long-press. */
public class CollectionTest extends AppTestBase {

    /**
     * Reads the size of an array field on the first customer's record while holding the store's
     * lock.
     */
    private static int held(String field) {
        synchronized (server.store()) {
            return server.store().find("customers", "userName", "13800000001").getAsJsonArray(field).size();
        }
    }

    @Test
    public void openAndCancelFavouriteGoodAndFollowedMerchant() {
        loginAs("13800000001", "123456");
        MyCollectionActivity collection = start(MyCollectionActivity.class);
        // The fragment is added and filled asynchronously, so the fragment, its adapter and its
        // view must all exist before it is used.
        waitUntil("the goods", () -> {
            CollectionFragment f = (CollectionFragment) collection.getSupportFragmentManager().findFragmentByTag("sp");
            return f != null && f.adapter != null && f.getView() != null;
        });
        CollectionFragment goods = (CollectionFragment) collection.getSupportFragmentManager().findFragmentByTag("sp");
        ListView goodsList = ((PullToRefreshListView) goods.getView().findViewById(R.id.page1)).getRefreshableView();
        assertEquals(1, goods.adapter.getCount());
        forgetStarted();
        goodsList.performItemClick(null, 1, 1);
        assertEquals(GoodsInfoActivity.class.getName(), nextStarted(collection).getComponent().getClassName());
        // The long-press listener is called directly, with the same position that was clicked
        // above.
        goodsList.getOnItemLongClickListener().onItemLongClick(goodsList, null, 1, 1);
        confirm(collection);
        waitUntil("the good to go", () -> goods.adapter.getCount() == 0);
        // The server side must also drop the good, not only the adapter.
        assertEquals(0, held("_favorites"));
        assertEquals(View.VISIBLE, goods.emptyView.getVisibility());

        // Switches to the merchants tab, whose fragment is then looked up by its own tag.
        collection.findViewById(R.id.rb_travel).performClick();
        waitUntil("the merchants", () -> {
            FollowedMerchantFragment f = (FollowedMerchantFragment) collection.getSupportFragmentManager().findFragmentByTag("sh");
            return f != null && f.adapter != null && f.getView() != null;
        });
        FollowedMerchantFragment merchants = (FollowedMerchantFragment) collection.getSupportFragmentManager().findFragmentByTag("sh");
        ListView merchantList = ((PullToRefreshListView) merchants.getView().findViewById(R.id.lstv)).getRefreshableView();
        assertEquals(1, merchants.adapter.getCount());
        merchantList.performItemClick(null, 1, 1);
        assertEquals(StoreInfoActivity.class.getName(), nextStarted(collection).getComponent().getClassName());
        merchantList.getOnItemLongClickListener().onItemLongClick(merchantList, null, 1, 1);
        confirm(collection);
        // As with the goods, the list must empty and the customer's follow array in the store must
        // be cleared.
        waitUntil("the merchant to go", () -> merchants.adapter.getCount() == 0);
        assertEquals(0, held("_follows"));
        assertEquals(View.VISIBLE, merchants.emptyView.getVisibility());
    }
}
