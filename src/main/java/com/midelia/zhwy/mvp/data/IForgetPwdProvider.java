/*
 * Declares the forgotten-password calls that check a user exists, send a message, fetch a code and
 * reset the password. Each returns an Observable: the existence check wraps a Boolean and the code
 * fetch wraps a String.
 */
package com.midelia.zhwy.mvp.data;

import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.midelia.zhwy.mvp.data.ro.ForgetPwdRo;
import com.midelia.zhwy.mvp.data.ro.GetVerityCodeRo;
import com.midelia.zhwy.mvp.data.ro.IsUserExitRo;
import com.midelia.zhwy.mvp.data.ro.SendMsgRo;

import rx.Observable;

public interface IForgetPwdProvider {

    Observable<DataValue<Boolean>> isUserExist(IsUserExitRo isUserExitRo);

    Observable<ReturnValue> sendMsg(SendMsgRo sendMsgRo);

    Observable<ReturnValue> forgetPwd(ForgetPwdRo forgetPwdRo);

    Observable<DataValue<String>> getForgetCode(GetVerityCodeRo getVerityCodeRo);

}
