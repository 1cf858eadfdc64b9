/*
 * A Retrofit interface with two GET calls whose arguments all travel as query parameters, each
 * left out when null.
 */
package com.selrorel.lib.restapi;

import com.selrorel.lib.restapi.vo.core.DataListValue;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.property.LoginUserVo;
import com.selrorel.lib.restapi.vo.property.UserHouseVo;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The elder-care service: its houses and the user in a house.
 */
public interface OldpeopleApi {

    @GET("oldpeople/houses")
    Observable<DataListValue<UserHouseVo>> getUserHouses(@Query("globalId") String globalId);

    /**
     * Same shape as PropertyApi.getLoginUser, but without the openId parameter.
     */
    @GET("oldpeople/loginUser")
    Observable<DataValue<LoginUserVo>> getLoginUser(@Query("id") String id, @Query("type") String type,
                                                    @Query("houseId") String houseId, @Query("oemCode") String oemCode);
}
