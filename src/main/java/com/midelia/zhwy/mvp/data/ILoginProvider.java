/*
 * Declares the calls behind first launch and login: fetching the logged-in user, sending messages
 * and verification codes, logging in, listing the user's houses, and fetching Bluetooth and guard
 * passwords. Every call except getMobileInfo returns an Observable. getMobileInfo returns its
 * result directly and needs an Android Context.
 */
package com.midelia.zhwy.mvp.data;

import android.content.Context;

import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;
import com.selrorel.lib.restapi.vo.core.DataListValue;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.selrorel.lib.restapi.vo.property.DevicePasswordVo;
import com.selrorel.lib.restapi.vo.property.LoginUserVo;
import com.selrorel.lib.restapi.vo.property.UserHouseVo;
import com.midelia.zhwy.mvp.data.ro.GetBuletoothPwdRo;
import com.midelia.zhwy.mvp.data.ro.GetLoginUserInfoRo;
import com.midelia.zhwy.mvp.data.ro.GetUserHousesRo;
import com.midelia.zhwy.mvp.data.ro.GetVerityCodeRo;
import com.midelia.zhwy.mvp.data.ro.LoginRo;
import com.midelia.zhwy.mvp.data.ro.MobileInfoBean;
import com.midelia.zhwy.mvp.data.ro.SendMsgRo;

import rx.Observable;

/**
 * description: 首次启动app页面的provider的接口
 * <p>
 */

public interface ILoginProvider {

    Observable<DataValue<LoginUserVo>> getLoginUser(GetLoginUserInfoRo getLoginUserInfoRo);

    /**
     * Takes the same GetLoginUserInfoRo and yields the same LoginUserVo type as getLoginUser.
     */
    Observable<DataValue<LoginUserVo>> getLoginOleUser(GetLoginUserInfoRo getLoginUserInfoRo);

    Observable<ReturnValue> sendMsg(SendMsgRo sendMsgRo);

    Observable<DataValue<CustLoginVo>> login(LoginRo loginRo);

    Observable<DataListValue<UserHouseVo>> getUserHouses(GetUserHousesRo getUserHousesRo);

    /**
     * Uses the same request and result types as getUserHouses.
     */
    Observable<DataListValue<UserHouseVo>> getOldUserHouses(GetUserHousesRo getUserHousesRo);

    Observable<DataListValue<DevicePasswordVo>> getBuletoothPwd(GetBuletoothPwdRo getBuletoothPwdRo);

    /**
     * 获取手机信息
     */
    MobileInfoBean getMobileInfo(Context context);

    /**
     * 获取验证码
     */
    Observable<DataValue<String>> getVerifyCode(GetVerityCodeRo getVerityCodeRo);

    /**
     * Unlike the other calls, takes four loose strings instead of a request object. The password
     * comes back as a DataValue of String.
     */
    Observable<DataValue<String>> getGuardPassword(String projectId, String houseNum, String householderId, String householdType);

}
