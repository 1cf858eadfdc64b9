package com.midelia.zhwy;

import com.selrorel.lib.restapi.BasicCommonApi;
import com.selrorel.lib.restapi.CommonApi;
import com.selrorel.lib.restapi.GsBasicApi;
import com.selrorel.lib.restapi.ParkinglotApi;
import com.selrorel.lib.restapi.PropertyApi;
import com.selrorel.lib.restapi.TvboxApi;

/**
 * Builds the one SelrorelRetrofit on first use and hands out its APIs.
 */
public class SelrorelFactory {

    private static SelrorelRetrofit retrofit;

    public static synchronized SelrorelRetrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new SelrorelRetrofit();
        }
        return retrofit;
    }

    public static PropertyApi getPropertySingleton() {
        return getRetrofit().getPropertyService();
    }

    public static BasicCommonApi getBasicCommonApiSingleton() {
        return getRetrofit().getBasicCommonApi();
    }

    public static CommonApi getCommonSingleton() {
        return getRetrofit().getCommonService();
    }

    public static GsBasicApi getGsBasicApiSingleton() {
        return getRetrofit().getGsBasicApi();
    }

    public static TvboxApi getsTvboxApiSingleton() {
        return getRetrofit().getTvboxApi();
    }

    public static ParkinglotApi getsParkinglotApiSingleton() {
        return getRetrofit().getParkinglotApi();
    }
}
