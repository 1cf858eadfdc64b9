/*
 * Drives the main tab screen for a logged-in user. onCreate stops early when no user info is
 * stored. Otherwise it sets up notifications and push, reports the push client id, and builds four
 * web-page tabs. It also registers for IM unread changes to badge the first tab and asks for
 * location permission, whose grant starts a location service. The presenter keeps the tab list and
 * the shown project name between calls, and reads and writes the user record through
 * PreferencesProvider. A second chain fetches houses, the login user and door passwords for the
 * house tab title, with each step storing data that the next step reads back.
 */
package com.midelia.zhwy.mvp.presenter.impl;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.conversation.IYWConversationUnreadChangeListener;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.igexin.sdk.PushManager;
import com.selrorel.lib.core.PreferencesLoader;
import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.property.DevicePasswordVo;
import com.selrorel.lib.restapi.vo.property.LoginUserVo;
import com.selrorel.lib.restapi.vo.property.UserHouseVo;
import com.midelia.zhwy.LfActivityManager;
import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.contract.IMainTabContract;
import com.midelia.zhwy.mvp.data.IMainTabProvider;
import com.midelia.zhwy.mvp.data.impl.LoginProviderImpl;
import com.midelia.zhwy.mvp.data.ro.GetBuletoothPwdRo;
import com.midelia.zhwy.mvp.data.ro.GetLoginUserInfoRo;
import com.midelia.zhwy.mvp.data.ro.GetUserHousesRo;
import com.midelia.zhwy.mvp.data.ro.UpdateClientIdRo;
import com.midelia.zhwy.mvp.presenter.IMainTabActivityPresenter;
import com.midelia.zhwy.service.GetuiPushService;
import com.midelia.zhwy.service.LocationService;
import com.midelia.zhwy.ui.base.BaseWebViewFragment;
import com.midelia.zhwy.ui.fragment.YuePageFragment;
import com.midelia.zhwy.ui.style.NotificationInitHelper;
import com.midelia.zhwy.util.Androids;
import com.midelia.zhwy.util.BLog;
import com.midelia.zhwy.util.Beans;
import com.midelia.zhwy.util.IMLoginHelper;
import com.midelia.zhwy.util.LiteBleHelper;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.vo.AppSettingInfo;
import com.midelia.zhwy.vo.DoorPwdMap;
import com.midelia.zhwy.vo.LoginUserExtVo;
import com.midelia.zhwy.vo.OpenDoorPwd;
import com.midelia.zhwy.vo.TabInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import zhwy.midelia.com.apppermission.AndPermission;
import zhwy.midelia.com.apppermission.PermissionListener;

public class ShunKangdaMainTabActivityPresenterImpl extends BasePresenterImpl implements IMainTabActivityPresenter, IYWConversationUnreadChangeListener {
    private static final String TAG = "MainTabActivityPresenterImpl";
    private static final String ME = "我";
    private static final String SHOP = "商城";
    private static final String HOME = "主页";
    private static final String SKD = "首页";
    private static final String OPENDOOR = "开门";
    private IMainTabContract contract;
    private IMainTabProvider provider;
    /**
     * Icon resources keyed by tab title; addTab looks up both maps with the same title, so every
     * tab title must be a key in each map.
     */
    private static final Map<String, Integer> mIconUnselectIds = new HashMap<>();
    private static final Map<String, Integer> mIconSelectIds = new HashMap<>();
    static {
        mIconUnselectIds.put(SKD, R.drawable.icon_def_skd);
        mIconUnselectIds.put(HOME, R.drawable.icon_home_def_sdk);
        mIconUnselectIds.put(SHOP, R.drawable.icon_shop_def_sdk);
        mIconUnselectIds.put(ME, R.drawable.icon_me_def_sdk);
        mIconSelectIds.put(SKD, R.drawable.icon__foc_skd);
        mIconSelectIds.put(HOME, R.drawable.icon_home_foc_skd);
        mIconSelectIds.put(SHOP, R.drawable.icon_shop_foc_skd);
        mIconSelectIds.put(ME, R.drawable.icon_me_foc_skd);
    }
    /**
     * Passed to LocationService as the TimeInterval extra: 3 * 60 = 180.
     */
    public static final int TIME_INTERVER = 3 * 60;

    /**
     * Tabs in display order; stays null until initTabFragments runs, which only happens when user
     * info exists.
     */
    private ArrayList<CustomTabEntity> tabList;
    private boolean isOpenBle = false;
    /**
     * Project name last shown on the second tab; it starts empty, so the first non-empty stored
     * name always triggers a retitle.
     */
    private String currentProjectName = "";
    private static final int REQUEST_CODE_SETTING = 300;
    public ShunKangdaMainTabActivityPresenterImpl(IMainTabContract contract, IMainTabProvider provider) {
        this.contract = contract;
        this.provider = provider;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!hasUserInfo(contract)) {
            //错误的状态 禁止zhwy初始化
            Log.e(TAG, "lost user info");
        } else {

            // Push is initialised before updateClientId asks PushManager for the client id; if no
            // id is returned, updateClientId only logs.
            NotificationInitHelper.init();
            iniGetuiServer();
            updateClientId();
            initTabFragments();
            initMsgTipListener();

            // Location only starts from the permission callbacks, never directly from onCreate.
            checkLocatonPermission();

            Androids.checkForDialog((FragmentActivity) LfActivityManager.getInstance().getCurrentActivity(),false);
        }
    }

    private static final int REQUEST_CODE_PERMISSION_MULTI = 101;

    private void checkLocatonPermission() {

        AndPermission.with(contract.getActivityContext())
                .requestCode(REQUEST_CODE_PERMISSION_MULTI)
                .permission(PERMISSIONS_GROUP)
                .callback(permissionListener)
                .start();

    }

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // 权限申请成功回调。

            // 这里的requestCode就是申请时设置的requestCode。
            // 和onActivityResult()的requestCode一样，用来区分多个不同的请求。
            getLocation();

        }

        // A reported denial is checked again, and location still starts if the permission is in
        // fact held now.
        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

            // 权限申请失败回调。
            if (AndPermission.hasPermission(contract.getActivityContext(), PERMISSIONS_GROUP)) {
                // 同意权限时需要做的事
                getLocation();

            }
        }


    };

    private String[] PERMISSIONS_GROUP = {Manifest.permission.ACCESS_FINE_LOCATION};

    @Override
    public void onResume() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the Bluetooth-enable request is handled; its result is passed to LiteBleHelper and
        // isOpenBle is set only on RESULT_OK, so a cancelled request leaves isOpenBle false.
        switch (requestCode) {
            case LiteBleHelper.REQUEST_ENABLE_BT:
                if (resultCode == Activity.RESULT_OK) {
                    isOpenBle = true;
                    LiteBleHelper.getInstance().onActivityResult(requestCode, resultCode, data);
                }
                break;
            default:
                break;
        }
    }

    private void initMsgTipListener() {
        //开放im 消息数量
        YWIMKit imKit = IMLoginHelper.getInstance().getIMKit();
        if (imKit != null) {
            // Removing before adding keeps a second call from registering this presenter twice.
            imKit.getConversationService().removeTotalUnreadChangeListener(this);
            imKit.getConversationService().addTotalUnreadChangeListener(this);
        }
        // Sets the badge right away, so it is correct before the first change event arrives.
        updateUnreadCount();
    }

    private void iniGetuiServer() {
        PushManager getuiPush = PushManager.getInstance();
        Context context = contract.getActivityContext().getApplicationContext();
        getuiPush.initialize(context, GetuiPushService.class);
        getuiPush.turnOnPush(context);
    }

    private void updateUnreadCount() {
        YWIMKit imKit = IMLoginHelper.getInstance().getIMKit();
        if (imKit != null) {
            // Badge index 0 is the first tab; for example 3 unread messages show 3 on it, and 0
            // hides the mark.
            if (imKit.getConversationService().getAllUnreadCount() > 0) {
                int msgCount = imKit.getConversationService().getAllUnreadCount();
                contract.updateMark(msgCount, 0);
            } else {
                contract.hideMark(0);
            }
        }
    }


    private void getLocation() {
        AppSettingInfo setting = PreferencesProvider.getSetting(contract.getActivityContext());
        // A missing setting, or any value other than "1", skips starting the service.
        if (setting != null && "1".equals(setting.getLocation())) {
            Intent startIntent = new Intent(contract.getActivityContext(), LocationService.class);
            startIntent.putExtra("TimeInterval", TIME_INTERVER);
            contract.getActivityContext().startService(startIntent);
        }
    }

    /**
     * Fixes the tab order SKD, HOME, SHOP, ME, each a YuePageFragment with the same layout and its
     * own page. Index 1 is therefore HOME, which updateProjectTitle retitles.
     */
    private void initTabFragments() {
        tabList = new ArrayList<>();
        YuePageFragment skdPageFragment = YuePageFragment.newInstance("https://h5.app.example/gs-hybird/skd.html#/", R.layout.fragment_main_yue);
        addTab(tabList, SKD, skdPageFragment);

        YuePageFragment homePageFragment = YuePageFragment.newInstance("https://h5.app.example/gs-hybird/skdIndex.html#/", R.layout.fragment_main_yue);
        addTab(tabList, HOME, homePageFragment);

        YuePageFragment shopPageFragment = YuePageFragment.newInstance("https://h5.app.example/gs-hybird/skdShop.html#/", R.layout.fragment_main_yue);
        addTab(tabList, SHOP, shopPageFragment);

        YuePageFragment mePageFragment = YuePageFragment.newInstance("https://h5.app.example/gs-hybird/skdMe.html#/", R.layout.fragment_main_yue);
        addTab(tabList, ME, mePageFragment);
        // The adapter gets a new list of TabInfo, while the tab bar gets tabList itself, so later
        // title changes to its entries show after refleshTabs.
        contract.refleshFragmentAdapter(entityToInfo(tabList));
        contract.refleshTabs(tabList);
    }

    /**
     * Runs only for users whose auth modules include "property". With no house selected, it
     * fetches one through getProjectData, which calls back here after storing it. With a house, it
     * retitles the HOME tab when the project name changed, then fetches the door password.
     */
    private void updateProjectTitle() {
        if (isHasProperty()) {
            LoginUserExtVo userInfo = PreferencesProvider.getUserInfo();
            if (userInfo.getUserHouseVo() == null) {
                getProjectData(userInfo);
            } else {
                String projectName = userInfo.getUserHouseVo().getProjectName();
                if (!currentProjectName.equals(projectName)) {
                    currentProjectName = projectName;
                    TabInfo tabInfo = (TabInfo) tabList.get(1);
                    if (tabInfo == null) {
                        Log.e(TAG, "index out of array");
                        return;
                    }
                    tabInfo.title = projectName;
                    contract.refleshTabs(tabList);
                }
                getOpenPwd();
            }
        }
    }


    /**
     * Chains two requests. It gets the houses for the user's global id and selects the first. It
     * then loads the login user for that house, using its id, type, house id and OEM code. A
     * failed house list becomes an error, so the second request is skipped.
     */
    private void getProjectData(LoginUserExtVo userInfo) {
        LoginProviderImpl loginProvider = new LoginProviderImpl();
        GetUserHousesRo getUserHousesRo = new GetUserHousesRo();
        BLog.e("555555");
        getUserHousesRo.setGlobalId(userInfo.getGlobalId());
        loginProvider.getUserHouses(getUserHousesRo)
                .flatMap((userHouseVoDataListValue -> {
                    Observable<DataValue<LoginUserVo>> loginUser;
                    if (userHouseVoDataListValue.isSuccess()) {
                        List<UserHouseVo> dataList = userHouseVoDataListValue.getDataList();
                        userInfo.setUserHouseList(dataList);
                        userInfo.setUserHouseVo(dataList.get(0));
                        GetLoginUserInfoRo loginUserInfoParms = new GetLoginUserInfoRo(
                                dataList.get(0).getId(), dataList.get(0).getType(), dataList.get(0).getHouseId(), dataList.get(0).getOemCode());
                        loginUser = loginProvider.getLoginUser(loginUserInfoParms);
                    } else {
                        loginUser = Observable.error(new Throwable(userHouseVoDataListValue.getDesc()));
                    }

                    return loginUser;
                }))
                .retry(3).subscribe((userDataValue) -> {
            if (userDataValue.isSuccess()) {
                LoginUserVo data = userDataValue.getData();
                // A null user id becomes an empty string before the bean copy.
                if (data.getUserId() == null) {
                    data.setUserId("");
                }
                // The copied record keeps the cust login, the house list, the selected house and
                // the password from the old record, so nothing set earlier is lost when it is
                // saved.
                LoginUserExtVo loginUserExt = Beans.createBean(data, LoginUserExtVo.class);
                loginUserExt.setCustLoginVo(userInfo.getCustLoginVo());
                loginUserExt.setUserHouseList(userInfo.getUserHouseList());
                loginUserExt.setUserHouseVo(userInfo.getUserHouseVo());
                loginUserExt.setPasswd(userInfo.getPasswd());
                PreferencesProvider.setUserInfo(loginUserExt);
                PreferencesLoader.getAppPreferences().put("OPEN_ID", loginUserExt.getOpenId());

                // The house is now stored, so this call takes the retitle path instead of fetching
                // again.
                updateProjectTitle();
            }
        }, Throwable::printStackTrace);
    }

    /**
     * Uses the stored selected house; with none, no request is sent.
     */
    private void getOpenPwd() {
        LoginProviderImpl loginProvider = new LoginProviderImpl();
        UserHouseVo vo = PreferencesProvider.getUserInfo().getUserHouseVo();
        if (vo != null) {
            String projectId = vo.getProjectId();
            String houseNum = vo.getHouseNum();
            String householderId = vo.getId();
            String householdType = vo.getType();
            String projectName = vo.getProjectName();
            loginProvider.getGuardPassword(projectId, houseNum, householderId, householdType).subscribe(value -> {
                // Both isSuccess and the SUCCESS code are required; the data's string form is
                // stored as the password together with the project id and name.
                if (value.isSuccess() && DataValue.SUCCESS.equals(value.getCode())) {
                    Log.d(TAG, "getOpenPwd: " + projectName + value.getData().toString());
                    String password = value.getData().toString();
                    PreferencesProvider.setOpenDoorPwd(new OpenDoorPwd(projectId, projectName, password));
                }
            }, err -> err.printStackTrace());
        }
    }

    /**
     * Needs a cust global id; a missing CustLoginVo or id skips the request. The request runs on
     * the io scheduler and its result arrives on the main thread.
     */
    private void getBluetoolthPwd() {
        CustLoginVo custLoginVo = PreferencesProvider.getUserInfo().getCustLoginVo();
        String custGlobalId = custLoginVo == null ? null : custLoginVo.getGlobalId();
        LoginProviderImpl loginProvider = new LoginProviderImpl();
        if (custGlobalId != null) {
            GetBuletoothPwdRo getBuletoothPwdRo = new GetBuletoothPwdRo();
            getBuletoothPwdRo.setCustGlobalId(custGlobalId);
            loginProvider.getBuletoothPwd(getBuletoothPwdRo).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((s) -> {
                                // An empty list is not saved, so a previously stored map stays.
                                if (s.getDataList().size() > 0) {
                                    saveBluetoolthPwd(s.getDataList());
                                }
                            }, (err) -> {
                                err.printStackTrace();
                            }
                    );
        }
    }

    private void saveBluetoolthPwd(List<DevicePasswordVo> passwordVoList) {
        // The old map is removed first, so device serials missing from the new list do not keep
        // old passwords.
        PreferencesProvider.remove("DOORPWD_MAP");
        DoorPwdMap map = new DoorPwdMap();
        for (int i = 0; i < passwordVoList.size(); i++) {
            String deviceSn = passwordVoList.get(i).getDeviceSn();
            String password = passwordVoList.get(i).getPassword();
            map.put(deviceSn, password);
        }
        PreferencesProvider.setDoorPwdMap(map);
    }

    /**
     * True when any auth module equals "property"; a missing CustLoginVo gives false.
     */
    private boolean isHasProperty() {

        LoginUserExtVo userInfo = PreferencesProvider.getUserInfo();
        boolean isHasProperty = false;
        if(userInfo.getCustLoginVo() != null){
            List<String> authModulesList = userInfo.getCustLoginVo().getAuthModules();
            for (int i = 0; i < authModulesList.size(); i++) {
                if(authModulesList.get(i).equals("property")){
                    isHasProperty = true;
                }
            }
        }
        return isHasProperty;
    }

    private void addTab(List<CustomTabEntity> list, String title, BaseWebViewFragment fragment) {
        // For example, SKD gets icon__foc_skd when selected and icon_def_skd when unselected.
        TabInfo tabInfo = new TabInfo(title, mIconSelectIds.get(title), mIconUnselectIds.get(title), fragment);
        list.add(tabInfo);
    }

    private void updateClientId() {
        LoginUserExtVo info = PreferencesProvider.getUserInfo();
        if (info.getCustLoginVo() != null) {
            String mobile = info.getCustLoginVo().getMobile();
            String clientId = PushManager.getInstance().getClientid(contract.getActivityContext());
            // Sends only when both the mobile and the client id are known, with channel "1"; the
            // result is only logged.
            if (mobile != null && clientId != null) {
                UpdateClientIdRo params = new UpdateClientIdRo();
                params.setMobile(mobile);
                params.setClientId(clientId);
                params.setChannel("1");
                params.setAppCode(contract.getActivityContext().getResources().getString(R.string.app_appcode));
                params.setOemCode(contract.getActivityContext().getResources().getString(R.string.app_oemcode));
                provider.updateClientId(params).subscribe(dataValue -> {
                    if (dataValue.isSuccess()) {
                        Log.d(TAG, "updateClientId success");
                    } else {
                        Log.e(TAG, "updateClientId failed " + dataValue.getDesc());
                    }
                }, throwable -> throwable.printStackTrace());
            } else {
                Log.e("", "userid == null or clientId == null");
            }
        }
    }

    /**
     * Removes the listener added in initMsgTipListener, so the IM kit stops calling this presenter
     * after the screen ends.
     */
    @Override
    public void onDestroy() {
        YWIMKit imKit = IMLoginHelper.getInstance().getIMKit();
        if (imKit != null) {
            imKit.getConversationService().removeTotalUnreadChangeListener(this);
        }
    }

    /**
     * Called by the IM kit when the total unread count changes; it recomputes the first-tab badge.
     */
    @Override
    public void onUnreadChange() {
        updateUnreadCount();
    }

    /**
     * Returns a new list on each call; before the tabs are built it is empty, not null.
     */
    @Override
    public List<TabInfo> getTabInfo() {
        return entityToInfo(tabList);
    }

    @Override
    public void onNewInstance(Intent intent) {
        Log.d(TAG, "onNewInstance");
    }

    private ArrayList<CustomTabEntity> infoToEntity(List<TabInfo> list) {
        ArrayList<CustomTabEntity> tmpList = new ArrayList<>();
        tmpList.addAll(list);

        return tmpList;
    }

    /**
     * Every entry is a TabInfo, because addTab adds only TabInfo; a null input gives an empty
     * list.
     */
    private ArrayList<TabInfo> entityToInfo(List<CustomTabEntity> list) {
        ArrayList<TabInfo> tmpList = new ArrayList<>();
        if (list != null) {
            for (CustomTabEntity tabEntity : list) {
                tmpList.add((TabInfo) tabEntity);
            }
        }
        return tmpList;
    }
}
