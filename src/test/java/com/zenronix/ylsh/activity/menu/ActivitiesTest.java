/*
 * Checks JcActivity's activity lists, chosen by the type extra, and each step from an activity to
 * its goods in ActivityDetailListActivity and then to GoodsInfoActivity. It also checks that
 * ActivityDetail can be opened on its own. The lists fill in later, so each test first waits for
 * the pull-to-refresh list to get an adapter before reading it.
 */
package com.zenronix.ylsh.activity.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;

import com.zenronix.ylsh.AppTestBase;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.activity.menu.activityDetail.ActivityDetail;
import com.zenronix.ylsh.activity.menu.activityDetail.ActivityDetailListActivity;
import com.zenronix.ylsh.activity.store.GoodsInfoActivity;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.bean.entity.SysGoodVo;
import com.zenronix.ylsh.bean.entity.SysMerchantActivityVo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ActivitiesTest extends AppTestBase {

    @Test
    public void zeroYuanActivityOpensItsGoodsCardsAndTheGood() {
        // With type 5 the list shows exactly one open activity.
        JcActivity jc = start(JcActivity.class, new Intent(RuntimeEnvironment.getApplication(), JcActivity.class).putExtra("type", 5));
        waitUntil("activities", () -> jc.listView.getRefreshableView().getAdapter() != null);
        assertTrue(texts(jc.getWindow().getDecorView()).contains("0元购"));
        ListView list = jc.listView.getRefreshableView();
        assertEquals(1, jc.activities.size());
        // Position 1 holds the first activity, as getItem(1) in the next test also shows.
        list.performItemClick(null, 1, 1);
        Intent cards = waitNextStarted(jc);
        assertEquals(ActivityDetailListActivity.class.getName(), cards.getComponent().getClassName());
        assertEquals("三里屯咖啡拿铁0元购，每人限一杯", cards.getStringExtra("memoString"));

        ActivityDetailListActivity detail = start(ActivityDetailListActivity.class, cards);
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("0元购") && shown.contains("拿铁咖啡"));
        ((ListView) detail.findViewById(R.id.listView)).performItemClick(null, 0, 0);
        Intent good = nextStarted(detail);
        assertEquals(GoodsInfoActivity.class.getName(), good.getComponent().getClassName());
        // The good is opened as an activity good: the LYG flag, the activity id, and a SysGoodVo
        // that is marked as such and carries the activity memo, together with its merchant.
        assertTrue(good.getBooleanExtra("LYG", false));
        assertEquals("1", good.getStringExtra("activityId"));
        SysGoodVo vo = (SysGoodVo) good.getSerializableExtra("SysGoodVo");
        assertTrue(vo.getActivityGd());
        assertEquals("三里屯咖啡拿铁0元购，每人限一杯", vo.getMemo());
        assertEquals("三里屯咖啡", ((MerchantMobileVo) good.getSerializableExtra("MerchantMobileVo")).getName());
    }

    @Test
    public void endedActivitiesOnlyToastAndBackReturnsToTheOpenOnes() {
        JcActivity jc = start(JcActivity.class, new Intent(RuntimeEnvironment.getApplication(), JcActivity.class).putExtra("type", 5));
        waitUntil("activities", () -> jc.listView.getRefreshableView().getAdapter() != null);
        // limitedTab switches the same list to ended activities. Clicking one only shows a toast,
        // and back switches the list back to open activities instead of finishing.
        jc.findViewById(R.id.limitedTab).performClick();
        ListView list = jc.listView.getRefreshableView();
        assertEquals("往期0元购", ((SysMerchantActivityVo) list.getAdapter().getItem(1)).getName());
        list.performItemClick(null, 1, 1);
        assertEquals("亲,已经抢完了!", ShadowToast.getTextOfLatestToast());
        jc.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(jc.isFinishing());
        assertEquals("0元喝咖啡", ((SysMerchantActivityVo) list.getAdapter().getItem(1)).getName());
    }

    @Test
    public void typeWithoutActivitiesShowsTheEmptyNote() {
        // Type 1 has no activities, so the type title shows together with the empty note.
        JcActivity jc = start(JcActivity.class, new Intent(RuntimeEnvironment.getApplication(), JcActivity.class).putExtra("type", 1));
        waitUntil("activities", () -> jc.listView.getRefreshableView().getAdapter() != null);
        String shown = texts(jc.getWindow().getDecorView());
        assertTrue(shown, shown.contains("值得买") && shown.contains("暂无精彩活动"));
    }

    @Test
    public void unlistedActivityDetailScreenOpens() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ActivityDetail.class);
        // resolveActivity confirms that ActivityDetail is declared in the manifest before the
        // screen is started.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(open, 0));
        assertFalse(start(ActivityDetail.class, open).isFinishing());
    }
}
