/*
 * Walks through the app's screens from launch. Each started Intent is turned into its Activity
 * class, which is built, made visible and saved as a PNG. The main looper then runs until that
 * screen starts the next one. ReplacementServer answers the app's requests for the whole walk and
 * is stopped at the end, and StartTest reuses swipePastLastPage.
 */
package com.midelia.zhwy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.midelia.zhwy.ui.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import backend.ReplacementServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): starts App and the launcher as Android does, follows each
 * screen the app opens, prints its name and saves a picture of it under target/screens.
 * Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        ReplacementServer server = ReplacementServer.start();
        System.out.println("replacement server at " + server.baseUrl());
        File dir = new File("target/screens");
        dir.mkdirs();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(App.sContext, LauncherActivity.class);
        // The walk stops when a screen opens nothing within settle's 5 s, or after 10 screens, so
        // screens that open each other in a circle cannot keep it running forever.
        for (int step = 0; intent != null && step < 10; step++) {
            // asSubclass throws ClassCastException if the intent names a class that is not an
            // Activity.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // visible() attaches the window, so the decor view has a measured size before save
            // draws it.
            Activity activity = Robolectric.buildActivity(screen, intent).setup().visible().get();
            System.out.println("reached " + screen.getName());
            save(activity.getWindow().getDecorView(), new File(dir, screen.getSimpleName() + ".png"));
            intent = settle(activity);
            // Only the guide is pushed on by hand; any other screen that opens nothing ends the
            // walk.
            if (intent == null && screen.getSimpleName().equals("GuideActivity")) {
                intent = new Intent(); // the guide waits for the user: swipe past its last page
                swipePastLastPage(activity);
                intent = settle(activity);
            }
        }
        server.stop();
    }

    /** Lets the main looper and the app's timers run until the screen opens another, or 5 s pass. */
    private static Intent settle(Activity activity) throws InterruptedException {
        // Each of the 50 rounds runs 100 ms of looper time and also sleeps 100 ms of real time,
        // about 5 s on each clock, so work on real threads has time to post back.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            // getNextStartedActivity takes the intent off the queue, so a screen returned here is
            // not seen again by later reads.
            Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(100);
        }
        return null;
    }

    /**
     * Jumps the guide's ViewPager to its last page without animation, then gives every registered
     * page-change listener a drag followed by an idle state. The listeners are read by reflection
     * from the pager's private list because no real drag happens in the test. StartTest calls this
     * directly.
     */
    static void swipePastLastPage(Activity guide) throws Exception {
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager)
                guide.findViewById(R.id.view_pager);
        // getCount() - 1 is -1 for an empty adapter, and ViewPager clamps that to page 0.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        // The field name is the support library's private list of listeners; if that name changes,
        // getDeclaredField throws NoSuchFieldException.
        java.lang.reflect.Field f = android.support.v4.view.ViewPager.class.getDeclaredField("mOnPageChangeListeners");
        f.setAccessible(true);
        for (Object l : (java.util.List<?>) f.get(pager)) {
            android.support.v4.view.ViewPager.OnPageChangeListener listener = (android.support.v4.view.ViewPager.OnPageChangeListener) l;
            listener.onPageScrollStateChanged(android.support.v4.view.ViewPager.SCROLL_STATE_DRAGGING);
            listener.onPageScrollStateChanged(android.support.v4.view.ViewPager.SCROLL_STATE_IDLE);
        }
    }

    private static void save(View view, File file) throws Exception {
        // Math.max with 1 stops createBitmap from throwing for a view that was never laid out and
        // so has a width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
