/*
 * Persists app state as objects under fixed string keys through PreferencesLoader and reads it
 * back, handing callers an empty instance instead of null for most lookups. The logged-in user
 * record under "USER_INFO" is the hub: getSetting builds per-user preference keys from its mobile
 * number, and the two refresh methods fetch login, house and user data over the network and write
 * the merged result back under that key. Network results arrive through RxJava subscriptions, so
 * the store changes whenever those callbacks fire, not when a refresh call returns.
 */
package com.midelia.zhwy.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.selrorel.lib.core.PreferencesLoader;
import com.selrorel.lib.restapi.vo.basiccommon.AppReleaseVo;
import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;
import com.selrorel.lib.restapi.vo.basiccommon.RoomLabelVo;
import com.selrorel.lib.restapi.vo.core.DataListValue;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.property.LoginUserVo;
import com.selrorel.lib.restapi.vo.property.UserHouseVo;
import com.selrorel.lib.restapi.vo.tvbox.FamilyDeviceStatusListVo;
import com.midelia.zhwy.mvp.data.ILoginProvider;
import com.midelia.zhwy.mvp.data.impl.LoginProviderImpl;
import com.midelia.zhwy.mvp.data.ro.GetLoginUserInfoRo;
import com.midelia.zhwy.mvp.data.ro.GetUserHousesRo;
import com.midelia.zhwy.mvp.data.ro.LoginRo;
import com.midelia.zhwy.vo.AppSettingInfo;
import com.midelia.zhwy.vo.BleOpenDoorRecorListdVo;
import com.midelia.zhwy.vo.DoorPwdMap;
import com.midelia.zhwy.vo.LoginUserExtVo;
import com.midelia.zhwy.vo.OpenDoorPwd;

import java.util.List;

import rx.Observable;

/**
 * Preferences provider
 */
public class PreferencesProvider {
    private static final String TAG = "PreferencesProvider";

    /**
     * Stores any object under a caller-chosen key; these keys share one namespace with the fixed
     * keys used below, so a caller key of "USER_INFO" would replace the user record.
     */
    public static void setObject(String key, Object object) {
        PreferencesLoader.setObject(key, object);
    }

    public static void setUserInfo(LoginUserExtVo object) {
        PreferencesLoader.setObject("USER_INFO", object);
    }

    /**
     * getObject already substitutes a fresh instance on a miss; the null check here only matters
     * when that reflective construction failed.
     */
    public static LoginUserExtVo getUserInfo() {
        LoginUserExtVo object = getObject("USER_INFO", LoginUserExtVo.class);
        return object == null ? new LoginUserExtVo() : object;
    }

    public static BleOpenDoorRecorListdVo getBleOpenDoorRecorListdVo() {
        BleOpenDoorRecorListdVo object = getObject("BleOpenDoorRecord", BleOpenDoorRecorListdVo.class);
        return object == null ? new BleOpenDoorRecorListdVo() : object;
    }

    public static void setBleOpenDoorRecord(BleOpenDoorRecorListdVo listdVo) {
        PreferencesLoader.setObject("BleOpenDoorRecord", listdVo);
    }

    public static void setDoorPwdMap(DoorPwdMap mp) {
        PreferencesLoader.setObject("DOORPWD_MAP", mp);
    }

    public static void setOpenDoorPwd(OpenDoorPwd vo) {
        PreferencesLoader.setObject("OPENDOORPWD", vo);
    }

    public static OpenDoorPwd getOpenDoorPwd() {//设备门锁通用密码
        OpenDoorPwd object = getObject("OPENDOORPWD", OpenDoorPwd.class);
        return object == null ? new OpenDoorPwd() : object;
    }

    public static void setH5OfflinePackageInfo(AppReleaseVo vo) {
        PreferencesLoader.setObject("H5_OfflinePackage", vo);
    }

    public static AppReleaseVo getH5OfflinePackageInfo() {
        AppReleaseVo vo = getObject("H5_OfflinePackage", AppReleaseVo.class);
        // When no package info is stored, getObject hands back a fresh instance whose versionCode
        // is null, so 101 is filled in before returning; the value is not saved back.
        if (vo.getVersionCode() == null) {
            vo.setVersionCode(101);
        }
        return vo;
    }

    public static DoorPwdMap getDoorPwdMap() {
        DoorPwdMap object = getObject("DOORPWD_MAP", DoorPwdMap.class);
        return object == null ? new DoorPwdMap() : object;
    }

    /**
     * Returns null when the stored user has no CustLoginVo. Each flag is a string read from the
     * private "UPLOAD_STATUS" file under the mobile number plus a suffix, so settings are kept per
     * account: mobile "123" reads "123sound", "123wave" and so on, and a missing key yields "1".
     */
    public static AppSettingInfo getSetting(Context context) {
        CustLoginVo custLoginVo = getUserInfo().getCustLoginVo();
        if (custLoginVo == null)
            return null;
        String mobile = custLoginVo.getMobile();
        SharedPreferences sp = context.getSharedPreferences("UPLOAD_STATUS", Context.MODE_PRIVATE);
        String sound = sp.getString(mobile + "sound", "1");//默认1
        // The waves flag is read from the singular suffix "wave".
        String waves = sp.getString(mobile + "wave", "1");
        String logout = sp.getString(mobile + "logout", "1");//默认1
        String lockwindows = sp.getString(mobile + "lockwindows", "1");//默认1
        String location = sp.getString(mobile + "location", "1");//默认1
        String displayAlarmDialog = sp.getString(mobile + "displayAlarmDialog", "1");//默认1

        AppSettingInfo appSettingInfo = new AppSettingInfo();
        appSettingInfo.setLocation(location);//定位
        appSettingInfo.setLockwindows(lockwindows);
        appSettingInfo.setLogout(logout);
        appSettingInfo.setSound(sound);//默认打开声音
        appSettingInfo.setWaves(waves);
        appSettingInfo.setDisplayAlarmDialog(displayAlarmDialog);

        return appSettingInfo;
    }

    /**
     * Lookup shared by the getters: returns the stored value, or on a miss a new instance made
     * through the class's no-argument constructor. If that construction throws, for example
     * because clazz is an interface such as List, null is returned instead.
     */
    private static <T> T getObject(String key, Class<T> clazz) {
        T object = PreferencesLoader.getObject(key, clazz);
        if (object != null)
            return object;
        try {
            object = clazz.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * remove data
     *
     * @param key
     */
    public static void remove(String key) {
        // Removes the raw entry in the app preferences, so it works both for the fixed keys and
        // for family or customer ids used as keys.
        PreferencesLoader.getAppPreferences().remove(key);
    }


    /**
     * 主动刷新登录数据
     */
    public static void refleshData(Context context) {
        // Acts only when the stored user lacks a CustLoginVo: it logs in again with the stored
        // mobile and password plus this device's mobile id, and on success puts the returned
        // CustLoginVo into the same record and saves it. The method returns before the response
        // arrives.
        LoginUserExtVo info = PreferencesProvider.getUserInfo();
        if (info == null) {
            return;
        }
        CustLoginVo custLoginVo = info.getCustLoginVo();
        if (custLoginVo == null) {

            Log.d(TAG, "try to reflesh login info  ");

            ILoginProvider loginProvider = new LoginProviderImpl();
            LoginRo parms = new LoginRo();
            parms.setMobile(info.getMobile());
            parms.setPassword(info.getPasswd());
            parms.setMobileId(loginProvider.getMobileInfo(context).getMobileId());

            Observable<DataValue<CustLoginVo>> login = loginProvider.login(parms);
            login.subscribe(custLoginVO -> {
                if (custLoginVO.isSuccess()) {
                    info.setCustLoginVo(custLoginVO.getData());
                    // Saving the whole info object keeps its other stored fields alongside the new
                    // login data.
                    PreferencesProvider.setUserInfo(info);
                    Log.d(TAG, "reflesh CustLoginVo  ");
                    List<String> authModules = custLoginVO.getData().getAuthModules();
                    for (String s : authModules) {
                        if (s.equals("property")) {
                        }
                    }
                }
            }, throwable -> {

            });
        }
    }

    /**
     * Two chained requests: first the user's houses, whose list is saved at once; then, only if
     * that list is not empty, the login user for the first house.
     */
    public void refleshPropertyData(String globalId) {
        ILoginProvider loginProvider = new LoginProviderImpl();
        GetUserHousesRo getUserHousesRo = new GetUserHousesRo(globalId);
        Observable<DataListValue<UserHouseVo>> userHouses = loginProvider.getUserHouses(getUserHousesRo);
        userHouses.subscribe(houseListValue -> {
            if (houseListValue.isSuccess()) {
                LoginUserExtVo userInfo = getUserInfo();
                List<UserHouseVo> houseList = houseListValue.getDataList();
                userInfo.setUserHouseList(houseList);
                PreferencesProvider.setUserInfo(userInfo);
                Log.d(TAG, "reflesh List<UserHouseVo>  ");
                if (!houseList.isEmpty()) {
                    // The first house always drives this request and later becomes the selected
                    // UserHouseVo.
                    GetLoginUserInfoRo getUserInfoParms = new GetLoginUserInfoRo(
                            houseList.get(0).getId()
                            , houseList.get(0).getType()
                            , houseList.get(0).getHouseId()
                            , houseList.get(0).getOemCode());
                    Observable<DataValue<LoginUserVo>> loginUser = loginProvider.getLoginUser(getUserInfoParms);
                    loginUser.subscribe(propertyUserInfo -> {
                        if (propertyUserInfo.isSuccess()) {
                            // The record is rebuilt from the returned LoginUserVo, so only house
                            // list, selected house, cust login data and password are carried over;
                            // the stored record is re-read here so it already holds the list saved
                            // in the first step.
                            LoginUserExtVo loginUserExt = Beans.createBean(propertyUserInfo.getData(), LoginUserExtVo.class);
                            LoginUserExtVo oldInfo = getUserInfo();
                            loginUserExt.setUserHouseList(oldInfo.getUserHouseList());
                            loginUserExt.setUserHouseVo(houseList.get(0));
                            loginUserExt.setCustLoginVo(oldInfo.getCustLoginVo());
                            loginUserExt.setPasswd(oldInfo.getPasswd());
                            PreferencesProvider.setUserInfo(loginUserExt);
                            Log.d(TAG, "reflesh  UserHouseVo  ");
                        }
                    }, throwable -> Log.e("", "login network error"));
                }
            } else {
                Log.e("", "login network error");
            }
        }, throwable -> Log.e("", "login network error"));
    }

    public static void saveListFamilyAndDeviceStatus(String custGlobal, List<FamilyDeviceStatusListVo> vo) {
        // The customer id itself is the key, with no prefix.
        PreferencesLoader.setObject(custGlobal, vo);
    }

    public static void saveListFamilyDevicesAndCmd(String familyId, List<RoomLabelVo> vo) {
        //联网家庭-房间-设备map
        PreferencesLoader.setObject(familyId, vo);
    }

    public static List<FamilyDeviceStatusListVo> getListFamilyAndDeviceStatus(String custGlobal) {
        // With List.class getObject cannot build an empty default, because an interface cannot be
        // instantiated, so a missing entry returns null.
        return getObject(custGlobal, List.class);
    }

    /**
     * Plain strings share the same app preferences as the objects above; defaultStr comes back
     * when the key is absent.
     */
    public static String getCacheStr(String key, String defaultStr) {
        return PreferencesLoader.getAppPreferences().getString(key, defaultStr);
    }

    public static void setCacheStr(String key, String value) {
        PreferencesLoader.getAppPreferences().put(key, value);
    }

    /**
     * Like the customer lookup above, a missing family entry returns null rather than an empty
     * list.
     */
    public static List<RoomLabelVo> getListFamilyDevicesAndCmd(String familyId) {
        return getObject(familyId, List.class);
    }
}
