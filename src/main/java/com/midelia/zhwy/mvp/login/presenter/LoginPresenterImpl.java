/*
 * Drives the login screen: it builds the password-login request from the typed credentials, device
 * info, push client id and app codes, sends it through the provider, then stores the returned
 * customer login and loads the user's houses and profile before opening the main screen. Both
 * password login and the WeChat path (wxLogin starts authorization, wechatLogin handles the
 * returned event) end in afterLogin, which hands off to getAuthModulesInfo to pick property,
 * elderly-care or family-list loading. Every step reads and rewrites the same LoginUserExtVo
 * through PreferencesProvider, so each step loads the latest record before saving it. When the
 * response carries a "lianyaPassword" attribute, a second account login is posted with OkHttpUtils
 * and its results go to SpUtils.
 */
package com.midelia.zhwy.mvp.login.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.igexin.sdk.PushManager;
import com.selrorel.lib.core.PreferencesLoader;
import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;
import com.selrorel.lib.restapi.vo.core.DataListValue;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.gsbasic.GsFamilyIdVo;
import com.selrorel.lib.restapi.vo.property.LoginUserVo;
import com.selrorel.lib.restapi.vo.property.UserHouseVo;
import com.midelia.zhwy.SelrorelFactory;
import com.midelia.zhwy.R;
import com.midelia.zhwy.event.WxLoginEvent;
import com.midelia.zhwy.mvp.contract.ILoginContract;
import com.midelia.zhwy.mvp.data.ILoginProvider;
import com.midelia.zhwy.mvp.data.ro.GetLoginUserInfoRo;
import com.midelia.zhwy.mvp.data.ro.GetUserHousesRo;
import com.midelia.zhwy.mvp.data.ro.LoginRo;
import com.midelia.zhwy.mvp.data.ro.MobileInfoBean;
import com.midelia.zhwy.mvp.presenter.ILoginPresenter;
import com.midelia.zhwy.mvp.presenter.impl.BasePresenterImpl;
import com.midelia.zhwy.util.BLog;
import com.midelia.zhwy.util.Beans;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.util.SpUtils;
import com.midelia.zhwy.util.WxLoginUtil;
import com.midelia.zhwy.vo.LoginUserExtVo;
import com.squareup.otto.Subscribe;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import zhwy.midelia.com.lianyalib.LianYaApi.Shijiancuo;

public class LoginPresenterImpl extends BasePresenterImpl implements ILoginPresenter {

    private static final String TAG = "LoginPresenterImpl";
    /**
     * Response codes that send the user to the check screen instead of showing the server's error
     * text; both are compared against dataValue.getCode() in login.
     */
    private static final String USER_UNBIND_MOBILE = "USER_UNBIND_MOBILE";
    private static final String USER_LOGIN_MOBILE_CHANGED = "USER_LOGIN_MOBILE_CHANGED";
    /**
     * Toast text shown for every login failure that is not reported with the server's own
     * description.
     */
    private static final String LOGIN_FAIL="登录出错，请重试";
    private static final String GET_HOUSE_LIST_FAIL="获取房产信息失败";

    private final ILoginContract loginView;
    private final ILoginProvider provider;

    /**
     * Device fields filled by getMobileInfo at the start of each login call. The verify code stays
     * empty until the check activity returns one through onActivityResult.
     */
    private String mobileId;
    private String mobileModel;
    private String veriyCodeString="";

    /**
     * Credentials kept from the last login call so onActivityResult can retry with them and
     * getPropertyInfo can store the password in the merged user record.
     */
    private String pw;
    private String usrName;
    /**
     * Set in afterLogin. getPropertyInfo and getLoginInfoObservable read its globalId, so they
     * only work after a successful login response.
     */
    private CustLoginVo custLoginData;


    public LoginPresenterImpl(ILoginContract view,ILoginProvider provider){
        this.loginView = view;
        this.provider = provider;

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 means the check activity returned a code in the "verity" extra. The login
        // is then retried with the remembered credentials, and the trimmed code is sent in the new
        // request.
        if (resultCode==1){
            veriyCodeString = data.getStringExtra("verity").trim();
            login(usrName,pw);

        }
    }

    @Override
    public boolean isNeedLogin() {
        return false;
    }

    @Override
    public void login(String usrName, String pw) {
        this.usrName = usrName;
        this.pw = pw;
        getMobileInfo();
        LoginRo parms = new LoginRo();
        parms.setMobile(usrName);
        parms.setPassword(pw);
        parms.setMobileId(mobileId);
        parms.setVerifyCode(veriyCodeString);
        parms.setAppVersion("1.0.7");
        parms.setMobileModel(mobileModel);
        // The push client id for the activity context travels with the login request. It is only
        // logged and sent, never checked here.
        String clientid = PushManager.getInstance().getClientid(loginView.getActivityContext());
        Log.i(TAG,"clientid="+clientid);
        parms.setClientId(clientid);
        parms.setAppCode(loginView.getActivityContext().getResources().getString(R.string.app_appcode));
        parms.setOemCode(loginView.getActivityContext().getResources().getString(R.string.app_oemcode));

        loginView.showLoading();
        Observable<DataValue<CustLoginVo>> login = provider.login(parms);

        // A successful response continues in afterLogin, which keeps the loading indicator up
        // until house loading finishes. The unbind and mobile-changed codes close the indicator
        // and open the check screen. Any other failure clears the verify code so the next attempt
        // starts without it.
        login.subscribe(dataValue -> {
            if(dataValue.isSuccess()){
                afterLogin(usrName, pw, dataValue);
            }else{
                if (USER_UNBIND_MOBILE.equals(dataValue.getCode())||
                USER_LOGIN_MOBILE_CHANGED.equals(dataValue.getCode())){
                    loginView.cancelLoading();
                    loginView.startCheckActivity();
                }else {
                    veriyCodeString = "";
                    loginView.showToast(dataValue.getDesc());
                    loginView.cancelLoading();
                }
            }

        },throwable -> {
            throwable.printStackTrace();
            loginView.cancelLoading();
            loginView.showToast(LOGIN_FAIL);
        });
    }

    private void afterLogin(String usrName, String pw, DataValue<CustLoginVo> dataValue) {
        // A non-empty "lianyaPassword" in the user attribute map starts a second login with the
        // same user name and that password. It runs asynchronously, and this method does not wait
        // for it.
        if(dataValue.getData().getUserAttribute()!=null&& !TextUtils.isEmpty((CharSequence) dataValue.getData().getUserAttribute().get("lianyaPassword"))){
            String psw = (String) dataValue.getData().getUserAttribute().get("lianyaPassword");
            lianYaLogin(usrName,psw);
        }
        // The verify code is single-use: it is cleared once the server accepts it.
        veriyCodeString = "";
        custLoginData = dataValue.getData();
        // Load, update and save the stored record so fields written by earlier steps are kept.
        // OPEN_ID is mirrored into the app preferences separately.
        LoginUserExtVo userInfo = PreferencesProvider.getUserInfo();
        userInfo.setCustLoginVo(custLoginData);
        userInfo.setPasswd(pw);
        PreferencesProvider.setUserInfo(userInfo);
        PreferencesLoader.getAppPreferences().put("OPEN_ID", custLoginData.getOpenId());

        List<String>authModules = custLoginData.getAuthModules();

        BLog.e("LoginPresenterImpl  custLoginData.getAuthModules()="+(custLoginData.getAuthModules()==null));
        getAuthModulesInfo( authModules);
    }

    /**
     * Otto calls this with the WeChat authorization code when the presenter is registered on the
     * bus. A successful third-party login reuses afterLogin with the nickname as user name and an
     * empty password, so the stored passwd becomes "". Failures are only logged, and the loading
     * indicator is not touched.
     */
    @Subscribe
    public void wechatLogin(WxLoginEvent event){

        Log.i(TAG,"收到微信回调推送: "+event.getData());
        String  code = event.getData();

        SelrorelFactory.getBasicCommonApiSingleton().thirdPartyLogin(code, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataValue -> {
                    if(dataValue.isSuccess()){
                        afterLogin(dataValue.getData().getNickName(), "", dataValue);
                    }else{
                        Log.i(TAG, "onResp: "+  dataValue.getDesc());
                    }
                }, throwable -> {
                    Log.i(TAG, "onResp: "+  throwable.toString());
                });


    }

    @Override
    public void wxLogin() {

        // Only starts WeChat authorization; the result comes back later as a WxLoginEvent handled
        // by wechatLogin.
        WxLoginUtil.wechatLogin(loginView.getActivityContext());
    }

    /**
     * "property" is checked before "elderlycare", so a list holding both, such as
     * ["elderlycare","property"], loads with type 1. When neither module is present, the family
     * list is loaded through gswlLoadPropertyInfo.
     */
    private void getAuthModulesInfo(List<String> authModules){

        Log.i(TAG,"getAuthModulesInfo: 判断用户开通模块信息 property="+authModules.contains("property")+
        "  elderlycare="+authModules.contains("elderlycare"));
        boolean isStartNow = false;
        if(authModules.contains("property")){
            getPropertyInfo(1);
        }else if(authModules.contains("elderlycare")){
            getPropertyInfo(2);
        }else if("gswl".equals("gswl")){
            gswlLoadPropertyInfo();
        }else {
            isStartNow = true;
        }

        if(isStartNow){
            loginView.cancelLoading();
            loginView.startMainActivity();
        }
    }

    private void gswlLoadPropertyInfo() {
        // The globalId is read from the stored user record that afterLogin has just saved, not
        // from custLoginData.
        SelrorelFactory.getGsBasicApiSingleton().listFamilyByCustGlobalId(PreferencesProvider.getUserInfo().getCustLoginVo().getGlobalId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(gsFamilyIdVoDataPageValue ->
        {
            List<GsFamilyIdVo> dataList = gsFamilyIdVoDataPageValue.getDataList();
            if(dataList!=null && !dataList.isEmpty()){
                List<UserHouseVo> houseList = new ArrayList<>();
                // Each family record becomes one UserHouseVo. houseId comes from the householder's
                // id and id from the family record's own id, which matches the fields getLoginInfo
                // uses from a house list.
                for(GsFamilyIdVo gsFamilyIdVo : dataList){
                    UserHouseVo userHouseVo = new UserHouseVo();
                    userHouseVo.setProjectId(gsFamilyIdVo.getProjectId());
                    userHouseVo.setHouseNum(gsFamilyIdVo.getHouseNum());
                    userHouseVo.setHouseId(gsFamilyIdVo.getHouseholder().getId());
                    userHouseVo.setId(gsFamilyIdVo.getId());
                    userHouseVo.setType(gsFamilyIdVo.getHouseType());
                    userHouseVo.setOemCode(gsFamilyIdVo.getOemCode());
                    userHouseVo.setProjectCode(gsFamilyIdVo.getProjectCode());
                    houseList.add(userHouseVo);
                }
                LoginUserExtVo userInfo = PreferencesProvider.getUserInfo();
                userInfo.setUserHouseList(houseList);
                // The first house becomes the selected house, the same choice getLoginInfo makes.
                userInfo.setUserHouseVo(houseList.get(0));
                PreferencesProvider.setUserInfo(userInfo);
                loginView.cancelLoading();
                loginView.startMainActivity();
            }else{
                Log.i(TAG,"getAuthModulesInfo is null");
                loginFailed();
            }

        },throwable -> {
            Log.i(TAG,"getAuthModulesInfo: "+throwable.toString());
            loginFailed();
        });
    }

    /**
     * Type 1 uses the property endpoints and type 2 the elderly-care ones (getOldUserHouses and
     * getLoginOleUser), both through getLoginInfo. By the time the profile arrives, the house list
     * and selected house are already stored.
     */
    private void getPropertyInfo(int type){
        getLoginInfo(custLoginData.getGlobalId(),type)
                .subscribe(dataValue -> {
                    if(dataValue.isSuccess()){
                        LoginUserVo data = dataValue.getData();
                        if(data==null){
                            loginFailed();
                        }else{
                            // A missing userId is replaced by an empty string before the profile
                            // is copied into the stored record.
                            if(data.getUserId()==null){
                                data.setUserId("");
                            }
                            LoginUserExtVo userInfo = PreferencesProvider.getUserInfo();
                            // The new record is built from the profile. The customer login, house
                            // list and selected house saved by earlier steps are then copied from
                            // the stored record, because only they come from afterLogin and
                            // getLoginInfo.
                            LoginUserExtVo loginUserExt = Beans.createBean(data,LoginUserExtVo.class);
                            loginUserExt.setCustLoginVo(userInfo.getCustLoginVo());
                            loginUserExt.setUserHouseList(userInfo.getUserHouseList());
                            loginUserExt.setUserHouseVo(userInfo.getUserHouseVo());
                            loginUserExt.setPasswd(pw);
                            PreferencesProvider.setUserInfo(loginUserExt);
                            PreferencesLoader.getAppPreferences().put("OPEN_ID", loginUserExt.getOpenId());
                            loginView.startMainActivity();
                        }

                    }else{
                        Log.e(TAG,dataValue.getDesc());
                        loginView.showToast(LOGIN_FAIL);
                    }
                    // Runs after both the success branches and the server-reported failure, so the
                    // indicator closes in each case. In the null-data case loginFailed has closed
                    // it already.
                    loginView.cancelLoading();
                },throwable -> {
                    if(throwable instanceof NullPointerException){// no houses found: fall back to the family list
                        gswlLoadPropertyInfo();
                    }else{
                        loginFailed();
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Undoes the stored customer login so an unfinished login leaves no CustLoginVo in the saved
     * record, then shows the failure toast and closes the loading indicator.
     */
    private void loginFailed(){
        LoginUserExtVo userInfo = PreferencesProvider.getUserInfo();
        userInfo.setCustLoginVo(null);
        PreferencesProvider.setUserInfo(userInfo);
        loginView.showToast(LOGIN_FAIL);
        loginView.cancelLoading();
    }

    /**
     * The two requests run in sequence: the user's houses are fetched first, and flatMap turns the
     * result into the profile request for the first house. type picks the endpoint pair as in
     * getPropertyInfo.
     */
    private Observable<DataValue<LoginUserVo>> getLoginInfo(String globalId,int type){
        GetUserHousesRo parms = new GetUserHousesRo(globalId);
        Observable<DataListValue<UserHouseVo>> userHouses ;
        if(type==1){
            userHouses = provider.getUserHouses(parms);
        }else{
            userHouses = provider.getOldUserHouses(parms);
        }
        return  userHouses
                .flatMap(userHouseVoDataListValue -> {
                    Observable<DataValue<LoginUserVo>> observable ;
                    if(userHouseVoDataListValue.isSuccess()){
                        List<UserHouseVo> houseList = userHouseVoDataListValue.getDataList();
                        // The house list and first house are saved before the profile request, so
                        // getPropertyInfo can copy them into the record it builds.
                        if(houseList!=null && houseList.size()>0){
                            LoginUserExtVo userInfo = PreferencesProvider.getUserInfo();
                            userInfo.setUserHouseList(houseList);
                            userInfo.setUserHouseVo(houseList.get(0));
                            PreferencesProvider.setUserInfo(userInfo);

                            // The profile request uses the first house's id, type, houseId and
                            // oemCode.
                            GetLoginUserInfoRo loginUserInfoParms = new GetLoginUserInfoRo(houseList.get(0).getId(),houseList.get(0).getType(),houseList.get(0).getHouseId(),houseList.get(0).getOemCode());
                            if(type==1){
                                observable = provider.getLoginUser(loginUserInfoParms);
                            }else{
                                observable = provider.getLoginOleUser(loginUserInfoParms);
                            }

                        }else{
                            // A NullPointerException marks the empty-house case; getPropertyInfo's
                            // error handler tests for this type.
                            observable =  Observable.error(new NullPointerException(userHouseVoDataListValue.getDesc()));
                        }

                    }else{
                        // A failed house response becomes a plain Throwable carrying the server
                        // description, which getPropertyInfo treats as a general failure.
                        observable =  Observable.error(new Throwable(userHouseVoDataListValue.getDesc()));
                    }
                    return observable;
                });
    }

    /**
     * Wraps the type-1 getLoginInfo chain as an Observable of Boolean. It emits true after saving
     * the merged record, and false on a failed response or any error, and then always completes.
     * Errors never reach the subscriber's onError. The globalId argument is not read;
     * custLoginData supplies it.
     */
    private Observable<Boolean> getLoginInfoObservable(String globalId){
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                getLoginInfo(custLoginData.getGlobalId(),1)
                        .subscribe(dataValue -> {
                            if(dataValue.isSuccess()){
                                LoginUserExtVo userInfo = PreferencesProvider.getUserInfo();
                                LoginUserExtVo loginUserExt =  Beans.createBean(dataValue.getData(),LoginUserExtVo.class);
                                loginUserExt.setCustLoginVo(userInfo.getCustLoginVo());
                                loginUserExt.setUserHouseList(userInfo.getUserHouseList());
                                loginUserExt.setUserHouseVo(userInfo.getUserHouseVo());
                                loginUserExt.setPasswd(pw);
                                PreferencesProvider.setUserInfo(loginUserExt);
                                PreferencesLoader.getAppPreferences().put("OPEN_ID", loginUserExt.getOpenId());
                                subscriber.onNext(true);
                            }else{
                                subscriber.onNext(false);
                                loginView.showToast("获取用户信息失败");
                            }
                            subscriber.onCompleted();
                        },throwable -> {
                            subscriber.onNext(false);
                            subscriber.onCompleted();
                            throwable.printStackTrace();
                            loginView.showToast(LOGIN_FAIL);
                        });
            }
        });

    }

    /**
     * The provider reads device identity from the activity context, and the two values are kept in
     * fields for the login request.
     */
    private void getMobileInfo() {
        MobileInfoBean mobileInfo = provider.getMobileInfo(loginView.getActivityContext());
        mobileId = mobileInfo.getMobileId();
        mobileModel = mobileInfo.getMobileModel();
    }


    /**
     * Posts a form login with sign, username, password and timestamp. All handling happens in
     * validateReponse, which parses the body and stores the results through SpUtils. Errors are
     * only logged, and nothing reaches the login view or changes the main login flow.
     */
    private void lianYaLogin(String userName, String password) {
        Log.d(TAG, "Login: ");
        OkHttpUtils.post()
                .url("http://api.example:8088/home_api/index.php?s=/public/login/")
                .tag(this)
                .addHeader("User-Agent", "com.example.homeapp")
                .addParams("sign", Shijiancuo.getMd50())
                .addParams("username",userName)
                .addParams("password",password)
                .addParams("timestamp",  ""+Shijiancuo.Shijiancuozai())
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        Log.d(TAG, "onError: "+e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id)
                    {


                    }

                    @Override
                    public void onAfter(int id)
                    {
                        super.onAfter(id);

                    }

                    @Override
                    public void onBefore(Request request, int id)
                    {

                        super.onBefore(request, id);
                    }
                    @Override
                    public boolean validateReponse(Response response, int id)
                    {
                        Log.d(TAG, "validateReponse: ");
                        try
                        {
                            // The body is parsed here; a body that is not JSON, or that lacks
                            // "code" or "msg", throws into the outer catch and stores nothing.
                            final String body = response.body().string();
                            JSONObject jsonObject = new JSONObject(body);

                            String code = jsonObject.getString("code");
                            jsonObject.getString("msg");

                            // Values are stored only for this exact success code; any other code
                            // leaves the saved SpUtils values unchanged.
                            if (code.equals("Public-Successful-User-Login-Succeed"))
                            {
                                try
                                {
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    boolean is_wifi_plan = data.getBoolean("is_wifi_plan");
                                    boolean is_root = data.getBoolean("is_superuser");
                                    String user = data.getString("user");
                                    String token = data.getString("token");

                                    JSONObject clients_data = data.getJSONObject("clients_data");

                                    // A non-empty clients_data object stores unit, desc, address
                                    // and access_state, and triggers wifiinfo_connection for the
                                    // unit. An empty one resets those keys and taocan_id to empty
                                    // strings and 0.
                                    if (clients_data.length() != 0)
                                    {
                                        String taocan_id = clients_data.getString("id");
                                        String unit = clients_data.getString("unit");
                                        SpUtils.putString(loginView.getActivityContext(), "unit_login", unit);
                                        // Fire-and-forget second request; its result is written to
                                        // SpUtils independently of this one.
                                        wifiinfo_connection(unit);

                                        String desc = clients_data.getString("desc");
                                        SpUtils.putString(loginView.getActivityContext(), "desc_login", desc);
                                        String address = clients_data.getString("address");
                                        SpUtils.putString(loginView.getActivityContext(), "address_login", address);
                                        int access_state = clients_data.getInt("access_state");
                                        SpUtils.putInt(loginView.getActivityContext(), "access_state_login", access_state);

                                        // access_type is only stored when access_state is 1, and
                                        // the auth flag only when access_type is "youwei".
                                        // Otherwise keys from an earlier login keep their old
                                        // values.
                                        if (access_state == 1)
                                        {
                                            String access_type = clients_data.getString("access_type");
                                            SpUtils.putString(loginView.getActivityContext(), "access_type_login", access_type);
                                            if (access_type.equals("youwei"))
                                            {
                                                boolean auth_login = clients_data.getBoolean("auth");
                                                SpUtils.putBoolean(loginView.getActivityContext(), "auth_login", auth_login);
                                            }
                                        }
                                        SpUtils.putString(loginView.getActivityContext(), "taocan_id", taocan_id);

                                    }
                                    else if (clients_data.length() == 0)
                                    {
                                        SpUtils.putString(loginView.getActivityContext(), "taocan_id", "");
                                        SpUtils.putString(loginView.getActivityContext(), "unit_login", "");
                                        SpUtils.putString(loginView.getActivityContext(), "desc_login", "");
                                        SpUtils.putString(loginView.getActivityContext(), "address_login", "");
                                        SpUtils.putInt(loginView.getActivityContext(), "access_state_login", 0);
                                    }

                                    // These lookups discard their results, but each throws if its
                                    // key is missing. That skips the token, user, password and
                                    // flag writes below and lands in the inner catch.
                                    data.getString("avtive_link");
                                    data.getJSONArray("tv_ad_info");
                                    SpUtils.putString(loginView.getActivityContext(), "usname", userName);
                                    SpUtils.putString(loginView.getActivityContext(), "token_token", token);
                                    SpUtils.putString(loginView.getActivityContext(), "user_user", user);
                                    SpUtils.putString(loginView.getActivityContext(), "password", password);
                                    SpUtils.putBoolean(loginView.getActivityContext(), "is_wifi_plan", is_wifi_plan);
                                    SpUtils.putBoolean(loginView.getActivityContext(), "is_root", is_root);
                                    // Read after all writes, so a missing vod_ad_info only prints
                                    // a stack trace.
                                    JSONObject vodAdInfo = data.getJSONObject("vod_ad_info");
                                    vodAdInfo.getJSONArray("vod_loading_ad_link");



                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }


                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        // The parent's validation result is always returned, whatever happened
                        // during parsing.
                        return super.validateReponse(response, id);
                    }});
    }

    /**
     * GETs the network settings for a unit, with sign, timestamp and unit in the query string, and
     * stores the returned rip and ssid through SpUtils. Failures are silent or only printed.
     */
    private void wifiinfo_connection(String unit)
    {
        OkHttpUtils.get().url("http://api.example:8088/home_api/index.php?s=/get_ssid/index&sign="+Shijiancuo.getMd50()+"&timestamp="+Shijiancuo.Shijiancuozai()+"&unit="+unit)
                .tag(this)
                .addHeader("User-Agent", "com.example.homeapp")
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id)
                    {

                    }

                    @Override
                    public boolean validateReponse(Response response, int id)
                    {
                        try
                        {
                            final String body = response.body().string();
                            // The body is parsed before the status check, so a non-JSON body fails
                            // into the catch even on status 200.
                            JSONObject json = new JSONObject(body);

                            int code_response = response.code();
                            // Only an HTTP 200 response stores values. A 200 without data.rip or
                            // data.ssid throws before either is written.
                            if (code_response == 200)
                            {
                                JSONObject json_data = json.getJSONObject("data");
                                String wifi_rip = json_data.getString("rip");
                                String wifi_ssid = json_data.getString("ssid");


                                SpUtils.putString(loginView.getActivityContext(), "wifi_rip_values", wifi_rip);
                                SpUtils.putString(loginView.getActivityContext(), "wifi_ssid_values", wifi_ssid);

                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        return super.validateReponse(response, id);
                    }
                });
    }

}
