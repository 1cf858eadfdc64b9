/*
 * Base presenter with empty lifecycle hooks and a login check. The constructor reads stored user
 * info once when isNeedLogin() is true, and caches in hasInfo whether a customer login exists.
 * hasUserInfo returns that flag, and when it is false it first calls resetToLogin. resetToLogin
 * logs out through IMLoginHelper, turns off push via PushManager, and removes the stored user info
 * and open id. It then opens the login screen as a new task, prefilled with the previous mobile
 * number and password when they exist.
 */
package com.midelia.zhwy.mvp.presenter.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.igexin.sdk.PushManager;
import com.midelia.zhwy.mvp.contract.IBaseContract;
import com.midelia.zhwy.mvp.gslogin.GsLoginActivity;
import com.midelia.zhwy.mvp.login.LoginActivity;
import com.midelia.zhwy.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.util.IMLoginHelper;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.vo.LoginUserExtVo;

public class BasePresenterImpl implements IBaseActivityPresenter {


    /**
     * isNeedLogin is called from the constructor, so a subclass override runs before that
     * subclass's own fields are set and must not rely on them.
     */
    public BasePresenterImpl() {
        if (isNeedLogin()) {
            checkUserInfo();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {


    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Set only during construction; a login that happens later does not update it.
     */
    private boolean hasInfo = false;

    private void checkUserInfo() {

        if (!hasInfo) {
            LoginUserExtVo loginUserExtVo = PreferencesProvider.getUserInfo();
            if (loginUserExtVo.getCustLoginVo() != null) {
                hasInfo = true;
            }
        }
    }

    @Override
    public boolean isNeedLogin() {
        return true;
    }

    @Override
    public boolean hasUserInfo(IBaseContract iBaseContract) {
        if (!hasInfo) {
            resetToLogin(iBaseContract);
        }
        return hasInfo;
    }

    @Override
    public void resetToLogin(IBaseContract iBaseContract) {
        Context context = iBaseContract.getActivityContext();
        IMLoginHelper.getInstance().logout();
        PushManager.getInstance().turnOffPush(context);
        // Read before the entries are removed, so the previous credentials can still be passed to
        // the login screen.
        LoginUserExtVo loginUser = PreferencesProvider.getUserInfo();
        PreferencesProvider.remove("USER_INFO");
        PreferencesProvider.remove("OPEN_ID");
        Intent intent = null;
        if ("gswl".equals("gswl")){
            intent = new Intent(context,GsLoginActivity.class);
        }else {
            intent = new Intent(context,LoginActivity.class);
        }
        if (loginUser != null && loginUser.getCustLoginVo() != null) {//退出登录时，数据保存时，登录点下一步，密码填入
            intent.putExtra("UserName", loginUser.getCustLoginVo().getMobile());
            intent.putExtra("Pwd", loginUser.getPasswd());
        }
        // CLEAR_TASK together with NEW_TASK drops the existing back stack, leaving the login
        // screen as the task's only activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        iBaseContract.finishActivity();
    }
}
