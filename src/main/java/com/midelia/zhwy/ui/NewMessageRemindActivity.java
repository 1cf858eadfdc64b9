/*
 * Shows and edits six on/off notification switches for the logged-in user. Each switch is held as
 * a "1"/"0" string plus a +1/-1 flag in static fields. initData asks the server for four of them,
 * stores the reply in the UPLOAD_STATUS preferences under keys prefixed by the user's mobile
 * number, and calls initStatus. initStatus reads all six keys back and paints each ImageView with
 * btn_open or btn_close. Click handlers flip one flag each by negation and repaint; onStop writes
 * everything back, starts or stops LocationService, and sends the four server switches upstream.
 */
package com.midelia.zhwy.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrorel.lib.core.PreferencesLoader;
import com.midelia.zhwy.SelrorelFactory;
import com.midelia.zhwy.R;
import com.midelia.zhwy.service.LocationService;
import com.midelia.zhwy.ui.base.ToolbarActivity;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.vo.LoginUserExtVo;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewMessageRemindActivity extends ToolbarActivity {

    @Bind(R.id.rl_voice)
    ImageView rl_voice;
    @Bind(R.id.newmessage_rl_push)
    ImageView newmessage_rl_push;
    @Bind(R.id.newmessage_content)
    ImageView newmessage_content;
    @Bind(R.id.newmessage_lock_screen_push)
    ImageView newmessage_lock_screen_push;
    @Bind(R.id.newmessage_lock_save_location)
    ImageView newmessage_lock_save_location;
    @Bind(R.id.newmessage_lock_screen_open)
    ImageView mNewmessageLockScreenOpen;
    /**
     * Static, so the flags outlive this instance and are shared with any other instance. Each
     * holds 1 for on and -1 for off, which lets a toggle be a single negation.
     */
    public static int soundChecked;
    public static int wavesChecked;
    public static int logoutChecked;
    public static int lockwindowsChecked;
    public static int locationChecked;
    public static int lockSreenOpenChecked;
    /**
     * String forms of the same switches, as stored in preferences and sent to the server.
     * initStatus treats "1" as on and any other value as off.
     */
    public static String sound;
    public static String waves;
    public static String logout;
    public static String lockwindows;
    public static String location;
    public static String lockSreenOpen;
    /**
     * App type sent with both the fetch request and the save request.
     */
    private final String APP_TYPE = "1";
    /**
     * Prefixes every preference key, so settings are kept per user; it is only set when the user
     * info has a CustLoginVo.
     */
    private String mobile;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_newmessage_remind;
    }

    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come first because the server reply calls initStatus, which paints the
        // bound views.
        ButterKnife.bind(this);
        initData();
        setTitle("消息提醒");

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the switches show the stored preferences before
        // any server reply arrives. The first run follows onCreate, after initData has set mobile.
        initStatus();
    }

    /**
     * Only sound, waves, logout and lockwindows come from the server. Location and the lock screen
     * switch are local only. The reply is written to preferences and shown on the switches.
     */
    private void initData() {
        LoginUserExtVo userInfo = PreferencesProvider.getUserInfo();
        if (userInfo.getCustLoginVo() != null) {
            mobile = userInfo.getCustLoginVo().getMobile();
            // The request runs on the io scheduler and the reply is handled on the main thread,
            // because initStatus touches views. A failed or empty reply leaves the stored values
            // as they are; errors are only printed.
            SelrorelFactory.getBasicCommonApiSingleton().getAppMsgSetting(mobile, APP_TYPE).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(dataValue -> {

                        if (dataValue.isSuccess() && dataValue.getData() != null) {
                            // Server fields map to local names: getPopFlag feeds waves,
                            // getFloatFlag feeds logout and getLockFlag feeds lockwindows.
                            sound = dataValue.getData().getSound();

                            waves = dataValue.getData().getPopFlag();

                            logout = dataValue.getData().getFloatFlag();

                            lockwindows = dataValue.getData().getLockFlag();
                            // Saving before initStatus means the repaint reads preferences that
                            // already hold the server values.
                            saveInLocal(sound, waves, logout, lockwindows);
                            initStatus();
                        }
                    }, Throwable::printStackTrace);
        }
    }

    /**
     * Writes only the four server-backed switches. The waves value goes under mobile + "wave", the
     * same spelling initStatus reads, and commit writes synchronously before returning.
     */
    public void saveInLocal(String sound, String waves, String logout, String lockwindows) {
        PreferencesLoader.getAppPreferences();
        SharedPreferences sp = this.getSharedPreferences("UPLOAD_STATUS",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        et.putString(mobile + "sound", sound);
        et.putString(mobile + "wave", waves);
        et.putString(mobile + "logout", logout);
        et.putString(mobile + "lockwindows", lockwindows);
        et.commit();
    }

    /**
     * Missing keys, as on first use, fall back to defaults: five switches start on ("1"), while
     * the lock screen switch starts off ("0"), giving lockSreenOpenChecked -1. The stored values
     * replace whatever the static fields held.
     */
    private void initStatus() {
        SharedPreferences sp = this.getSharedPreferences("UPLOAD_STATUS",
                Context.MODE_PRIVATE);
        sound = sp.getString(mobile + "sound", "1");
        waves = sp.getString(mobile + "wave", "1");
        logout = sp.getString(mobile + "logout", "1");
        lockwindows = sp.getString(mobile + "lockwindows", "1");
        location = sp.getString(mobile + "location", "1");
        lockSreenOpen = sp.getString(mobile + "isLockSreenOpen", "0");

        // Each block maps the string to a flag and a drawable; any value other than "1", including
        // "0", gives -1 and btn_close.
        if (sound.equals("1")) {
            soundChecked = 1;
            rl_voice.setBackgroundResource(R.drawable.btn_open);
        } else {
            soundChecked = -1;
            rl_voice.setBackgroundResource(R.drawable.btn_close);
        }

        if (waves.equals("1")) {
            wavesChecked = 1;
            newmessage_rl_push.setBackgroundResource(R.drawable.btn_open);
        } else {
            wavesChecked = -1;
            newmessage_rl_push.setBackgroundResource(R.drawable.btn_close);
        }

        if (logout.equals("1")) {
            logoutChecked = 1;
            newmessage_content.setBackgroundResource(R.drawable.btn_open);
        } else {
            logoutChecked = -1;
            newmessage_content.setBackgroundResource(R.drawable.btn_close);
        }
        if (lockwindows.equals("1")) {
            lockwindowsChecked = 1;
            newmessage_lock_screen_push.setBackgroundResource(R.drawable.btn_open);
        } else {
            lockwindowsChecked = -1;
            newmessage_lock_screen_push.setBackgroundResource(R.drawable.btn_close);
        }
        if (location.equals("1")) {
            locationChecked = 1;
            newmessage_lock_save_location.setBackgroundResource(R.drawable.btn_open);
        } else {
            locationChecked = -1;
            newmessage_lock_save_location.setBackgroundResource(R.drawable.btn_close);
        }
        if (lockSreenOpen.equals("1")) {
            lockSreenOpenChecked = 1;
            mNewmessageLockScreenOpen.setBackgroundResource(R.drawable.btn_open);
        } else {
            lockSreenOpenChecked = -1;
            mNewmessageLockScreenOpen.setBackgroundResource(R.drawable.btn_close);
        }
    }

    @OnClick(R.id.rl_voice)
    public void voice() {

        // Negation toggles the flag: 1 becomes -1 (sound "0", btn_close), and -1 becomes 1. The
        // change lives only in memory until onStop saves it.
        soundChecked = -soundChecked;
        if (soundChecked == 1) {
            sound = "1";
            rl_voice.setBackgroundResource(R.drawable.btn_open);
        } else {
            sound = "0";
            rl_voice.setBackgroundResource(R.drawable.btn_close);
        }
    }

    /**
     * Same toggle for the switch held in waves, which is sent to the server as the pop flag.
     */
    @OnClick(R.id.newmessage_rl_push)
    public void push() {
        wavesChecked = -wavesChecked;
        if (wavesChecked == 1) {
            waves = "1";
            newmessage_rl_push.setBackgroundResource(R.drawable.btn_open);
        } else {
            waves = "0";
            newmessage_rl_push.setBackgroundResource(R.drawable.btn_close);

        }

    }

    /**
     * Toggles the switch held in logout, which is sent to the server as the float flag.
     */
    @OnClick(R.id.newmessage_content)
    public void content() {
        logoutChecked = -logoutChecked;
        if (logoutChecked == 1) {
            logout = "1";
            newmessage_content.setBackgroundResource(R.drawable.btn_open);
        } else {
            logout = "0";
            newmessage_content.setBackgroundResource(R.drawable.btn_close);

        }
    }

    /**
     * Toggles the switch held in lockwindows, which is sent to the server as the lock flag.
     */
    @OnClick(R.id.newmessage_lock_screen_push)
    public void lock() {
        lockwindowsChecked = -lockwindowsChecked;
        if (lockwindowsChecked == 1) {
            lockwindows = "1";
            newmessage_lock_screen_push.setBackgroundResource(R.drawable.btn_open);
        } else {
            lockwindows = "0";
            newmessage_lock_screen_push.setBackgroundResource(R.drawable.btn_close);

        }
    }

    /**
     * Only flips the location switch; the service is started or stopped later, in onStop.
     */
    @OnClick(R.id.newmessage_lock_save_location)
    public void setSaveLocation() {
        locationChecked = -locationChecked;
        if (locationChecked == 1) {
            location = "1";
            newmessage_lock_save_location.setBackgroundResource(R.drawable.btn_open);
        } else {
            location = "0";
            newmessage_lock_save_location.setBackgroundResource(R.drawable.btn_close);

        }
    }

    /**
     * Toggles the lock screen switch, which is stored only locally.
     */
    @OnClick(R.id.newmessage_lock_screen_open)
    public void onClick() {
        lockSreenOpenChecked = -lockSreenOpenChecked;
        if (lockSreenOpenChecked == 1) {
            lockSreenOpen = "1";
            mNewmessageLockScreenOpen.setBackgroundResource(R.drawable.btn_open);
        } else {
            lockSreenOpen = "0";
            mNewmessageLockScreenOpen.setBackgroundResource(R.drawable.btn_close);

        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // All values are saved locally first, so the next initStatus shows them even if the server
        // call fails.
        saveInLocal(sound, waves, logout, lockwindows);
        // Leaving the screen is what applies the location switch to LocationService.
        savaLocationSetting(location);
        saveLockSreenSetting(lockSreenOpen);
        // Only the four server-backed switches are sent; apart from printing errors, the result is
        // ignored.
        SelrorelFactory.getBasicCommonApiSingleton().saveAppMsgSetting(mobile, sound, waves, logout, lockwindows, APP_TYPE).observeOn(AndroidSchedulers.mainThread()).subscribe(dataValue -> {
            if (dataValue.isSuccess()) {

            }
        }, throwable -> throwable.printStackTrace());
    }

    /**
     * Persists the location choice, then starts LocationService with a TimeInterval extra of 180
     * when it is "1" and stops it otherwise. Starting an already running service delivers the
     * intent again rather than creating a second service.
     */
    private void savaLocationSetting(String location) {
        SharedPreferences sp = this.getSharedPreferences("UPLOAD_STATUS",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        et.putString(mobile + "location", location);
        et.commit();
        Intent intent = new Intent(this, LocationService.class);
        if ("1".equals(location)) {//开启定位服务
            intent.putExtra("TimeInterval", 180);
            getActivityContext().startService(intent);
        } else {//关闭定位服务
            getActivityContext().stopService(intent);
        }
    }

    /**
     * Stores the choice under mobile + "isLockSreenOpen", the key initStatus reads with default
     * "0".
     */
    private void saveLockSreenSetting(String isLock) {
        SharedPreferences sp = this.getSharedPreferences("UPLOAD_STATUS",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor et = sp.edit();
        et.putString(mobile + "isLockSreenOpen", isLock);
        et.commit();
    }
}
