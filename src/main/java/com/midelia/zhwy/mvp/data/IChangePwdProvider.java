/*
 * Declares the single password-change call, which takes a ChangePwdRo and emits a ReturnValue.
 */
package com.midelia.zhwy.mvp.data;

import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.midelia.zhwy.mvp.data.ro.ChangePwdRo;

import rx.Observable;

/**
 * description: 修改密码的provider的接口
 * <p>
 */
public interface IChangePwdProvider {
    Observable<ReturnValue> changePwd(ChangePwdRo changePwdRo);

}
