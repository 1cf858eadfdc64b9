/*
 * Presenter for the main tab screen. On create it checks for stored user info, then starts push,
 * reports the push client id, builds five tabs, listens for unread chat counts, asks for location
 * permission and runs a dialog check. tabList is shared by tab building, title updates and
 * getTabInfo. User data, door passwords and settings are read from and written to
 * PreferencesProvider. Network calls return Rx observables whose results update preferences or the
 * view through the contract. isOpenBle links a successful Bluetooth result in onActivityResult to
 * the next onResume.
 */
package com.midelia.zhwy.mvp.presenter.impl;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.conversation.IYWConversationUnreadChangeListener;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.igexin.sdk.PushManager;
import com.selrorel.lib.core.PreferencesLoader;
import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;
import com.selrorel.lib.restapi.vo.core.DataListValue;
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
import com.midelia.zhwy.ui.fragment.FamilyServerFragment;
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

public class GSWLMainTabActivityPresenterImpl extends BasePresenterImpl implements IMainTabActivityPresenter,
        IYWConversationUnreadChangeListener {
    /**
     * Sent to LocationService as the TimeInterval extra when location is enabled in the settings.
     */
    public static final int TIME_INTERVER = 180;
    private static final String TAG = "GSWLMainTabActivityPresenterImpl";
    private IMainTabContract contract;
    private IMainTabProvider provider;
    private boolean isOpenBle = false;
    private static final int REQUEST_CODE_PERMISSION_MULTI = 101;
    private static final int REQUEST_CODE_SETTING = 300;
    private static final String HOME = "首页";
    private static final String FAMILY = "智慧家庭";
    private static final String OPENDOOR = "开门";
    private static final String SERVICE = "家庭服务";
    private static final String ME = "我的";
    /**
     * Built by initTabFragments and null before then; getTabInfo returns an empty list in that
     * case.
     */
    private ArrayList<CustomTabEntity> tabList;
    /**
     * Icon resource ids keyed by tab title, so addTab finds icons only for the five title
     * constants; any other title gets null.
     */
    private static final Map<String, Integer> mIconUnselectIds = new HashMap<>();
    private static final Map<String, Integer> mIconSelectIds = new HashMap<>();
    /**
     * Name last written to the family tab title; only a different stored name triggers a tab
     * refresh.
     */
    private String currentProjectName = "";
    private String[] PERMISSIONS_GROUP = {Manifest.permission.ACCESS_FINE_LOCATION};

    static {
        mIconUnselectIds.put(HOME, R.drawable.icon_gswl_home_unchecked2);
        mIconUnselectIds.put(FAMILY, R.drawable.icon_gswl_family_unchecked);
        mIconUnselectIds.put(OPENDOOR, R.drawable.icon_gswl_opendoor_unchecked);
        mIconUnselectIds.put(SERVICE, R.drawable.icon_gswl_service_unchecked);
        mIconUnselectIds.put(ME, R.drawable.icon_gswl_me_unchecked);
        mIconSelectIds.put(HOME, R.drawable.icon_gswl_home_checked2);
        mIconSelectIds.put(FAMILY, R.drawable.icon_gswl_family_checked);
        mIconSelectIds.put(OPENDOOR, R.drawable.icon_gswl_opendoor_checked);
        mIconSelectIds.put(SERVICE, R.drawable.icon_gswl_service_checked);
        mIconSelectIds.put(ME, R.drawable.icon_gswl_me_checked);
    }

    public GSWLMainTabActivityPresenterImpl(IMainTabContract contract, IMainTabProvider provider) {
        this.contract = contract;
        this.provider = provider;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without stored user info none of the setup below runs.
        if (!hasUserInfo(contract)) {
            BLog.e(TAG, "lost user info");
            return;
        }
        NotificationInitHelper.init();
        // Push is initialized before updateClientId, which reads the client id from the same
        // PushManager.
        iniGetuiServer();
        updateClientId();
        // tabList is filled here, and updateProjectTitle and getTabInfo read it afterwards.
        initTabFragments();
        initMsgTipListener();
        checkLocatonPermission();
        Androids.checkForDialog((FragmentActivity) LfActivityManager.getInstance().getCurrentActivity(), false);
    }

    private void checkLocatonPermission() {
        // The result comes back through permissionListener, and location tracking starts only from
        // there.
        AndPermission.with(contract.getActivityContext())
                .requestCode(REQUEST_CODE_PERMISSION_MULTI)
                .permission(PERMISSIONS_GROUP)
                .callback(permissionListener)
                .start();
    }

    @Override
    public void onResume() {
        // The resume that follows a successful Bluetooth result skips the project title refresh;
        // later resumes refresh it again.
        if (!isOpenBle) {
            updateProjectTitle();
        }
        isOpenBle = false;
    }


    /**
     * Both callbacks end in getLocation whenever the location permission is held.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            getLocation();
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            // A failure callback can still arrive while the permission is held, so the permission
            // is checked again.
            if (AndPermission.hasPermission(contract.getActivityContext(), PERMISSIONS_GROUP))
                getLocation();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the Bluetooth enable request with RESULT_OK is forwarded to LiteBleHelper. Other
        // results are ignored.
        if (requestCode == LiteBleHelper.REQUEST_ENABLE_BT) {
            if (resultCode == Activity.RESULT_OK) {
                isOpenBle = true;
                LiteBleHelper.getInstance().onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    private void initMsgTipListener() {
        // With no IM kit no listener is added. The badge refresh below also needs the kit and does
        // nothing without it.
        YWIMKit imKit = IMLoginHelper.getInstance().getIMKit();
        if (imKit != null) {
            // Removing first keeps a repeated call from registering this presenter twice.
            imKit.getConversationService().removeTotalUnreadChangeListener(this);
            imKit.getConversationService().addTotalUnreadChangeListener(this);
        }
        updateUnreadCount();
    }

    private void iniGetuiServer() {
        PushManager pushManager = PushManager.getInstance();
        Context context = contract.getActivityContext().getApplicationContext();
        pushManager.initialize(context, GetuiPushService.class);
        pushManager.turnOnPush(context);
    }

    private void updateUnreadCount() {
        YWIMKit imKit = IMLoginHelper.getInstance().getIMKit();
        if (imKit != null) {
            // A positive count shows a badge with that number and zero hides it; both calls pass 0
            // as the second argument.
            if (imKit.getConversationService().getAllUnreadCount() > 0) {
                int msgCount = imKit.getConversationService().getAllUnreadCount();
                contract.updateMark(msgCount, 0);
            } else {
                contract.hideMark(0);
            }
        }
    }

    /**
     * 获取位置信息
     */
    private void getLocation() {
        AppSettingInfo setting = PreferencesProvider.getSetting(contract.getActivityContext());
        // Tracking starts only when the stored location setting is exactly "1"; a missing setting
        // counts as off.
        if (setting != null && "1".equals(setting.getLocation())) {
            Intent intent = new Intent(contract.getActivityContext(), LocationService.class);
            intent.putExtra("TimeInterval", TIME_INTERVER);
            contract.getActivityContext().startService(intent);
        }
    }

    private void initTabFragments() {
        // Tabs are added in the order home, family, open door, service, me. updateProjectTitle
        // relies on the family tab being at index 1.
        tabList = new ArrayList<>();
        YuePageFragment homePageFragment = YuePageFragment.newInstance("https://h5.app.example/gs-hybird/gsIndex.html#/", R.layout.fragment_main_yue);
        addTab(tabList, HOME, homePageFragment);

        YuePageFragment familyPageFragment = YuePageFragment.newInstance("https://h5.app.example/gs-hybird/smartyFamily.html#/", R.layout.fragment_main_yue);
        addTab(tabList, FAMILY, familyPageFragment);

        YuePageFragment openDoorPageFragment = YuePageFragment.newInstance("https://h5.app.example/gs-hybird/openDoor.html#/", R.layout.fragment_main_yue);
        addTab(tabList, OPENDOOR, openDoorPageFragment);

        FamilyServerFragment servicePageFragment = FamilyServerFragment.newInstance();
        addTab(tabList, SERVICE, servicePageFragment);

        YuePageFragment mePageFragment = YuePageFragment.newInstance("https://h5.app.example/gs-hybird/gsMe.html#/", R.layout.fragment_main_yue);
        addTab(tabList, ME, mePageFragment);

        // The adapter and the tab bar get the same TabInfo objects.
        contract.refleshFragmentAdapter(entityToInfo(tabList));
        contract.refleshTabs(tabList);
        updateProjectTitle();
        //获取蓝牙秘钥
        getBluetoolthPwd();
    }

    private void updateProjectTitle() {
        if (!"gswl".equals("gswl") && isHasProperty()) {
            LoginUserExtVo loginUserExtVo = PreferencesProvider.getUserInfo();
            // With no house selected, the houses are fetched first. getProjectData saves the
            // result and calls this method again, which then takes the else branch.
            if (loginUserExtVo.getUserHouseVo() == null) {
                getProjectData(loginUserExtVo);
            } else {
                String projectName = loginUserExtVo.getUserHouseVo().getProjectName();
                if (!currentProjectName.equals(projectName)) {
                    currentProjectName = projectName;
                    // Index 1 is the family tab because initTabFragments adds it second.
                    TabInfo tabInfo = (TabInfo) tabList.get(1);//智慧家庭页的title设置为小区名称
                    if (tabInfo == null) {
                        BLog.e(TAG, "index out of array");
                        return;
                    }
                    tabInfo.title = projectName;
                    contract.refleshTabs(tabList);
                }

                //请求开门密码
                getOpenPwd();
            }
        }
    }

    /**
     * Fetches the user's houses, takes the first as the current house, then fetches the login user
     * for that house. A failed house response becomes an error, so retry(3) reruns the whole chain
     * from the house request. On success a new LoginUserExtVo copies the fetched user and keeps
     * the old login, house list, current house and password. It is saved, and OPEN_ID is stored
     * separately.
     */
    private void getProjectData(final LoginUserExtVo oldUserInfo) {
        final LoginProviderImpl loginProvider = new LoginProviderImpl();
        GetUserHousesRo ro = new GetUserHousesRo();
        BLog.e("11111111111");
        ro.setGlobalId(oldUserInfo.getGlobalId());
        loginProvider.getUserHouses(ro).flatMap(userHouseVoDataListValue -> {
            if (userHouseVoDataListValue.isSuccess()) {
                List<UserHouseVo> houses = userHouseVoDataListValue.getDataList();
                oldUserInfo.setUserHouseList(houses);
                oldUserInfo.setUserHouseVo(houses.get(0));
                GetLoginUserInfoRo getLoginUserInfoParms = new GetLoginUserInfoRo(houses.get(0).getId(), houses.get(0).getType(), houses.get(0).getHouseId(), houses.get(0).getOemCode());
                return loginProvider.getLoginUser(getLoginUserInfoParms);
            }
            return Observable.<DataValue<LoginUserVo>>error(new Throwable(userHouseVoDataListValue.getDesc()));
        }).retry(3).subscribe(userDataValue -> {
            if (userDataValue.isSuccess()) {
                LoginUserVo loginUserVo = userDataValue.getData();
                if (loginUserVo.getUserId() == null) {
                    // A null user id is replaced by an empty string before the bean copy.
                    loginUserVo.setUserId("");
                }
                LoginUserExtVo loginUserExtVo = Beans.createBean(loginUserVo, LoginUserExtVo.class);
                loginUserExtVo.setCustLoginVo(oldUserInfo.getCustLoginVo());
                loginUserExtVo.setUserHouseList(oldUserInfo.getUserHouseList());
                loginUserExtVo.setUserHouseVo(oldUserInfo.getUserHouseVo());
                loginUserExtVo.setPasswd(oldUserInfo.getPasswd());
                PreferencesProvider.setUserInfo(loginUserExtVo);
                PreferencesLoader.getAppPreferences().put("OPEN_ID", loginUserExtVo.getOpenId());
                updateProjectTitle();

            }
        }, Throwable::printStackTrace);

    }

    /**
     * Requests the door password for the current house and stores it with the project id and name.
     * Nothing happens without a current house.
     */
    private void getOpenPwd() {
        LoginProviderImpl loginProvider = new LoginProviderImpl();
        UserHouseVo userHouseVo = PreferencesProvider.getUserInfo().getUserHouseVo();
        if (userHouseVo != null) {
            String projectId = userHouseVo.getProjectId();
            String houseNum = userHouseVo.getHouseNum();
            String householderId = userHouseVo.getId();
            String householdType = userHouseVo.getType();
            String projectName = userHouseVo.getProjectName();
            loginProvider.getGuardPassword(projectId, houseNum, householderId, householdType)
                    .subscribe(value -> {
                        // Both the success flag and the SUCCESS code must hold before anything is
                        // stored.
                        if (value.isSuccess() && DataValue.SUCCESS.equals(value.getCode())) {
                            BLog.e(TAG, "getOpenPwd: " + projectName + value.getData().toString());
                            String pwd = value.getData().toString();
                            PreferencesProvider.setOpenDoorPwd(new OpenDoorPwd(projectId, projectName, pwd));
                        }
                    }, err -> err.printStackTrace());
        }
    }

    /**
     * Runs only when the stored customer login has a global id.
     */
    private void getBluetoolthPwd() {
        CustLoginVo custLoginVo = PreferencesProvider.getUserInfo().getCustLoginVo();
        String custGlobalId  = custLoginVo == null ? null : custLoginVo.getGlobalId();
        LoginProviderImpl loginProvider = new LoginProviderImpl();
        if (null != custGlobalId) {
            GetBuletoothPwdRo getBuletoothPwdRo = new GetBuletoothPwdRo();
            getBuletoothPwdRo.setCustGlobalId(custGlobalId);
            final Observable<DataListValue<DevicePasswordVo>> buletoothPwd = loginProvider.getBuletoothPwd(getBuletoothPwdRo);
            // The request runs on an IO thread, and the result is handled on the main thread.
            buletoothPwd.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
                // An empty list skips saving, so the previously stored passwords stay in place.
                if (s.getDataList().size() > 0) {
                    saveBluetoolthPwd(s.getDataList());
                }
            }, err -> err.printStackTrace());
        }
    }

    /**
     * Clears the stored map, then saves a new map from each device serial number to its password.
     */
    private void saveBluetoolthPwd(List<DevicePasswordVo> devicePasswordVoList) {
        //保存之前先清空
        PreferencesProvider.remove("DOORPWD_MAP");
        DoorPwdMap passwords = new DoorPwdMap();
        for (int i = 0; i < devicePasswordVoList.size(); i++) {
            String sn = devicePasswordVoList.get(i).getDeviceSn();
            String psw = devicePasswordVoList.get(i).getPassword();
            passwords.put(sn,psw);
        }
        PreferencesProvider.setDoorPwdMap(passwords);

    }

    /**
     * True when the customer login's auth modules contain "property", and false when there is no
     * customer login.
     */
    private boolean isHasProperty() {
        LoginUserExtVo userInfo = PreferencesProvider.getUserInfo();
        if (userInfo.getCustLoginVo() == null)
            return false;
        boolean hasPro = false;
        List<String> authModulesList = userInfo.getCustLoginVo().getAuthModules();
        for (int i = 0; i < authModulesList.size(); i++) {
            if (authModulesList.get(i).equals("property")) {
                hasPro = true;
            }
        }
        return hasPro;
    }

    /**
     * 将TAB添加到容器中
     */
    private void addTab(List<CustomTabEntity> list, String title, Fragment fragment) {
        TabInfo mainTabInfo = new TabInfo(title, mIconSelectIds.get(title), mIconUnselectIds.get(title), fragment);
        // Only the open-door tab gets the extra sizing, read from dimension resources.
        if (OPENDOOR.equals(title)) {
            mainTabInfo.setSupperr(true);
            mainTabInfo.setSupWidth(contract.getActivityContext().getResources().getDimension(R.dimen.indicator_opendoor_width));
            mainTabInfo.setSupHeight(contract.getActivityContext().getResources().getDimension(R.dimen.indicator_opendoor_height));
            mainTabInfo.setTabHeight(contract.getActivityContext().getResources().getDimension(R.dimen.indicator_tab_height));
        }
        list.add(mainTabInfo);
    }

    /**
     * Reports the push client id only when there is a customer login and both its mobile and the
     * client id are known. The app and OEM codes come from string resources.
     */
    private void updateClientId() {
        LoginUserExtVo loginUserExtVo = PreferencesProvider.getUserInfo();
        if (loginUserExtVo.getCustLoginVo() != null) {
            String mobile = loginUserExtVo.getCustLoginVo().getMobile();
            String clientId = PushManager.getInstance().getClientid(contract.getActivityContext());
            if (mobile != null && clientId != null) {
                UpdateClientIdRo params = new UpdateClientIdRo();
                params.setMobile(mobile);
                params.setClientId(clientId);
                params.setChannel("1");
                params.setAppCode(contract.getActivityContext().getResources().getString(R.string.app_appcode));
                params.setOemCode(contract.getActivityContext().getResources().getString(R.string.app_oemcode));

                provider.updateClientId(params).subscribe(dataValue -> {
                    if (dataValue.isSuccess()) {
                        BLog.e(TAG, "updateClientId success");
                    } else {
                        BLog.e(TAG, "updateClientId success " + dataValue.getDesc());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                });
            } else {
                Log.e("", "userid == null or clientId == null");
            }

        }

    }

    /**
     * Unregisters the unread listener added in initMsgTipListener, so the IM kit stops calling
     * this presenter.
     */
    @Override
    public void onDestroy() {
        YWIMKit imKit = IMLoginHelper.getInstance().getIMKit();
        if (imKit != null) {
            imKit.getConversationService().removeTotalUnreadChangeListener(this);
        }
    }

    /**
     * Called by the IM kit when the total unread count changes.
     */
    @Override
    public void onUnreadChange() {
        updateUnreadCount();
    }

    /**
     * Returns a new list on each call: reordering it leaves tabList as is, but the TabInfo objects
     * are shared.
     */
    @Override
    public List<TabInfo> getTabInfo() {
        return entityToInfo(tabList);
    }

    @Override
    public void onNewInstance(Intent intent) {
        BLog.e(TAG, "onNewInstance");
    }

    private ArrayList<CustomTabEntity> infoToEntity(List<TabInfo> list) {
        ArrayList<CustomTabEntity> tmpList = new ArrayList<>();
        tmpList.addAll(list);
        return tmpList;
    }

    /**
     * A null list yields an empty list. The cast of each entry holds because addTab only adds
     * TabInfo.
     */
    private ArrayList<TabInfo> entityToInfo(List<CustomTabEntity> list) {
        ArrayList<TabInfo> tmpList = new ArrayList<>();
        if (list != null) {
            for (CustomTabEntity info : list) {
                tmpList.add((TabInfo) info);
            }
        }
        return tmpList;
    }
}
