/*
 * Every getter reads PreferencesProvider's user info afresh on each call, so a new sign-in or
 * house switch shows at once. Subclasses such as HomeRealEstateProviderImpl pass the results
 * straight into request parameters.
 */
package com.midelia.zhwy.mvp.data.impl;

import com.midelia.zhwy.mvp.data.IBaseProvider;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.vo.LoginUserExtVo;
import com.selrorel.lib.restapi.vo.property.UserHouseVo;

/**
 * The signed-in user's ids, read from the stored user info at each call; "" when there is none.
 */
public class BaseProviderImpl implements IBaseProvider {

    @Override
    public String getUserId() {
        return orEmpty(PreferencesProvider.getUserInfo().getUserId());
    }

    @Override
    public String getCustGlobalId() {
        LoginUserExtVo user = PreferencesProvider.getUserInfo();
        return user.getCustLoginVo() == null ? "" : orEmpty(user.getCustLoginVo().getGlobalId());
    }

    @Override
    public String getProjectId() {
        UserHouseVo house = PreferencesProvider.getUserInfo().getUserHouseVo();
        // The project id comes only from the house. With no house this gives "" even when the user
        // info holds its own project id, which differs from CLifeHomeProviderImpl.
        return house == null ? "" : orEmpty(house.getProjectId());
    }

    @Override
    public String getHouseNum() {
        UserHouseVo house = PreferencesProvider.getUserInfo().getUserHouseVo();
        return house == null ? "" : orEmpty(house.getHouseNum());
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
