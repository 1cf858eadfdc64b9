/*
 * openDoor sets up the LiteBleHelper singleton and waits for one found device, given as a JSON
 * string. It writes the password stored under that device's name, and done then ends the loading
 * and shows success or failure. setDoorGuardDevive narrows which door may be opened.
 */
package com.midelia.zhwy.mvp.presenter.impl;

import android.content.Intent;

import com.midelia.zhwy.mvp.contract.ILockScreenContract;
import com.midelia.zhwy.mvp.presenter.ILockScreenPresenter;
import com.midelia.zhwy.util.Beans;
import com.midelia.zhwy.util.LiteBleHelper;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.vo.BleMsgBean;

/**
 * The lock screen: leaves it, or opens the door guard device over Bluetooth: finds the door
 * nearby and writes its stored door password to it.
 */
public class LockScreenImpl extends BasePresenterImpl implements ILockScreenPresenter {

    private final ILockScreenContract contract;
    private BleMsgBean doorGuardDevice;

    public LockScreenImpl(ILockScreenContract contract) {
        this.contract = contract;
    }

    @Override
    public boolean isNeedLogin() {
        // The lock screen works without a signed-in user.
        return false;
    }

    @Override
    public void exit() {
        contract.finishActivity();
    }

    @Override
    public void openDoor() {
        LiteBleHelper helper = LiteBleHelper.getInstance();
        helper.init();
        helper.getBleMsg(found -> {
            BleMsgBean door = Beans.str2Bean(found, BleMsgBean.class);
            String name = door == null ? null : door.getDeviceName();
            String password = name == null ? null : PreferencesProvider.getDoorPwdMap().get(name);
            // With no door chosen, or a chosen one without a name, any nearby door with a stored
            // password is accepted.
            boolean wanted = doorGuardDevice == null || doorGuardDevice.getDeviceName() == null
                    || doorGuardDevice.getDeviceName().equals(name);
            // The door must report the state "valid", have a stored password and be the chosen
            // one; otherwise nothing is written.
            if (!"valid".equals(door == null ? null : door.getBleState()) || password == null || !wanted) {
                done(false);
                return;
            }
            // Only the reply "success" counts as opened.
            helper.sendBleMsg(password, sent -> done("success".equals(sent)));
        });
    }

    /** The answer to the request to turn Bluetooth on reaches the waiting door search. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LiteBleHelper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    private void done(boolean opened) {
        contract.cancelLoading();
        if (opened) {
            contract.openSuccessTip();
        } else {
            contract.openFailureTip();
        }
    }

    @Override
    public void setDoorGuardDevive(BleMsgBean bleMsgBean) {
        doorGuardDevice = bleMsgBean;
    }
}
