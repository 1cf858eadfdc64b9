package com.selrorel.lib.restapi;

import com.selrorel.lib.restapi.vo.core.DataListValue;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.property.DevicePasswordVo;
import com.selrorel.lib.restapi.vo.property.LoginUserVo;
import com.selrorel.lib.restapi.vo.property.UserHouseVo;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The property service: a user's houses, the user in a house, door passwords.
 */
public interface PropertyApi {

    @GET("property/houses")
    Observable<DataListValue<UserHouseVo>> getUserHouses(@Query("globalId") String globalId);

    @GET("property/loginUser")
    Observable<DataValue<LoginUserVo>> getLoginUser(@Query("id") String id, @Query("type") String type,
                                                    @Query("houseId") String houseId, @Query("oemCode") String oemCode,
                                                    @Query("openId") String openId);

    @GET("property/guardPassword")
    Observable<DataValue<String>> getGuardPassword(@Query("custGlobalId") String custGlobalId, @Query("houseNum") String houseNum,
                                                   @Query("projectId") String projectId, @Query("userId") String userId);

    @GET("property/bluetoothPasswords")
    Observable<DataListValue<DevicePasswordVo>> getBuletoothPwd(@Query("custGlobalId") String custGlobalId);
}
