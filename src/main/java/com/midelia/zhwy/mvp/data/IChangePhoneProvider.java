/*
 * Declares the single call for changing a user's mobile number, which emits a ReturnValue for a
 * ModifyMobileRo request.
 */
package com.midelia.zhwy.mvp.data;

import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.midelia.zhwy.mvp.data.ro.ModifyMobileRo;

import rx.Observable;

/**
 * description: 修改手机号码的provider的接口
 * <p>
 */
public interface IChangePhoneProvider {

    Observable<ReturnValue> modifyMobile(ModifyMobileRo modifyMobileRo);
}
