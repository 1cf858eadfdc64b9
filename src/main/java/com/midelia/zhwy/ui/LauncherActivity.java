/*
 * Launch screen that runs the start-up steps, refreshes the saved login and then opens a main
 * screen chosen by the OEM code resource. The steps start the offline-package download service and
 * the lock-screen service, then re-login. A flag in the UPLOAD_STATUS preferences decides who
 * starts them. When the flag is set, onCreate runs them at once. Otherwise they wait for a sticky
 * AppEvent, and onNextEvent runs them once and sets the flag. Every path through updateUserInfo
 * ends in startMainActity, which finishes this activity.
 */
package com.midelia.zhwy.ui;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selrorel.lib.restapi.vo.basiccommon.CustLoginVo;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.midelia.zhwy.App;
import com.midelia.zhwy.R;
import com.midelia.zhwy.event.AppEvent;
import com.midelia.zhwy.modules.guide.GuideActivity;
import com.midelia.zhwy.mvp.GSWLMainActivity;
import com.midelia.zhwy.mvp.LianYaMainTabActivity;
import com.midelia.zhwy.mvp.MainTabActivity;
import com.midelia.zhwy.mvp.ShunKangDaMainTabActivity;
import com.midelia.zhwy.mvp.data.impl.LoginProviderImpl;
import com.midelia.zhwy.mvp.data.ro.LoginRo;
import com.midelia.zhwy.mvp.data.ro.MobileInfoBean;
import com.midelia.zhwy.service.DownFileIntentService;
import com.midelia.zhwy.service.LockScreenService;
import com.midelia.zhwy.util.BLog;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.vo.LoginUserExtVo;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import zhwy.midelia.com.apppermission.AndPermission;

/**
 * 启动页面
 */
public class LauncherActivity extends AppCompatActivity {

    private static final String TAG = "LauncherActivity";
    private static final int REQUEST_CODE_SETTING = 300;
    /**
     * Stored in the UPLOAD_STATUS preferences. Once true it stays true, since no code here writes
     * false.
     */
    private final String KEY_LAUNCHER_NEXT = "key_launcher_next";

    /**
     * Filled by the generated view binder during ButterKnife.bind in onCreate.
     */
    @Bind(R.id.iv_launcher)
    ImageView mIvLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences sp = getSharedPreferences("UPLOAD_STATUS", Context.MODE_PRIVATE);
        // The flag shares the UPLOAD_STATUS file with onNextEvent. When it is false, the steps
        // wait for AppEvent. It is read before registering, because a sticky AppEvent that was
        // already posted arrives during register and sets it.
        boolean isNext = sp.getBoolean(KEY_LAUNCHER_NEXT, false);
        // Registering before super.onCreate lets that event arrive during this call, possibly
        // before the layout is set. onNextEvent touches no views.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        ButterKnife.bind(this);

        // On launches after the first, the flag is already true, so onNextEvent skips its steps
        // and this is the only path that runs them.
        if(isNext) {
            BLog.e(TAG,"onCreate");
            onPermisionStep();
        }
    }


    /**
     * Sticky delivery means an AppEvent posted before registration is still delivered, on the main
     * thread, when onCreate registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNextEvent(AppEvent event) {
        BLog.e(TAG,"onNextEvent");
        SharedPreferences sp = getSharedPreferences("UPLOAD_STATUS", Context.MODE_PRIVATE);
        boolean isNext = sp.getBoolean(KEY_LAUNCHER_NEXT, false);
        // Guards against running the steps twice, either for a repeated event or when onCreate has
        // already run them.
        if(!isNext) {
            onPermisionStep();
            // Removing the sticky event stops later registrations from receiving it again.
            EventBus.getDefault().removeStickyEvent(event);
            SharedPreferences.Editor et = sp.edit();
            et.putBoolean(KEY_LAUNCHER_NEXT,true);
            // commit writes synchronously, so the flag is on disk before the next launch reads it.
            // If onPermisionStep throws first, the flag stays false.
            et.commit();
            BLog.e(TAG,"onNextEvent 222");
        }
    }


    /**
     * The URI parts are only logged, for launches through a link. The three steps below then run
     * in order, and updateUserInfo is the one that leads to leaving the screen.
     */
    private void onPermisionStep(){
        //测试用uri跳转方式
        Intent intent = getIntent();
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                String scheme = uri.getScheme();
                String host = uri.getHost();
                // Uri.getPort returns -1 when the URI has no port.
                int port = uri.getPort();
                String path = uri.getPath();
                String queryString = uri.getQuery();
                // Null when the query has no "key" parameter.
                String queryParameter = uri.getQueryParameter("key");
                Log.i(TAG, "scheme: " + scheme);
                Log.i(TAG, "host: " + host);
                Log.i(TAG, "port: " + port);
                Log.i(TAG, "path: " + path);
                Log.i(TAG, "queryString: " + queryString);
                Log.i(TAG, "queryParameter: " + queryParameter);
            }
        }
        //开启服务下载demo
        startMyIntentService();
        //更新用户信息
        updateUserInfo();
        //注册锁屏广播
        regestService();
    }

    /**
     * 开启intent下载文件，判断是否有离线数据包可下载
     */
    private void startMyIntentService() {
        // The service reads its task from the "taskName" extra in this bundle.
        Intent i = new Intent(this, DownFileIntentService.class);
        Bundle bundle = new Bundle();
        bundle.putString("taskName", "downloadoffPackge");
        i.putExtras(bundle);
        startService(i);
    }

    /**注册锁屏广播*/
    private void regestService(){
        Intent intent = new Intent();
        intent.setClass(this, LockScreenService.class);
        startService(intent);
    }

    /**
     * Both branches end in startMainActity, so the screen always moves on, whatever the login
     * outcome.
     */
    private void updateUserInfo() {
        final LoginUserExtVo userInfo = PreferencesProvider.getUserInfo();
         //是否登录
        if (userInfo.getCustLoginVo() == null) {

            // Without a saved login there is nothing to refresh, so the screen only waits 2
            // seconds before navigating.
            Observable.just(1).delay(2000, TimeUnit.MILLISECONDS).subscribe(integer -> {

                startMainActity();
            }) ;
        } else {
            // 已经登录
            LoginProviderImpl loginProvider = new LoginProviderImpl();
            //获取手机信息
            MobileInfoBean mobileInfo = loginProvider.getMobileInfo(this);
            //包装登陆参数
            LoginRo parms = new LoginRo();
            //手机号和登陆密码
            parms.setMobile(userInfo.getCustLoginVo().getMobile());
            // Re-login reuses the mobile number and password kept in the saved user info.
            parms.setPassword(userInfo.getPasswd());
            parms.setMobileId(mobileInfo.getMobileId());
            parms.setAppVersion("1.0.7");
            parms.setMobileModel(mobileInfo.getMobileModel());
            //客户端编号
            parms.setAppCode(getResources().getString(R.string.app_appcode));
            //厂商编号
            parms.setOemCode(getResources().getString(R.string.app_oemcode));
            BLog.e("启动页面登录 登陆参数= " + userInfo.getCustLoginVo().getMobile());

            //根据手机号先向中间件中心登录,本地登录持久化,然后跳转到主页面
            Observable<DataValue<CustLoginVo>> login = loginProvider.login(parms);

            // The timeout covers the 1-second delay as well. For example, 1000 ms of delay leaves
            // about 3000 ms for the login reply before the error handler runs.
            login.delay(1000, TimeUnit.MILLISECONDS)
                    .timeout(4000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn
                    (AndroidSchedulers.mainThread()).subscribe(new Action1<DataValue<CustLoginVo>>() {
                @Override
                public void call(DataValue<CustLoginVo> loginDataValue) {
                    //登陆成功后设置用户信息
                    if (loginDataValue.isSuccess()) {
                        CustLoginVo data = loginDataValue.getData();
                        userInfo.setCustLoginVo(data);
                        PreferencesProvider.setUserInfo(userInfo);
                    } else {
                        //登陆失败之后设置信息为空
                        userInfo.setCustLoginVo(null);
                        PreferencesProvider.setUserInfo(userInfo);
                    }
                    startMainActity();
                }
            }, throwable -> {
                // On error, including a timeout, the saved user info is left unchanged and
                // navigation still happens.
                startMainActity();
            });
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only request code 0 with result code 0, the value of RESULT_CANCELED. Other
        // results are ignored.
        if (requestCode == 0 && resultCode == 0) {
            if (AndPermission.hasPermission(LauncherActivity.this, App.PERMISSION)) {
                // 上层应用获取
                Application app = getApplication();

                // The instanceof test is false for null as well, so the activity finishes whenever
                // the application is not an App.
                if(app!=null&&app instanceof App){
                    ((App) app).initSdk();
                }
                else {
                    finish();
                }



            } else {
                finish();
            }
        }
    }
    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate, so the destroyed activity gets no more
        // AppEvents.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void startMainActity() {
        BLog.e(" getResources().getString(R.string.app_oemcode))= "+getResources().getString(R.string.app_oemcode));
        // The OEM code resource picks the target: "shunkangda", "lianya" and "gswl" each have
        // their own screen, and any other value opens MainTabActivity. Every branch calls finish,
        // so the launcher leaves the back stack.
        if ("shunkangda".equals(getResources().getString(R.string.app_oemcode))) {
            Intent intent = new Intent(this, ShunKangDaMainTabActivity.class);
            startActivity(intent);
            finish();
        }else if("lianya".equals(getResources().getString(R.string.app_oemcode))){
            Intent intent = new Intent(this, LianYaMainTabActivity.class);
            startActivity(intent);
            finish();
        }else if("gswl".equals(getResources().getString(R.string.app_oemcode))){
            // This brand goes through GuideActivity.open, given the main screen class, rather than
            // a direct startActivity.
            GuideActivity.open(this, GSWLMainActivity.class);
            finish();
        }else {
            Intent intent = new Intent(this, MainTabActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
