/*
 * initStatusData must run first: it sets mobile, loads the six local values over the defaults,
 * shows them, then overwrites the first four with the server's copy. changeCheckStatus flips one
 * entry of the shared status array and stores all six. The location switch starts the location
 * service, the first four go to the server, and the lock screen switch is only stored.
 */
package com.midelia.zhwy.mvp.presenter.impl;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.midelia.zhwy.mvp.contract.INewMessageRemindContract;
import com.midelia.zhwy.mvp.data.INewMessageRemindProvider;
import com.midelia.zhwy.mvp.data.ro.NewMessageRemindRo;
import com.midelia.zhwy.mvp.presenter.INewMessageRemindPresenter;
import com.midelia.zhwy.service.LocationService;
import com.midelia.zhwy.util.PreferencesProvider;

/**
 * The six message switches, in the order sound, wave, logout, lockwindows, location and lock
 * screen. They live in UPLOAD_STATUS under the mobile (where PreferencesProvider.getSetting reads
 * them); the first four are also kept on the server. "1" is on, "0" off.
 */
public class NewMessageRemindPresenterImpl extends BasePresenterImpl implements INewMessageRemindPresenter {

    /**
     * Positions match status: entry i is stored under mobile plus KEYS[i].
     */
    private static final String[] KEYS = {"sound", "wave", "logout", "lockwindows", "location", "isLockSreenOpen"};
    private static final String APP_TYPE = "1";
    private final INewMessageRemindProvider provider;
    private final INewMessageRemindContract view;
    /**
     * Defaults used when nothing is stored: all on except the lock screen.
     */
    private final String[] status = {"1", "1", "1", "1", "1", "0"};
    private String mobile;

    public NewMessageRemindPresenterImpl(INewMessageRemindProvider provider, INewMessageRemindContract view) {
        this.provider = provider;
        this.view = view;
    }

    private SharedPreferences preferences() {
        return view.getActivityContext().getSharedPreferences("UPLOAD_STATUS", Context.MODE_PRIVATE);
    }

    /** Shows the local switches, then the server's once it answers. */
    @Override
    public void initStatusData() {
        view.setTitle("消息提醒");
        // Without a login record nothing is loaded and mobile stays null.
        if (PreferencesProvider.getUserInfo().getCustLoginVo() == null) {
            return;
        }
        mobile = PreferencesProvider.getUserInfo().getCustLoginVo().getMobile();
        for (int i = 0; i < KEYS.length; i++) {
            status[i] = preferences().getString(mobile + KEYS[i], status[i]);
        }
        show();
        provider.getAppMsgSetting(request()).subscribe(value -> {
            if (value.isSuccess() && value.getData() != null) {
                // Server values replace the local four, and all six are then written back locally.
                status[0] = value.getData().getSound();
                status[1] = value.getData().getPopFlag();
                status[2] = value.getData().getFloatFlag();
                status[3] = value.getData().getLockFlag();
                saveInLocal();
                show();
            }
        }, Throwable::printStackTrace);
    }

    /** Flips the switch at position, stores it, and answers whether it is now on. */
    @Override
    public boolean changeCheckStatus(int position) {
        // For example "1" at position 2 becomes "0", is stored, and the call returns false.
        status[position] = "1".equals(status[position]) ? "0" : "1";
        saveInLocal();
        if (position == 4) {
            Intent intent = new Intent(view.getActivityContext(), LocationService.class);
            // The interval comes from MainTabActivityPresenterImpl, and the view also receives the
            // new location value.
            intent.putExtra("TimeInterval", MainTabActivityPresenterImpl.TIME_INTERVER);
            view.startLocationService(intent, status[4]);
        } else if (position < 4) {
            provider.saveAppMsgSetting(request()).subscribe(value -> {
                if (!value.isSuccess()) {
                    view.showToast(value.getDesc());
                }
            }, throwable -> view.showToast("保存失败，请重试"));
        }
        return "1".equals(status[position]);
    }

    private NewMessageRemindRo request() {
        NewMessageRemindRo ro = new NewMessageRemindRo();
        ro.setMobile(mobile);
        ro.setSound(status[0]);
        ro.setWaves(status[1]);
        ro.setLogout(status[2]);
        ro.setLockwindows(status[3]);
        ro.setAppType(APP_TYPE);
        return ro;
    }

    private void saveInLocal() {
        SharedPreferences.Editor editor = preferences().edit();
        for (int i = 0; i < KEYS.length; i++) {
            editor.putString(mobile + KEYS[i], status[i]);
        }
        // commit writes synchronously, so the values are stored before the server call.
        editor.commit();
    }

    private void show() {
        view.initStatus(status[0], status[1], status[2], status[3], status[4], status[5]);
    }
}
