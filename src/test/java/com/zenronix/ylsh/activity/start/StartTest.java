package com.zenronix.ylsh.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zenronix.ylsh.AppTestBase;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.activity.center.AboutYLSHActivity;
import com.zenronix.ylsh.activity.main.MainActivity;
import com.zenronix.ylsh.application.MainApplication;
import com.zenronix.ylsh.util.AppUtil;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

public class StartTest extends AppTestBase {

    @After
    public void sameVersionAgain() {
        announce("1", false);
    }

    private static SplashActivity splashUntilItMovesOn() {
        SplashActivity splash = start(SplashActivity.class);
        waitUntil("splash to move on", () -> splash.isFinishing());
        return splash;
    }

    private static Button lastGuideButton(GuideActivity guide) {
        ViewPager pages = guide.findViewById(R.id.guidePages);
        assertEquals(5, pages.getAdapter().getCount());
        pages.setCurrentItem(4);
        waitUntil("the last page", () -> pages.findViewById(R.id.skip) != null);
        return pages.findViewById(R.id.skip);
    }

    @Test
    public void firstRunOpensGuideThenMain() {
        SplashActivity splash = splashUntilItMovesOn();
        assertEquals(GuideActivity.class.getName(), nextStarted(splash).getComponent().getClassName());

        AppUtil.setGuideShown(RuntimeEnvironment.getApplication());
        SplashActivity again = splashUntilItMovesOn();
        assertEquals(MainActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void aLoggedInCustomerIsLoadedAndStartsOnMain() {
        loginAs("13800000002", "654321");
        String mobile = MainApplication.currentCustomer.getUserMobile();
        MainApplication.currentCustomer = null;
        AppUtil.setGuideShown(RuntimeEnvironment.getApplication());
        forgetStarted();

        SplashActivity splash = splashUntilItMovesOn();
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        waitUntil("the profile", () -> MainApplication.currentCustomer != null);
        assertEquals(mobile, MainApplication.currentCustomer.getUserMobile());
    }

    @Test
    public void newerVersionIsOfferedBeforeMain() {
        announce("2", false);
        AppUtil.setGuideShown(RuntimeEnvironment.getApplication());
        SplashActivity splash = start(SplashActivity.class);
        AlertDialog dialog = updateDialog();
        assertFalse("the splash waits for the answer", splash.isFinishing());
        assertEquals("发现新版本", shadowOf(dialog).getMessage().toString());
        assertEquals("更新", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // 取消
        waitUntil("the main screen", () -> splash.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void forcedUpdateDownloadsAndAsksToInstall() {
        announce("2", true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File apk = new File(Environment.getExternalStorageDirectory(), "YLSH/update.apk");
        signedLikeTheApp(apk);

        SplashActivity splash = start(SplashActivity.class);
        AlertDialog dialog = updateDialog();
        assertEquals("修复若干问题", shadowOf(dialog).getMessage().toString());
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); // 更新

        Intent install = waitNextStarted(splash);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.getAbsolutePath(), install.getData().getPath());
        assertTrue(apk.length() > 0);
    }

    @Test
    public void guidePagesMoveTheDotAndTheLastButtonOpensMain() {
        GuideActivity guide = start(GuideActivity.class);
        assertTrue(AppUtil.isGuideShown(guide));
        LinearLayout dots = guide.findViewById(R.id.dotsPanel);
        ((ViewPager) guide.findViewById(R.id.guidePages)).setCurrentItem(2);
        assertFalse(dots.getChildAt(2).isEnabled());
        assertTrue(dots.getChildAt(0).isEnabled());

        Button button = lastGuideButton(guide);
        assertEquals("立即体验", button.getText().toString());
        button.performClick();
        assertTrue(guide.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(guide).getComponent().getClassName());
    }

    @Test
    public void guideFromAboutReturns() {
        AboutYLSHActivity about = start(AboutYLSHActivity.class);
        about.findViewById(R.id.about_guide_layout).performClick();
        Intent toGuide = nextStarted(about);
        assertEquals(GuideActivity.class.getName(), toGuide.getComponent().getClassName());

        GuideActivity guide = start(GuideActivity.class, toGuide);
        Button button = lastGuideButton(guide);
        assertEquals("返回", button.getText().toString());
        button.performClick();
        assertTrue(guide.isFinishing());
        assertNull(nextStarted(guide));
    }
}
