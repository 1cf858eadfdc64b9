/*
 * Checks the start sequence one screen at a time. On first launch the launcher waits for a sticky
 * AppEvent, then starts two services and the guide, and records in the UPLOAD_STATUS preferences
 * that it went on. The guide opens the main screen once, and the main screen sends a signed-out
 * user to sign-in. Each test runs against a fresh ReplacementServer, and started activities and
 * services are read back, one at a time, from the application's shadow queues.
 */
package com.midelia.zhwy;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.midelia.zhwy.event.AppEvent;
import com.midelia.zhwy.modules.guide.GuideActivity;
import com.midelia.zhwy.mvp.GSWLMainActivity;
import com.midelia.zhwy.mvp.gslogin.GsLoginActivity;
import com.midelia.zhwy.service.DownFileIntentService;
import com.midelia.zhwy.service.LockScreenService;
import com.midelia.zhwy.ui.LauncherActivity;

import backend.ReplacementServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Application app;
    private SharedPreferences status;
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = ReplacementServer.start();
        app = RuntimeEnvironment.getApplication();
        // This is the preference file the launcher and the guide write to; the tests seed or read
        // key_launcher_next and showGuide in it.
        status = app.getSharedPreferences("UPLOAD_STATUS", Context.MODE_PRIVATE);
        // EventBus.getDefault is shared by the whole process, so a sticky AppEvent left by an
        // earlier test would let a first launch go on at once.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void idle() {
        server.stop();
        // Runs whatever the test left posted on the main looper, so it does not run during the
        // next test.
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper and the app's timers for the given time; returns the next screen. */
    private Intent nextActivityAfter(long millis) throws InterruptedException {
        Intent next = null;
        // Each round runs 100 ms of looper time, sleeps 100 ms of real time, then reads the queue.
        // For 2500 ms that is at most 25 rounds, and the loop ends at the first started activity.
        for (long t = 0; t < millis && next == null; t += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
            next = shadowOf(app).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void firstLaunchWaitsForAppEventThenOpensTheGuide() throws Exception {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // For 2.5 s without an AppEvent, the launcher must neither open a screen nor start a
        // service.
        assertNull(nextActivityAfter(2500));
        assertNull(shadowOf(app).getNextStartedService());

        EventBus.getDefault().postSticky(new AppEvent());
        // Both services are already queued as soon as the post returns, DownFileIntentService
        // first and LockScreenService second.
        assertEquals(DownFileIntentService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(GuideActivity.class.getName(), nextActivityAfter(10000).getComponent().getClassName());
        // A further 2.5 s with nothing started shows that the guide is opened only once.
        assertNull(nextActivityAfter(2500));
        assertTrue(status.getBoolean("key_launcher_next", false));
    }

    @Test
    public void firstLaunchAfterTheAppEventOpensOneScreen() throws Exception {
        // The sticky event is already posted before the launcher starts, and the 3 s check below
        // still requires that only one screen opens.
        EventBus.getDefault().postSticky(new AppEvent());
        Robolectric.buildActivity(LauncherActivity.class).setup();
        assertEquals(GuideActivity.class.getName(), nextActivityAfter(10000).getComponent().getClassName());
        assertNull(nextActivityAfter(3000));
        assertTrue(status.getBoolean("key_launcher_next", false));
    }

    @Test
    public void laterLaunchGoesOnWithoutAppEvent() throws Exception {
        // commit writes the flag synchronously, before the launcher is built and reads it.
        status.edit().putBoolean("key_launcher_next", true).commit();
        Robolectric.buildActivity(LauncherActivity.class).setup();
        assertEquals(GuideActivity.class.getName(), nextActivityAfter(10000).getComponent().getClassName());
    }

    @Test
    public void guideShowsOnceThenOpensTheMainScreen() throws Exception {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        Start.swipePastLastPage(guide);
        // The replayed swipe starts the main screen at once, with no looper run in between.
        assertEquals(GSWLMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
        // showGuide is read with a default of true, so false shows the guide stored it.
        assertFalse(status.getBoolean("showGuide", true));

        // With showGuide already stored as false, open goes straight to the target class.
        GuideActivity.open(app, GSWLMainActivity.class);
        assertEquals(GSWLMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainScreenSendsASignedOutUserToSignIn() {
        GSWLMainActivity main = Robolectric.buildActivity(GSWLMainActivity.class).setup().get();
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(GsLoginActivity.class.getName(), login.getComponent().getClassName());
        // The flags must equal exactly these two, so any extra flag makes the test fail.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, login.getFlags());
        assertTrue(main.isFinishing());

        // Reuses the sign-in intent with credential extras, to check that the screen fills both
        // fields from UserName and Pwd.
        login.putExtra("UserName", "13800000000").putExtra("Pwd", "secret1");
        GsLoginActivity screen = Robolectric.buildActivity(GsLoginActivity.class, login).setup().get();
        assertEquals("13800000000", ((EditText) screen.findViewById(R.id.edit_phone)).getText().toString());
        assertEquals("secret1", ((EditText) screen.findViewById(R.id.edit_pass)).getText().toString());
    }
}
