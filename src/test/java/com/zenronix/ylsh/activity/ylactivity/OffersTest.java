/*
 * Tests the bank-card offers list and the page that opens for a tapped offer. offers() starts
 * YlActivity and returns it once the first page of offers has loaded. tap() clicks a row, checks
 * that the click asked for YlDetailActivity and builds that page from the recorded intent. The
 * first test pages the list up and down and opens one offer of each kind: one whose content is
 * shown inline and one that loads a link. The second test drives the detail page's WebView
 * download listener through a failing path and a successful one.
 */
package com.zenronix.ylsh.activity.ylactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zenronix.ylsh.AppTestBase;
import com.zenronix.ylsh.R;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Bank-card offers: the paged list, a tapped offer's page (inside or outside link) and its downloads. */
public class OffersTest extends AppTestBase {

    private static YlActivity offers() {
        final YlActivity screen = start(YlActivity.class);
        // Without this wait the list could still be empty when a test reads its rows or taps one.
        waitUntil("the offers", () -> screen.activities.size() > 0);
        return screen;
    }

    /** The tapped row's page (row 1 is the first offer: the list has the pull header above it). */
    private static YlDetailActivity tap(YlActivity screen, int row) {
        // The row number is passed as both the position and the id. Position 0 is the
        // pull-to-refresh header, so the first offer is row 1.
        screen.listView.getRefreshableView().performItemClick(null, row, row);
        // The click only records the intent it started, so the page is then built from that intent
        // by start.
        Intent next = nextStarted(screen);
        assertEquals(YlDetailActivity.class.getName(), next.getComponent().getClassName());
        return start(YlDetailActivity.class, next);
    }

    private static String title(YlDetailActivity page) {
        return ((TextView) page.findViewById(R.id.header_txtview_title)).getText().toString();
    }

    @Test
    public void offersPagedAndOpened() {
        final YlActivity screen = offers();
        ListView rows = screen.listView.getRefreshableView();
        String shown = texts(rows);
        assertTrue(shown, shown.contains("银联卡周五五折") && shown.contains("新用户注册有礼"));

        // The listener is read from the private field so that both refresh callbacks can be called
        // directly, with no swipe gesture.
        PullToRefreshBase.OnRefreshListener2<ListView> pull =
                ReflectionHelpers.getField(screen.listView, "mOnRefreshListener2");
        // Clearing the toasts first means the wait below can only succeed on a toast raised by
        // this pull-up.
        ShadowToast.reset();
        pull.onPullUpToRefresh(screen.listView);
        waitUntil("the next page", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("没有更多的活动了", ShadowToast.getTextOfLatestToast());
        // After an empty next page the page counter stays at 2. A pull-down then resets it to 1
        // straight away. The list still holds only the two first-page offers, with nothing
        // appended twice.
        assertEquals(2, screen.page);
        pull.onPullDownToRefresh(screen.listView);
        assertEquals(1, screen.page);
        assertEquals(2, screen.activities.size());

        // Row 1 is the inline offer, so its body goes into the WebView as HTML data and is not
        // loaded from a URL.
        YlDetailActivity inside = tap(screen, 1);
        assertEquals("银联卡周五五折", title(inside));
        WebView web = (WebView) inside.findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("每周五在指定商户使用银联卡支付享五折优惠"));

        // Row 2 is the offer with an outside link, so the WebView loads that address directly.
        YlDetailActivity outside = tap(screen, 2);
        assertEquals("新用户注册有礼", title(outside));
        assertEquals("http://203.0.113.10/m/addSun.aspx",
                shadowOf((WebView) outside.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void pageDownloadIsSavedAndOpened() {
        // External storage must read as mounted, or the download would have nowhere to save the
        // file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        final YlDetailActivity page = tap(offers(), 1);
        DownloadListener download = shadowOf((WebView) page.findViewById(R.id.webview)).getDownloadListener();
        // the link points at the server replacement itself: the download's own HTTP client takes no proxy
        String base = "http://127.0.0.1:" + server.port();

        ShadowToast.reset();
        // The server has nothing at this path, so the download fails and the app shows its
        // connection-error toast.
        download.onDownloadStart(base + "/missing/rules.pdf", "", "", "application/pdf", 0);
        waitUntil("the failed download", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("连接错误！请稍后再试！", ShadowToast.getTextOfLatestToast());

        // The existing file is saved in the external storage root under its last path segment.
        // waitNextStarted then waits for the ACTION_VIEW intent that opens it as a PDF.
        download.onDownloadStart(base + "/upl/uploads/act/guide.pdf", "", "", "application/pdf", 0);
        Intent open = waitNextStarted(page);
        File saved = new File(Environment.getExternalStorageDirectory(), "guide.pdf");
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
        assertEquals(saved.getAbsolutePath(), open.getData().getPath());
        assertTrue(saved.length() > 0);
    }
}
