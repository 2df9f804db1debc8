/*
 * Drives the address screens end to end against the test server. The list screen starts the edit
 * screen for a result, the edit screen validates and saves, and each result is handed back to the
 * list by hand through receiveResult. Reads of the server's store happen under the store's own
 * lock to confirm what the screens wrote. tap simulates touches on the area wheels, and row builds
 * a list row from the adapter so its buttons can be clicked. The pick test inserts an address
 * straight into the store before opening the list with the getAddress extra.
 */
package com.zenronix.ylsh.activity.center;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenronix.ylsh.AppTestBase;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.bean.entity.AddressBean;
import com.zenronix.ylsh.widget.kankan.wheel.WheelView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Addresses: list, add (with the area wheels), edit, set default, delete, pick for an order. */
public class AddressTest extends AppTestBase {

    /**
     * Finds the customer by user name, then every address whose custId equals that customer's id.
     * Tests index into the result, so store order matters. The deep copy is taken while the lock
     * is held, so later store changes leave the returned array as it was.
     */
    private static JsonArray addresses(String user) {
        synchronized (server.store()) {
            JsonObject c = server.store().find("customers", "userName", user);
            return server.store().where("addresses", "custId", c.get("id").getAsString()).deepCopy();
        }
    }

    /** Taps the item `rows` below (negative: above) the wheel's current one. */
    private static void tap(WheelView wheel, int rows) {
        // Reads the wheel's item height through reflection.
        int itemHeight = ReflectionHelpers.callInstanceMethod(wheel, "getItemHeight");
        // Aims at the wheel's vertical centre, shifted by whole rows. For example, height 300,
        // item height 40 and rows 2 give y = 150 + 80 = 230.
        float y = wheel.getHeight() / 2f + rows * itemHeight;
        long t = SystemClock.uptimeMillis();
        // Down and up share one point and one timestamp, so no movement is reported between them.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y, 0));
    }

    private static View row(MyAddressListActivity list, int index) {
        // Passes no view to recycle, so the row is built for the given index and its buttons can
        // be clicked without the row being on screen.
        return list.addressAdapter.getView(index, null, list.addressListView);
    }

    private static void submit(EditAddressActivity edit, MyAddressListActivity list, ShadowActivity.IntentForResult asked) {
        // The list and edit activities were started separately, so the edit screen's result code
        // and intent are delivered to the list by hand, as the reply to the request that opened
        // it.
        edit.findViewById(R.id.btn_submit).performClick();
        waitUntil("the save", () -> edit.isFinishing());
        shadowOf(list).receiveResult(asked.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    @Test
    public void addEditSetDefaultAndDelete() {
        loginAs("13800000001", "123456");
        MyAddressListActivity list = start(MyAddressListActivity.class);
        waitUntil("the addresses", () -> list.addressAdapter != null);
        // The first seeded customer starts with one address.
        assertEquals(1, list.addressAdapter.getCount());

        list.findViewById(R.id.btn_add_address).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(list).getNextStartedActivityForResult();
        EditAddressActivity edit = start(EditAddressActivity.class, asked.intent);
        waitUntil("the areas", () -> edit.areaList != null);
        EditText name = (EditText) edit.findViewById(R.id.username);
        EditText phone = (EditText) edit.findViewById(R.id.phone);
        TextView region = (TextView) edit.findViewById(R.id.address_tv);
        // The three presses walk the validation in order: the empty name, then the phone check,
        // then the empty region. Each press is expected to stop at the next failing field.
        edit.findViewById(R.id.btn_submit).performClick();
        assertEquals("不能为空!", name.getError().toString());
        name.setText("李四");
        // This number has eleven digits, yet the phone check still rejects it.
        phone.setText("12345678901");
        edit.findViewById(R.id.btn_submit).performClick();
        assertEquals("手机号码输入不合法", phone.getError().toString());
        phone.setText("13912345678");
        edit.findViewById(R.id.btn_submit).performClick();
        assertEquals("不能为空!", region.getError().toString());

        region.performClick();
        // The area picker opens as a popup window, found through the application's shadow.
        PopupWindow areas = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View wheels = areas.getContentView();
        // Taps the district wheel two rows down, then the province wheel one row down. The region
        // text asserted next is what the seeded area data gives for these taps in this order.
        tap((WheelView) wheels.findViewById(R.id.district_wheelView), 2);
        tap((WheelView) wheels.findViewById(R.id.province_wheelView), 1);
        wheels.findViewById(R.id.submit_textView).performClick();
        assertEquals("上海市上海市浦东新区", region.getText().toString());
        ((EditText) edit.findViewById(R.id.address_et)).setText("世纪大道1号");
        submit(edit, list, asked);
        assertEquals("添加地址成功", ShadowToast.getTextOfLatestToast());
        // The list reloads after receiving the result, so the new count is awaited rather than
        // read once.
        waitUntil("the new address", () -> list.addressAdapter.getCount() == 2);
        // Index 1 is the new address, which follows the seeded one.
        JsonObject added = addresses("13800000001").get(1).getAsJsonObject();
        assertEquals("浦东新区", added.get("countryStr").getAsString());

        // Edits the second row, the address just added. The edit screen is expected to show its
        // stored region.
        row(list, 1).findViewById(R.id.address_item_edit).performClick();
        ShadowActivity.IntentForResult editAsked = shadowOf(list).getNextStartedActivityForResult();
        EditAddressActivity change = start(EditAddressActivity.class, editAsked.intent);
        assertEquals("编辑收货地址", ((TextView) change.findViewById(R.id.title)).getText().toString());
        assertEquals("上海市上海市浦东新区", ((TextView) change.findViewById(R.id.address_tv)).getText().toString());
        ((EditText) change.findViewById(R.id.username)).setText("王五");
        submit(change, list, editAsked);
        assertEquals("修改地址成功", ShadowToast.getTextOfLatestToast());
        added = addresses("13800000001").get(1).getAsJsonObject();
        assertEquals("王五", added.get("contacter").getAsString());
        // Checking the province confirms that changing only the contact name keeps the other
        // stored fields.
        assertEquals("上海市", added.get("provinceStr").getAsString());

        // Making row 1 the default is expected to clear the flag on row 0.
        row(list, 1).findViewById(R.id.address_item_set_default).performClick();
        waitUntil("the default", () -> "1".equals(addresses("13800000001").get(1).getAsJsonObject().get("isDefaultAddr").getAsString()));
        assertEquals("0", addresses("13800000001").get(0).getAsJsonObject().get("isDefaultAddr").getAsString());

        // Deletes the top row twice, confirming each dialog and waiting until the count equals
        // left: 1 after the first delete, 0 after the second.
        for (int left = 1; left >= 0; left--) {
            // The loop variable changes, so the lambda needs this final copy.
            final int rows = left;
            row(list, 0).findViewById(R.id.address_item_delete).performClick();
            AlertDialog sure = ShadowAlertDialog.getLatestAlertDialog();
            sure.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitUntil("the delete", () -> list.addressAdapter.getCount() == rows);
        }
        // With no addresses left, the store holds none for this customer and the list shows its
        // empty view.
        assertEquals(0, addresses("13800000001").size());
        assertEquals(View.VISIBLE, list.emptyView.getVisibility());
    }

    @Test
    public void pickModeReturnsTheTappedAddress() {
        loginAs("13800000002", "654321");
        synchronized (server.store()) {
            // Clones the address with id 1 and drops its id so that insert assigns a new one. It
            // is then given to the second customer under a new contact name.
            JsonObject a = server.store().find("addresses", "id", 1).deepCopy();
            a.remove("id");
            a.addProperty("custId", server.store().find("customers", "userName", "13800000002").get("id").getAsString());
            a.addProperty("contacter", "赵六");
            server.store().insert("addresses", "id", a);
        }
        // The getAddress extra opens the list in pick mode, where tapping an item sets a result.
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), MyAddressListActivity.class).putExtra("getAddress", true);
        MyAddressListActivity list = start(MyAddressListActivity.class, pick);
        waitUntil("the addresses", () -> list.addressAdapter != null);
        // Clicks position 0 with no view. The returned bean must carry the inserted contact name,
        // together with the result code the screen sets for a pick.
        list.addressListView.performItemClick(null, 0, 0);
        assertEquals(16, shadowOf(list).getResultCode());
        assertEquals("赵六", ((AddressBean) shadowOf(list).getResultIntent().getSerializableExtra("address")).getContacter());
    }
}
