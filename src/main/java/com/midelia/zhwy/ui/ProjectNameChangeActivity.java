/*
 * Builds the list from the stored user's house list, one line of project name and house number per
 * house. Picking a row asks the server for the login user of that house. On success the reply
 * replaces the stored user, keeping the old login, password and house list and recording the
 * chosen house, and the screen closes. A refused request shows the server's desc and leaves the
 * stored user unchanged.
 */
package com.midelia.zhwy.ui;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.data.impl.LoginProviderImpl;
import com.midelia.zhwy.mvp.data.ro.GetLoginUserInfoRo;
import com.midelia.zhwy.ui.base.ToolbarActivity;
import com.midelia.zhwy.util.Beans;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.vo.LoginUserExtVo;
import com.selrorel.lib.restapi.vo.property.UserHouseVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Switch area: lists the user's houses; picking one makes it the current house, with the user
 * the server has in it.
 */
public class ProjectNameChangeActivity extends ToolbarActivity {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_project_name_change;
    }

    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("切换小区");
        LoginUserExtVo user = PreferencesProvider.getUserInfo();
        // A missing house list gives an empty screen instead of a crash; houses and names stay in
        // the same order, which the click handler relies on.
        List<UserHouseVo> houses = user.getUserHouseList() == null ? new ArrayList<>() : user.getUserHouseList();
        List<String> names = new ArrayList<>();
        for (UserHouseVo house : houses) {
            names.add(house.getProjectName() + " " + house.getHouseNum());
        }
        ListView list = (ListView) findViewById(R.id.lv_project);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // position indexes houses directly because names was built from houses in the same order.
        list.setOnItemClickListener((parent, view, position, id) -> choose(houses.get(position)));
    }

    private void choose(UserHouseVo house) {
        // The request carries the house's id, type, houseId and oemCode.
        new LoginProviderImpl().getLoginUser(new GetLoginUserInfoRo(house.getId(), house.getType(), house.getHouseId(), house.getOemCode()))
                .subscribe(value -> {
                    if (value.isSuccess()) {
                        // Re-read when the reply arrives, so the fields kept below come from the
                        // user as stored at that moment.
                        LoginUserExtVo old = PreferencesProvider.getUserInfo();
                        LoginUserExtVo user = Beans.createBean(value.getData(), LoginUserExtVo.class);
                        // These four fields come from the stored user and the chosen house, not
                        // from the reply.
                        user.setCustLoginVo(old.getCustLoginVo());
                        user.setPasswd(old.getPasswd());
                        user.setUserHouseList(old.getUserHouseList());
                        user.setUserHouseVo(house);
                        PreferencesProvider.setUserInfo(user);
                        showToast("已切换到" + house.getProjectName());
                        // The screen closes only on success; after a failure the list stays open
                        // for another try.
                        finish();
                    } else {
                        showToast(value.getDesc());
                    }
                }, throwable -> showToast("切换失败，请重试"));
    }
}
