/*
 * Drives the YZY and EZVIZ live views end to end under Robolectric. Each test starts a fresh
 * ReplacementServer and signs in. It then registers a camera with XLinkHelper or EZOpenSDK and
 * opens the live view with the extras the monitor event sends. From there it clicks controls and
 * checks toasts, saved files, open sessions and server state. Every activity built through open is
 * kept in screens so tearDown can take it down, and openYzy also runs the P2P service the screen
 * started. Started activities and services are read from the application's queue, so signIn
 * empties that queue before any test reads it.
 */
package com.midelia.zhwy.video;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.midelia.zhwy.R;
import com.midelia.zhwy.SignInForm;
import com.midelia.zhwy.mvp.CameraSettingsActivity;
import com.midelia.zhwy.mvp.ui.video.YzyMainActivity;
import com.midelia.zhwy.mvp.ui.video.YzySettingMainActivity;
import com.midelia.zhwy.ui.CameradisconnectHelpAct;
import com.midelia.zhwy.ui.EzOpenCameraActivity;
import com.midelia.zhwy.youzaiyunsdk.twoway.service.P2PCallbackService;
import com.midelia.zhwy.youzaiyunsdk.twoway.util.XLinkHelper;
import com.midelia.zhwy.OnScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;
import com.videogo.openapi.EZOpenSDK;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.support.v7.app.AlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.ReplacementServer;

import static com.midelia.zhwy.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The camera live views and their settings, through their screens, against the server and the camera stand-ins. */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class CameraTest {

    /**
     * The account setUp registers and signs in with; DoorTest imports both constants to register
     * and sign in the same account.
     */
    static final String PHONE = "13900000008";
    static final String PASSWORD = "pass1234";

    private ReplacementServer server;
    private Application app;
    /**
     * Set only when openYzy finds a started service; stays null otherwise, which tearDown checks
     * before destroying it.
     */
    private ServiceController<P2PCallbackService> p2p;
    /**
     * Every controller built through open, in opening order; tearDown destroys them all and the
     * pan-tilt test walks them to make each visible.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() {
        server = ReplacementServer.start();
        app = RuntimeEnvironment.getApplication();
        // The account must exist before signIn submits the form, so addAccount has to come first.
        server.addAccount(PHONE, PASSWORD);
        signIn();
    }

    @After
    public void tearDown() {
        // Each screen goes down in lifecycle order, pause then stop then destroy, while the server
        // is still running; the server stops only after the loop.
        for (ActivityController<?> c : screens) {
            c.pause().stop().destroy();
        }
        if (p2p != null) {
            p2p.destroy();
        }
        server.stop();
        // Runs whatever the destroy calls and the server stop posted to the main looper, so
        // nothing queued here is left for the next test.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Submits the form and waits until an activity start is queued, then empties the start queue.
     * getNextStartedActivity removes one intent per call and each idle may queue more, so the loop
     * ends only when an idle leaves nothing. Later reads of getNextStartedActivity thus see only
     * starts the test caused.
     */
    static void signIn() {
        Application app = RuntimeEnvironment.getApplication();
        SignInForm.submit(PHONE, PASSWORD);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        while (shadowOf(app).getNextStartedActivity() != null) {
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Runs the work the click posted before returning, so callers can assert on toasts, files and
     * queued starts right after.
     */
    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Every file the app saved under SelrorelCamaras/<kind>, on external storage or in its files. */
    static List<File> saved(String kind) {
        // Both roots are searched because the app may save under either; files under external
        // storage come first in the list.
        List<File> out = new ArrayList<>();
        for (File root : new File[]{android.os.Environment.getExternalStorageDirectory(), RuntimeEnvironment.getApplication().getFilesDir()}) {
            collect(new File(root, "SelrorelCamaras/" + kind), out);
        }
        return out;
    }

    /**
     * listFiles gives null for a missing path and for a regular file: a file is kept, a missing
     * path adds nothing, so a kind never written gives an empty list. Folders are walked
     * depth-first in the order listFiles returns.
     */
    private static void collect(File f, List<File> out) {
        File[] kids = f.listFiles();
        if (kids == null) {
            if (f.isFile()) out.add(f);
            return;
        }
        for (File k : kids) collect(k, out);
    }

    /**
     * setup takes the activity through create, start and resume; adding the controller to screens
     * hands its tear-down to tearDown.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        screens.add(c);
        return c.get();
    }

    /** Opens the YZY camera as the bridge's monitor event does, and lets the P2P service run as the system would. */
    private YzyMainActivity openYzy(String uid, String password) {
        // The camera password travels in "cmd", and DEV_GlobalId is "D-" plus the uid, e.g.
        // "D-YZY-1" for uid "YZY-1".
        Intent intent = new Intent(app, YzyMainActivity.class);
        intent.putExtra(YzyMainActivity.DEV_UID, uid);
        intent.putExtra(YzyMainActivity.DEV_NICK_NAME, "客厅");
        intent.putExtra(YzyMainActivity.DEV_GlobalId, "D-" + uid);
        intent.putExtra("SN", "YZY_CAMERA");
        intent.putExtra("cmd", password);
        intent.putExtra("familyId", "F1");
        YzyMainActivity screen = open(YzyMainActivity.class, intent);
        // Robolectric only queues a started service, so the one the screen started is taken from
        // the queue, then created and started here by hand with flags 0 and start id 1. If no
        // service was started, p2p stays null.
        Intent service = shadowOf(app).getNextStartedService();
        if (service != null) {
            p2p = Robolectric.buildService(P2PCallbackService.class, service).create().startCommand(0, 1);
        }
        // Lets the service's and the screen's posted work run, so the connection toast exists
        // before the caller asserts on it.
        ShadowLooper.idleMainLooper();
        return screen;
    }

    @Test
    public void yzyCameraGoesOnlineTurnsSnapsAndRecords() {
        // The device is added before the screen opens, so it is known when openYzy starts the
        // connection whose toast is checked next.
        XLinkHelper.getIntance().addDevice("YZY-1", "cam-pass", 261);
        YzyMainActivity screen = openYzy("YZY-1", "cam-pass");
        assertEquals("在线...", ShadowToast.getTextOfLatestToast());
        // One second of looper time lets the stream's audio reach XLinkHelper's play count.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(XLinkHelper.getIntance().audioPlayed() > 0);

        screen.leftSlideDown();
        // The pan must be the first message sent to YZY-1, carrying "ptz_direction":"left" in its
        // JSON.
        assertTrue(XLinkHelper.getIntance().messages("YZY-1").get(0).contains("\"ptz_direction\":\"left\""));

        click(screen, R.id.btn_puture);
        click(screen, R.id.ll_save);
        assertEquals(1, saved("Snapshot").size());
        assertTrue(saved("Snapshot").get(0).getName().startsWith("YZY-1_"));
        // The snapshot's name must begin with the uid and an underscore and hold no colon.
        assertFalse(saved("Snapshot").get(0).getName().contains(":"));

        click(screen, R.id.btn_record);
        click(screen, R.id.rl_record_star);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        click(screen, R.id.rl_record_stop);
        // The length is read right after stop and again after two more seconds. A positive size
        // shows the recorded seconds reached the file, and equal sizes show nothing is written
        // once recording stops.
        long size = saved("Record").get(0).length();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(size > 0);
        assertEquals(size, saved("Record").get(0).length());

        click(screen, R.id.iv_setting);
        // The settings screen is only queued here, not built; the check is on the class the queued
        // intent names.
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(YzySettingMainActivity.class.getName(), settings.getComponent().getClassName());
    }

    /** Over a pan-tilt camera the pad covers the picture; the title, sound and the snapshot and record bar stay in the window. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void liveViewsOfPanTiltCamerasShowEveryControl() {
        // A YZY and an EZVIZ live view are both opened on a 360 by 640 dp xhdpi screen before any
        // is checked.
        XLinkHelper.getIntance().addDevice("YZY-4", "cam-pass", 261);
        openYzy("YZY-4", "cam-pass");
        String cam = server.addCamera(PHONE, "EZ-4", "门口", "YINGSHI_CAMERA", "ABCDEF");
        EZOpenSDK.getInstance().addDevice("EZ-4", "ABCDEF", true);
        EzOpenCameraActivity ez = openEz(cam, "EZ-4");
        // The EZVIZ picture view becomes visible only once playback starts, so waitFor polls for
        // it rather than relying on a single idle.
        waitFor(() -> ez.findViewById(R.id.main_dcv).getVisibility() == android.view.View.VISIBLE);
        // Each screen is made visible in turn and must show the same control ids inside the
        // window.
        for (ActivityController<?> c : screens) {
            c.visible();
            ShadowLooper.idleMainLooper();
            OnScreen.assertShown(c.get(), R.id.iv_back, R.id.tv_title, R.id.iv_setting, R.id.main_dcv,
                    R.id.iv_sound, R.id.tv_sharpness, R.id.iv_sreen, R.id.btn_record, R.id.btn_puture);
        }
    }

    @Test
    public void yzyCameraWithAWrongPasswordSaysSo() {
        // The device's password is "cam-pass" but the screen sends "other", which must give the
        // wrong-password toast.
        XLinkHelper.getIntance().addDevice("YZY-2", "cam-pass", 1);
        openYzy("YZY-2", "other");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void yzyCameraWithoutAPasswordStartsNothing() {
        // YZY-3 is never added and the password is empty.
        openYzy("YZY-3", "");
        // openYzy has already taken the first queued service start, so this checks that none is
        // left queued; no toast may have been shown.
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void yzySoundAndQualityEachKeepOneSession() {
        XLinkHelper.getIntance().addDevice("YZY-5", "cam-pass", 1);
        YzyMainActivity screen = openYzy("YZY-5", "cam-pass");
        // Opening leaves two sessions on the device. Turning sound off drops the count to one.
        // Turning it back on and then picking the second quality ends at two again, so neither
        // switch adds a session of its own.
        assertEquals(2, XLinkHelper.getIntance().openSessions("YZY-5"));
        click(screen, R.id.iv_sound);
        assertEquals(1, XLinkHelper.getIntance().openSessions("YZY-5"));
        click(screen, R.id.iv_sound);
        click(screen, R.id.tv_sharpness);
        // The quality choices live in a popup window, so the option is found through its content
        // view.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_two).performClick();
        assertEquals(2, XLinkHelper.getIntance().openSessions("YZY-5"));
    }

    @Test
    public void yzyReturningAgainAfterSettingsOpensNoMoreSessions() {
        XLinkHelper.getIntance().addDevice("YZY-6", "cam-pass", 1);
        YzyMainActivity screen = openYzy("YZY-6", "cam-pass");
        // The YZY screen's controller is the last one open added.
        ActivityController<?> c = screens.get(screens.size() - 1);
        click(screen, R.id.iv_setting);
        // Pausing and resuming twice stands for coming back from settings twice; the count must
        // stay at the two sessions that opening made.
        c.pause().resume();
        c.pause().resume();
        assertEquals(2, XLinkHelper.getIntance().openSessions("YZY-6"));
    }

    /** Records once and keeps the recording, then takes and keeps a snapshot. */
    private static void recordThenSnap(Activity screen) {
        // Start and stop are clicked with no looper time between, yet exactly one recording must
        // exist before ll_save keeps it; the snapshot follows the recording dialog.
        click(screen, R.id.btn_record);
        click(screen, R.id.rl_record_star);
        click(screen, R.id.rl_record_stop);
        assertEquals(1, saved("Record").size());
        click(screen, R.id.ll_save);
        click(screen, R.id.btn_puture);
        click(screen, R.id.ll_save);
    }

    @Test
    public void yzySnapshotAfterARecordingIsSaved() {
        XLinkHelper.getIntance().addDevice("YZY-7", "cam-pass", 1);
        YzyMainActivity screen = openYzy("YZY-7", "cam-pass");
        // One second of looper time lets the stream start before recording.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        recordThenSnap(screen);
        assertEquals(1, saved("Snapshot").size());
    }

    /** Opens the EZVIZ camera as the bridge's monitor event does. */
    private EzOpenCameraActivity openEz(String devGlobalId, String sn) {
        // familyId is the one the server gave the account, not a fixed value as for YZY.
        // devGlobalId is the id addCamera returned, and the screen must find it on the server: an
        // unknown id fails to open.
        Intent intent = new Intent(app, EzOpenCameraActivity.class);
        intent.putExtra(EzOpenCameraActivity.DEV_UID, sn);
        intent.putExtra(EzOpenCameraActivity.DEV_NICK_NAME, "门口");
        intent.putExtra(EzOpenCameraActivity.DEV_GlobalId, devGlobalId);
        intent.putExtra("familyId", server.familyId(PHONE));
        return open(EzOpenCameraActivity.class, intent);
    }

    /** Opens the settings the live view asked for, and hands their result back to it. */
    private CameraSettingsActivity settingsOf(EzOpenCameraActivity live) {
        // The intent is taken from the start queue and the settings screen is built with that same
        // intent, so the extras the live view set reach it unchanged.
        click(live, R.id.iv_setting);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(CameraSettingsActivity.class.getName(), intent.getComponent().getClassName());
        return open(CameraSettingsActivity.class, intent);
    }

    private static void giveBack(CameraSettingsActivity settings, EzOpenCameraActivity live) {
        // Waits until the settings screen has finished itself. It then hands the result code and
        // intent to the live view through receiveResult, because Robolectric does not pass results
        // between activities built apart.
        waitFor(settings::isFinishing);
        assertTrue(settings.isFinishing());
        Intent result = shadowOf(settings).getResultIntent();
        shadowOf(live).receiveResult(new Intent(live, CameraSettingsActivity.class), shadowOf(settings).getResultCode(), result);
    }

    @Test
    public void ezCameraPlaysTurnsSnapsRecordsAndIsRenamed() {
        // The camera is registered both on the server and in EZOpenSDK with the same validate
        // code; the failure tests below each leave out one of these.
        String cam = server.addCamera(PHONE, "EZ-1", "门口", "YINGSHI_CAMERA", "ABCDEF");
        EZOpenSDK.getInstance().addDevice("EZ-1", "ABCDEF", true);
        EzOpenCameraActivity live = openEz(cam, "EZ-1");
        waitFor(() -> live.findViewById(R.id.main_dcv).getVisibility() == android.view.View.VISIBLE);

        live.upSlideDown();
        // The PTZ call may land after the slide returns, so the test waits for any last command
        // before checking it is up/start.
        waitFor(() -> EZOpenSDK.getInstance().lastPtz("EZ-1") != null);
        assertEquals("EZPTZCommandUp/EZPTZActionSTART", EZOpenSDK.getInstance().lastPtz("EZ-1"));

        click(live, R.id.btn_puture);
        click(live, R.id.ll_save);
        waitFor(() -> !saved("Snapshot").isEmpty());
        assertTrue(saved("Snapshot").get(0).getName().startsWith("EZ-1_"));
        assertFalse(saved("Snapshot").get(0).getName().contains(":"));
        click(live, R.id.btn_record);
        click(live, R.id.rl_record_star);
        click(live, R.id.rl_record_stop);
        // Start and stop with no time between must still give a non-empty file.
        assertTrue(saved("Record").get(0).length() > 0);

        CameraSettingsActivity settings = settingsOf(live);
        ((EditText) settings.findViewById(R.id.edit_name)).setText("大门");
        // The new name is typed into edit_name before rename is clicked; after giveBack, both the
        // server's record and the live view's title must show it.
        click(settings, R.id.btn_rename);
        giveBack(settings, live);
        assertEquals("大门", server.cameraName(cam));
        assertEquals("大门", ((TextView) live.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void deletingTheCameraClosesItsLiveView() {
        String cam = server.addCamera(PHONE, "EZ-2", "车库", "YINGSHI_CAMERA", "QWERTY");
        EZOpenSDK.getInstance().addDevice("EZ-2", "QWERTY", false);
        EzOpenCameraActivity live = openEz(cam, "EZ-2");
        CameraSettingsActivity settings = settingsOf(live);
        // Delete asks for confirmation in an AlertDialog; pressing its positive button is what
        // must remove the camera and finish the settings screen.
        click(settings, R.id.btn_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        giveBack(settings, live);
        // cameraName gives null once the server no longer has the camera; the live view must then
        // finish on the returned result.
        assertNull(server.cameraName(cam));
        assertTrue(live.isFinishing());
    }

    @Test
    public void anOfflineCameraOffersTheHelpPage() {
        String cam = server.addCamera(PHONE, "EZ-3", "后院", "YINGSHI_CAMERA", "ZXCVBN");
        EZOpenSDK.getInstance().addDevice("EZ-3", "ZXCVBN", false);
        // The device exists in EZOpenSDK but is marked offline. This must give the offline toast
        // and a popup whose help button queues CameradisconnectHelpAct.
        EZOpenSDK.getInstance().setDeviceOnline("EZ-3", false);
        openEz(cam, "EZ-3");
        waitFor(() -> "设备不在线".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("设备不在线", ShadowToast.getTextOfLatestToast());
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.btn_checkHelp).performClick();
        assertEquals(CameradisconnectHelpAct.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCameraWithoutAValidateCodeCannotBeOpened() {
        // The camera's validate code on the server is empty and no EZOpenSDK device is added,
        // which must give the device-info failure toast.
        String cam = server.addCamera(PHONE, "EZ-4", "阳台", "YINGSHI_CAMERA", "");
        openEz(cam, "EZ-4");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("获取设备信息失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCameraTheServerDoesNotKnowCannotBeOpened() {
        // D-none was never added to the server.
        openEz("D-none", "EZ-5");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("获取设备信息失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCameraTheCloudDoesNotKnowCannotBeOpened() {
        // Known to the server but never added to EZOpenSDK.
        openEz(server.addCamera(PHONE, "EZ-6", "阳台", "YINGSHI_CAMERA", "ABCDEF"), "EZ-6");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("获取设备信息失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ezSnapshotAfterARecordingIsSaved() {
        String cam = server.addCamera(PHONE, "EZ-7", "门口", "YINGSHI_CAMERA", "ABCDEF");
        EZOpenSDK.getInstance().addDevice("EZ-7", "ABCDEF", true);
        EzOpenCameraActivity live = openEz(cam, "EZ-7");
        waitFor(() -> live.findViewById(R.id.main_dcv).getVisibility() == android.view.View.VISIBLE);
        recordThenSnap(live);
        waitFor(() -> !saved("Snapshot").isEmpty());
        assertEquals(1, saved("Snapshot").size());
    }

    @Test
    public void anUnwritableSnapshotIsReportedAsFailed() throws java.io.IOException {
        String cam = server.addCamera(PHONE, "EZ-8", "门口", "YINGSHI_CAMERA", "ABCDEF");
        EZOpenSDK.getInstance().addDevice("EZ-8", "ABCDEF", true);
        // Today's date in the yyyy-MM-dd form the test expects the app's snapshot day folders to
        // use.
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        for (File root : new File[]{android.os.Environment.getExternalStorageDirectory(), app.getFilesDir()}) {
            // A regular file is created, under both roots, where the folder for this camera's
            // snapshots is expected, so that folder cannot be made. createNewFile must return
            // true, showing the path was free.
            File blocker = new File(root, "SelrorelCamaras/Snapshot/" + day + "/门口");
            blocker.getParentFile().mkdirs();
            assertTrue(blocker.createNewFile());
        }
        EzOpenCameraActivity live = openEz(cam, "EZ-8");
        waitFor(() -> live.findViewById(R.id.main_dcv).getVisibility() == android.view.View.VISIBLE);
        click(live, R.id.btn_puture);
        click(live, R.id.ll_save);
        // Other toasts may come first, so the wait is for one starting with 保存; it must then be
        // the failure text, not 保存成功！.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("保存"));
        assertEquals("保存失败！", ShadowToast.getTextOfLatestToast());
    }
}
