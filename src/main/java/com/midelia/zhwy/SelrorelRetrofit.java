/*
 * Builds one OkHttp client and a set of Retrofit service proxies over it, one Retrofit per backend
 * base URL, and exposes them through getters. The constructor runs three steps in a fixed order:
 * the client first, then the switch of the static partner URLs, then the proxies. That order
 * matters because each proxy reads both the client field and those statics. Every proxy shares the
 * UTC date-aware Gson instance and, through the client, the interceptor that adds headers and
 * posts loading start and stop events around each call. The partner URL statics are class-wide, so
 * each construction rewrites them for every instance.
 */
package com.midelia.zhwy;

import android.util.Log;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.core.PreferencesLoader;
import com.selrorel.lib.restapi.BasicCommonApi;
import com.selrorel.lib.restapi.CommonApi;
import com.selrorel.lib.restapi.CrashApi;
import com.selrorel.lib.restapi.GsBasicApi;
import com.selrorel.lib.restapi.GsTvboxApi;
import com.selrorel.lib.restapi.OldpeopleApi;
import com.selrorel.lib.restapi.ParkinglotApi;
import com.selrorel.lib.restapi.PropertyApi;
import com.selrorel.lib.restapi.ShopApi;
import com.selrorel.lib.restapi.ThirdApi;
import com.selrorel.lib.restapi.TvboxApi;
import com.selrorel.lib.webapi.event.LoadingBridgeHandlerEvent;
import com.midelia.zhwy.ui.clife.base.HetSleepApi;
import com.midelia.zhwy.util.HttpsCertificateLoader;
import com.midelia.zhwy.util.ServerRedirectInterceptor;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.schedulers.Schedulers;

public class SelrorelRetrofit {
    private static final String WECHAT_BASE_URL = "https://api.weixin.qq.com/";
    private static final String GS_PRO_BASIC_URL = "https://basic.api.customer.example/";
    private static final String GS_PRO_OLDPEOPLE_URL = "https://oldpeople.api.customer.example/";
    private static final String GS_PRO_PARKINGLOT_URL = "https://parkinglot.api.customer.example/";
    private static final String GS_PRO_PROPERTY_URL = "https://property.api.customer.example/";
    /**
     * Staging defaults; initGsScheme overwrites these four statics with the production constants
     * before createApiProxy reads them.
     */
    private static String GS_BASIC_URL = "https://basic.staging.vendor.example/";

    private static String GS_PROPERTY_URL = "https://property.staging.vendor.example/";

    private static String GS_OLDPEOPLE_URL = "https://oldpeople.staging.vendor.example/";
    private static String GS_PARKINGLOT_URL = "https://parkinglot.staging.vendor.example/";


    /**
     * Service proxies are assigned only in createApiProxy, so they stay null until the constructor
     * has finished.
     */
    PropertyApi propertyService;
    CommonApi commonService;
    private CrashApi crashService;
    ShopApi shopService;
    /**
     * The single client behind every Retrofit built here, so its interceptors, timeout and socket
     * factory apply to all services.
     */
    OkHttpClient client;

    BasicCommonApi basicCommonApi;

    TvboxApi mTvboxApi;
    private GsTvboxApi mGsTvboxApi;

    ParkinglotApi mParkinglotApi;
    OldpeopleApi mOldpeopleApi;

    private ThirdApi mThirdApi;

    private HetSleepApi mHetSleepApi;

    WechatApi wechatApi;
    GsBasicApi gsBasicApi;

    /**
     * Dates are UTC, as the closing 'Z' says: they are read and written in UTC whatever the
     * device's zone; serializeNulls sends null fields as JSON null instead of dropping them.
     */
    static final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Date.class, new TypeAdapter<Date>() {
                @Override
                public void write(JsonWriter out, Date date) throws IOException {
                    // Example: a Date at epoch zero is written as "1970-01-01T00:00:00.000Z".
                    out.value(utcFormat().format(date));
                }

                @Override
                public Date read(JsonReader in) throws IOException {
                    try {
                        // A string without the milliseconds or the literal Z fails to parse, and
                        // the ParseException is rethrown as JsonSyntaxException so Gson reports it
                        // as malformed JSON.
                        return utcFormat().parse(in.nextString());
                    } catch (ParseException e) {
                        throw new JsonSyntaxException(e);
                    }
                }
            }.nullSafe())
            .serializeNulls()
            .create();

    /**
     * Returns a new formatter on each call because SimpleDateFormat keeps mutable state and is not
     * thread-safe, while the shared gson may run on several threads; Locale.US keeps the digits
     * ASCII whatever the device locale.
     */
    private static DateFormat utcFormat() {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /**
     * Package-private, so instances can only be created from within this package.
     */
    SelrorelRetrofit() {
        createOkhttpClient();
        initGsScheme();
        createApiProxy();

    }

    private void initGsScheme() {
        // Both sides are the same literal, so the test is always true and the production URLs are
        // installed on every construction.
        if ("release".equals("release")) {
            GS_BASIC_URL = GS_PRO_BASIC_URL;
            GS_OLDPEOPLE_URL = GS_PRO_OLDPEOPLE_URL;
            GS_PROPERTY_URL = GS_PRO_PROPERTY_URL;
            GS_PARKINGLOT_URL = GS_PRO_PARKINGLOT_URL;
        }
    }

    private void createOkhttpClient() {
        // Connect Timeout
        int CONNECT_TIMEOUT = 15;

        Interceptor errorInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();
                // Posts a loading-started event before the request goes out; the finally block
                // posts the matching stop event, so every start is paired with a stop even when
                // the call throws.
                LoveBus.getLovelySeat().post(new LoadingBridgeHandlerEvent(true, null));
                // Falls back to the literal "default" when no OPEN_ID preference is stored, so the
                // header is always sent.
                String openId = PreferencesLoader.getAppPreferences().getString("OPEN_ID", "default");
                // addHeader appends rather than replaces, so a request that already carries openId
                // or version sends both values; Connection: close stops the connection from being
                // reused after the response.
                Request request = originalRequest.newBuilder()
                        .addHeader("openId", openId)
                        .addHeader("version", "1.0.7")
                        .addHeader("Connection", "close")
                        .build();
                Response response = null;
                try {
                    response = chain.proceed(request);
                } catch (Exception e) {
                    e.printStackTrace();
                    // The exception is printed and then rethrown unchanged, so the caller still
                    // sees the failure.
                    throw e;
                } finally {
                    LoveBus.getLovelySeat().post(new LoadingBridgeHandlerEvent(false, null));
                }
                return response;
            }
        };

        // Added first, so as the outermost application interceptor it sees the request before the
        // header interceptor adds openId, version and Connection.
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BASIC keeps the openId header and bodies out of the log
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        try {
            // If building the socket factory throws, the exception is printed and the builder
            // keeps OkHttp's default factory; the finally block builds the client either way.
            SSLSocketFactory trueSSL = getDefaultSSL(builder);
            builder.sslSocketFactory(trueSSL);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Connection failures reach the caller instead of being retried silently; only the
            // connect timeout is set, so read and write keep OkHttp's defaults. Stetho is a
            // network interceptor, so it sees the final request with the added headers.
            client = builder.addInterceptor(httpLoggingInterceptor)
                    .retryOnConnectionFailure(false)
                    .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                    .addInterceptor(errorInterceptor)
                    .addInterceptor(new ServerRedirectInterceptor())
                    .addNetworkInterceptor(new StethoInterceptor())
                    .build();
        }

    }

    /***
     * 使用系统默认的证书信任管理器
     *
     * @return
     */
    private SSLSocketFactory getDefaultSSL(OkHttpClient.Builder builder) throws NoSuchAlgorithmException, KeyManagementException {
        //安装系统默认的TrustManager
        SSLContext sslContext = SSLContext.getInstance("SSL");
        // Null key and trust managers make the context fall back to the platform's default key
        // material and trust store, so server certificates are checked against the system's
        // trusted authorities.
        sslContext.init(null, null, new SecureRandom());
        //创建一个ssl套接字工厂
        SSLSocketFactory ssfFactory = sslContext.getSocketFactory();
        return ssfFactory;
    }

    /***
     * 设置支持使用ca证书单向认证
     *
     * @return
     */
    private SSLSocketFactory getSSLSocketFactory() {
        // Stays null, and is returned as null, if any step below throws.
        SSLSocketFactory ssfFactory = null;

        try {
            //取得证书 工厂
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            //生成证书
            InputStream caInput = getCertificateInputStream();
            Certificate ca;
            ca = cf.generateCertificate(caInput);

            caInput.close();
            //创建一个默认类型的KeyStore，存储信任证书
            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // Loading with a null stream creates an empty keystore, so the single "ca" entry
            // becomes the only trusted certificate.
            keyStore.load(null, null);
            //证书数据写入KeyStore
            keyStore.setCertificateEntry("ca", ca);

            //创建一个默认算法的TrustManager，使用 KeyStore中的证书
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            // The resulting trust managers accept only server chains that lead to that one
            // certificate.
            tmf.init(keyStore);

            // Create an SSLContext that uses our TrustManager
            //创建一个安全套接字
            SSLContext sslContext = SSLContext.getInstance("TLS");
            //安装TrustManager
            sslContext.init(null, tmf.getTrustManagers(), new SecureRandom());

            //创建一个ssl套接字工厂
            ssfFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ssfFactory;
    }


    /**
     * Supplies the certificate stream read by getSSLSocketFactory, which closes it after parsing.
     */
    private InputStream getCertificateInputStream() {
        return HttpsCertificateLoader
                .getInstance()
                .getSingleHttpsCertificate();
    }

    private void createApiProxy() {
        // The vendor URL is only a fallback; the always-true comparison below replaces it with
        // GS_PROPERTY_URL, which initGsScheme has already set to the production value.
        String url = "https://property.prod.vendor.example/";
        if ("gswl".equals("gswl")) {
            Log.d("gswl", "createApiProxy: 合作方版本");
            url = GS_PROPERTY_URL;
        }
        // Each Retrofit here uses the shared client and gson, and its RxJava adapter subscribes
        // calls on the io scheduler, so returned observables do their network work off the
        // caller's thread.
        Retrofit propertyRetrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        // One Retrofit backs three interfaces, so all three resolve their relative paths against
        // the same base URL.
        propertyService = propertyRetrofit.create(PropertyApi.class);
        commonService = propertyRetrofit.create(CommonApi.class);
        crashService = propertyRetrofit.create(CrashApi.class);

        // The shop base URL is fixed, with no partner switch.
        Retrofit shopRetrofit = new Retrofit.Builder()
                .baseUrl("https://o2o.prod.vendor.example/")
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        shopService = shopRetrofit.create(ShopApi.class);

        String basicUrl = "https://basic.prod.vendor.example/";
        if ("gswl".equals("gswl")) {
            Log.d("gswl", "createApiProxy: 合作方版本");
            basicUrl = GS_BASIC_URL;
        }

        Retrofit baseRetrofit = new Retrofit.Builder()
                .baseUrl(basicUrl)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        // mThirdApi and basicCommonApi share this Retrofit and its base URL.
        mThirdApi = baseRetrofit.create(ThirdApi.class);

        basicCommonApi = baseRetrofit.create(BasicCommonApi.class);

        // Like the property and basic hosts, this fallback is replaced by the production partner
        // URL.
        String parkUrl = "https://api.parkinglot.prod.vendor.example";
        if ("gswl".equals("gswl")) {
            parkUrl = GS_PARKINGLOT_URL;
        }

        Retrofit parkinglotRetrofit = new Retrofit.Builder()
                .baseUrl(parkUrl)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        mParkinglotApi = parkinglotRetrofit.create(ParkinglotApi.class);

        String oldpeopleUrl = "https://api.oldpeople.prod.vendor.example";
        if ("gswl".equals("gswl")) {
            Log.d("gswl", "createApiProxy: 合作方版本");
            oldpeopleUrl = GS_OLDPEOPLE_URL;
        }

        Retrofit oldpeopleRetrofit = new Retrofit.Builder()
                .baseUrl(oldpeopleUrl)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        mOldpeopleApi = oldpeopleRetrofit.create(OldpeopleApi.class);

        // The TV box services also end up on GS_BASIC_URL, the same host as baseRetrofit, but
        // through a separate Retrofit.
        String gswlTvBoxUrl = "https://basic.prod.vendor.example";
        if ("gswl".equals("gswl")) {
            gswlTvBoxUrl = GS_BASIC_URL;
        }

        Retrofit gswlRetrofit = new Retrofit.Builder()
                .baseUrl(gswlTvBoxUrl)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        mTvboxApi = gswlRetrofit.create(TvboxApi.class);
        mGsTvboxApi = gswlRetrofit.create(GsTvboxApi.class);


        // Built with create() instead of createWithScheduler, so these calls run on whichever
        // thread subscribes unless the caller adds subscribeOn.
        Retrofit hetSleepRetrofit = new Retrofit.Builder()
                .baseUrl("https://api.clife.cn/")
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        mHetSleepApi = hetSleepRetrofit.create(HetSleepApi.class);
        Retrofit wechatRetrofit = new Retrofit.Builder()
                .baseUrl(WECHAT_BASE_URL)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        wechatApi = wechatRetrofit.create(WechatApi.class);

        // Uses GS_BASIC_URL directly with no fallback, so it targets the same host as the basic
        // and TV box services.
        Retrofit gsRetrofit = new Retrofit.Builder()
                .baseUrl(GS_BASIC_URL)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        gsBasicApi = gsRetrofit.create(GsBasicApi.class);

    }

    public GsBasicApi getGsBasicApi() {
        return gsBasicApi;
    }

    public WechatApi getWechatApi() {
        return wechatApi;
    }

    public PropertyApi getPropertyService() {
        return propertyService;
    }

    public CommonApi getCommonService() {
        return commonService;
    }

    public CrashApi getCrashService() {
        return crashService;
    }

    public ShopApi getShopService() {
        return shopService;
    }

    /**
     * Requests sent directly through this shared client also pass through the header and loading
     * interceptors.
     */
    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public BasicCommonApi getBasicCommonApi() {
        return basicCommonApi;
    }

    public ParkinglotApi getParkinglotApi() {
        return mParkinglotApi;
    }

    public OldpeopleApi getOldPeopleApi() {
        return mOldpeopleApi;
    }

    public TvboxApi getTvboxApi() {
        return mTvboxApi;
    }

    public ThirdApi getThirdApi() {
        return mThirdApi;
    }

    public HetSleepApi getHetSleepApi() {
        return mHetSleepApi;
    }

    /**
     * This proxy shares its Retrofit and base URL with the one returned by getTvboxApi.
     */
    public GsTvboxApi getGsTvboxApi() {
        return mGsTvboxApi;
    }
}
