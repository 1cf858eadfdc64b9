/*
 * Logs a user in with phone number and password on a screen that moves on to changing the phone
 * number. login keeps the credentials and reads the device id and model through the provider. It
 * builds a LoginRo with the push client id and the app and OEM codes from resources, then
 * subscribes to provider.login. A success, or the code USER_LOGIN_MOBILE_CHANGED, saves the
 * returned CustLoginVo and the password into the stored user info, stores the open id under
 * OPEN_ID and opens the change-phone screen. Other results and errors show a toast and cancel
 * loading.
 */
package com.midelia.zhwy.mvp.presenter.impl;

import com.igexin.sdk.PushManager;
import com.selrorel.lib.core.PreferencesLoader;
import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;
import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.contract.IShowPhoneContract;
import com.midelia.zhwy.mvp.data.ILoginProvider;
import com.midelia.zhwy.mvp.data.ro.LoginRo;
import com.midelia.zhwy.mvp.data.ro.MobileInfoBean;
import com.midelia.zhwy.mvp.presenter.IShowPhonePresenter;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.vo.LoginUserExtVo;


public class ShowPhonePresenterImpl extends BasePresenterImpl implements IShowPhonePresenter {

    /**
     * Response code that counts as a usable login alongside isSuccess, so a server-reported mobile
     * change still leads to the change-phone screen.
     */
    private static final String USER_LOGIN_MOBILE_CHANGED = "USER_LOGIN_MOBILE_CHANGED";
    private static final String LOGIN_FAIL = "登录出错，请重试";
    private static final String USER_UNBIND_MOBILE = "USER_UNBIND_MOBILE";
    private static final String GET_HOUSE_LIST_FAIL = "获取房产信息失败";
    private final IShowPhoneContract showPhoneView;
    private final ILoginProvider provider;
    private String usrName;
    private String pw;
    /**
     * Verification code sent with every login; it starts empty and is reset to empty after each
     * response, and as a private field this class never sets it to anything else.
     */
    private String veriyCodeString = "";
    private String mobileId;
    private String mobileModel;
    private CustLoginVo custLoginData;

    public ShowPhonePresenterImpl(IShowPhoneContract view, ILoginProvider provider) {
        showPhoneView = view;
        this.provider = provider;
    }

    @Override
    public void login(String usrName, String pw) {
        this.usrName = usrName;
        this.pw = pw;

        // Must run before the request is built, because it fills mobileId and mobileModel, which
        // are read just below.
        getMobileInfo();

        LoginRo parms = new LoginRo();
        parms.setMobile(usrName);
        parms.setPassword(pw);
        parms.setMobileId(mobileId);
        parms.setVerifyCode(veriyCodeString);
        parms.setAppVersion("1.0.7");
        parms.setMobileModel(mobileModel);
        String clientid = PushManager.getInstance().getClientid(showPhoneView.getActivityContext());
        parms.setClientId(clientid);
        parms.setAppCode(showPhoneView.getActivityContext().getResources().getString(R.string.app_appcode));
        parms.setOemCode(showPhoneView.getActivityContext().getResources().getString(R.string.app_oemcode));

        // On success loading is left showing while the next screen starts; only the two failure
        // paths cancel it.
        showPhoneView.showLoading();

        provider.login(parms).subscribe((dataValue) -> {
            if (dataValue.isSuccess() || USER_LOGIN_MOBILE_CHANGED.equals(dataValue.getCode())) {
                veriyCodeString = "";
                custLoginData = dataValue.getData();
                // Read, update and write back, so the stored user info keeps its other fields and
                // later readers see the new session and password.
                LoginUserExtVo userInfo = PreferencesProvider.getUserInfo();
                userInfo.setCustLoginVo(custLoginData);
                userInfo.setPasswd(pw);
                PreferencesProvider.setUserInfo(userInfo);

                PreferencesLoader.getAppPreferences().put("OPEN_ID", custLoginData.getOpenId());

                showPhoneView.startChangePhoneActivity();
            } else {
                veriyCodeString = "";
                showPhoneView.showToast(dataValue.getDesc());
                showPhoneView.cancelLoading();
            }

        }, (throwable) -> {
            throwable.printStackTrace();
            showPhoneView.cancelLoading();
            showPhoneView.showToast(LOGIN_FAIL);
        });
    }

    private void getMobileInfo() {
        MobileInfoBean mobileInfo = provider.getMobileInfo(showPhoneView.getActivityContext());
        mobileId = mobileInfo.getMobileId();
        mobileModel = mobileInfo.getMobileModel();
    }
}
