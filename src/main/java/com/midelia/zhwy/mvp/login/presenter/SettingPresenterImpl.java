/*
 * Settings presenter for the older screens. It reuses GsSettingPresenterImpl by passing it an
 * adapter view that forwards every GsSettingContract.BaseView call to the ISettingContract. It
 * adds one step: onCreate tells the view whether to show the switch-area rows, worked out from the
 * stored user info.
 */
package com.midelia.zhwy.mvp.login.presenter;

import android.os.Bundle;

import com.midelia.zhwy.mvp.contract.ISettingContract;
import com.midelia.zhwy.mvp.gslogin.presenter.GsSettingPresenterImpl;
import com.midelia.zhwy.mvp.gslogin.contract.GsSettingContract;
import com.midelia.zhwy.mvp.presenter.ISettingPresenter;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.vo.LoginUserExtVo;

/**
 * Settings of the older flavours: as GsSettingPresenterImpl, plus the switch-area row, shown to
 * property users with other than exactly one house.
 */
public class SettingPresenterImpl extends GsSettingPresenterImpl implements ISettingPresenter {

    private final ISettingContract contract;

    public SettingPresenterImpl(ISettingContract contract) {
        // The adapter is created before this.contract is assigned, but it captures the constructor
        // parameter, so calls made during the super constructor still reach the view.
        super(new GsSettingContract.BaseView() {
            @Override public void cleanCacheSuc(String message) { contract.cleanCacheSuc(message); }
            // The flag is inverted between the two views: a call with isUpdate true reaches
            // SettingActivity as false, which shows the update tip and the check-for-updates text.
            @Override public void isUpToDate(boolean isUpdate) { contract.isUpToDate(!isUpdate); }
            @Override public void getCacheSize(String cacheSize) { contract.getCacheSize(cacheSize); }
            @Override public void activityStart(android.content.Intent intent) { contract.activityStart(intent); }
            @Override public void finishActivity() { contract.finishActivity(); }
            @Override public void finishActivityWithResult(int code, android.content.Intent intent) { contract.finishActivityWithResult(code, intent); }
            @Override public void showToast(String info) { contract.showToast(info); }
            @Override public void showLoading() { contract.showLoading(); }
            @Override public void cancelLoading() { contract.cancelLoading(); }
            @Override public android.content.Context getActivityContext() { return contract.getActivityContext(); }
        });
        this.contract = contract;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the superclass onCreate, so area visibility is set only once the base setup
        // has finished.
        contract.isShowArea(isShowArea());
    }

    @Override
    public boolean isShowArea() {
        LoginUserExtVo userInfo = PreferencesProvider.getUserInfo();
        // Examples: authModules containing "property" with two houses shows the rows, and so does
        // a null house list; exactly one house hides them; a missing CustLoginVo or authModules
        // hides them.
        return userInfo.getCustLoginVo() != null && userInfo.getCustLoginVo().getAuthModules() != null
                && userInfo.getCustLoginVo().getAuthModules().contains("property")
                && (userInfo.getUserHouseList() == null || userInfo.getUserHouseList().size() != 1);
    }
}
