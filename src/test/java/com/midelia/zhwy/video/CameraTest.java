package com.midelia.zhwy.video;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.gslogin.GsLoginActivity;
import com.midelia.zhwy.mvp.ui.video.YzyMainActivity;
import com.midelia.zhwy.mvp.ui.video.YzySettingMainActivity;
import com.midelia.zhwy.youzaiyunsdk.twoway.service.P2PCallbackService;
import com.midelia.zhwy.youzaiyunsdk.twoway.util.XLinkHelper;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The camera live views and their settings, through their screens, against the server and the camera stand-ins. */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class CameraTest {

    static final String PHONE = "13900000008";
    static final String PASSWORD = "pass1234";

    private ReplacementServer server;
    private Application app;
    private ServiceController<P2PCallbackService> p2p;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() {
        server = ReplacementServer.start();
        app = RuntimeEnvironment.getApplication();
        server.addAccount(PHONE, PASSWORD);
        signIn();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : screens) {
            c.pause().stop().destroy();
        }
        if (p2p != null) {
            p2p.destroy();
        }
        server.stop();
        ShadowLooper.idleMainLooper();
    }

    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    static void signIn() {
        Application app = RuntimeEnvironment.getApplication();
        GsLoginActivity login = Robolectric.buildActivity(GsLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_phone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.edit_pass)).setText(PASSWORD);
        login.findViewById(R.id.img_sub).performClick();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        while (shadowOf(app).getNextStartedActivity() != null) {
            ShadowLooper.idleMainLooper();
        }
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Every file the app saved under SelrorelCamaras/<kind>, on external storage or in its files. */
    static List<File> saved(String kind) {
        List<File> out = new ArrayList<>();
        for (File root : new File[]{android.os.Environment.getExternalStorageDirectory(), RuntimeEnvironment.getApplication().getFilesDir()}) {
            collect(new File(root, "SelrorelCamaras/" + kind), out);
        }
        return out;
    }

    private static void collect(File f, List<File> out) {
        File[] kids = f.listFiles();
        if (kids == null) {
            if (f.isFile()) out.add(f);
            return;
        }
        for (File k : kids) collect(k, out);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        screens.add(c);
        return c.get();
    }

    /** Opens the YZY camera as the bridge's monitor event does, and lets the P2P service run as the system would. */
    private YzyMainActivity openYzy(String uid, String password) {
        Intent intent = new Intent(app, YzyMainActivity.class);
        intent.putExtra(YzyMainActivity.DEV_UID, uid);
        intent.putExtra(YzyMainActivity.DEV_NICK_NAME, "客厅");
        intent.putExtra(YzyMainActivity.DEV_GlobalId, "D-" + uid);
        intent.putExtra("SN", "YZY_CAMERA");
        intent.putExtra("cmd", password);
        intent.putExtra("familyId", "F1");
        YzyMainActivity screen = open(YzyMainActivity.class, intent);
        Intent service = shadowOf(app).getNextStartedService();
        if (service != null) {
            p2p = Robolectric.buildService(P2PCallbackService.class, service).create().startCommand(0, 1);
        }
        ShadowLooper.idleMainLooper();
        return screen;
    }

    @Test
    public void yzyCameraGoesOnlineTurnsSnapsAndRecords() {
        XLinkHelper.getIntance().addDevice("YZY-1", "cam-pass", 261);
        YzyMainActivity screen = openYzy("YZY-1", "cam-pass");
        assertEquals("在线...", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(XLinkHelper.getIntance().audioPlayed() > 0);

        screen.leftSlideDown();
        assertTrue(XLinkHelper.getIntance().messages("YZY-1").get(0).contains("\"ptz_direction\":\"left\""));

        click(screen, R.id.btn_puture);
        click(screen, R.id.ll_save);
        assertEquals(1, saved("Snapshot").size());
        assertTrue(saved("Snapshot").get(0).getName().startsWith("YZY-1_"));

        click(screen, R.id.btn_record);
        click(screen, R.id.rl_record_star);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        click(screen, R.id.rl_record_stop);
        long size = saved("Record").get(0).length();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(size > 0);
        assertEquals(size, saved("Record").get(0).length());

        click(screen, R.id.iv_setting);
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(YzySettingMainActivity.class.getName(), settings.getComponent().getClassName());
    }

    @Test
    public void yzyCameraWithAWrongPasswordSaysSo() {
        XLinkHelper.getIntance().addDevice("YZY-2", "cam-pass", 1);
        openYzy("YZY-2", "other");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void yzyCameraWithoutAPasswordStartsNothing() {
        openYzy("YZY-3", "");
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
