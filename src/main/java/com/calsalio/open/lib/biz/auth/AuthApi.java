/*
 * Singleton that builds a Retrofit LoginApi service and returns Observables for exchanging an
 * authorization code for tokens and for creating an OAuth2 account. Both calls send their
 * parameters through HetParamsMerge and are composed with RxSchedulers._io_main().
 */
package com.calsalio.open.lib.biz.auth;

import android.text.TextUtils;

import com.calsalio.basic.base.helper.RxSchedulers;
import com.calsalio.basic.constact.AppGlobalHost;
import com.calsalio.basic.data.api.token.HetParamsMerge;
import com.calsalio.basic.data.http.okhttp.util.OkHttpTag;
import com.calsalio.basic.data.http.retrofit2.RetrofitManager;
import com.calsalio.open.lib.biz.auth2.LoginApi;
import com.calsalio.open.lib.model.AuthLoginModel;

import rx.Observable;

public class AuthApi {
    private static AuthApi instance = null;
    private LoginApi service;

    private void initService() {
        service = RetrofitManager.getRetrofit(new OkHttpTag(this.getClass().getName())).create(LoginApi.class);
    }

    public static AuthApi getInstance() {
        if (instance == null) {
            synchronized (AuthApi.class) {
                if (instance == null) {
                    instance = new AuthApi();
                }
            }
        }
        // Runs on every call, not just on creation, so each caller gets a service freshly built
        // from RetrofitManager with a tag named after this class.
        instance.initService();
        return instance;
    }

    //code换token
    public Observable<AuthLoginModel> loginByCode(String code) {

        HetParamsMerge merge = new HetParamsMerge();
        merge.add("code", code);
        // grantType is fixed to authorization_code because the value passed in is the code taken
        // from the web redirect.
        merge.add("grantType","authorization_code");

        String url="/oauth2/accessToken";
        String tempUrl = AppGlobalHost.getHost();
        // The path gets an extra /v1/app/open prefix when the host string contains "dp" or "50",
        // giving /v1/app/open/oauth2/accessToken; otherwise it stays /oauth2/accessToken.
        if(tempUrl.contains("dp")||tempUrl.contains("50")){
            url="/v1/app/open"+"/oauth2/accessToken";
        }
        // The chosen path is used both as the request URL and as the path given to the parameter
        // merge.
        return service.requestLogin(url, merge.setPath(url).isHttps(true).sign(false).accessToken(false).timeStamp(true).getParams()).compose(RxSchedulers._io_main());
    }

    public Observable<AuthLoginModel> createOauth2Account(String openId, String account) {
        HetParamsMerge merge = new HetParamsMerge();
        // Empty or null values are left out of the request rather than sent blank.
        if(!TextUtils.isEmpty(openId)) {
            merge.add("openId", openId);
        }
        if(!TextUtils.isEmpty(account)) {
            merge.add("account", account);
        }

        String tempUrl = AppGlobalHost.getHost();
        if(tempUrl.contains("dp")||tempUrl.contains("50")){
            String url = tempUrl + "v1/app/open/";
        }

        // The request path is /v1/oauth2/create for every host.
        return service.requestLogin("/v1/oauth2/create", merge.setPath("/v1/oauth2/create").isHttps(true).sign(false).accessToken(false).timeStamp(true).getParams()).compose(RxSchedulers._io_main());
    }
}
