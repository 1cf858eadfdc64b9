/*
 * Changes the signed-in user's password and then forces a fresh login. changePassword reads the
 * cached user record, sends the change request to the common API on an I/O thread, and reports the
 * outcome through the view contract on the main thread. On success it blanks the cached password
 * and calls exit, which runs resetToLogin. That method logs out of IM, switches off push, clears
 * the stored user keys and restarts at the login screen in a cleared task.
 */
package com.midelia.zhwy.mvp.login.presenter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.igexin.sdk.PushManager;
import com.midelia.zhwy.SelrorelFactory;
import com.midelia.zhwy.mvp.contract.IBaseContract;
import com.midelia.zhwy.mvp.contract.IChangePasswordContract;
import com.midelia.zhwy.mvp.data.IChangePwdProvider;
import com.midelia.zhwy.mvp.gslogin.GsLoginActivity;
import com.midelia.zhwy.mvp.login.LoginActivity;
import com.midelia.zhwy.mvp.presenter.IChangePasswordPresenter;
import com.midelia.zhwy.mvp.presenter.impl.BasePresenterImpl;
import com.midelia.zhwy.util.IMLoginHelper;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.vo.LoginUserExtVo;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangePasswordPresenterIml extends BasePresenterImpl implements IChangePasswordPresenter {

    private static final String TAG = "ChangePasswordPrese";
    private final IChangePasswordContract mPasswordContract;
    private final IChangePwdProvider mChangePwdProvider;

    /**
     * These fields keep the values from the latest changePassword call. mobile is read from the
     * top-level user record, while the request itself sends the mobile inside the login record.
     */
    String mobile;
    String oldPasswd;
    String newPasswd;



    public ChangePasswordPresenterIml(IChangePasswordContract contract, IChangePwdProvider provider) {
        mPasswordContract = contract;
        mChangePwdProvider = provider;
    }

    @Override
    public void changePassword(String oldPassword, String newPassword) {
        this.oldPasswd = oldPassword;
        this.newPasswd = newPassword;

        //验证用户是否Login成功，获取缓存用户已存数据
        LoginUserExtVo userVo = PreferencesProvider.getUserInfo();
        // Without a login record there is no mobile to send, so the call stops here after logging,
        // and the view gets no toast.
        if (null == userVo.getCustLoginVo()) {
            Log.e(TAG, "get user info erro");
            return;
        }
        mobile = userVo.getMobile();
      SelrorelFactory.getBasicCommonApiSingleton().changePwd(userVo.getCustLoginVo().getMobile(), oldPassword, newPassword)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
              dataValue -> {
                if (dataValue.isSuccess()) {
                  mPasswordContract.showToast("修改密码成功");
                  userVo.setPasswd("");
                  PreferencesProvider.setUserInfo(userVo);
                  exit();
                } else {
                  // The server's wrong-password description is matched exactly and replaced with a
                  // shorter "old password wrong" message; any other failure shows the server's
                  // text as it is.
                  if (dataValue.getDesc().equals("用户密码不正确")) {
                    mPasswordContract.showToast("旧密码错误");
                } else {
                  mPasswordContract.showToast(dataValue.getDesc());
                }
              }
          }, throwable -> {
            throwable.printStackTrace();
            mPasswordContract.showToast("修改出错，请重试");
          });

    }


    @Override
    public void exit() {
        resetToLogin(mPasswordContract);
    }


    @Override
    public void resetToLogin(IBaseContract contract) {
        Context context = contract.getActivityContext();
        IMLoginHelper.getInstance().logout();
        // turn off push
        PushManager.getInstance().turnOffPush(context);
        // 防止login状态呗清除后，取不到user信息，事先取出来保存
        LoginUserExtVo loginUserExtVo = PreferencesProvider.getUserInfo();

        PreferencesProvider.remove("USER_INFO");
        PreferencesProvider.remove("OPEN_ID");

        Intent intent;
        // Both sides are the same literal, so the check is true and GsLoginActivity is the screen
        // started.
        if ("gswl".equals("gswl")) {
            intent = new Intent(context, GsLoginActivity.class);
        } else {
            intent = new Intent(context, LoginActivity.class);
        }
        if (null != loginUserExtVo && null != loginUserExtVo.getCustLoginVo()) {
            intent.putExtra("UserName", loginUserExtVo.getCustLoginVo().getMobile());
        }
        // NEW_TASK together with CLEAR_TASK empties the back stack, so pressing Back on the login
        // screen cannot return to pages of the old session.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        //结束当前页面
        contract.finishActivity();
    }
}
