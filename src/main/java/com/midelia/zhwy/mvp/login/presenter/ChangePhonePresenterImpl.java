/*
 * Changes the account's phone number and then sends the user back to log in. modify builds a
 * ModifyMobileRo from the new and old numbers, shows a loading state and subscribes to the
 * provider's request. Success leads to exit and then resetToLogin, which logs out of IM, turns off
 * push, removes the stored user keys and starts the login screen with the new number filled in.
 */
package com.midelia.zhwy.mvp.login.presenter;

import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.PushManager;
import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.midelia.zhwy.mvp.contract.IBaseContract;
import com.midelia.zhwy.mvp.contract.IChangePhoneContract;
import com.midelia.zhwy.mvp.data.IChangePhoneProvider;
import com.midelia.zhwy.mvp.data.ro.ModifyMobileRo;
import com.midelia.zhwy.mvp.gslogin.GsLoginActivity;
import com.midelia.zhwy.mvp.login.LoginActivity;
import com.midelia.zhwy.mvp.presenter.IChangePhonePresenter;
import com.midelia.zhwy.mvp.presenter.impl.BasePresenterImpl;
import com.midelia.zhwy.util.IMLoginHelper;
import com.midelia.zhwy.util.PreferencesProvider;

import rx.Observable;

public class ChangePhonePresenterImpl extends BasePresenterImpl implements IChangePhonePresenter {

    private final IChangePhoneContract changePhoneView;
    private final IChangePhoneProvider provider;

    String oldPhone;
    String newPhone;


    public ChangePhonePresenterImpl(IChangePhoneContract iv, IChangePhoneProvider provider) {
        this.changePhoneView = iv;
        this.provider = provider;
    }

    @Override
    public void modify(String newPhone, String oldPhone) {

        this.newPhone = newPhone;
        this.oldPhone = oldPhone;

      ModifyMobileRo param = new ModifyMobileRo();
        param.setnMobile(newPhone);
        param.setoMobile(oldPhone);

        changePhoneView.showLoading();

        Observable<ReturnValue> returnvalue = provider.modifyMobile(param);

      // No subscribeOn or observeOn is applied here, so both callbacks run on whatever thread the
      // provider's Observable emits on. Every path cancels the loading state.
      returnvalue.subscribe(returnValue -> {
        if (returnValue.isSuccess()) {
          changePhoneView.showToast("修改成功");
          changePhoneView.cancelLoading();
          exit();
        } else {
          changePhoneView.showToast(returnValue.getDesc());
          changePhoneView.cancelLoading();

        }
      }, throwable -> {
        throwable.printStackTrace();
        changePhoneView.cancelLoading();
        changePhoneView.showToast("修改出错，请重试");
      });
    }

    @Override
    public void logout() {
        // Only the IM session is ended here; stored preferences and push stay as they are, unlike
        // in resetToLogin.
        IMLoginHelper.getInstance().logout();
    }

    @Override
    public void exit() {
        resetToLogin(changePhoneView);
    }

    @Override
    public void resetToLogin(IBaseContract contract) {
        Context context = contract.getActivityContext();
        IMLoginHelper.getInstance().logout();

        // turn off push
        PushManager.getInstance().turnOffPush(context);

        PreferencesProvider.remove("USER_INFO");
        PreferencesProvider.remove("OPEN_ID");

        Intent intent;
        if ("gswl".equals("gswl")) {
            intent = new Intent(context, GsLoginActivity.class);
        } else {
            intent = new Intent(context, LoginActivity.class);
        }
        // newPhone holds the value from the last modify call, so after a successful change the
        // login screen is prefilled with the new number. It is null if modify never ran.
        intent.putExtra("UserName",newPhone);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        //结束当前页面
        contract.finishActivity();
    }
}
