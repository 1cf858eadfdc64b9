/*
 * Robolectric tests that sign an account in to a ReplacementServer, then drive the room camera
 * screen and the voice control window, checking both what the screens show and what the server
 * recorded. setUp starts the server, registers and signs in the account, and waits until
 * PreferencesProvider holds the login. It then copies the server's family id into ApiKey.familyId,
 * so the screens and the devices the tests add use the same family. The helpers read view text and
 * visibility, add cameras to room label "2", open the video screen on that room, and press buttons
 * with real touch events; tearDown stops the server.
 */
package com.midelia.zhwy.home;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midelia.zhwy.R;
import com.midelia.zhwy.SignInForm;
import com.midelia.zhwy.constant.ApiKey;
import com.midelia.zhwy.mvp.HomeRealEstateActivity;
import com.midelia.zhwy.mvp.VoiceControlFloatingWindowActivity;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.OnScreen;
import com.selrorel.lib.restapi.vo.tvbox.FamilyDeviceVo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

import backend.ReplacementServer;

import static com.midelia.zhwy.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The property video screen over the TUTK stand-in and the voice control window over the LAN box. */
@RunWith(RobolectricTestRunner.class)
public class HomeVideoVoiceTest {

    private static final String PHONE = "13900000009";
    private static final String PASSWORD = "pass1234";

    private ReplacementServer server;
    private Application app;
    private String familyId;

    @Before
    public void setUp() {
        server = ReplacementServer.start();
        app = RuntimeEnvironment.getApplication();
        server.addAccount(PHONE, PASSWORD);
        SignInForm.submit(PHONE, PASSWORD);
        // Sign-in finishes asynchronously, so the test polls until the customer login is stored;
        // looking up the family before that point could run without a signed-in user.
        waitFor(() -> PreferencesProvider.getUserInfo().getCustLoginVo() != null);
        familyId = server.familyId(PHONE);
        // ApiKey.familyId is static, so the value stays set after a test ends and is overwritten
        // only by the next setUp.
        ApiKey.familyId = familyId;
    }

    @After
    public void tearDown() {
        server.stop();
        // Runs whatever is still queued on the main looper before the next test starts.
        ShadowLooper.idleMainLooper();
    }

    /**
     * The view must be a TextView; any other view type throws ClassCastException.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Arguments after the room name are key/value attribute pairs. Every camera goes into room
     * label "2", and its uid is "UID" plus its name, so "门口" gets "UID门口" and two cameras never
     * share a uid. The wake test passes an empty password. The return value is the device global
     * id, parsed with Gson from the JSON the server answers with.
     */
    private String camera(String name, String password) {
        String json = server.addDevice(familyId, "CAMERA", name, "roomLabel", "2", "roomName", "客厅", "uid", "UID" + name,
                "account", "admin", "password", password, "channel", "0", "action", "1");
        return new com.google.gson.Gson().fromJson(json, FamilyDeviceVo.class).getDeviceGlobalId();
    }

    private HomeRealEstateActivity video() {
        Intent intent = new Intent(app, HomeRealEstateActivity.class);
        // The extra is hand-built JSON holding the family and room label "2", the label camera()
        // uses, so a device in label "3" (the curtain) is not part of this room.
        intent.putExtra("RoomVideo", "{\"familyId\":\"" + familyId + "\",\"roomLabel\":\"2\"}");
        // setup() takes the activity through create, start and resume, so it has loaded its layout
        // before it is returned.
        return Robolectric.buildActivity(HomeRealEstateActivity.class, intent).setup().get();
    }

    /**
     * Sends a down event and then an up event 100 ms later at (1,1). Unlike performClick, this
     * lets a button that reacts separately to being held and being released see both events.
     */
    private static void press(View button) {
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void roomCamerasShowOnTheMonitorAndTurnThroughTheBox() {
        camera("门口", "123456");
        camera("阳台", "123456");
        server.addDevice(familyId, "CURTAIN", "卧室窗帘", "roomLabel", "3", "roomName", "卧室");
        HomeRealEstateActivity screen = video();
        // Waits until the monitor is visible and the room name has arrived, so the assertions
        // below do not read a half-loaded screen.
        waitFor(() -> shown(screen, R.id.monitor) && "客厅".equals(text(screen, R.id.tv_room_name)));
        assertEquals("客厅", text(screen, R.id.tv_room_name));
        // Shows position 1 of 2 with the first camera added: only the two cameras count, and the
        // curtain does not.
        assertEquals("1/2 门口", text(screen, R.id.tv_dev_num));
        assertTrue(shown(screen, R.id.monitor));
        press(screen.findViewById(R.id.btn_left));
        // A single press must produce exactly two box commands, a "left" and a "stop"; their order
        // is not fixed, so both positions are checked for "left".
        waitFor(() -> server.boxCommands(familyId).size() == 2);
        List<String> commands = server.boxCommands(familyId);
        assertTrue(commands.toString(), commands.get(0).contains("\"action\":\"left\"") || commands.get(1).contains("\"action\":\"left\""));
        assertTrue(commands.toString(), commands.toString().contains("\"action\":\"stop\""));
        // The next button moves to the second camera, which the counter shows as "2/2 阳台".
        screen.findViewById(R.id.btn_next).performClick();
        waitFor(() -> shown(screen, R.id.monitor));
        assertEquals("2/2 阳台", text(screen, R.id.tv_dev_num));
    }

    @Test
    public void aCameraThatWontConnectIsWokenThroughTheBox() {
        String id = camera("门口", "");
        HomeRealEstateActivity screen = video();
        // The camera has an empty password, so the screen shows btn_call instead of the monitor.
        waitFor(() -> shown(screen, R.id.btn_call));
        assertTrue(shown(screen, R.id.btn_call));
        screen.findViewById(R.id.btn_call).performClick();
        waitFor(() -> server.boxCommands(familyId).size() == 1);
        assertTrue(server.boxCommands(familyId).get(0).contains("\"action\":\"open\""));
        // The wake request sends exactly one "open" command to the box, and the camera's stored
        // "action" attribute keeps the "1" that camera() set.
        assertEquals("1", server.deviceAttr(id, "action"));
    }

    private void onWifi(boolean wifi) {
        // Replaces the active network in the shadow ConnectivityManager with a connected network
        // of type WIFI or MOBILE; only the type changes between the two cases.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        wifi ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when there is no dialog or the latest one has been dismissed; otherwise
        // returns the text of the standard android.R.id.message view.
        return dialog == null || !dialog.isShowing() ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void voiceControlFindsTheBoxAndShowsWhatItHeard() {
        // The box must be installed and Wi-Fi reported before the activity is built, because the
        // tests below show the search already running during setup.
        server.home().installBox(familyId);
        onWifi(true);
        VoiceControlFloatingWindowActivity screen = Robolectric.buildActivity(VoiceControlFloatingWindowActivity.class).setup().visible().get();
        OnScreen.assertShown(screen, R.id.btn_search, R.id.btn_voice, R.id.btn_stop);
        LinearLayout devs = (LinearLayout) screen.findViewById(R.id.ll_devs);
        // The search has to fill ll_devs with exactly one row and make the list visible before
        // that row can be clicked.
        waitFor(() -> devs.getChildCount() == 1 && shown(screen, R.id.ll_devs));
        devs.getChildAt(0).performClick();
        // Clicking the found box connects to it, and the label shows its local address.
        assertEquals("已连接：127.0.0.1", text(screen, R.id.tv_connect_name));
        screen.findViewById(R.id.btn_voice).performClick();
        assertEquals("正在聆听…", text(screen, R.id.tv_status));
        // The box is given a phrase to hear; the test waits until it is listening, and pressing
        // stop must then bring the phrase into tv_voice_text.
        server.home().say("打开客厅灯");
        waitFor(() -> server.home().listening());
        screen.findViewById(R.id.btn_stop).performClick();
        waitFor(() -> !text(screen, R.id.tv_voice_text).isEmpty());
        assertEquals("打开客厅灯", text(screen, R.id.tv_voice_text));
    }

    @Test
    public void withoutWifiTheSearchAsksForTheBoxesNetwork() {
        onWifi(false);
        Robolectric.buildActivity(VoiceControlFloatingWindowActivity.class).setup();
        // There is no wait here: without Wi-Fi the dialog is already showing once setup returns.
        assertEquals("请将手机连接到与盒子相同的WiFi", dialogMessage());
    }

    @Test
    public void noBoxOnTheLanIsReported() {
        onWifi(true);
        Robolectric.buildActivity(VoiceControlFloatingWindowActivity.class).setup();
        // With Wi-Fi but no installed box, the search ends on its own, so the test waits for a
        // dialog to appear.
        waitFor(() -> dialogMessage() != null);
        assertEquals("未搜索到盒子，请确认盒子已开机", dialogMessage());
    }
}
