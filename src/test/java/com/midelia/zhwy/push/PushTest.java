/*
 * Drives the app's push handling end to end under Robolectric, against a ReplacementServer started
 * fresh for each test. A test signs in through the real sign-in form and usually opens the main
 * screen so push is turned on. It then hands a JSON message to PushManager.deliver and checks what
 * followed: the screen started, the notification posted, the bus event received or what the server
 * recorded. Background services are exercised the same way: the offline H5 package download, the
 * screen-off lock screen, the voice service's vibration and the lock screen's Bluetooth door
 * opening through shadowed GATT callbacks. Per-user switches live in the UPLOAD_STATUS
 * preferences, keyed with the phone as prefix, and static singletons are reset in setUp.
 */
package com.midelia.zhwy.push;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Vibrator;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.midelia.lib.bell.DoorGuardStatus;
import com.midelia.lib.bell.TranslucentActivity;
import com.midelia.zhwy.R;
import com.midelia.zhwy.SignInForm;
import com.midelia.zhwy.event.DeviceControlResultEvent;
import com.midelia.zhwy.event.DeviceStateEvent;
import com.midelia.zhwy.event.PublicFnEvent;
import com.midelia.zhwy.event.SendMsgH5;
import com.midelia.zhwy.event.VideoLiveEvent;
import com.midelia.zhwy.mvp.GSWLMainActivity;
import com.midelia.zhwy.mvp.LockScreenActivity;
import com.midelia.zhwy.mvp.NewMessageRemindActivity;
import com.midelia.zhwy.mvp.gslogin.LogoutActivity;
import com.midelia.zhwy.service.DownFileIntentService;
import com.midelia.zhwy.service.GetuiPushService;
import com.midelia.zhwy.service.LockScreenService;
import com.midelia.zhwy.service.VoiceService;
import com.midelia.zhwy.ui.AlarmPopActivity;
import com.midelia.zhwy.ui.FingerprintLockActivity;
import com.midelia.zhwy.ui.GSWLNotifcationActivity;
import com.midelia.zhwy.ui.LauncherActivity;
import com.midelia.zhwy.ui.MoriningCallWindowActivity;
import com.midelia.zhwy.ui.NotificationActivity;
import com.midelia.zhwy.ui.RemoteVideoReQuestActivity;
import com.midelia.zhwy.ui.TranslucentParkingLotActivity;
import com.midelia.zhwy.ui.TvRemoteVideoReQuestActivity;
import com.midelia.zhwy.util.FileUtils;
import com.midelia.zhwy.util.LiteBleHelper;
import com.midelia.zhwy.util.NotifyFilterUtils;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.vo.DoorPwdMap;
import com.midelia.zhwy.widget.CarGuardDialog;
import com.midelia.zhwy.widget.MoriningCallRemindDialog;
import com.midelia.zhwy.OnScreen;
import com.selrorel.lib.core.LoveBus;
import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import backend.ReplacementServer;

import static com.midelia.zhwy.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The push messages as the push service delivers them, the screens they open, and the background services. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Account created on the server in every setUp, and also the key prefix setSwitch writes
     * under, so the switches belong to this account.
     */
    private static final String PHONE = "13900000006";
    private static final String PASSWORD = "pass1234";

    private ReplacementServer server;
    private Application app;

    @Before
    public void setUp() {
        // A new server per test, stopped in tearDown, so accounts, releases and recorded calls
        // never carry over from one test to another.
        server = ReplacementServer.start();
        app = RuntimeEnvironment.getApplication();
        server.addAccount(PHONE, PASSWORD);
        // DoorGuardStatus is a process-wide singleton, so its showing flag is cleared here rather
        // than inherited from whatever ran before.
        DoorGuardStatus.getInstance().setShowing(false);
        try {
            // LAST_SHOWN is a private static SparseArray; it is reached by reflection and emptied
            // so that messages pushed before this test are not remembered here.
            Field shown = NotifyFilterUtils.class.getDeclaredField("LAST_SHOWN");
            shown.setAccessible(true);
            ((SparseArray<?>) shown.get(null)).clear();
            // the Bluetooth helper is one per app: a new one for this test's app and adapter
            Field ble = LiteBleHelper.class.getDeclaredField("instance");
            ble.setAccessible(true);
            ble.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A renamed or removed field makes setUp fail outright instead of letting the tests
            // run with leftover static state.
            throw new AssertionError(e);
        }
    }

    @After
    public void tearDown() {
        server.stop();
        // Runs main-looper tasks still queued once the server has stopped, so callbacks posted
        // during the test execute before it ends.
        ShadowLooper.idleMainLooper();
    }

    private Intent nextActivity() {
        // Each getNextStartedActivity call removes the intent it returns, so the value is captured
        // inside the polled lambda; the one-element array is how the lambda hands it out, since a
        // lambda cannot assign a local variable.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Signs in through the sign-in screen, as a user does. */
    private Intent signIn() {
        // Submitting starts a sign-in against the server; the screen opened afterwards is the
        // proof of success and is returned so the caller can build it.
        SignInForm.submit(PHONE, PASSWORD);
        return nextActivity();
    }

    private void setSwitch(String name, String value) {
        // Switch values are strings keyed by the phone followed by the name, for example
        // "13900000006lockwindows"; commit writes synchronously, so the very next push already
        // reads the new value.
        app.getSharedPreferences("UPLOAD_STATUS", Context.MODE_PRIVATE).edit().putString(PHONE + name, value).commit();
    }

    private void onWifi() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes the connectivity service report a connected Wi-Fi network; both download tests set
        // this before starting the service.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private void startOfflinePackageDownload() {
        // The taskName extra selects which job the intent service runs, here the offline package
        // download.
        Intent intent = new Intent(app, DownFileIntentService.class).putExtra("taskName", "downloadoffPackge");
        // Creates the service and delivers one start command with start id 1, as the system would
        // after startService.
        Robolectric.buildService(DownFileIntentService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void newerOfflinePackageIsDownloadedUnzippedAndStored() {
        onWifi();
        // The server offers version 102; afterwards the stored version code must equal it, the
        // unzipped index.html must sit in the HTML cache directory and the downloaded zip must be
        // gone.
        server.publishRelease("OffPakege", 102);
        startOfflinePackageDownload();
        waitFor(() -> Integer.valueOf(102).equals(PreferencesProvider.getH5OfflinePackageInfo().getVersionCode()));
        assertEquals(102, (int) PreferencesProvider.getH5OfflinePackageInfo().getVersionCode());
        File cache = new File(FileUtils.gethtmlCacheDir(app));
        assertTrue(new File(cache, "index.html").isFile());
        assertFalse(new File(cache, "OffPakege.zip").exists());
    }

    @Test
    public void sameVersionWithAnEmptyCacheDownloadsAgain() {
        onWifi();
        // Nothing is published and the cache starts empty, so index.html can only appear if the
        // service downloads the package again.
        File index = new File(FileUtils.gethtmlCacheDir(app), "index.html");
        startOfflinePackageDownload();
        waitFor(index::isFile);
        assertTrue(index.isFile());
    }

    @Test
    public void screenOffShowsTheLockScreenWhenItsSwitchIsOn() {
        signIn();
        // The service is created but given no start command; the screen-off broadcast below must
        // still reach it.
        Robolectric.buildService(LockScreenService.class).create();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        assertEquals(LockScreenActivity.class.getName(), nextActivity().getComponent().getClassName());
        // Setting lockwindows to "0" turns the switch off; the second screen-off must then start
        // nothing, checked after idling so that a late start would still be caught.
        setSwitch("lockwindows", "0");
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void voiceServiceVibratesWhenTheVibrateSwitchIsOn() {
        signIn();
        // No switch is set first, so whatever the account starts with must already let one start
        // command leave the vibrator running.
        Robolectric.buildService(VoiceService.class).create().startCommand(0, 1);
        assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }

    // ---- the push messages, delivered as the push service delivers them ----

    private final List<Object> busEvents = new ArrayList<>();

    /**
     * Otto subscribers: the test registers itself on LoveBus around a push, and these collect
     * every PublicFnEvent and VideoLiveEvent posted, in order of arrival.
     */
    @Subscribe
    public void onPublicFn(PublicFnEvent e) {
        busEvents.add(e);
    }

    @Subscribe
    public void onVideoLive(VideoLiveEvent e) {
        busEvents.add(e);
    }

    /** Signs in and opens the main screen, which turns push on. */
    private void signInToMain() {
        // Builds the main screen from the intent sign-in returned and runs it through create,
        // start and resume, which is where push gets turned on.
        Robolectric.buildActivity(GSWLMainActivity.class, signIn()).setup();
        // Drops the activity starts from sign-in and the main screen, so opened() sees only what
        // the push itself starts.
        shadowOf(app).clearNextStartedActivities();
        // Each call pops one recorded service start; looping until null empties the queue, so
        // assertSounded later reads the service started by the push.
        while (shadowOf(app).getNextStartedService() != null) {
            // started by the main screen
        }
    }

    private void push(String json) {
        // Hands the JSON to the push SDK as if it had arrived from the push service. The main
        // looper is then idled so the handlers, activity starts and notifications it causes are
        // done before any assertion.
        PushManager.getInstance().deliver(app, json);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Builds a message with a fixed title and page URL. content goes through Gson, so a JSON
     * object passed as a string arrives as an escaped string value: {"a":"b"} becomes
     * "{\"a\":\"b\"}".
     */
    private static String msg(String action, String content) {
        return "{\"action\":\"" + action + "\",\"title\":\"T\",\"pageUrl\":\"msg/detail.html\",\"content\":"
                + new Gson().toJson(content) + "}";
    }

    private Intent opened(Class<?> screen) {
        // Reads the next started activity without waiting, because push has already idled the
        // looper.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private void assertSounded() {
        // Sound is checked as VoiceService being the next recorded service start, which holds only
        // because signInToMain emptied that queue.
        assertEquals(VoiceService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void doorbellOpensTheDoorScreen() {
        signInToMain();
        // camerasn and guardDeviceId from the content must reach the door screen as DEV_UID and
        // DEV_ID.
        push(msg("DOORBELL_OPEN_REQUEST", "{\"camerasn\":\"CAM-1\",\"guardDeviceId\":\"D-1\"}"));
        Intent door = opened(TranslucentActivity.class);
        assertEquals("CAM-1", door.getStringExtra("DEV_UID"));
        assertEquals("D-1", door.getStringExtra("DEV_ID"));
        assertSounded();
    }

    private CarGuardDialog carDialog() {
        signInToMain();
        // The plate in the content is passed on as NLICENSE; building the parking-lot screen is
        // what shows the CarGuardDialog, which is read back as the latest dialog.
        push(msg("CAR_LOCK_NOTICE", "{\"license\":\"粤A12345\"}"));
        Intent intent = opened(TranslucentParkingLotActivity.class);
        assertEquals("粤A12345", intent.getStringExtra("NLICENSE"));
        Robolectric.buildActivity(TranslucentParkingLotActivity.class, intent).setup();
        return (CarGuardDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void carAtTheBarrierIsLetInWhenOpenIsPressed() {
        carDialog().findViewById(R.id.btn_open).performClick();
        // The open click reaches the server asynchronously, so the test waits until the server
        // holds an access record for this phone and plate, then expects "1".
        waitFor(() -> server.accessLock(PHONE, "粤A12345") != null);
        assertEquals("1", server.accessLock(PHONE, "粤A12345"));
    }

    @Test
    public void ignoringTheCarSavesNothing() {
        carDialog().findViewById(R.id.btn_ignore).performClick();
        // Idling runs any work the ignore click posted, so a null record means nothing was sent,
        // not merely that it had not arrived yet.
        ShadowLooper.idleMainLooper();
        assertNull(server.accessLock(PHONE, "粤A12345"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void morningCallShowsTheCallAndTriggersItsScene() {
        signInToMain();
        // The server stores the call and returns its id. The push carries only that id, so the
        // window must fetch the title and the other details from the server; the last argument
        // reappears in the scene trigger checked below.
        String id = server.addMorningCall(PHONE, "起床啦", "07:00", "12");
        push(msg("MORNING_CALL", "{\"id\":\"" + id + "\"}"));
        Intent intent = opened(MoriningCallWindowActivity.class);
        MoriningCallWindowActivity window = Robolectric.buildActivity(MoriningCallWindowActivity.class, intent).setup().get();
        // each request's loading indicator is a dialog too: look for the call's own
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof MoriningCallRemindDialog) && !server.sceneTriggers().isEmpty());
        Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof MoriningCallRemindDialog).findFirst().get();
        assertEquals("起床啦", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        OnScreen.assertShown(dialog.getWindow().getDecorView(), R.id.tv_title, R.id.tv_timing, R.id.btn_delay, R.id.btn_cancel);
        // Exactly one scene trigger is expected, recorded as the user's global id, a slash and the
        // last argument given to addMorningCall, for example "G1/12" for global id G1.
        assertEquals(Collections.singletonList(PreferencesProvider.getUserInfo().getCustLoginVo().getGlobalId() + "/12"),
                server.sceneTriggers());
        dialog.findViewById(R.id.btn_cancel).performClick();
        // Cancel must close the host window as well as the dialog.
        assertTrue(window.isFinishing());
    }

    @Test
    public void lockWarningOpensTheLockScreenWarning() {
        signInToMain();
        push(msg("LOCK_WARN", "门锁被撬"));
        // The lock warning's content string is what the fingerprint lock screen shows in
        // tv_lock_warn.
        FingerprintLockActivity warning = Robolectric.buildActivity(FingerprintLockActivity.class, opened(FingerprintLockActivity.class)).setup().get();
        assertEquals("门锁被撬", ((TextView) warning.findViewById(R.id.tv_lock_warn)).getText().toString());
        assertSounded();
    }

    @Test
    public void alarmShowsItsDialogAndCheckOpensItsPage() {
        signInToMain();
        push(msg("ONE_KEY_HELP", "一键求助"));
        Intent intent = opened(AlarmPopActivity.class);
        Robolectric.buildActivity(AlarmPopActivity.class, intent).setup();
        // AlarmPopActivity shows the content in a dialog; its check button opens the message page,
        // with the pushed pageUrl appended to the hybrid base URL and type set to alarm.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("一键求助", ((TextView) dialog.findViewById(R.id.tv_alarm_content)).getText().toString());
        dialog.findViewById(R.id.btn_check).performClick();
        Intent page = opened(NotificationActivity.class);
        assertEquals("https://gs.h5.example/gs-hybird/msg/detail.html", page.getStringExtra("url"));
        assertEquals("alarm", page.getStringExtra("type"));
    }

    @Test
    public void alarmAndNoticeWithoutAPageOpenTheHybridHome() throws Exception {
        signInToMain();
        // Neither message has a pageUrl, so each opens its hybrid base URL alone; the alarm page
        // and the notice notification are asserted with different hosts, each as the app builds
        // it.
        push("{\"action\":\"ONE_KEY_HELP\",\"content\":\"一键求助\"}");
        Robolectric.buildActivity(AlarmPopActivity.class, opened(AlarmPopActivity.class)).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_check).performClick();
        assertEquals("https://gs.h5.example/gs-hybird/", opened(NotificationActivity.class).getStringExtra("url"));
        push("{\"action\":\"PROPERTY_NOTICE\",\"content\":\"停水通知\"}");
        List<Notification> all = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // The newest notification is the last in the list; its content intent carries the page
        // URL.
        assertEquals("https://h5.example/gs-hybird/", shadowOf(all.get(all.size() - 1).contentIntent).getSavedIntent().getStringExtra("url"));
    }

    @Test
    public void oldOrRepeatedAlarmIsDropped() {
        signInToMain();
        // lastSendTime is set 2 × 60 × 1000 = 120000 ms before now, old enough that no screen may
        // open.
        long old = System.currentTimeMillis() - 2 * 60 * 1000;
        push("{\"action\":\"ABNORMAL_REMIND\",\"content\":\"x\",\"lastSendTime\":\"" + old + "\"}");
        assertNull(shadowOf(app).getNextStartedActivity());
        // A fresh alarm opens the pop-up; a second one with the same action right after is dropped
        // even though its content differs.
        push(msg("ABNORMAL_REMIND", "first"));
        opened(AlarmPopActivity.class);
        push(msg("ABNORMAL_REMIND", "second"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void deviceEventsAndPageFunctionsGoToTheWebPages() {
        // This test builds the main screen itself and makes it visible, because the messages below
        // reach the page through its WebView.
        GSWLMainActivity main = Robolectric.buildActivity(GSWLMainActivity.class, signIn()).setup().visible().get();
        ShadowLooper.idleMainLooper();
        android.webkit.WebView page = (android.webkit.WebView) main.findViewById(R.id.webView);
        // No real page load happens here, so the WebView client is told by hand that the page
        // finished, as it would be after a real load.
        shadowOf(page).getWebViewClient().onPageFinished(page, page.getUrl());
        // Pairs of push action and the function name the evaluated JavaScript must contain; each
        // push is checked against the latest evaluation right after it.
        String[][] pushes = {{"DEVICE_CONTROL_RESULT", "deviceControlResult"}, {"DEVICE_ABNORMAL", "deviceState"},
                {"DEVICE_REGISTER", "sendMsgH5"}};
        for (String[] p : pushes) {
            push(msg(p[0], "on"));
            assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("\"" + p[1] + "\""));
        }
        // pageType H5_FUN is what routes this message, so the action X plays no part and the
        // content must reach publicFn.
        push("{\"pageType\":\"H5_FUN\",\"action\":\"X\",\"content\":\"fn\"}");
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("\"publicFn\""));
    }

    @Test
    public void videoCallOpensTheRequestScreenOrGoesToTheCallScreen() {
        signInToMain();
        String call = "{\"status\":\"1\",\"name\":\"妈妈\"}";
        // status 1 opens the request screen with the whole content passed under Content; status 2
        // is expected to post a VideoLiveEvent on the bus instead.
        push(msg("REMOTE_VIDEO", call));
        assertEquals(call, opened(RemoteVideoReQuestActivity.class).getStringExtra("Content"));
        LoveBus.getLovelySeat().register(this);
        try {
            push(msg("REMOTE_VIDEO", "{\"status\":\"2\"}"));
        } finally {
            LoveBus.getLovelySeat().unregister(this);
        }
        assertTrue(busEvents.get(0) instanceof VideoLiveEvent);
    }

    @Test
    public void tvVideoCallOpensTheTvRequestScreen() {
        signInToMain();
        String call = "{\"status\":\"1\"}";
        push(msg("TV_REMOTE_TV_VIDEO", call));
        assertEquals(call, opened(TvRemoteVideoReQuestActivity.class).getStringExtra("Content"));
    }

    @Test
    public void signInElsewhereOpensTheLogoutScreen() {
        signInToMain();
        // REMOTE_LOGIN carries its title inside msgAttribute instead of the top-level fields that
        // msg() builds.
        push("{\"action\":\"REMOTE_LOGIN\",\"msgAttribute\":{\"title\":\"您的账号在另一台设备登录\"}}");
        opened(LogoutActivity.class);
    }

    @Test
    public void otherMessageBecomesANotificationOpeningTheFlavoursPage() throws Exception {
        signInToMain();
        // An action without a screen of its own must produce exactly one notification, whose
        // content intent opens GSWLNotifcationActivity with the page URL and type notice.
        push(msg("PROPERTY_NOTICE", "停水通知"));
        List<Notification> all = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, all.size());
        Intent page = shadowOf(all.get(0).contentIntent).getSavedIntent();
        assertEquals(GSWLNotifcationActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://h5.example/gs-hybird/msg/detail.html", page.getStringExtra("url"));
        assertEquals("notice", page.getStringExtra("type"));
    }

    @Test
    public void nothingHappensWhenSignedOut() {
        // Without signInToMain, push is switched on directly on the SDK, so messages arrive while
        // nobody is signed in.
        PushManager.getInstance().initialize(app, GetuiPushService.class);
        PushManager.getInstance().turnOnPush(app);
        LoveBus.getLovelySeat().register(this);
        try {
            push("{\"pageType\":\"H5_FUN\",\"action\":\"X\",\"content\":\"fn\"}");
        } finally {
            LoveBus.getLovelySeat().unregister(this);
        }
        // The H5 function still reaches the bus while signed out; the lock warning and the notice
        // must start no screen and post no notification.
        assertEquals(1, busEvents.size());
        push(msg("LOCK_WARN", "x"));
        push(msg("PROPERTY_NOTICE", "x"));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
    }

    @Test
    public void aVideoCallStillShowsItsNotificationWhenSignedOut() {
        PushManager.getInstance().initialize(app, GetuiPushService.class);
        PushManager.getInstance().turnOnPush(app);
        // Signed out, a video call must still post exactly one notification.
        push(msg("REMOTE_VIDEO", "{\"status\":\"1\",\"name\":\"妈妈\"}"));
        List<Notification> all = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, all.size());
    }

    @Test
    public void switchesOffKeepPopupsAndNotificationsAway() {
        signInToMain();
        // Each switch is turned off just before the push it must silence: displayAlarmDialog for
        // the alarm, lockwindows for the lock warning with the keyguard in restricted input mode,
        // and logout for the notice.
        setSwitch("displayAlarmDialog", "0");
        push(msg("ONE_KEY_HELP", "x"));
        setSwitch("lockwindows", "0");
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(true);
        push(msg("LOCK_WARN", "x"));
        setSwitch("logout", "0");
        push(msg("PROPERTY_NOTICE", "x"));
        // Checked once at the end: none of the three pushes may have started a screen or posted a
        // notification.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
    }

    // ---- the lock screen ----

    @Test
    public void lockScreenOpensTheDoorOverBluetooth() {
        signIn();
        // The stored map links the door's Bluetooth name to its password. The scan below reports a
        // device with that name, and the same password must come back as the bytes written over
        // GATT.
        DoorPwdMap passwords = new DoorPwdMap();
        passwords.put("SN-P001-1", "123456");
        PreferencesProvider.setDoorPwdMap(passwords);
        // Bluetooth is already on, so the open-door click goes straight to scanning rather than
        // asking to enable it, as the next test does.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Robolectric.buildService(LockScreenService.class).create();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        LockScreenActivity lock = Robolectric.buildActivity(LockScreenActivity.class, nextActivity()).setup().get();
        lock.findViewById(R.id.btn_openDoor).performClick();
        ShadowLooper.idleMainLooper();
        BluetoothDevice door = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(door).setName("SN-P001-1");
        // Feeds the door to the single LE scan callback the click registered, with rssi -40 and an
        // empty scan record.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).getSingleLeScanCallback().onLeScan(door, -40, new byte[0]);
        ShadowLooper.idleMainLooper();
        BluetoothGatt gatt = shadowOf(door).getBluetoothGatts().get(0);
        // One writable characteristic under a primary service, both with random UUIDs, is offered
        // for discovery, and the test still expects the password to be written to it.
        BluetoothGattService service = new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadowOf(gatt).addDiscoverableService(service);
        // Reporting a successful connection drives service discovery and the password write;
        // idling lets those callbacks finish before the checks.
        shadowOf(door).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        ShadowLooper.idleMainLooper();
        assertEquals("123456", new String(shadowOf(gatt).getLatestWrittenBytes()));
        assertEquals(View.VISIBLE, lock.findViewById(R.id.tv_openSuccessTip).getVisibility());
    }

    @Test
    public void withBluetoothTurnedOnForItNoDoorNearbyShowsTheFailureTip() {
        // With Bluetooth off, the click must first ask for ACTION_REQUEST_ENABLE, started for a
        // result.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        LockScreenActivity lock = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
        lock.findViewById(R.id.btn_openDoor).performClick();
        ShadowLooper.idleMainLooper();
        Intent ask = shadowOf(lock).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.getAction());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The adapter is enabled before the OK result is delivered, as the system would have done.
        shadowOf(lock).receiveResult(ask, Activity.RESULT_OK, null);
        // No device is ever reported, so idling the looper 11 seconds runs past the scan's waiting
        // period; after that the failure tip must show and the latest dialog must no longer be
        // showing.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, lock.findViewById(R.id.tv_openFailureTip).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void lockScreenButtonsOpenSettingsOrTheAppOrClose() {
        // A freshly built lock screen is used for each button, since the exit click finishes its
        // screen.
        LockScreenActivity lock = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
        lock.findViewById(R.id.btn_setting).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(NewMessageRemindActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        lock = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
        lock.findViewById(R.id.btn_enterApp).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(LauncherActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        lock = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
        lock.findViewById(R.id.iv_exit).performClick();
        assertTrue(lock.isFinishing());
    }
}
