/*
 * Runs the door camera, the door-bell prompt and the Bluetooth door search under Robolectric, each
 * test building and destroying its own activities. Unlike CameraTest, setUp only starts the server
 * and signs nobody in, because the Bluetooth test must begin signed out. That test later registers
 * and signs in with CameraTest's account and helpers. Saved files are found through
 * CameraTest.saved, which scans both storage roots.
 */
package com.midelia.zhwy.video;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.widget.TextView;

import com.midelia.lib.bell.CameraDoorActivity;
import com.midelia.lib.bell.DoorGuardStatus;
import com.midelia.lib.bell.TranslucentActivity;
import com.midelia.zhwy.R;
import com.midelia.zhwy.ui.TestOpenDoorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import backend.ReplacementServer;

import static com.midelia.zhwy.video.CameraTest.PASSWORD;
import static com.midelia.zhwy.video.CameraTest.PHONE;
import static com.midelia.zhwy.video.CameraTest.click;
import static com.midelia.zhwy.video.CameraTest.saved;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The door: its camera, the door-bell prompt and the Bluetooth door search. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class DoorTest {

    private ReplacementServer server;
    private Application app;

    @Before
    public void setUp() {
        server = ReplacementServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theDoorCameraShowsSnapsAndRecords() {
        // The door camera is opened from a uid and nickname alone; nothing is registered on the
        // server or with a camera SDK.
        Intent intent = new Intent(app, CameraDoorActivity.class)
                .putExtra(CameraDoorActivity.DEV_UID, "JK-77").putExtra(CameraDoorActivity.DEV_NICK_NAME, "单元门");
        ActivityController<CameraDoorActivity> c = Robolectric.buildActivity(CameraDoorActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        assertEquals("在线", ((TextView) c.get().findViewById(R.id.tv_status)).getText().toString());
        // btn_snapshot saves at once, with no separate save click as on the other live views, so
        // the success toast is read straight after.
        click(c.get(), R.id.btn_snapshot);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        // btn_record toggles: the first click starts recording, the second stops it, and the saved
        // file must be non-empty.
        click(c.get(), R.id.btn_record);
        click(c.get(), R.id.btn_record);
        assertTrue(saved("Snapshot").get(0).getName().startsWith("JK-77_"));
        assertTrue(saved("Record").get(0).length() > 0);
        // Destroyed here because this class keeps no list of screens for tearDown.
        c.pause().stop().destroy();
    }

    @Test
    public void theDoorBellPromptOpensTheDoorCamera() {
        Intent intent = new Intent(app, TranslucentActivity.class)
                .putExtra("DEV_UID", "JK-78").putExtra("DEV_NICK_NAME", "Camara").putExtra("DEV_ID", "G1");
        // While the prompt is up, DoorGuardStatus reports it showing. The dialog's open button
        // must queue CameraDoorActivity with the same DEV_UID, and destroying the prompt must
        // clear the flag.
        ActivityController<TranslucentActivity> c = Robolectric.buildActivity(TranslucentActivity.class, intent).setup();
        assertTrue(DoorGuardStatus.getInstance().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_open).performClick();
        Intent door = shadowOf(app).getNextStartedActivity();
        assertEquals(CameraDoorActivity.class.getName(), door.getComponent().getClassName());
        assertEquals("JK-78", door.getStringExtra(CameraDoorActivity.DEV_UID));
        c.pause().stop().destroy();
        assertFalse(DoorGuardStatus.getInstance().isShowing());
    }

    @Test
    public void theBluetoothDoorSearchNeedsASignedInUserAndTimesOut() {
        // The first click comes before anyone is signed in and must be refused with a toast.
        TestOpenDoorActivity screen = Robolectric.buildActivity(TestOpenDoorActivity.class).setup().get();
        click(screen, R.id.open_door_button);
        assertEquals("用户没登录", ShadowToast.getTextOfLatestToast());

        server.addAccount(PHONE, PASSWORD);
        CameraTest.signIn();
        // The adapter is enabled so the search can run; with no door found, 11 seconds of looper
        // time must end it with the timeout toast.
        BluetoothAdapter.getDefaultAdapter().enable();
        click(screen, R.id.open_door_button);
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        assertEquals("搜索超时", ShadowToast.getTextOfLatestToast());
    }
}
