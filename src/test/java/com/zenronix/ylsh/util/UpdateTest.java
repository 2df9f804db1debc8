/*
 * Tests the app-update flow. announce sets the version the server reports and whether the update
 * is forced; the After hook resets it so each test starts from "no newer version". A newer version
 * makes MainActivity, or the About screen's update row, show an update dialog. Accepting it starts
 * a background DownloadTask that writes updata.apk to external storage and reports progress in a
 * notification. The helpers read that notification's text, find out from thread stacks whether the
 * download still runs, and pull the installer intent from the activities the app started.
 */
package com.zenronix.ylsh.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenronix.ylsh.AppTestBase;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.activity.center.AboutYLSHActivity;
import com.zenronix.ylsh.activity.main.MainActivity;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

public class UpdateTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();
    /** The file the code downloads to (/sdcard/updata.apk). */
    private File apk;

    /**
     * Mounting external storage lets the download create its target file. The path is kept for the
     * assertions.
     */
    @Before
    public void phoneWithSdcard() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        apk = new File(Environment.getExternalStorageDirectory(), "updata.apk");
    }

    /**
     * Announcing version 1 without forcing keeps the next test from inheriting a pending update.
     */
    @After
    public void sameVersionAgain() {
        announce("1", false);
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** The text of the download notification, as the status bar would show it. */
    private String notificationText() {
        Notification n = notifications().getNotification(19172439);
        // The notification's layout lives in RemoteViews, so it is inflated into a throwaway
        // FrameLayout to read the text the status bar would show.
        View shown = n.contentView.apply(app, new FrameLayout(app));
        return ((TextView) shown.findViewById(R.id.my_notify_textview)).getText().toString();
    }

    /** Whether UpdateManager's download thread (a DownloadTask) still runs. */
    private static boolean downloading() {
        // The test has no handle to the download thread, so it scans every live thread's stack for
        // a frame in DownloadTask. It stops at the first match.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (DownloadTask.class.getName().equals(frame.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The next started screen that is the package installer, or null. */
    private Intent installer() {
        Intent next;
        // Each started intent that is not ACTION_VIEW is taken off the queue and dropped. Once the
        // queue is empty the method returns null, so a second call will not see intents consumed
        // by the first.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (Intent.ACTION_VIEW.equals(next.getAction())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void newerVersionDownloadsInTheBackgroundAndAsksToInstall() {
        // The announced version is "2" and the update is not forced, so the dialog offers both
        // buttons. The file to download is prepared with signedLikeTheApp, the one setup step that
        // aDownloadSignedOtherwiseIsDeletedAndNotOffered leaves out.
        announce("2", false);
        signedLikeTheApp(apk);
        start(MainActivity.class);
        AlertDialog dialog = updateDialog();
        assertEquals("发现新版本。使用网络下载会消耗您的流量，是否继续下载?", shadowOf(dialog).getMessage().toString());
        assertEquals("稍后更新", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // 现在更新
        // A one-element array lets the lambda hand back the intent it found, since a captured
        // local must be effectively final.
        Intent[] install = new Intent[1];
        waitUntil("the install", () -> (install[0] = installer()) != null);
        assertEquals("更新程序在后台运行", ShadowToast.getTextOfLatestToast());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals(apk.getAbsolutePath(), install[0].getData().getPath());
        assertTrue(apk.length() > 0);
        // Once the install is offered, the same notification id switches to the finished text. Its
        // tap intent points at the downloaded file.
        waitUntil("the finished notification", () -> "下载完成,点击安装".equals(notificationText()));
        Intent tap = shadowOf(notifications().getNotification(19172439).contentIntent).getSavedIntent();
        assertEquals(apk.getAbsolutePath(), tap.getData().getPath());
    }

    @Test
    public void sameVersionShowsNothing() {
        start(MainActivity.class);
        // This preference key is written once the version answer has been handled. Idling the
        // looper afterwards runs any dialog the app might have posted, so the null check is
        // meaningful.
        waitUntil("the version answer", () -> app.getSharedPreferences("Download_url", 0).contains("DownloadUrl"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void forcedUpdateFromAboutCannotBeWavedAway() {
        announce("2", true);
        AboutYLSHActivity about = start(AboutYLSHActivity.class);
        // The About screen's update row runs the same check. Because the update is forced, the
        // dialog hides its negative button and stays open after back.
        about.findViewById(R.id.about_utility_layout).performClick();
        AlertDialog dialog = updateDialog();
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aDownloadSignedOtherwiseIsDeletedAndNotOffered() {
        // Here the file is not prepared with signedLikeTheApp. The test waits for the download
        // notification, then for the DownloadTask thread to end. It then checks that the file was
        // deleted, no installer was started and the notification never showed the finished text.
        announce("2", true);
        start(MainActivity.class);
        updateDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // 更新
        waitUntil("the download to start", () -> notifications().getNotification(19172439) != null);
        waitUntil("the download to end", () -> !downloading());
        assertFalse(apk.exists());
        assertNull(installer());
        assertFalse("下载完成,点击安装".equals(notificationText()));
    }
}
