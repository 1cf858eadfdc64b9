/*
 * Declares the registration calls that check whether a user exists, send a message, fetch a
 * registration code, register and log in. Every call except getMobileInfo returns an Observable.
 * getMobileInfo builds a MobileInfoBean directly from an Android Context.
 */
package com.midelia.zhwy.mvp.data;

import android.content.Context;

import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;
import com.selrorel.lib.restapi.vo.basiccommon.CustomerVo;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.midelia.zhwy.mvp.data.ro.GetVerityCodeRo;
import com.midelia.zhwy.mvp.data.ro.IsUserExitRo;
import com.midelia.zhwy.mvp.data.ro.LoginRo;
import com.midelia.zhwy.mvp.data.ro.MobileInfoBean;
import com.midelia.zhwy.mvp.data.ro.RegisterRo;
import com.midelia.zhwy.mvp.data.ro.SendMsgRo;

import rx.Observable;

/**
 * description: 注册页面的provider的接口
 * <p>
 */

public interface IRegisterProvider {

    Observable<DataValue<Boolean>> isUserExist(IsUserExitRo isUserExitRo);

    Observable<ReturnValue> sendMsg(SendMsgRo sendMsgRo);

    MobileInfoBean getMobileInfo(Context context);

    /**
     * Emits the created CustomerVo, while login emits a CustLoginVo.
     */
    Observable<DataValue<CustomerVo>> register(RegisterRo registerRo);

    Observable<DataValue<CustLoginVo>> login(LoginRo loginRo);

    Observable<DataValue<String>> getRegisterCode(GetVerityCodeRo getVerityCodeRo);

}
