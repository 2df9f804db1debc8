package com.zenronix.ylsh.activity.start;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.zenronix.ylsh.AppTestBase;
import com.zenronix.ylsh.activity.main.MainActivity;
import com.zenronix.ylsh.util.AppUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SplashTest extends AppTestBase {

    @Test
    public void firstRunOpensGuideThenMain() {
        SplashActivity splash = start(SplashActivity.class);
        waitUntil("splash to move on", () -> splash.isFinishing());
        Intent next = nextStarted(splash);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        AppUtil.setGuideShown(RuntimeEnvironment.getApplication());
        SplashActivity again = start(SplashActivity.class);
        waitUntil("splash to move on", () -> again.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }
}
