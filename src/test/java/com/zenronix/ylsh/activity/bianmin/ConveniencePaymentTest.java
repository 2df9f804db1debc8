/*
 * Starts the convenience-payment screen on its own, checks its title and that its adapter begins
 * with no rows, then presses the top back control and expects the activity to be finishing.
 */
package com.zenronix.ylsh.activity.bianmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.zenronix.ylsh.AppTestBase;
import com.zenronix.ylsh.R;

import org.junit.Test;

/** Convenience payment: the screen opens as written; back, outside the main screen's tabs, closes it. */
public class ConveniencePaymentTest extends AppTestBase {

    @Test
    public void opensAndGoesBack() {
        ConveniencePaymentActivity screen = start(ConveniencePaymentActivity.class);
        assertEquals("便民缴费", ((TextView) screen.findViewById(R.id.top_title_textview)).getText().toString());
        // The adapter field is read straight after start, so it must already be set by then or
        // this line throws.
        assertEquals(0, screen.adapter.getCount());
        screen.findViewById(R.id.top_back_textview).performClick();
        assertTrue(screen.isFinishing());
    }
}
