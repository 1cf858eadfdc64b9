package com.midelia.zhwy.push;

import android.app.Application;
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
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.LockScreenActivity;
import com.midelia.zhwy.mvp.NewMessageRemindActivity;
import com.midelia.zhwy.mvp.gslogin.GsLoginActivity;
import com.midelia.zhwy.service.DownFileIntentService;
import com.midelia.zhwy.service.LockScreenService;
import com.midelia.zhwy.service.VoiceService;
import com.midelia.zhwy.ui.LauncherActivity;
import com.midelia.zhwy.ui.MoriningCallWindowActivity;
import com.midelia.zhwy.util.FileUtils;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.vo.DoorPwdMap;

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

import java.io.File;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The push messages as the push service delivers them, the screens they open, and the background services. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private static final String PHONE = "13900000006";
    private static final String PASSWORD = "pass1234";

    private ReplacementServer server;
    private Application app;

    @Before
    public void setUp() {
        server = ReplacementServer.start();
        app = RuntimeEnvironment.getApplication();
        server.addAccount(PHONE, PASSWORD);
    }

    @After
    public void tearDown() {
        server.stop();
        ShadowLooper.idleMainLooper();
    }

    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    private Intent nextActivity() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Signs in through the sign-in screen, as a user does. */
    private Intent signIn() {
        GsLoginActivity login = Robolectric.buildActivity(GsLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_phone)).setText(PHONE);
        ((EditText) login.findViewById(R.id.edit_pass)).setText(PASSWORD);
        login.findViewById(R.id.img_sub).performClick();
        return nextActivity();
    }

    private void setSwitch(String name, String value) {
        app.getSharedPreferences("UPLOAD_STATUS", Context.MODE_PRIVATE).edit().putString(PHONE + name, value).commit();
    }

    @Test
    public void morningCallShowsTheCallAndTriggersItsScene() {
        signIn();
        String id = server.addMorningCall(PHONE, "起床啦", "07:00", "12");
        Intent intent = new Intent(app, MoriningCallWindowActivity.class).putExtra("CONTENT", "{\"id\":\"" + id + "\"}");
        MoriningCallWindowActivity window = Robolectric.buildActivity(MoriningCallWindowActivity.class, intent).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !server.sceneTriggers().isEmpty());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("起床啦", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(Collections.singletonList(PreferencesProvider.getUserInfo().getCustLoginVo().getGlobalId() + "/12"),
                server.sceneTriggers());
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertTrue(window.isFinishing());
    }

    private void onWifi() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private void startOfflinePackageDownload() {
        Intent intent = new Intent(app, DownFileIntentService.class).putExtra("taskName", "downloadoffPackge");
        Robolectric.buildService(DownFileIntentService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void newerOfflinePackageIsDownloadedUnzippedAndStored() {
        onWifi();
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
        File index = new File(FileUtils.gethtmlCacheDir(app), "index.html");
        startOfflinePackageDownload();
        waitFor(index::isFile);
        assertTrue(index.isFile());
    }

    @Test
    public void screenOffShowsTheLockScreenWhenItsSwitchIsOn() {
        signIn();
        Robolectric.buildService(LockScreenService.class).create();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        assertEquals(LockScreenActivity.class.getName(), nextActivity().getComponent().getClassName());
        setSwitch("lockwindows", "0");
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void voiceServiceVibratesWhenTheVibrateSwitchIsOn() {
        signIn();
        Robolectric.buildService(VoiceService.class).create().startCommand(0, 1);
        assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }

    // ---- the lock screen ----

    @Test
    public void lockScreenOpensTheDoorOverBluetooth() {
        signIn();
        DoorPwdMap passwords = new DoorPwdMap();
        passwords.put("SN-P001-1", "123456");
        PreferencesProvider.setDoorPwdMap(passwords);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Robolectric.buildService(LockScreenService.class).create();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        LockScreenActivity lock = Robolectric.buildActivity(LockScreenActivity.class, nextActivity()).setup().get();
        lock.findViewById(R.id.btn_openDoor).performClick();
        ShadowLooper.idleMainLooper();
        BluetoothDevice door = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(door).setName("SN-P001-1");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).getSingleLeScanCallback().onLeScan(door, -40, new byte[0]);
        ShadowLooper.idleMainLooper();
        BluetoothGatt gatt = shadowOf(door).getBluetoothGatts().get(0);
        BluetoothGattService service = new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(door).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        ShadowLooper.idleMainLooper();
        assertEquals("123456", new String(shadowOf(gatt).getLatestWrittenBytes()));
        assertEquals(View.VISIBLE, lock.findViewById(R.id.tv_openSuccessTip).getVisibility());
    }

    @Test
    public void noDoorNearbyShowsTheFailureTip() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        LockScreenActivity lock = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
        lock.findViewById(R.id.btn_openDoor).performClick();
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, lock.findViewById(R.id.tv_openFailureTip).getVisibility());
    }

    @Test
    public void lockScreenButtonsOpenSettingsOrTheAppOrClose() {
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
