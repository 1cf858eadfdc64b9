/*
 * Declares home-screen data calls that create and look up a customer certificate and request a
 * random code. Each returns an Observable, and the identity getters are inherited.
 */
package com.midelia.zhwy.mvp.data;

import com.selrorel.lib.restapi.vo.basiccommon.CustCertificateVo;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;

import rx.Observable;

/**
 * 智慧之家
 * <p>
 */
public interface ICLifeHomeProvider extends IBaseProvider {

    Observable<ReturnValue> createCustCertificate(String custGlobalId,String certificateName,String certificateType,String certificateNo);

    /**
     * Looks up by number and type only, without the customer id that creation takes.
     */
    Observable<DataValue<CustCertificateVo>> findCustCertificate(String certificateNo,String certificateType);

    /**
     * 获取验证码
     * <p>
     */
    Observable<DataValue<String>> getRandomCode(String projectId, String userId, String type);

}
