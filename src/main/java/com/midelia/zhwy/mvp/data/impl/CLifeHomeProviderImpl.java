/*
 * Wraps three basic-common API calls so their results reach subscribers on the main thread, and
 * reads the signed-in user's ids from stored user info on each call. Only observeOn is applied, so
 * where the request itself runs is left to the API's observable and the subscriber. Unlike
 * BaseProviderImpl, the id getters return null instead of "" when a value is missing.
 */
package com.midelia.zhwy.mvp.data.impl;

import com.midelia.zhwy.SelrorelFactory;
import com.midelia.zhwy.mvp.data.ICLifeHomeProvider;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.vo.LoginUserExtVo;
import com.selrorel.lib.restapi.vo.basiccommon.CustCertificateVo;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The C-Life home's calls: the customer's C-Life certificate and the random code that confirms it;
 * results on the main thread.
 */
public class CLifeHomeProviderImpl implements ICLifeHomeProvider {

    @Override
    public Observable<ReturnValue> createCustCertificate(String custGlobalId, String certificateName, String certificateType, String certificateNo) {
        return SelrorelFactory.getBasicCommonApiSingleton().createCustCertificate(custGlobalId, certificateName, certificateType, certificateNo)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<DataValue<CustCertificateVo>> findCustCertificate(String certificateNo, String certificateType) {
        return SelrorelFactory.getBasicCommonApiSingleton().findCustCertificate(certificateNo, certificateType)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<DataValue<String>> getRandomCode(String projectId, String userId, String type) {
        return SelrorelFactory.getBasicCommonApiSingleton().getRandomCode(projectId, userId, type)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public String getUserId() {
        return PreferencesProvider.getUserInfo().getUserId();
    }

    @Override
    public String getCustGlobalId() {
        LoginUserExtVo info = PreferencesProvider.getUserInfo();
        // The global id is null here, not "", when no customer login is stored.
        return info.getCustLoginVo() == null ? null : info.getCustLoginVo().getGlobalId();
    }

    @Override
    public String getProjectId() {
        LoginUserExtVo info = PreferencesProvider.getUserInfo();
        // The project id falls back to the user's own one when no house is chosen. With a house,
        // the house's project id is returned even if the user info holds a different one; without
        // a house, the user info's project id is returned, which may itself be null.
        return info.getUserHouseVo() == null ? info.getProjectId() : info.getUserHouseVo().getProjectId();
    }

    @Override
    public String getHouseNum() {
        LoginUserExtVo info = PreferencesProvider.getUserInfo();
        // The house number is null without a house, and there is no fallback for it as there is
        // for the project id.
        return info.getUserHouseVo() == null ? null : info.getUserHouseVo().getHouseNum();
    }
}
