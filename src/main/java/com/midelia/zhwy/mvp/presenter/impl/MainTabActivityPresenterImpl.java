/*
 * Drives the main tab screen: once stored user info is found, it sets up notifications and push,
 * reports the push client id, builds the tabs from the user's auth modules, links the IM unread
 * count to tab 0, starts location upload when enabled and checks for updates. The tab list is
 * built once into tabList and shared with updateProjectTitle, which renames the property tab to
 * the current project name and then fetches the door password, and with getTabInfo. When no house
 * is stored yet, getProjectData loads houses and login info over the network, saves them and calls
 * updateProjectTitle again. Bluetooth door passwords are fetched each time the tabs are built and
 * saved as a map keyed by device serial. A successful Bluetooth enable result sets a flag that
 * makes the next onResume skip the title refresh.
 */
package com.midelia.zhwy.mvp.presenter.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.midelia.zhwy.ui.fragment.HomePageFragment;
import com.midelia.zhwy.ui.fragment.MePageFragment;
import com.midelia.zhwy.ui.fragment.OpenDoorFragment;
import com.midelia.zhwy.ui.fragment.WyPageFragment;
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

/**
 * 首页各fragment逻辑处理
 * <p>
 * Presenter for the main tab screen. It builds the tabs from the user's auth modules, keeps
 * the project-name title on the property tab, fetches door and Bluetooth passwords, and
 * mirrors the IM unread count on tab 0.
 */
public class MainTabActivityPresenterImpl extends BasePresenterImpl implements IMainTabActivityPresenter, IYWConversationUnreadChangeListener {
    private static final String TAG = "MainTabActivityPresenterImpl";
    /**
     * Sent as the "TimeInterval" extra of the LocationService intent in getLocation.
     */
    public static final int TIME_INTERVER = 180;//位置信息上传间隔

    private IMainTabContract contract;
    private IMainTabProvider provider;
    /**
     * Set in onActivityResult when Bluetooth enabling succeeds and cleared by the next onResume,
     * so that one resume skips updateProjectTitle.
     */
    private boolean isOpenBle = false;
    /**
     * Built in initTabFragments and filled only through addTab, so every element is a TabInfo;
     * entityToInfo and updateProjectTitle rely on this when they cast.
     */
    private ArrayList<CustomTabEntity> tabList;
    /**
     * Last title written to the property tab; it starts empty so the first project name seen
     * always retitles the tab.
     */
    private String currentProjectName = "";


    /**
     * Tab titles double as keys into both icon maps, so a new title needs an entry in each map or
     * addTab gets null from the lookup.
     */
    private static final String HOME = "主页";
    private static final String PROPERTY = "物业";
    private static final String OPENDOOR = "开门";
    private static final String DATE = "约";
    private static final String ZS = "政事";
    private static final String ME = "我";
    private static final Map<String, Integer> mIconUnselectIds = new HashMap<>();
    private static final Map<String, Integer> mIconSelectIds = new HashMap<>();

    static {
        mIconUnselectIds.put(HOME, R.drawable.icon_home_def);
        mIconUnselectIds.put(PROPERTY, R.drawable.icon_msg_def);
        mIconUnselectIds.put(OPENDOOR, R.drawable.icon_od_def);
        mIconUnselectIds.put(DATE, R.drawable.icon_loc_def);
        mIconUnselectIds.put(ZS, R.drawable.icon_zs_def);
        mIconUnselectIds.put(ME, R.drawable.icon_per_def);

        mIconSelectIds.put(HOME, R.drawable.icon_home_foc);
        mIconSelectIds.put(PROPERTY, R.drawable.icon_msg_foc);
        mIconSelectIds.put(OPENDOOR, R.drawable.icon_od_foc);
        mIconSelectIds.put(DATE, R.drawable.icon_loc_foc);
        mIconSelectIds.put(ZS, R.drawable.icon_zs_foc);
        mIconSelectIds.put(ME, R.drawable.icon_per_foc);
    }

    public MainTabActivityPresenterImpl(IMainTabContract contract, IMainTabProvider provider) {
        this.contract = contract;
        this.provider = provider;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!hasUserInfo(contract)) {
            Log.e(TAG, "lost user info");
        } else {
            NotificationInitHelper.init();//初始化通知
            iniGetuiServer();//初始化个推推送
            updateClientId();//更新clientid
            initTabFragments();//初始化主页碎片
            initMsgTipListener();
            getLocation();
            //检查更新
            Androids.checkForDialog((FragmentActivity) LfActivityManager.getInstance().getCurrentActivity(), false);
        }
    }

    @Override
    public void onResume() {
        // Only the resume that follows a Bluetooth result skips refreshing the project title and
        // door password.
        if (!isOpenBle) {
            updateProjectTitle();
        }
        // Cleared on every resume, so one Bluetooth result skips exactly one refresh.
        isOpenBle = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK for the Bluetooth enable request is forwarded to LiteBleHelper.
        if (requestCode == LiteBleHelper.REQUEST_ENABLE_BT && resultCode == Activity.RESULT_OK) {
            isOpenBle = true;
            // The flag is set before forwarding so the resume that follows this result sees it.
            LiteBleHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * 初始化消息通知系统
     */
    private void initMsgTipListener() {
        YWIMKit imKit = IMLoginHelper.getInstance().getIMKit();
        if (imKit != null) {
            // Removing before adding keeps this presenter registered once even if this runs again.
            imKit.getConversationService().removeTotalUnreadChangeListener(this);
            imKit.getConversationService().addTotalUnreadChangeListener(this);
        }
        // Refreshes the badge at once instead of waiting for the first change event; without an IM
        // kit this does nothing.
        updateUnreadCount();
    }

    /**
     * 个推服务初始化
     */
    private void iniGetuiServer() {
        PushManager pushManager = PushManager.getInstance();
        Context context = contract.getActivityContext().getApplicationContext();
        // initialize registers GetuiPushService with the push SDK before turnOnPush enables
        // delivery, both on the application context.
        pushManager.initialize(context, GetuiPushService.class);
        pushManager.turnOnPush(context);
    }

    /**
     * Shows the total IM unread count as a badge on tab 0 or hides it at zero; with no IM kit the
     * badge is left as it is. Example: 5 unread messages give updateMark(5, 0).
     */
    private void updateUnreadCount() {
        YWIMKit imKit = IMLoginHelper.getInstance().getIMKit();
        if (imKit != null) {
            if (imKit.getConversationService().getAllUnreadCount() > 0) {
                int msgCount = imKit.getConversationService().getAllUnreadCount();
                contract.updateMark(msgCount, 0);
            } else {
                contract.hideMark(0);
            }
        }
    }

    /**
     * 上传位置
     */
    private void getLocation() {
        // Location upload starts only when the stored setting's location field equals "1"; a
        // missing setting or any other value leaves the service stopped.
        AppSettingInfo appSettingInfo = PreferencesProvider.getSetting(contract.getActivityContext());
        if (appSettingInfo != null && "1".equals(appSettingInfo.getLocation())) {
            Intent positionIntent = new Intent(contract.getActivityContext(), LocationService.class);
            positionIntent.putExtra("TimeInterval", TIME_INTERVER);
            //启动定位服务
            contract.getActivityContext().startService(positionIntent);
        }
    }

    /**
     * 初始化碎片
     */
    private void initTabFragments() {
        // Tab order is fixed: home, then property and open door when the user has the property
        // module, then either the government-affairs tab or the date tab, then me. Example: with
        // only the LianYa module the tabs are home, ZS, me; with both modules they are home,
        // property, open door, ZS, me.
        tabList = new ArrayList<>();
        //首页
        HomePageFragment homePageFragment = HomePageFragment.newInstance("https://h5.portal.example/gs-hybird/fingerIndex.html#/", R.layout.fragment_main_home);
        addTab(tabList, HOME, homePageFragment);
        //物业
        if (isHasProperty()) {
            WyPageFragment wyPageFragment = WyPageFragment.newInstance("https://h5.portal.example/gs-hybird/propertyIndex.html#/", R.layout.fragment_main_wy);
            addTab(tabList, PROPERTY, wyPageFragment);
        }

        //开门
        if (isHasProperty()) {
            OpenDoorFragment openDoorFragment = OpenDoorFragment.newInstance("https://h5.portal.example/gs-hybird/openDoor.html#/", R.layout.fragment_main_yue);
            addTab(tabList, OPENDOOR, openDoorFragment);
        }

        if (isHasLianYa()) {
            //政事
            YuePageFragment yuePageFragment = YuePageFragment.newInstance("https://h5.portal.example/gs-hybird/governmentAffairs.html", R.layout.fragment_main_yue);
            addTab(tabList, ZS, yuePageFragment);
        } else {
            //约
            YuePageFragment yuePageFragment = YuePageFragment.newInstance("https://h5.portal.example/gs-hybird/yueIndex.html#/", R.layout.fragment_main_yue);
            addTab(tabList, DATE, yuePageFragment);
        }

        //我
        MePageFragment mePageFragment = MePageFragment.newInstance("https://h5.portal.example/gs-hybird/fingerMe.html#/", R.layout.fragment_main_me);
        addTab(tabList, ME, mePageFragment);

        //设置页面
        contract.refleshFragmentAdapter(entityToInfo(tabList));
        // The adapter gets a TabInfo copy of the list, while the tab bar gets tabList itself,
        // whose elements updateProjectTitle later edits in place.
        contract.refleshTabs(tabList);
        // Sets the project title, and may start the door-password request, before the Bluetooth
        // passwords are requested.
        updateProjectTitle();
        getBluetoolthPwd();
    }


    /**
     * Does nothing without the property module. With no stored house it loads one through
     * getProjectData, which calls back here after saving. With a house that has a project name it
     * retitles the tab only when the name changed, yet always refreshes the door password. A house
     * whose project name is null does neither.
     */
    private void updateProjectTitle() {
        if (isHasProperty()) {
            LoginUserExtVo userInfo = PreferencesProvider.getUserInfo();
            if (userInfo.getUserHouseVo() == null) {
                getProjectData(userInfo);
            } else if ((userInfo.getUserHouseVo() != null) && (userInfo.getUserHouseVo().getProjectName() != null)) {
                String projectName = userInfo.getUserHouseVo().getProjectName();

                if (!currentProjectName.equals(projectName)) {
                    currentProjectName = projectName;
                    // Index 1 is the property tab here because isHasProperty held: home is always
                    // added at 0 and property right after it.
                    TabInfo tabInfo = (TabInfo) tabList.get(1);
                    if (null == tabInfo) {
                        Log.e(TAG, "index out of array");
                        return;
                    }
                    tabInfo.title = projectName;
                    // tabInfo is an element of tabList, so setting its title and passing the same
                    // list redraws that tab with the new name.
                    contract.refleshTabs(tabList);
                }
                getOpenPwd();
            }
        }
    }

    /**
     * Chains two requests: the user's houses, then login info for the first house. A failed house
     * response is turned into an error, so the second request is skipped. retry(3) resubscribes
     * the whole chain after an error up to three more times, four attempts in all.
     */
    private void getProjectData(LoginUserExtVo userInfo) {
        BLog.e("--------------->getProjectData");
        LoginProviderImpl loginProvider = new LoginProviderImpl();
        GetUserHousesRo getUserHousesRo = new GetUserHousesRo();
        getUserHousesRo.setGlobalId(userInfo.getGlobalId());
        Observable<DataValue<LoginUserVo>> observable = loginProvider.getUserHouses(getUserHousesRo).flatMap(userHouseVoDataListValue -> {
            Observable<DataValue<LoginUserVo>> loginUser;
            if (userHouseVoDataListValue.isSuccess()) {
                List<UserHouseVo> dataList = userHouseVoDataListValue.getDataList();
                //添加小区列表
                userInfo.setUserHouseList(dataList);
                // The first house becomes the current house, written into userInfo before login
                // info arrives; its id, type, house id and OEM code key the login-info request.
                userInfo.setUserHouseVo(dataList.get(0));
                GetLoginUserInfoRo loginUserInfoParms = new GetLoginUserInfoRo(dataList.get(0).getId(), dataList.get(0).getType(), dataList.get(0).getHouseId(), dataList.get(0).getOemCode());
                loginUser = loginProvider.getLoginUser(loginUserInfoParms);
            } else {
                loginUser = Observable.error(new Throwable(userHouseVoDataListValue.getDesc()));
            }
            return loginUser;
        });
        observable.retry(3).subscribe(userDataValue -> {
            if (userDataValue.isSuccess()) {
                LoginUserVo data = userDataValue.getData();
                // A null user id is replaced by an empty string before the bean copy.
                if (data.getUserId() == null) {
                    data.setUserId("");
                }
                // The new bean holds the server's login data; the customer login, house list,
                // current house and password are carried over from the old stored user.
                LoginUserExtVo loginUserExt = Beans.createBean(data, LoginUserExtVo.class);
                loginUserExt.setCustLoginVo(userInfo.getCustLoginVo());
                loginUserExt.setUserHouseList(userInfo.getUserHouseList());
                loginUserExt.setUserHouseVo(userInfo.getUserHouseVo());
                loginUserExt.setPasswd(userInfo.getPasswd());
                // Saving before calling updateProjectTitle lets that call find the house and take
                // the title branch instead of fetching again.
                PreferencesProvider.setUserInfo(loginUserExt);
                PreferencesLoader.getAppPreferences().put("OPEN_ID", loginUserExt.getOpenId());
                updateProjectTitle();
            }
        }, Throwable::printStackTrace);
    }

    /**
     * Requests the guard password for the stored current house and saves it with the project id
     * and name. A response counts only with both the success flag and the success code; with no
     * current house nothing is requested.
     */
    private void getOpenPwd() {
        final LoginProviderImpl loginProvider = new LoginProviderImpl();
        final UserHouseVo vo = PreferencesProvider.getUserInfo().getUserHouseVo();
        if (vo != null) {
            String projectId = vo.getProjectId();
            String houseNum = vo.getHouseNum();
            String householderId = vo.getId();
            String householdType = vo.getType();
            String projectName = vo.getProjectName();
            loginProvider.getGuardPassword(projectId, houseNum, householderId, householdType)
                    .subscribe(value -> {
                        if (value.isSuccess() && DataValue.SUCCESS.equals(value.getCode())) {
                            Log.d(TAG, "getOpenPwd: " + projectName);
                            // The response data's string form is stored as the password.
                            String password = value.getData().toString();
                            PreferencesProvider.setOpenDoorPwd(new OpenDoorPwd(projectId, projectName, password));
                        }
                    }, err -> err.printStackTrace());
        }
    }

    /**
     * Fetches door passwords for the customer's global id on an IO thread and handles the result
     * on the main thread. Without a customer login or global id nothing is requested, and an empty
     * result keeps the map already saved.
     */
    private void getBluetoolthPwd() {
        //获取custGlobalId
        CustLoginVo custLoginVo = PreferencesProvider.getUserInfo().getCustLoginVo();
        final String custGlobalId = custLoginVo == null ? null : custLoginVo.getGlobalId();
        LoginProviderImpl loginProvider = new LoginProviderImpl();
        if (custGlobalId != null) {
            GetBuletoothPwdRo getBuletoothPwdRo = new GetBuletoothPwdRo();
            getBuletoothPwdRo.setCustGlobalId(custGlobalId);
            loginProvider.getBuletoothPwd(getBuletoothPwdRo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> {
                        if (s.getDataList().size() > 0) {
                            saveBluetoolthPwd(s.getDataList());
                        }

                    }, err -> err.printStackTrace());
        }


    }

    /**
     * 保存 Bluetoolth pwd
     *
     * @param devicePasswordVos 蓝牙密码列表
     */
    private void saveBluetoolthPwd(List<DevicePasswordVo> devicePasswordVos) {
        // The old map is removed first so the saved map holds only the devices in this response,
        // keyed by device serial.
        PreferencesProvider.remove("DOORPWD_MAP");
        DoorPwdMap doorPwdMap = new DoorPwdMap();
        for (int i = 0; i < devicePasswordVos.size(); i++) {
            String mac = devicePasswordVos.get(i).getDeviceSn();
            String pwd = devicePasswordVos.get(i).getPassword();
            doorPwdMap.put(mac, pwd);
        }
        PreferencesProvider.setDoorPwdMap(doorPwdMap);

    }

    /**
     * 判断用户是否拥有物业权限
     */
    private boolean isHasProperty() {
        // True when the stored customer login lists the exact module name "property"; a missing
        // user or customer login gives false. The loop goes on after a match, which does not
        // change the result.
        LoginUserExtVo info = PreferencesProvider.getUserInfo();
        boolean isShow = false;
        if (info != null) {
            if (info.getCustLoginVo() != null) {
                List<String> authModulesList = info.getCustLoginVo().getAuthModules();
                for (int i = 0; i < authModulesList.size(); i++) {
                    if ((authModulesList.get(i)).equals("property")) {
                        isShow = true;
                    }
                }
            }
        }
        return isShow;
    }

    /**
     * 是否显示政事页面
     */
    private boolean isHasLianYa() {
        // Same scan as isHasProperty, but for the module name "LianYa"; it decides whether the ZS
        // tab replaces the DATE tab.
        LoginUserExtVo info = PreferencesProvider.getUserInfo();
        boolean isShow = false;
        if (info.getCustLoginVo() != null) {
            List<String> authModulesList = info.getCustLoginVo().getAuthModules();
            for (int i = 0; i < authModulesList.size(); i++) {
                if ((authModulesList.get(i)).equals("LianYa")) {
                    isShow = true;
                }
            }
        }
        return isShow;
    }

    /**
     * Pairs the title, its selected and unselected icons and the fragment in one TabInfo.
     */
    private void addTab(List<CustomTabEntity> list, String title, BaseWebViewFragment fragment) {
        TabInfo info = new TabInfo(title, mIconSelectIds
                .get(title), mIconUnselectIds.get(title), fragment);
        list.add(info);
    }

    /**
     * Sends the push client id with the customer's mobile number, channel "1" and the app and OEM
     * codes from resources. Nothing is sent without a customer login, and only a log line is
     * written when the mobile number or the client id is null.
     */
    private void updateClientId() {
        LoginUserExtVo info = PreferencesProvider.getUserInfo();
        if (info.getCustLoginVo() != null) {
            String userId = info.getCustLoginVo().getMobile();
            String clientId = PushManager.getInstance().getClientid(contract.getActivityContext());
            if (userId != null && clientId != null) {
                UpdateClientIdRo params = new UpdateClientIdRo();
                params.setMobile(userId);
                params.setClientId(clientId);
                params.setChannel("1");
                params.setAppCode(contract.getActivityContext().getResources().getString(R.string.app_appcode));
                params.setOemCode(contract.getActivityContext().getResources().getString(R.string.app_oemcode));
                provider.updateClientId(params).subscribe(dataValue -> {
                    if (dataValue.isSuccess()) {
                        Log.d(TAG, "updateClientId success");
                    } else {
                        Log.e(TAG, "updateClientId success " + dataValue.getDesc());
                    }
                }, throwable -> throwable.printStackTrace());
            } else {
                Log.e("", "userid == null or clientId == null");
            }
        }

    }

    @Override
    public void onDestroy() {
        // Unregisters the unread listener added in initMsgTipListener, so the IM kit stops calling
        // this presenter.
        YWIMKit imKit = IMLoginHelper.getInstance().getIMKit();
        if (imKit != null) {
            imKit.getConversationService().removeTotalUnreadChangeListener(this);
        }
    }

    @Override
    public void onUnreadChange() {
        updateUnreadCount();
    }

    @Override
    public List<TabInfo> getTabInfo() {
        // Returns a new list on each call holding the same TabInfo objects as tabList; before the
        // tabs are built it is empty.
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
     * A null list gives an empty list rather than null.
     */
    private ArrayList<TabInfo> entityToInfo(List<CustomTabEntity> list) {
        ArrayList<TabInfo> tmpList = new ArrayList<>();
        if (list != null) {
            for (CustomTabEntity entity : list) {
                tmpList.add((TabInfo) entity);
            }
        }
        return tmpList;
    }
}
