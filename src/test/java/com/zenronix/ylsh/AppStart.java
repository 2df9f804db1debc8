package com.zenronix.ylsh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;

import com.zenronix.ylsh.activity.start.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The program's start (README): runs the server replacement, launches the manifest's launcher screen and
 * follows the screens the app opens by itself; on the guide it presses the last page's button as a person
 * would. Prints the texts of the screen it lands on and writes it to target/screenshots/start.png.
 * Not part of the test suite (its name matches no test pattern): mvn test -Dtest=AppStart.
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        Activity screen = start(SplashActivity.class);
        while (true) {
            Activity current = screen;
            long quiet = System.currentTimeMillis() + 3000;
            Intent next = null;
            while (next == null && System.currentTimeMillis() < quiet) {
                // lets the screen run (its fade, its requests on CommandService's thread)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(10);
                next = nextStarted(current);
            }
            if (next == null && current.getLocalClassName().endsWith("GuideActivity")) {
                ViewPager pages = current.findViewById(R.id.guidePages);
                pages.setCurrentItem(pages.getAdapter().getCount() - 1);
                waitUntil("the last guide page", () -> pages.findViewById(R.id.skip) != null);
                pages.findViewById(R.id.skip).performClick();
                next = nextStarted(current);
            }
            if (next == null) {
                break;
            }
            System.out.println("-> " + next.getComponent().getClassName());
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity opened = Robolectric.buildActivity(cls, next).setup().get();
            if (opened.getWindow().isFloating()) {
                // a dialog over the screen: the screen stays the one landed on
                System.out.println("== dialog " + cls.getName());
                System.out.print(texts(opened.findViewById(android.R.id.content)));
                break;
            }
            screen = opened;
        }
        View root = screen.getWindow().getDecorView();
        root.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/start.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("== " + screen.getClass().getName());
        System.out.print(texts(root));
        System.out.println("== written " + out.getAbsolutePath());
    }
}
