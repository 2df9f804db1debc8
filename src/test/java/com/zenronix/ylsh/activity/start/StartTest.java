/*
 * Checks the start-up path. The splash chooses the guide or the main screen from the guide flag
 * and reloads a saved customer. A newer announced version is offered once, by the main screen and
 * not by the splash. Tests change shared app state (guide flag, current customer, announced
 * version), so the @After method sets the announced version back to 1 and a newer version does not
 * carry into later tests.
 */
package com.zenronix.ylsh.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zenronix.ylsh.AppTestBase;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.activity.center.AboutYLSHActivity;
import com.zenronix.ylsh.activity.main.MainActivity;
import com.zenronix.ylsh.application.MainApplication;
import com.zenronix.ylsh.util.AppUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends AppTestBase {

    @After
    public void sameVersionAgain() {
        announce("1", false);
    }

    private static SplashActivity splashUntilItMovesOn() {
        SplashActivity splash = start(SplashActivity.class);
        // The splash finishes when it moves on, so finishing is the sign that its next screen has
        // been started.
        waitUntil("splash to move on", () -> splash.isFinishing());
        return splash;
    }

    private static Button lastGuideButton(GuideActivity guide) {
        ViewPager pages = guide.findViewById(R.id.guidePages);
        // There are five guide pages, so index 4 is the last. The skip button only exists once
        // that page has been built, hence the wait.
        assertEquals(5, pages.getAdapter().getCount());
        pages.setCurrentItem(4);
        waitUntil("the last page", () -> pages.findViewById(R.id.skip) != null);
        return pages.findViewById(R.id.skip);
    }

    @Test
    public void firstRunOpensGuideThenMain() {
        SplashActivity splash = splashUntilItMovesOn();
        // With the guide flag unset, the first start goes to the guide; setting the flag sends the
        // next start to main.
        assertEquals(GuideActivity.class.getName(), nextStarted(splash).getComponent().getClassName());

        AppUtil.setGuideShown(RuntimeEnvironment.getApplication());
        SplashActivity again = splashUntilItMovesOn();
        assertEquals(MainActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void aLoggedInCustomerIsLoadedAndStartsOnMain() {
        loginAs("13800000002", "654321");
        String mobile = MainApplication.currentCustomer.getUserMobile();
        // Clearing the in-memory customer leaves only the stored session, as after a restart.
        // forgetStarted drops the intents started during login so that nextStarted returns the
        // splash's intent.
        MainApplication.currentCustomer = null;
        AppUtil.setGuideShown(RuntimeEnvironment.getApplication());
        forgetStarted();

        SplashActivity splash = splashUntilItMovesOn();
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        // The profile is reloaded in the background and may arrive after main has started; its
        // mobile must match the one used to log in.
        waitUntil("the profile", () -> MainApplication.currentCustomer != null);
        assertEquals(mobile, MainApplication.currentCustomer.getUserMobile());
    }

    @Test
    public void aNewerVersionIsAskedOncePerStart() {
        announce("2", false);
        AppUtil.setGuideShown(RuntimeEnvironment.getApplication());
        SplashActivity splash = splashUntilItMovesOn();
        assertEquals("the splash asks nothing", 0, updateDialogsShown());

        start(MainActivity.class, nextStarted(splash));
        // Main shows the update dialog. Dismissing it with the later button must not bring up
        // another, so the count stays at 1.
        AlertDialog dialog = updateDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // 稍后更新
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, updateDialogsShown());
    }

    private static long updateDialogsShown() {
        // Counts every AlertDialog titled 软件升级 shown during the whole test, so a dialog shown by
        // the splash would be counted too.
        return ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof AlertDialog && "软件升级".equals(String.valueOf(shadowOf((AlertDialog) d).getTitle())))
                .count();
    }

    @Test
    public void guidePagesMoveTheDotAndTheLastButtonOpensMain() {
        GuideActivity guide = start(GuideActivity.class);
        // Opening the guide marks it as shown straight away.
        assertTrue(AppUtil.isGuideShown(guide));
        LinearLayout dots = guide.findViewById(R.id.dotsPanel);
        ((ViewPager) guide.findViewById(R.id.guidePages)).setCurrentItem(2);
        // The dot for the current page is disabled while the other dots stay enabled.
        assertFalse(dots.getChildAt(2).isEnabled());
        assertTrue(dots.getChildAt(0).isEnabled());

        Button button = lastGuideButton(guide);
        // Started without extras, the last button reads 立即体验; it finishes the guide and opens
        // main.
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
        // Started from the about screen, the same button reads 返回 and only finishes the guide,
        // starting nothing.
        assertEquals("返回", button.getText().toString());
        button.performClick();
        assertTrue(guide.isFinishing());
        assertNull(nextStarted(guide));
    }
}
