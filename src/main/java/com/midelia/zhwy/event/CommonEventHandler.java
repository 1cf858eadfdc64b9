/*
 * Turns requests from the app's web pages into native actions: each @Subscribe method receives one
 * kind of bridge event through the Otto bus once this object is registered, then opens an
 * activity, calls a backend API, or uses a device feature, and usually answers the page through
 * the event's CallBackFunction. Network calls go through SelrorelFactory as RxJava observables,
 * subscribed on the io scheduler and observed on the Android main thread, so answers, toasts and
 * dialogs run on the UI thread. Many handlers take the front activity from LfActivityManager and
 * cast it, so they rely on a particular activity type being shown. Some flows span several calls:
 * a QR scan stores its callback in fucntionMap, and QrCodeActivity's later QrCodeResultEvent finds
 * it there; voice messages go start → cease → upload, all using MediaManager's current record
 * file.
 */
package com.midelia.zhwy.event;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.clj.fastble.BleManager;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.selrorel.lib.bdlocation.BdLocationHelper;
import com.selrorel.lib.core.LoveBus;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.selrorel.lib.restapi.vo.property.UserHouseVo;
import com.selrorel.lib.webapi.event.ActionBridgeHandlerEvent;
import com.selrorel.lib.webapi.event.ActionNativeBridgeHandlerEvent;
import com.selrorel.lib.webapi.event.ChoiceTabbarTagEvent;
import com.selrorel.lib.webapi.event.CopyDoorPwdEvent;
import com.selrorel.lib.webapi.event.GetAppInfoBridgeHandlerEvent;
import com.selrorel.lib.webapi.event.GetBleMsgEvent;
import com.selrorel.lib.webapi.event.GetDeviceBridgeHandlerEvent;
import com.selrorel.lib.webapi.event.GetIbeaconInfoEvent;
import com.selrorel.lib.webapi.event.GetLocationEvent;
import com.selrorel.lib.webapi.event.GetMobileIdEvent;
import com.selrorel.lib.webapi.event.GetOffLineCacheBridgeHandlerEvent;
import com.selrorel.lib.webapi.event.GetOpenDoorPwdBridgeHandlerEvent;
import com.selrorel.lib.webapi.event.GoBloodSugarHandlerEvent;
import com.selrorel.lib.webapi.event.GoBluetoothPairHandlerEvent;
import com.selrorel.lib.webapi.event.GoCholestenoneHandlerEvent;
import com.selrorel.lib.webapi.event.GoHistoricalTrajectoryHandlerEvent;
import com.selrorel.lib.webapi.event.GoRemoteVideoHandlerEvent;
import com.selrorel.lib.webapi.event.GoUricAcidHandlerEvent;
import com.selrorel.lib.webapi.event.HomeFurnishingControlBridgeHandlerEvent;
import com.selrorel.lib.webapi.event.HomeSceneControlBridgeHandlerEvent;
import com.selrorel.lib.webapi.event.JumpHistoryHandleEvent;
import com.selrorel.lib.webapi.event.LeaveMessageHandlerEvent;
import com.selrorel.lib.webapi.event.LoadingBridgeHandlerEvent;
import com.selrorel.lib.webapi.event.MediaRecordCeaseEvent;
import com.selrorel.lib.webapi.event.MediaRecordContinuePlayEvent;
import com.selrorel.lib.webapi.event.MediaRecordPlayCeaseEvent;
import com.selrorel.lib.webapi.event.MediaRecordRecordingEvent;
import com.selrorel.lib.webapi.event.MediaRecordStartEvent;
import com.selrorel.lib.webapi.event.MediaRecordStopPlayEvent;
import com.selrorel.lib.webapi.event.MediaRecordUpLoadEvent;
import com.selrorel.lib.webapi.event.MonitorDevEvent;
import com.selrorel.lib.webapi.event.PayActionBridgeHandlerEvent;
import com.selrorel.lib.webapi.event.PayParkingActionBridgeHandlerEvent;
import com.selrorel.lib.webapi.event.PayTenementBridgeHandlerEvent;
import com.selrorel.lib.webapi.event.RoomVideoHandlerEvent;
import com.selrorel.lib.webapi.event.ScanQRCodeBridgeHandlerEvent;
import com.selrorel.lib.webapi.event.SelectPhotoBridgeHandlerEvent;
import com.selrorel.lib.webapi.event.SendBleMsgEvent;
import com.selrorel.lib.webapi.event.SetCurrentFamilyEvent;
import com.selrorel.lib.webapi.event.SetOffLineCacheBridgeHandlerEvent;
import com.selrorel.lib.webapi.event.SetTitleBridgeHandlerEvent;
import com.selrorel.lib.webapi.event.ShareDoorPwdEvent;
import com.selrorel.lib.webapi.event.UploadPhotoBridgeHandlerEvent;
import com.selrorel.lib.webapi.vo.PayTenementVo;
import com.midelia.lib.bell.CameraDoorActivity;
import com.midelia.lib.bell.event.OpenDoorActionHandlerEvent;
import com.midelia.lib.bell.event.OpenDoorDetailHandlerEvent;
import com.midelia.zhwy.LfActivityManager;
import com.midelia.zhwy.SelrorelFactory;
import com.midelia.zhwy.R;
import com.midelia.zhwy.constant.ApiKey;
import com.midelia.zhwy.modules.config.gatewayconfig.GateWayConfigOneActivity;
import com.midelia.zhwy.modules.config.wificonfig.SocketConfigWiFiOneAct;
import com.midelia.zhwy.modules.security.LocalResourcesActivity;
import com.midelia.zhwy.mvp.DeviceBLESearchAcitivity;
import com.midelia.zhwy.mvp.FeedbackActivity;
import com.midelia.zhwy.mvp.HomeRealEstateActivity;
import com.midelia.zhwy.mvp.MorningCallIndexActivity;
import com.midelia.zhwy.mvp.RemoteVideoAlbumActivity;
import com.midelia.zhwy.mvp.VideoIntercomByJkActivity;
import com.midelia.zhwy.mvp.ViomiActivity;
import com.midelia.zhwy.mvp.VoiceMessageActivity;
import com.midelia.zhwy.mvp.WalkingTrackActivity;
import com.midelia.zhwy.mvp.contract.IBaseContract;
import com.midelia.zhwy.mvp.data.impl.LoginProviderImpl;
import com.midelia.zhwy.mvp.data.ro.MobileInfoBean;
import com.midelia.zhwy.mvp.data.ro.RptVoiceMessageRo;
import com.midelia.zhwy.mvp.gslogin.GsSettingActivity;
import com.midelia.zhwy.mvp.login.SettingActivity;
import com.midelia.zhwy.mvp.login.ShowPhoneActivity;
import com.midelia.zhwy.mvp.ui.video.YzyMainActivity;
import com.midelia.zhwy.ui.AddressInfoActivity;
import com.midelia.zhwy.ui.EzOpenCameraActivity;
import com.midelia.zhwy.ui.ProjectNameChangeActivity;
import com.midelia.zhwy.ui.QrCodeActivity;
import com.midelia.zhwy.ui.TripletAnalyzerActivity;
import com.midelia.zhwy.ui.WebApiImageSelectorActivity;
import com.midelia.zhwy.ui.base.CommonWebActivity;
import com.midelia.zhwy.ui.clife.CLifeHomeActivity;
import com.midelia.zhwy.util.Androids;
import com.midelia.zhwy.util.BLog;
import com.midelia.zhwy.util.Beans;
import com.midelia.zhwy.util.CameraPermissionHelper;
import com.midelia.zhwy.util.FileUtils;
import com.midelia.zhwy.util.IMLoginHelper;
import com.midelia.zhwy.util.IntranetControlHelper;
import com.midelia.zhwy.util.LiteBleHelper;
import com.midelia.zhwy.util.NetworkUtils;
import com.midelia.zhwy.util.PreferencesProvider;
import com.midelia.zhwy.util.SpUtils;
import com.midelia.zhwy.util.Toasts;
import com.midelia.zhwy.util.multimedia.MediaManager;
import com.midelia.zhwy.util.multimedia.RecordType;
import com.midelia.zhwy.vo.BleMsgBean;
import com.midelia.zhwy.vo.GetOffLineVo;
import com.midelia.zhwy.vo.IbeaconBean;
import com.midelia.zhwy.vo.LeaveMessageVo;
import com.midelia.zhwy.vo.LocationBean;
import com.midelia.zhwy.vo.LoginUserExtVo;
import com.midelia.zhwy.vo.O2OPayBean;
import com.midelia.zhwy.vo.OpenDoorPwd;
import com.midelia.zhwy.vo.PayParkingBean;
import com.midelia.zhwy.vo.RemoteVediovo;
import com.midelia.zhwy.vo.SetOffLineVo;
import com.midelia.zhwy.vo.UrlHeadvo;
import com.pingplusplus.android.Pingpp;
import com.squareup.otto.Subscribe;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.FuncN;
import rx.internal.operators.OperatorZip;
import rx.schedulers.Schedulers;

import zhwy.midelia.com.apppermission.AndPermission;
import zhwy.midelia.com.apppermission.PermissionListener;
import zhwy.midelia.com.apppermission.Rationale;
import zhwy.midelia.com.apppermission.RationaleListener;
import zhwy.midelia.com.lianyalib.LianYaApi.LianYaConnectWifiActivity;
import zhwy.midelia.com.lianyalib.LianYaApi.LianYaMoviesActivity;
import zhwy.midelia.com.lianyalib.LianYaApi.LianYaTvLiveActivity;

/**
 * Holds no per-request state apart from the scan callback map, the device-list callback and the
 * check-in dialog views; all other data travels in the event objects.
 */
public class CommonEventHandler {
    private static final String TAG = "CommonEventHandler";
    /**
     * Request code for the CALL_PHONE permission request in dialBridgeHandlerEvent; the grant and
     * rationale callbacks act only when they get this same code back.
     */
    private final int PERMISSIONS_REQUEST_CODE_CALL_PHONE = 10000;
    /**
     * Shared instance, created by getCommonEventHandler on first use.
     */
    private static CommonEventHandler commonEventHandler;
    /**
     * Intent extra key that startMonitorVideo sets for the JK-CAMERA and YINGSHI_CAMERA screens.
     */
    public static String BUILD_TYPE = "buildType";
    /**
     * Callback of the most recent GetDeviceBridgeHandlerEvent; the response lambdas in
     * callGetDevices read this field when the answer arrives rather than a local copy.
     */
    private CallBackFunction function;
    /**
     * Maps a scan callback's hashCode to the callback; onScanQRCodeBridgeHandlerEvent adds entries
     * and passes the key to QrCodeActivity, and onQrCodeResultEvent looks the key up to send the
     * scanned text back to the page that asked.
     */
    private Map<Integer, CallBackFunction> fucntionMap = new HashMap<>();
    /**
     * Views of the check-in queue dialog, set again by initdialog each time a queue result is
     * shown.
     */
    private TextView tv_sequence, pdhText, yjText;
    private Dialog dialog;
    private View layout;
    private ImageView img_delete;


    /**
     * Public, so instances other than the shared one from getCommonEventHandler can also be
     * created.
     */
    public CommonEventHandler() {

    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static CommonEventHandler getCommonEventHandler() {
        if (commonEventHandler == null) {

            commonEventHandler = new CommonEventHandler();
        }
        return commonEventHandler;
    }


    /**
     * Opens a web page natively in CommonWebActivity, copying url, title and type from the event
     * into extras of the same names.
     */
    @Subscribe
    public void onActionBridgeHandlerEvent(final ActionBridgeHandlerEvent event) {
        Intent intent = new Intent(event.getBridgeWebView().getContext(), CommonWebActivity.class);
        intent.putExtra("url",event.getUrl());
        intent.putExtra("title",event.getTitle());
        intent.putExtra("type",event.getType());
        event.getBridgeWebView().getContext().startActivity(intent);
    }

    /**
     * Picks the native screen by viewCode; each branch starts its activity from the web view's
     * context, and a viewCode that matches no branch does nothing.
     */
    @Subscribe
    public void onActionBridgeHandlerEvent(final ActionNativeBridgeHandlerEvent event) {

        if ("addressBook".equals(event.getViewCode())) {//物业通讯录
            // The address book opens only after IM login has finished; otherwise the front
            // activity shows a retry toast and nothing opens.
            if (IMLoginHelper.getInstance().isLogin()) {
                Intent i = new Intent(event.getBridgeWebView().getContext(), AddressInfoActivity.class);
                event.getBridgeWebView().getContext().startActivity(i);
            } else {
                LfActivityManager.getInstance().getCurrentActivity().showToast("请稍后重试");
            }

        } else if ("changePhoneNum".equals(event.getViewCode())) {//更换手机号
            Intent i = new Intent(event.getBridgeWebView().getContext(), ShowPhoneActivity.class);
            event.getBridgeWebView().getContext().startActivity(i);
        } else if ("choseVillage".equals(event.getViewCode())) {//选择小区
            Intent i = new Intent(event.getBridgeWebView().getContext(), ProjectNameChangeActivity.class);
            event.getBridgeWebView().getContext().startActivity(i);
        } else if ("goRemotePhotoRecord".equals(event.getViewCode())) {//远程相册
            // RemoteVideoAlbumActivity serves both records, told apart by the ShowType extra: 1
            // for the photo record here, 2 for the video record below.
            Intent i = new Intent(event.getBridgeWebView().getContext(), RemoteVideoAlbumActivity.class);
            i.putExtra("ShowType", 1);
            event.getBridgeWebView().getContext().startActivity(i);
        } else if ("goRemoteVideoRecord".equals(event.getViewCode())) {//远程视频
            Intent i = new Intent(event.getBridgeWebView().getContext(), RemoteVideoAlbumActivity.class);
            i.putExtra("ShowType", 2);
            event.getBridgeWebView().getContext().startActivity(i);
        } else if ("goMoriningCall".equals(event.getViewCode())) {//晨呼
            Intent i = new Intent(event.getBridgeWebView().getContext(), MorningCallIndexActivity.class);
            event.getBridgeWebView().getContext().startActivity(i);
        } else if ("wifiConfiguration".equals(event.getViewCode())) {//wifi配置
            Intent i = new Intent(event.getBridgeWebView().getContext(), SocketConfigWiFiOneAct.class);
            event.getBridgeWebView().getContext().startActivity(i);
        } else if ("gatewayConfig".equals(event.getViewCode())) {//网关配置
            Intent i = new Intent(event.getBridgeWebView().getContext(), GateWayConfigOneActivity.class);
            event.getBridgeWebView().getContext().startActivity(i);
        } else if ("property_setting".equals(event.getViewCode())) {
            // buildType is fixed to "gswl" here, so this case always opens GsSettingActivity.
            String buildType = "gswl";
            if ("gswl".equals(buildType)) {
                Intent i = new Intent(event.getBridgeWebView().getContext(), GsSettingActivity.class);
                event.getBridgeWebView().getContext().startActivity(i);
            } else {
                Intent i = new Intent(event.getBridgeWebView().getContext(), SettingActivity.class);
                event.getBridgeWebView().getContext().startActivity(i);
            }
        } else if ("goFeedback".equals(event.getViewCode())) {//问题/意见反馈  意见反馈
            Intent i = new Intent(event.getBridgeWebView().getContext(), FeedbackActivity.class);
            event.getBridgeWebView().getContext().startActivity(i);
        } else if ("lianYaWifi".equals(event.getViewCode())) {//联雅wifi连接  联雅
            Intent i = new Intent(event.getBridgeWebView().getContext(), LianYaConnectWifiActivity.class);
            event.getBridgeWebView().getContext().startActivity(i);
        } else if ("lianYaTvShow".equals(event.getViewCode())) {//联雅电视直播
            Intent i = new Intent(event.getBridgeWebView().getContext(), LianYaTvLiveActivity.class);
            event.getBridgeWebView().getContext().startActivity(i);
        } else if ("lianYaFilmShow".equals(event.getViewCode())) {//联雅电影点播
            Intent i = new Intent(event.getBridgeWebView().getContext(), LianYaMoviesActivity.class);
            event.getBridgeWebView().getContext().startActivity(i);
        } else if ("goCLife".equals(event.getViewCode())) {//跳转到C-Life
            Intent i = new Intent(event.getBridgeWebView().getContext(), CLifeHomeActivity.class);
            event.getBridgeWebView().getContext().startActivity(i);
        } else if ("cloudRice".equals(event.getViewCode())) {//跳转到云米二级页面
            // Handled by entryViomiView, which starts ViomiActivity from the same context.
            entryViomiView(event.getBridgeWebView().getContext());
        }

    }

    //拍照处理
    @Subscribe
    public void onSelectPhotoBridgeHandlerEvent(final SelectPhotoBridgeHandlerEvent event) {
        //单选   多选  选择  拍摄
        BLog.e("vent.getFuunctionName()=" + event.getFuunctionName() + "    event.getCount()=" + event.getCount());
        // The selector mode is 2 when at most one image is wanted and 1 otherwise, so a count of 1
        // gives mode 2 and a count of 3 gives mode 1. The context cast means the web view must sit
        // in an Activity or a ClassCastException is thrown.
        WebApiImageSelectorActivity.start((Activity) event.getBridgeWebView().getContext(), event.getFuunctionName(), event.getCount(),
                event.getCount() <= 1 ? 2 : 1,
                true, false, event.getEdit());
    }

    /**
     * Uploads every image the page lists and answers with the uploaded results joined by commas
     * once all uploads have finished.
     */
    @Subscribe
    public void onUploadPhotoBridgeHandlerEvent(final UploadPhotoBridgeHandlerEvent event) {
        // One upload observable per image; nothing is sent until the zip below subscribes.
        final List<Observable<DataValue<String>>> list = new ArrayList<>();
        for (String imgUrl : event.getImgUrls()) {
            // Drops the custom photo scheme prefix that the page uses, leaving a local file path.
            String imgUrls = imgUrl.replace("liefengimg://photo/", "");
            File file = new File(imgUrls);
            // Compression runs right here on the calling thread, before the worker thread starts,
            // so a large batch holds up the caller.
            File compressedFile = Compressor.getDefault(event.getBridgeWebView().getContext()).compressToFile(file);
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/**"), compressedFile);
            list.add(SelrorelFactory.getCommonSingleton().uploadFileToOss(fileBody));
        }

        new Thread() {

            public void run() {
                // Zipping waits for one result from every upload before combining them; if any
                // upload fails, the error handler runs and the page gets no answer.
                Observable.just(list.toArray(new Observable<?>[list.size()]))
                        .lift(new OperatorZip<DataValue<String>>(new FuncN<DataValue<String>>() {
                            @Override
                            public DataValue<String> call(Object... args) {
                                // Joins each upload's data with commas and drops the trailing
                                // comma; results "a" and "b" become "a,b". The joined text
                                // replaces the data of the first result, so that first result's
                                // success flag and desc decide what happens next.
                                StringBuffer buf = new StringBuffer();
                                for (Object arg : args) {
                                    DataValue<String> dv = (DataValue<String>) arg;
                                    buf.append(dv.getData()).append(",");
                                }
                                buf.deleteCharAt(buf.length() - 1);
                                ((DataValue<String>) args[0]).setData(buf.toString());
                                return (DataValue<String>) args[0];
                            }
                        }))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(dataValue -> {

                            // On success the page receives the comma-joined string; otherwise the
                            // first result's desc is shown as a toast and the page gets no answer.
                            if (dataValue.isSuccess()) {
                                event.getFunction().onCallBack(dataValue.getData());
                            } else {
                                Toasts.showLong(dataValue.getDesc());

                            }
                        }, throwable -> {
                            Toasts.showLong("图片上传失败，请重试！");
                            Log.e("", "update error error");
                        });
            }
        }.start();
    }

    //打开二维码扫描页面
    @Subscribe
    public void onScanQRCodeBridgeHandlerEvent(ScanQRCodeBridgeHandlerEvent event) {
        Intent intent = new Intent(event.getBridgeWebView().getContext(), QrCodeActivity.class);
        // Only a page that passes a callback gets the raw scan text back; without one, no "event"
        // extra is set and the result goes through the URL rules in onQrCodeResultEvent.
        if (event.getFunction() != null) {
            fucntionMap.put(event.getFunction().hashCode(), event.getFunction());
            intent.putExtra("event", event.getFunction().hashCode());
        }
        event.getBridgeWebView().getContext().startActivity(intent);
    }

    /**
     * Builds a new check-in queue dialog on the front activity each time it is called, replacing
     * the fields from the previous call; the caller fills the three texts and shows it.
     */
    private void initdialog() {
        AppCompatActivity currentActivity = (AppCompatActivity) LfActivityManager.getInstance().getCurrentActivity();
        layout = LayoutInflater.from(currentActivity).inflate(R.layout.dialog_layout2, null);
        tv_sequence = (TextView) layout.findViewById(R.id.tv_sequence);
        pdhText = (TextView) layout.findViewById(R.id.pdhText);
        yjText = (TextView) layout.findViewById(R.id.yjText);
        img_delete = (ImageView) layout.findViewById(R.id.img_delete);
        // The dialog is not cancelable, so this close image is its only way out.
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = new Dialog(currentActivity,R.style.dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        //获取Dialog布局管理器
        WindowManager m = currentActivity.getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        // Makes the dialog 95% as wide as the screen, so a 1080 px wide display gives 1026 px, and
        // draws it at 90% opacity.
        p.width = (int) (d.getWidth() * 0.95);
        p.alpha = 0.90f;    //设置本身透明度
        dialogWindow.setAttributes(p);


    }

    /** The app's own servers' domains: only they get the household's details from a scanned code. */
    private static final String[] SERVER_DOMAINS = {"vendor.example", "customer.example"};

    /** Whether url is an http(s) address on one of domains or a subdomain of one. */
    private static boolean isOnDomain(String url, String... domains) {
        HttpUrl parsed = HttpUrl.parse(url);
        for (String domain : domains) {
            if (parsed != null && (parsed.host().equals(domain) || parsed.host().endsWith("." + domain))) {
                return true;
            }
        }
        return false;
    }

    //二维码扫描结果  根据广播处理
    @Subscribe
    public void onQrCodeResultEvent(QrCodeResultEvent event) {
        if (event.getUrl() != null) {
            if (fucntionMap.get(event.getEventHashCode()) != null) {
                // JSONObject.quote escapes the scanned text, so quotes or backslashes in it still
                // give valid JSON of the form {"result":"..."}.
                fucntionMap.get(event.getEventHashCode()).onCallBack("{\"result\":" + JSONObject.quote(event.getUrl()) + "}");
            } else if (event.getUrl().indexOf("zhwy-hybrid") > 0 || isOnDomain(event.getUrl(), "vendor.example") && !event.getUrl().contains("api")) {
                AppCompatActivity currentActivity = (AppCompatActivity) LfActivityManager.getInstance().getCurrentActivity();
                Intent intent = new Intent(currentActivity, CommonWebActivity.class);
                intent.putExtra("url", event.getUrl());
                intent.putExtra("title", "");
                currentActivity.startActivity(intent);

            } else {
                // Codes without "api" that none of the rules above took are rejected; codes with
                // "api" go to the household branch.
                if (!event.getUrl().contains("api")) {
                    Toasts.showLong("二维码不可识别");
                } else {
                    // The stored user info is used without a null check, so it must exist; only
                    // the login part is checked before use.
                    LoginUserExtVo info = PreferencesProvider.getUserInfo();
                    if (info.getCustLoginVo() == null) {
                        Log.e(TAG, "property user info is null");
                        return;
                    }
                    List<String> authModules = info.getCustLoginVo().getAuthModules();
                    for (String s : authModules) {
                        if (s.equals("property")) {
                        }
                    }
                    String url = event.getUrl();
                    // All six household ids are required, because each one goes into the form
                    // posted below; if any is missing the user is told to ask for access and
                    // nothing is sent.
                    if (info.getId() == null || info.getHouseholdType() == null || info.getUserId() == null || info.getGlobalId() == null || info.getProjectId() == null || info.getHouseId() == null) {
                        Toasts.showLong("您没有权限，请申请开通相应权限！");
                    } else {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("householderId", info.getId());
                        params.put("householdType", info.getHouseholdType());
                        params.put("userId", info.getUserId());
                        params.put("custGlobalId", info.getGlobalId());
                        params.put("projectId", info.getProjectId());
                        params.put("houseId", info.getHouseId());
                        // Check-in codes must both name CheckinQueue and point to one of
                        // SERVER_DOMAINS before the household form is posted to them.
                        if (url.contains("CheckinQueue") && isOnDomain(url, SERVER_DOMAINS)) {
                            SelrorelFactory.postForm(url, params, new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    Log.d("", e.getMessage());
                                    Toasts.showLong("扫码失败");
                                }

                                @Override
                                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                                    try {
                                        Gson gson = new Gson();
                                        // The response body is read as a ReturnValue; a parse
                                        // error, a null body or any other exception in this block
                                        // is only printed and nothing is shown.
                                        ReturnValue value = gson.fromJson(response.body().string(), ReturnValue.class);
                                        if (value.isSuccess()) {
                                            // After the scan is accepted, the current queue entry
                                            // for this project, house and user is fetched; no
                                            // data, or a failed result, means check-in has not
                                            // opened yet.
                                            SelrorelFactory.getPropertySingleton().getCheckinQueue(info.getProjectId(), info.getHouseId(), info.getUserId())
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(
                                                            dataValue -> {
                                                                if (dataValue.isSuccess()) {
                                                                    if (dataValue.getData() == null) {
                                                                        LfActivityManager.getInstance().getCurrentActivity().showToast("未到入住办理时间，暂时未能办理");
                                                                    } else {
                                                                        // initdialog must run before the texts are set,
                                                                        // because it creates the TextViews and the dialog
                                                                        // these lines use.
                                                                        initdialog();
                                                                        tv_sequence.setText(dataValue.getData().getSeq() + "");
                                                                        pdhText.setText("当前办理号:" + dataValue.getData().getNowSeq());
                                                                        yjText.setText("预计还差:" + dataValue.getData().getNumber() + "人");
                                                                        dialog.show();
                                                                    }

                                                                } else {
                                                                    LfActivityManager.getInstance().getCurrentActivity().showToast("未到入住办理时间，暂时未能办理");
                                                                }
                                                            }, throwable -> throwable.printStackTrace());

                                        } else {
                                            Toasts.showLong(value.getDesc());

                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            });

                        } else if((event.getUrl().contains("http") || event.getUrl().contains("https")) && isOnDomain(event.getUrl().substring(event.getUrl().indexOf("http")), SERVER_DOMAINS)){
                            int http = event.getUrl().indexOf("http");
                            int length = event.getUrl().length();
                          String resultUrl = event.getUrl().substring(http,length);

                            SelrorelFactory.postForm(resultUrl, params, new Callback() {

                                @Override
                                public void onFailure(Call call, IOException e) {
                                    Log.d("", e.getMessage());
                                    Toasts.showLong("扫码失败");
                                }

                                @Override
                                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                                    try {
                                        Gson gson = new Gson();
                                        ReturnValue value = gson.fromJson(response.body().string(), ReturnValue.class);
                                        if (value.isSuccess()) {
                                            // Only the server's success flag is reported; the
                                            // response carries no further data to the page.
                                            Toasts.showLong("扫码成功");

                                        } else {
                                            Toasts.showLong(value.getDesc());

                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            });
                        }else{
                            Toasts.showLong("无效的请求");
                        }
                    }

                }
            }
        }
    }


    /**
     * Shows or hides the loading indicator on the front activity; with no front activity the
     * request is ignored.
     */
    @Subscribe
    public void onLoadingBridgeHandlerEvent(LoadingBridgeHandlerEvent event) {
        IBaseContract activity = LfActivityManager.getInstance().getCurrentActivity();
        if (activity != null) {
            if (event.isShow()) {
                activity.showLoading();
            } else {
                activity.cancelLoading();
            }
        }

    }

    /**
     * Sets the title of the front activity, which must be an AppCompatActivity for the cast to
     * work.
     */
    @Subscribe
    public void setWebTitle(SetTitleBridgeHandlerEvent event) {
        AppCompatActivity currentActivity = (AppCompatActivity) LfActivityManager.getInstance().getCurrentActivity();
        currentActivity.setTitle(event.getTitle());

    }


    @Subscribe
    public void onOpenDoorDetailHandlerEvent(OpenDoorDetailHandlerEvent event) {
        // Result and error are both ignored, and the page gets no answer.
        SelrorelFactory.getPropertySingleton().connect(event.getDevId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(resultData -> {
                }, throwable -> {
                });
    }

    @Subscribe
    public void onOpenDoorActionHandlerEvent(OpenDoorActionHandlerEvent event) {
        LoginUserExtVo info = PreferencesProvider.getUserInfo();
        // Opens the door for the stored household id and type; the fixed last argument is passed
        // as given. The result is reported only as a toast, not to the page.
        SelrorelFactory.getPropertySingleton().openDoor(event.getDevId(), info.getId(), info.getHouseholdType(), "4").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(dataValue -> {
            if (dataValue.isSuccess()) {
                Toasts.showLong("开门成功");
            } else {
                Toasts.showLong(dataValue.getDesc());
            }
        }, throwable -> throwable.printStackTrace());
    }


    /**
     * Answers the page with the household's device list as a JSON array, or with "[]" when
     * anything needed is missing or the call fails.
     */
    @Subscribe
    public void callGetDevices(GetDeviceBridgeHandlerEvent event) {
        function = (CallBackFunction) event.getData();
        LoginUserExtVo usrInfo = PreferencesProvider.getUserInfo();
        // Missing login details, a missing module right, a missing house and an API failure all
        // give the same "[]" answer, so the page can't tell them apart.
        if (usrInfo.getCustLoginVo() == null) {
            function.onCallBack("[]");
            return;
        }
        List<String> authModules = usrInfo.getCustLoginVo().getAuthModules();

        boolean hasRight = false;
        for (String moudule : authModules) {
            // Either the property module or the ihome module is enough to list devices.
            if ("property".equals(moudule) || "ihome".equals(moudule)) {
                hasRight = true;
            }

        }
        if (!hasRight) {
            Log.e(TAG, "has no  null");
            function.onCallBack("[]");
            return;

        }

        if (usrInfo.getUserHouseVo() == null) {
            function.onCallBack("[]");
            return;
        }
        SelrorelFactory.getPropertySingleton().listFamilyDevices(usrInfo.getUserHouseVo().getProjectId(),
                usrInfo.getUserHouseVo().getHouseNum(), usrInfo.getGlobalId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataValue -> {
                    if (dataValue.isSuccess()) {
                        // Only dataList is serialized; the rest of the response is not passed to
                        // the page.
                        String devList = new Gson().toJson(dataValue.getDataList());
                        function.onCallBack(devList);
                    } else {
                        function.onCallBack("[]");
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    function.onCallBack("[]");

                });

    }

    /**
     * Starts a payment for an order described by the page: gets a charge from the server, then
     * hands it to Pingpp.
     */
    @Subscribe
    public void payAction(PayActionBridgeHandlerEvent event) {
        // Empty order data is rejected with a toast before the front activity is looked up, and
        // the page gets no answer.
        if (TextUtils.isEmpty(event.getData())) {
            Toasts.showShort("订单信息错误！");
            return;
        }
        // Formats the request time as "yyyy-MM-dd HH:mm:ss" in the device's default locale and
        // sends it with the credentials request.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String payTime = format.format(date);

        // The front activity must be a CommonWebActivity; it receives the callback and charge id
        // and also supplies the local IP address.
        final CommonWebActivity activity = (CommonWebActivity) LfActivityManager.getInstance().getCurrentActivity();

        O2OPayBean bean;
        Log.d(TAG, "payAction: " + event.getData());
        try {
            bean = Beans.str2Bean(event.getData(), O2OPayBean.class);
        } catch (Exception e) {
            Log.e(TAG, "payAction: json解析错误", e);
            event.getFunction().onCallBack("network error");
            return;
        }


        SelrorelFactory.getBasicCommonApiSingleton().obtainPaymentCredentials(
                bean.getChannel(), bean.getOrderNo() + "", bean.getAmount(),
                bean.getGoodsTitle(), bean.getGoodsDescribe(), Androids.getLocalIp(activity), "",
                bean.getOemCode(), bean.getOrderId()+"", payTime, ""
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(

                        dataValue -> {
                            if (dataValue.isSuccess()) {
                                if (dataValue.getData() != null) {
                                    String charge = new Gson().toJson(dataValue.getData());
                                    String chargeid = dataValue.getData().getId();
                                    // The callback and charge id go to the activity before the
                                    // payment starts, so the activity holds them when the payment
                                    // result comes back.
                                    activity.setLastFunction(event.getFunction(), chargeid);
                                    Pingpp.createPayment(activity, charge);
                                }

                            } else if(dataValue.getData() != null) {
                                event.getFunction().onCallBack("network error " + dataValue.getData().getId());
                            }

                        }, err -> {

                            err.printStackTrace();
                            event.getFunction().onCallBack("network error");

                        }
                );
    }


    /**
     * Parking payment works like payAction but uses the parking-lot API and its own bean fields;
     * empty data does nothing, and invalid JSON throws from fromJson.
     */
    @Subscribe
    public void payParkingAction(PayParkingActionBridgeHandlerEvent event) {
        CommonWebActivity activity = (CommonWebActivity) LfActivityManager.getInstance().getCurrentActivity();
        if (event.getData() != null && event.getData().length() != 0 ) {
            PayParkingBean bean = new Gson().fromJson((event.getData()), PayParkingBean.class);
            SelrorelFactory.getsParkinglotApiSingleton().obtainPaymentCredentials(
                    bean.getChannel(), bean.getOrderNo(), bean.getAmount(),
                    bean.getGoodsTitle(), bean.getGoodsDescribe(), Androids.getLocalIp(activity), "",
                    bean.getFeeType(), bean.getCustGlobalId(), bean.getBusinessId(), bean.getParkinglotCode()
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            value -> {
                                // Any result without charge data counts as a failure and the page
                                // gets "network error".
                                if (value.isSuccess() && value.getData() != null) {

                                    if (value.getData() != null) {
                                        String charge = new Gson().toJson(value.getData());
                                        String chargeid = value.getData().getId();
                                        activity.setLastFunction(event.getFunction(), chargeid);
                                        Pingpp.createPayment(activity, charge);
                                    }

                                } else {
                                    event.getFunction().onCallBack("network error");
                                }

                            }, throwable -> event.getFunction().onCallBack("network error")
                    );
        }
    }

    /**
     * Reads Bluetooth LE data through LiteBleHelper on API 18 and up; older devices get a
     * BleMsgBean serialized with state "fail".
     */
    @Subscribe
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void getBleMsg(GetBleMsgEvent event) {

        CallBackFunction function = event.getFunction();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            LiteBleHelper mHelper = LiteBleHelper.getInstance(event.getBridgeWebView().getContext());
            mHelper.init();
            mHelper.getBleMsg(function);
        } else {
            BleMsgBean bleMsg = new BleMsgBean();
            bleMsg.setBleState("fail");
            function.onCallBack(new Gson().toJson(bleMsg));
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Subscribe
    public void sendBleMsg(SendBleMsgEvent event) {
        // Passes the page's data to LiteBleHelper; the result callback is empty, so the page is
        // never told the outcome.
        String data = event.getData();
        LiteBleHelper mHelper = LiteBleHelper.getInstance();
        mHelper.init();
        mHelper.sendBleMsg(data, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }

    /**
     * Looks for a beacon with the proximity UUID given in the page's JSON; below API 18 the page
     * gets "fail" right away.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Subscribe
    public void getIbeaconInfo(GetIbeaconInfoEvent event) {

        CallBackFunction function = event.getFunction();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            IbeaconBean ibeaconBean = new Gson().fromJson(event.getData(), IbeaconBean.class);
            LiteBleHelper mHelper = LiteBleHelper.getInstance();
            mHelper.init();
            mHelper.getIbeaconMsg(ibeaconBean.getProximityUuid(), function);
        } else {

            function.onCallBack("fail");
        }

    }

    /**
     * Gets one location fix through BdLocationHelper, built on the application context so it does
     * not hold the activity.
     */
    @Subscribe
    public void getLocation(GetLocationEvent event) {

        CallBackFunction function = event.getFunction();
        BdLocationHelper helper = BdLocationHelper.getInstance(LfActivityManager.getInstance().getCurrentActivity().getActivityContext().getApplicationContext());
        helper.getLocation(new BdLocationHelper.OnLocationCallback() {
            @Override
            public void onReceiveLocation(LocationClient client, BDLocation bdLocation) {

                // Only longitude, latitude, address text and location description go into the JSON
                // answer.
                LocationBean location = new LocationBean();
                location.setLongitude(bdLocation.getLongitude());
                location.setLatitude(bdLocation.getLatitude());
                location.setDetailAddr(bdLocation.getAddrStr());
                location.setSematicDescription(bdLocation.getLocationDescribe());
                Gson gson = new Gson();
                String callbackData = gson.toJson(location);
                Log.d("getLocation", callbackData);
                function.onCallBack(callbackData);
            }

            @Override
            public void onFailLocation(LocationClient client) {

                // A failed fix gives the page "fail" instead of JSON.
                function.onCallBack("fail");
            }
        });
    }

    @Subscribe
    public void getMobileId(GetMobileIdEvent event) {

        // Without a front activity there is no context for reading device info, so the page gets
        // "fail".
        IBaseContract currentActivity = LfActivityManager.getInstance().getCurrentActivity();
        if (currentActivity == null) {
            event.getFunction().onCallBack("fail");
            return;
        }
        LoginProviderImpl loginProvider = new LoginProviderImpl();
        // The id comes from LoginProviderImpl's mobile info for the front activity's context.
        MobileInfoBean mobileInfo = loginProvider.getMobileInfo(currentActivity.getActivityContext());
        String mobileId = mobileInfo.getMobileId();
        event.getFunction().onCallBack(mobileId);

    }

    @Subscribe
    public void copyDoorPwd(CopyDoorPwdEvent event) {

        String doorPwd = event.getData();
        // Copies the page's text to the clipboard and answers "copy" right after.
        Androids.copyToClipBoard(event.getBridgeWebView().getContext(), doorPwd, null);
        event.getFunction().onCallBack("copy");
    }

    @Subscribe
    public void shareDoorPwd(ShareDoorPwdEvent event) {

        // Opens the SMS composer with the page's text as the body and no recipient; "share" is
        // answered as soon as the composer starts, not after a message is sent.
        String doorPwd = event.getData();
        String smsBody = "" + doorPwd;
        Uri smsToUri = Uri.parse("smsto:");
        // 创建Intent
        final Intent sendIntent = new Intent(
                android.content.Intent.ACTION_VIEW, smsToUri);
        // 固定写法
        sendIntent.putExtra("sms_body", smsBody);
        // 设置type 固定写法
        sendIntent.setType("vnd.android-dir/mms-sms");
        event.getBridgeWebView().getContext().startActivity(sendIntent);
        event.getFunction().onCallBack("share");
    }

    //监控
    @Subscribe
    public void getMonitorDevInfo(MonitorDevEvent event) {
        if (event != null) {
            // An empty brand id only shows a toast; the flow goes on, and since startMonitorVideo
            // matches no brand the camera view never opens.
            if (TextUtils.isEmpty(event.getBrandId())) {
                Toasts.showShort("获取设备信息错误");
            }
            final Context context = event.getBridgeWebView().getContext();
            CameraPermissionHelper permissionHelper = new CameraPermissionHelper(context);
            if (!permissionHelper.hasCameraPermission()) {
                permissionHelper.showSettingDialogWhenReject(true);
                // Once permission is granted, the same start runs from the callback; if it is
                // refused, only a log line is written.
                permissionHelper.requestPermission(new CameraPermissionHelper.RequestCallback() {
                    @Override
                    public void onSuccess() {
                        Log.d(TAG, "onSuccess: 有权限");
                        startMonitorVideo(event, context);
                    }

                    @Override
                    public void onFailed() {
                        Log.d(TAG, "onFailed: 进去监控没有权限");
                    }
                });
            }else {
                startMonitorVideo(event, context);
            }

        }
    }

    /**
     * 跳转视频监控
     * @param event
     * @param context
     */
    private void startMonitorVideo(MonitorDevEvent event,  Context context) {

        BLog.e(" 跳转视频监控对应的摄像头界面 event.getBrandId()=" + event.getBrandId());
        if ("JK-CAMERA".equals(event.getBrandId())) {
            Intent intent = new Intent();
            intent.putExtra(CameraDoorActivity.DEV_UID, event.getSn());
            intent.putExtra(CameraDoorActivity.DEV_NICK_NAME, event.getDeviceName());
            intent.putExtra(BUILD_TYPE, "gswl");
            intent.setClass(context, CameraDoorActivity.class);
            context.startActivity(intent);
            //如果是JK-CAMERA 跳转到CameraDoorActivity
        } else if ("YINGSHI_CAMERA".equals(event.getBrandId())) {
            Intent intent = new Intent();
            intent.putExtra(EzOpenCameraActivity.DEV_UID, event.getSn());
            intent.putExtra(EzOpenCameraActivity.DEV_NICK_NAME, event.getDeviceName());
            intent.putExtra(EzOpenCameraActivity.DEV_GlobalId, event.getDeviceGlobalId());
            intent.putExtra("familyId", event.getFamilyId());
            intent.putExtra(BUILD_TYPE, "gswl");
            intent.setClass(context, EzOpenCameraActivity.class);
            context.startActivity(intent);
            //如果是YINGSHI-CAMERA 跳转到EzOpenCameraActivity
        } else if ("YZY_CAMERA".equals(event.getBrandId())) {
            Intent intent = new Intent();
            intent.putExtra(YzyMainActivity.DEV_UID, event.getSn());
            intent.putExtra(YzyMainActivity.DEV_NICK_NAME, event.getDeviceName());
            intent.putExtra(YzyMainActivity.DEV_GlobalId, event.getDeviceGlobalId());
            intent.putExtra("SN", event.getBrandId());
            intent.putExtra("cmd", event.getCmd());
            BLog.e("      event.getCmd()=" + event.getCmd());
            intent.putExtra("familyId", event.getFamilyId());
            intent.setClass(context, YzyMainActivity.class);
            context.startActivity(intent);
            //如果是YZY_CAMERA 跳转到YzyMainActivity
        }
    }


    //本地图片媒体库
    @Subscribe
    public void jumpHistoryRecord(JumpHistoryHandleEvent event) {
        // Opens the local media library from the web view's context.
        LocalResourcesActivity.open(event.getBridgeWebView().getContext());
    }

    //血糖测量
    @Subscribe
    public void GoBloodSugar(GoBloodSugarHandlerEvent event) {
        BleManager bleManager = new BleManager(event.getBridgeWebView().getContext());
        if (bleManager.isBlueEnable()) {
            Intent intent = new Intent();
            intent.putExtra("type", "血糖");
            intent.setClass(event.getBridgeWebView().getContext(), TripletAnalyzerActivity.class);
            event.getBridgeWebView().getContext().startActivity(intent);
        } else {
            bleManager.enableBluetooth();
        }
    }

    //尿酸测量
    @Subscribe
    public void GoUricAcid(GoUricAcidHandlerEvent event) {
        BleManager bleManager = new BleManager(event.getBridgeWebView().getContext());
        if (bleManager.isBlueEnable()) {
            Intent intent = new Intent();
            intent.putExtra("type", "尿酸");
            intent.setClass(event.getBridgeWebView().getContext(), TripletAnalyzerActivity.class);
            event.getBridgeWebView().getContext().startActivity(intent);
        } else {
            bleManager.enableBluetooth();
        }
    }
    //总胆固醇
    @Subscribe
    public void GoCholestenone(GoCholestenoneHandlerEvent event) {
        BleManager bleManager = new BleManager(event.getBridgeWebView().getContext());
        if (bleManager.isBlueEnable()) {
            Intent intent = new Intent();
            intent.putExtra("type", "总胆固醇");
            intent.setClass(event.getBridgeWebView().getContext(), TripletAnalyzerActivity.class);
            event.getBridgeWebView().getContext().startActivity(intent);
        } else {
            bleManager.enableBluetooth();
        }
    }

    //蓝牙配对
    @Subscribe
    public void GoBluetoothPair(GoBluetoothPairHandlerEvent event) {
        // Pairing needs Bluetooth on as well; otherwise only the request to turn it on is made.
        BleManager bleManager = new BleManager(event.getBridgeWebView().getContext());
        if (bleManager.isBlueEnable()) {
            Intent intent = new Intent(event.getBridgeWebView().getContext(), DeviceBLESearchAcitivity.class);
            event.getBridgeWebView().getContext().startActivity(intent);
        } else {
            bleManager.enableBluetooth();
        }
    }

    //历史轨迹
    @Subscribe
    public void GoHistoricalTrajectory(GoHistoricalTrajectoryHandlerEvent event) {
        // Opens the walking track screen for the id the page gives.
        Intent intent = new Intent();
        intent.putExtra("id", event.getId());
        intent.setClass(event.getBridgeWebView().getContext(), WalkingTrackActivity.class);
        event.getBridgeWebView().getContext().startActivity(intent);
    }

    //视频对讲
    @Subscribe
    public void GoRemoteVideo(GoRemoteVideoHandlerEvent event) {
        // The page's JSON becomes a RemoteVediovo passed whole to the intercom screen, with
        // IsReceive false to mark an outgoing call.
        RemoteVediovo vediovo = new Gson().fromJson(event.getData(), RemoteVediovo.class);

        BLog.e("----------->" + vediovo.toString());
        final Intent intent = new Intent();
        intent.putExtra("vediovo", vediovo);
        intent.putExtra("IsReceive", false);
        intent.setClass(event.getBridgeWebView().getContext(), VideoIntercomByJkActivity.class);
        // The intent is built first, so the permission callback can start it once camera access is
        // granted.
        CameraPermissionHelper permissionHelper = new CameraPermissionHelper(event.getBridgeWebView().getContext());
        if (permissionHelper.hasCameraPermission()) {
            event.getBridgeWebView().getContext().startActivity(intent);
        }else {
            permissionHelper.showSettingDialogWhenReject(true);
            permissionHelper.requestPermission(new CameraPermissionHelper.RequestCallback() {
                @Override
                public void onSuccess() {
                    event.getBridgeWebView().getContext().startActivity(intent);
                }

                @Override
                public void onFailed() {
                    Log.d(TAG, "onFailed: 没有权限");
                }
            });
        }
    }

    //H5 获取App信息
    @Subscribe
    public void GetAppInfo(GetAppInfoBridgeHandlerEvent event) {
        String s = event.getData();
        if (s == null || s.length() == 0) {

        } else {
            // The queries are separate ifs, not else-ifs, but each compares against a different
            // fixed name, so at most one answers.
            if (s.equals("getCachePath")) {//获取云端缓存路径
                // Gives the page the remote prefix and the local HTML cache directory, so it can
                // map remote page addresses to cached files.
                UrlHeadvo headvo = new UrlHeadvo();
                headvo.setNetUrlHead("https://h5.vendor.example");
                headvo.setLoalUrlHead(FileUtils.gethtmlCacheDir(event.getBridgeWebView().getContext()));
                String str = new Gson().toJson(headvo);
                event.getFunction().onCallBack(str);

            }
            if (s.equals("getNetworkStaus")) {//获取网路状态
                BLog.e("查询app网络状态 NetworkUtils.isConnectInternet(event.getBridgeWebView().getContext())=" + NetworkUtils.isConnectInternet(event.getBridgeWebView().getContext()));
                if (NetworkUtils.isConnectInternet(event.getBridgeWebView().getContext())) {//有网通没网
                    BLog.e("是否連接 WiFi =" + NetworkUtils.isWifi(event.getBridgeWebView().getContext()));
                    // On Wi-Fi a public host is pinged on the io scheduler, so a Wi-Fi link with
                    // no real internet answers "false"; other connected networks answer "true"
                    // without a ping, and no connection answers "false".
                    if (NetworkUtils.isWifi(event.getBridgeWebView().getContext())) {
                        //连接WiFi 继续
                        Observable.create(new Observable.OnSubscribe<Boolean>() {
                            @Override
                            public void call(Subscriber<? super Boolean> subscriber) {
                                boolean isTure = NetworkUtils.pingIpAddress("www.baidu.com");
                                BLog.e("-------------->ping  www.baidu.com=" + isTure);

                                subscriber.onNext(isTure);
                                subscriber.onCompleted();
                            }
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                event.getFunction().onCallBack(String.valueOf(aBoolean));
                            }
                        });
                    } else {
                        //连接其他网络
                        event.getFunction().onCallBack("true");
                    }
                } else {//根本就没有连接网路
                    event.getFunction().onCallBack("false");
                }
            }
            if (s.equals("getAppVersion")) {
                try {
                    Context ctx = event.getBridgeWebView().getContext();
                    PackageManager pm = ctx.getPackageManager();
                    // Answers with the integer versionCode as text; if the package lookup fails
                    // the page gets no answer.
                    PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
                    String versionCode = "" + pi.versionCode;
                    event.getFunction().onCallBack(versionCode);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            
            //自定义Android配置接口
            if (s.equals("getAppCode")) {
                Context ctx = event.getBridgeWebView().getContext();

                // The app code comes from the app_appcode string resource, so each build answers
                // with its own value.
                String appCode = ctx.getResources().getString(R.string.app_appcode);
                event.getFunction().onCallBack(appCode);
            }
        }
    }

    //H5 调用是否是切换家庭场景
    @Subscribe
    public void CurrentFamilyBridgeHandlerEvent(com.selrorel.lib.webapi.event.CurrentFamilyBridgeHandlerEvent event) {
        // Every branch answers "false", so the answer is the same whatever the app code is.
        String appCode = event.getBridgeWebView().getContext().getResources().getString(R.string.app_appcode);
        BLog.e("appCode=" + appCode);
        if ("zhidian_selrorel".equals(appCode) || "zhidian_selrorel_test".equals(appCode)) {
            event.getFunction().onCallBack("false");
        } else if ("zhidian_gswl".equals(appCode) || "gswl_test".equals(appCode)) {
            event.getFunction().onCallBack("false");
        } else if ("zhidian_shunkangda".equals(appCode) || "zhidian_shunkangda_test".equals(appCode)) {
            event.getFunction().onCallBack("false");
        }else{
            event.getFunction().onCallBack("false");

        }
    }

    //拨打电话
    @Subscribe
    public void dialBridgeHandlerEvent(com.selrorel.lib.webapi.event.DialBridgeHandlerEvent event) {
        // Calls the number from the page, asking for CALL_PHONE first when it has not been
        // granted.
        final Context context = event.getBridgeWebView().getContext();
        String phoneNumber = event.getData();
        CallBackFunction function = event.getFunction();
        String permission = Manifest.permission.CALL_PHONE;
        if (AndPermission.hasPermission(context, permission)) {
            BLog.d(TAG, "权限申请通过");
            callPhone(context, phoneNumber, function);
        } else {
            AndPermission.with(context)
                    .requestCode(PERMISSIONS_REQUEST_CODE_CALL_PHONE)
                    .permission(permission)
                    .callback(new PermissionListener() {
                        @Override
                        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                            BLog.d(TAG, "权限申请通过");
                            // The request code is checked so the call goes ahead only for this
                            // permission request.
                            if(requestCode == PERMISSIONS_REQUEST_CODE_CALL_PHONE) {
                                callPhone(context, phoneNumber, function);
                            }
                        }

                        @Override
                        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                            BLog.d(TAG, "权限申请不通过");
                            // 用户否勾选了不再提醒并且拒绝授权，这时候，需要提示用户到权限设置页去手动打开。
                            AndPermission.defaultSettingDialog((Activity) context, requestCode)
                                    .setTitle("权限申请失败")
                                    .setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                                    .setPositiveButton("好，去设置")
                                    .show();

                        }
                    })

                    .rationale(new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                            // 如果多次拒绝权限申请，系统会弹出一个选择框
                            // 这个选择框的意思就是询问用户，用户是否选择不再提醒，
                            // 提醒的话就会执行这个方法，
                            // 提示用户手动打开权限
                            // 应用必须要某个权限才能正常工作
                            // 否则用户在弹出提示后点击 “不再提醒” 之后，应用就不再询问用户
                            // 应用程序只能提示用户自己到设置 -- 权限里面手动给予用户权限

                            if (requestCode == PERMISSIONS_REQUEST_CODE_CALL_PHONE) {
                                // The rationale dialog shows only for this class's request code.
                                AndPermission.rationaleDialog(context, rationale).show();
                            }
                        }
                    })
                    .start();
        }
    }

    /**
     * 打电话
     * @param context
     * @param phoneNumber
     * @param function
     */
    private void callPhone(Context context, String phoneNumber, CallBackFunction function) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        context.startActivity(intent);
        function.onCallBack("ok");
    }

    /**
     * 全屋智能--控制场景设置
     * @param event
     */
    @Subscribe
    public void homeFurnishingControl(HomeFurnishingControlBridgeHandlerEvent event) {
        // The callback is set on the shared helper before the data is sent, so the helper already
        // knows whom to answer when the reply comes.
        IntranetControlHelper mIntranetControlHelper = IntranetControlHelper.getInstance(event.getBridgeWebView().getContext());
        mIntranetControlHelper.setCallBackFunction(event.getFunction());
        mIntranetControlHelper.sendData(event.getData());
    }

    /**
     * 全屋智能--控制场景设置--局域网
     */
   @Subscribe
    public void homeSceneControl(HomeSceneControlBridgeHandlerEvent event) {
       BLog.e("homeSceneControl   场景内网控制");
       // Same order as homeFurnishingControl, but the helper sends over the local network with
       // sendDataByIntranet.
       IntranetControlHelper mIntranetControlHelper = IntranetControlHelper.getInstance(event.getBridgeWebView().getContext());
       mIntranetControlHelper.setCallBackFunction(event.getFunction());
       mIntranetControlHelper.sendDataByIntranet(event.getData());
    }

    /**
     * O2o支付
     * @param event
     */
    @Subscribe
    public void payTenement(PayTenementBridgeHandlerEvent event) {
        final CommonWebActivity activity = (CommonWebActivity) LfActivityManager.getInstance().getCurrentActivity();
        String s = event.getData();
        // A null result from parsing makes the handler do nothing, and the page gets no answer.
        PayTenementVo vo = Beans.str2Bean(s, PayTenementVo.class);
        if (vo != null) {
            SelrorelFactory.getPropertySingleton().obtainPaymentCredentials(
                    vo.getChannel(), vo.getOrderNo(), Double.valueOf(vo.getAmount()),
                    vo.getGoodsTitle(), vo.getGoodsDescribe(), Androids.getLocalIp(activity), "",
                    vo.getProjectId(), vo.getHouseNum(), vo.getYearofmonth(), vo.getCustGlobalId(), ""
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            data -> {
                                // Both the success flag and code "200" are needed; success without
                                // charge data answers "noData", any other result "network error".
                                if (data.isSuccess() && "200".equals(data.getCode())) {
                                    if (data.getData() != null) {
                                        String charge = Beans.toJson(data.getData());
                                        String chargeid = data.getData().getId();
                                        activity.setLastFunction(event.getFunction(), chargeid);
                                        Pingpp.createPayment(activity, charge);
                                    } else {
                                        event.getFunction().onCallBack("noData");
                                    }
                                } else {
                                    event.getFunction().onCallBack("network error");
                                    Log.d(TAG, "payTenement: " + data.getDesc());
                                }
                            }, err -> {
                                event.getFunction().onCallBack("network error");
                                err.printStackTrace();
                            });
        }
    }


    /**
     * 房产展示
     * @param event
     */
    @Subscribe
    public void RoomVideo(RoomVideoHandlerEvent event) {
        Log.d(TAG, "RoomVideo: "+event.getData());
        Intent intent = new Intent();
        // The page's raw data goes to HomeRealEstateActivity under "RoomVideo", unparsed.
        intent.putExtra("RoomVideo", event.getData());
        intent.setClass(event.getBridgeWebView().getContext(), HomeRealEstateActivity.class);
        event.getBridgeWebView().getContext().startActivity(intent);
    }


    /**
     * 语音留言
     * @param event
     */
    @Subscribe
    public void LeaveMessage(LeaveMessageHandlerEvent event) {
        Log.d(TAG, "LeaveMessage: "+event.getData());
        Intent intent = new Intent();
        // The page's raw data goes to VoiceMessageActivity under "LeaveMessage", unparsed.
        intent.putExtra("LeaveMessage", event.getData());
        intent.setClass(event.getBridgeWebView().getContext(), VoiceMessageActivity.class);
        event.getBridgeWebView().getContext().startActivity(intent);
    }

    /**
     * 开门密码
     * @param event
     */
    @Subscribe
    public void GetOpenDoorPwd(final GetOpenDoorPwdBridgeHandlerEvent event) {
        Log.d(TAG, "GetOpenDoorPwd: "+event.getData());
        if(NetworkUtils.isConnectInternet(event.getBridgeWebView().getContext())){
            LoginProviderImpl loginProvider = new LoginProviderImpl();
            UserHouseVo vo = PreferencesProvider.getUserInfo().getUserHouseVo();
            // Without a current house nothing happens; the page gets no answer from this handler
            // on any path.
            if(vo!=null){
                String projectId = vo.getProjectId();
                String houseNum = vo.getHouseNum();

                String householderId=vo.getId();
                String householdType=vo.getType();
                String projectName=vo.getProjectName();

                loginProvider.getGuardPassword(projectId, houseNum,householderId,householdType)
                        .subscribe(value -> {
                            // The dialog shows only when both the success flag and the success
                            // code match; other results and errors are silent apart from logging.
                            if (value.isSuccess() && DataValue.SUCCESS.equals(value.getCode())) {
                                Log.d(TAG, "getOpenPwd: " + projectName);
                                String password = value.getData().toString();
                                String name1 = PreferencesProvider.getUserInfo().getName();
                                String conText1 = "您的密码是 " + password;
                                // The share text for a fetched password says it is valid for 60
                                // minutes, while the offline text below says it expires after use.
                                String shareText1 = vo.getProjectName() + "-" + name1
                                        + "，您本次的开门密码是：" + password + "，60分钟内有效。";
                                showSharePwdDialog(event, conText1, shareText1);
                            }
                        }, err -> err.printStackTrace());
            }
        }else{
            OpenDoorPwd vo = PreferencesProvider.getOpenDoorPwd();
            // With no stored password offline, only a log line is written.
            if(vo==null){
                Log.d(TAG, "aboutUs: vo==null");
            }else{
                Log.d(TAG, "aboutUs: "+vo.getProjectName());
                String name = PreferencesProvider.getUserInfo().getName();
                String conText = "您的密码是 "+vo.getPassword();
                String shareText = vo.getProjectName() + "-" + name
                        + "，您本次的开门密码是："+vo.getPassword()+"，使用后即失效。";
                showSharePwdDialog(event, conText, shareText);
            }
        }

        }

    /**
     * The copy button copies conText, the short password line, while the share button sends
     * shareText, the longer message with project and user name, by SMS; the neutral button just
     * closes the dialog.
     */
    private void showSharePwdDialog(GetOpenDoorPwdBridgeHandlerEvent event, final String conText, final String shareText) {
        new AlertDialog.Builder(event.getBridgeWebView().getContext())
                .setTitle("提示")
                .setMessage(conText)
                .setPositiveButton("复制", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialoginterface, int i) {
                        String doorPwd = conText;
                        Androids.copyToClipBoard(event.getBridgeWebView().getContext(), doorPwd, null);
                        Toasts.showShort("内容已复制至黏贴板！");
                    }
                })
                .setNegativeButton("分享", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String doorPwd = shareText;
                        String smsBody = "" + doorPwd;
                        Uri smsToUri = Uri.parse("smsto:");
                        // 创建Intent
                        final Intent sendIntent = new Intent(
                                android.content.Intent.ACTION_VIEW, smsToUri);
                        // 固定写法
                        sendIntent.putExtra("sms_body", smsBody);
                        // 设置type 固定写法
                        sendIntent.setType("vnd.android-dir/mms-sms");
                        event.getBridgeWebView().getContext().startActivity(sendIntent);
                    }
                })
                .setNeutralButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface anInterface, int i) {

                    }
                })
                .show();
    }

    /**
     * 缓存信息？？
     * @param event
     */
    @Subscribe
    public void GetOffLineCacheEvent(GetOffLineCacheBridgeHandlerEvent event) {
        Log.d(TAG, "GetOffLineCacheEvent: "+event.getData());
        try{
            String msg = event.getData();
            if(TextUtils.isEmpty(msg)){
                event.getFunction().onCallBack("null");
            }else{
                GetOffLineVo vo = Beans.str2Bean(msg, GetOffLineVo.class);
                Log.d(TAG, "GetOffLineCacheEvent: "+vo.getKey());
                // Values are stored by SetOffLineCacheEvent as JSON text, so what the page gets
                // back is that text, or "null" when nothing was stored.
                String response = (String) SpUtils.getSharedPreferences(event.getBridgeWebView().getContext(), vo.getKey(), "null");
                event.getFunction().onCallBack(response);
            }
        }catch(Exception e){
            event.getFunction().onCallBack("null");
            e.printStackTrace();
        }
    }


    /**
     * 缓存信息？？
     * @param event
     */
    @Subscribe
    public void SetOffLineCacheEvent(SetOffLineCacheBridgeHandlerEvent event) {
        Log.d(TAG, "SetOffLineCacheEvent: "+event.getData());
        try{
            String msg = event.getData();
            if(TextUtils.isEmpty(msg)){
                event.getFunction().onCallBack("false");
            }else{
                SetOffLineVo vo = Beans.str2Bean(msg, SetOffLineVo.class);
                //为何Gson 支持解析一个对象后面某一个字段
                String sing = Beans.toJson(vo.getValue());

                Log.d(TAG, "SetOffLineCacheEvent: "+sing);

                SpUtils.putSharedPreferences(event.getBridgeWebView().getContext(),vo.getKey(),sing);
                // Answers "true" after storing; an empty request or any exception, such as
                // unparseable JSON, answers "false".
                event.getFunction().onCallBack("true");
            }
        }catch(Exception e){
            event.getFunction().onCallBack("false");

            e.printStackTrace();
        }
    }


    /**
     *  FIXME 需要处理业务  授权登陆管理微信
     * @param event
     */
    @Subscribe
    public void bindingWechat(SetOffLineCacheBridgeHandlerEvent event) {
        // Answers "true" without doing any other work.
        event.getFunction().onCallBack("true");
    }


    /**
     * FIXME 需要处理业务  授权登陆管理手机号
     * @param event
     */
    @Subscribe
    public void bindingPhone(SetOffLineCacheBridgeHandlerEvent event) {
        // Answers "true" without doing any other work.
        event.getFunction().onCallBack("true");
    }

    /**
     * 切换TabBar
     * @param event
     */
    @Subscribe
    public void choiceTabbarTagEvent(ChoiceTabbarTagEvent event) {
        String msg = event.getData();
        Log.i(TAG,"ChoiceTabbarTagEvent: "+ msg);
        if(TextUtils.isEmpty(msg)){
            event.getFunction().onCallBack("false");
        }else{
            try {
                // getString throws JSONException when tabId is missing or the text isn't JSON;
                // that case is only printed and the page gets no answer.
                String tabId = new JSONObject(msg).getString("tabId");
                Log.i(TAG,"tabId: "+ tabId);
                LoveBus.getLovelySeat().post(new ChoiceTabEvent(tabId));
                event.getFunction().onCallBack("true");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置app ApiKey里面的familyId
     * @param event
     */
    @Subscribe
    public void setCurrentFamilyEvent(SetCurrentFamilyEvent event) {
        Log.i(TAG,"familyId: "+ event.getData());
        String familyId = event.getData();
        if(TextUtils.isEmpty(familyId)){
            event.getFunction().onCallBack("false");
        }else{
            ApiKey.familyId = familyId;
            event.getFunction().onCallBack("true");
        }
    }

    /**
     * 跳转到云米二级页面
     */
    public void entryViomiView(Context context){
        Log.d(TAG, "entryViomiView: 进去云米");
        Intent intent = new Intent(context,ViomiActivity.class);
        context.startActivity(intent);
    }


    /**
     * 开始录音
     * @param event
     */
    @Subscribe
    public void mediaRecordStartEvent(MediaRecordStartEvent event) {
        CameraPermissionHelper permissionHelper = new CameraPermissionHelper(event.getBridgeWebView().getContext());
        if (permissionHelper.hasCameraPermission()) {
            MediaManager.getInstance().startRecord(RecordType.AMR, FileUtils.VoiceRecordDir, 10 * 1000);
        }else {
            permissionHelper.showSettingDialogWhenReject(true);
            permissionHelper.requestPermission(new CameraPermissionHelper.RequestCallback() {
                @Override
                public void onSuccess() {
                    MediaManager.getInstance().startRecord(RecordType.AMR, FileUtils.VoiceRecordDir, 10 * 1000);
                }

                @Override
                public void onFailed() {
                    Log.d(TAG, "onFailed: 没有权限");
                }
            });
        }

    }

    /**
     * 停止录音
     * @param event
     */
    @Subscribe
    public void mediaRecordCeaseEvent(MediaRecordCeaseEvent event) {
        // Stops recording before the path is read, so the page gets the path of a finished file.
        MediaManager.getInstance().stopRecord();
        event.getFunction().onCallBack(MediaManager.getInstance().getCurrentRecordFilePath());
    }

    /**
     * 上传录音
     * @param event
     */
    @Subscribe
    public void mediaRecordUpLoadEvent(MediaRecordUpLoadEvent event) {
        // Uploads the latest recording for the family and receiver named in the page's JSON;
        // parsing to null uploads nothing.
        LeaveMessageVo mLeaveMessageVo = Beans.str2Bean(event.getData(), LeaveMessageVo.class);
        if(mLeaveMessageVo!=null){
            String familyId=mLeaveMessageVo.getFamilyId();
            String custGlobalId=mLeaveMessageVo.getCustGlobalId();
            String name=mLeaveMessageVo.getName();
            uploadVoiceFileToOss(custGlobalId, MediaManager.getInstance().getCurrentRecordFilePath(), familyId);
        }
    }

    /**
     * 播放录音
     * @param event
     */
    @Subscribe
    public void mediaRecordRecordingEvent(MediaRecordRecordingEvent event) {
        // Stops any recording and any playback before playing, so the newest recording always
        // plays from its start.
        MediaManager.getInstance().stopRecord();
        //播放刚刚的录音
        MediaManager.getInstance().stop();
        MediaManager.getInstance().play(MediaManager.getInstance().getCurrentRecordFilePath());
    }

    /**
     * 播放暂停
     * @param event
     */
    @Subscribe
    public void mediaRecordPlayCeaseEvent(MediaRecordPlayCeaseEvent event) {
        // Pause and resume act on the current MediaManager playback.
        MediaManager.getInstance().pause();
    }

    /**
     * 播放继续
     * @param event
     */
    @Subscribe
    public void mediaRecordContinuePlayEvent(MediaRecordContinuePlayEvent event) {
        MediaManager.getInstance().resume();
    }


    /**
     * 停止播放录音
     * @param event
     */
    @Subscribe
    public void mediaRecordStopPlayEvent(MediaRecordStopPlayEvent event) {
        MediaManager.getInstance().stop();
    }

    //上传文件
    private void uploadVoiceFileToOss(String custGlobalId, String voicePath, String familyId) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("audio/**"), new File(voicePath));
        SelrorelFactory.getCommonSingleton().uploadVoiceFileToOss(requestFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                            if (value.isSuccess() && DataValue.SUCCESS.equals(value.getCode())) {
                                if (value.getData().length() == 0) {
                                    Toasts.showShort("录音文件出错，请重新录制！");
                                } else {
                                    // The reported length is capped at 10 * 1000, so a recording
                                    // time of 12500 is sent as 10000.
                                    long msgLength= MediaManager.getInstance().getRecordTime();
                                    if(msgLength>10*1000){
                                        msgLength=10*1000;
                                    }
                                    Log.e("Trace","信息：custGlobalId"+custGlobalId+";返回："+value.getData()+";familyId:"+familyId+";msgLength:"+msgLength);
                                    rptVoiceMessage(custGlobalId, value.getData(),"", familyId,(int)msgLength);

                                }
                            } else {
                                Toasts.showShort("录音文件出错，请重新录制！");

                            }
                        },
                        err -> {
                            Toasts.showShort("录音文件出错，请重新录制！");

                            err.printStackTrace();
                        });

    }
    //发送通知
    private void rptVoiceMessage(String custGlobalId, String voicePath,String content,String familyId,int  msgLength) {
        final RptVoiceMessageRo ro = new RptVoiceMessageRo();
        ro.setBusiType("1");
        ro.setReceiveId(custGlobalId);
        ro.setSenderId(getCustGlobalId());
        ro.setMessageFile(voicePath);
        ro.setContent(content);
        ro.setRecFamilyId(familyId);
        ro.setMsgLength(msgLength);
        SelrorelFactory.getBasicCommonApiSingleton()
                .rptVoiceMessage(
                        ro.getBusiType(),
                        ro.getSenderId(),
                        ro.getReceiveId(),
                        ro.getMessageFile(),
                        ro.getContent(),
                        ro.getRecFamilyId(),
                        ro.getMsgLength())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    if (value.isSuccess() && DataValue.SUCCESS.equals(value.getCode())) {
                        Toasts.showShort("录音文件上传成功！");
                        // All files in VoiceRecordDir are deleted on success, failure and error
                        // alike, so a failed message can't be sent again from the same recording.
                        FileUtils.delAllFile(FileUtils.VoiceRecordDir);

                    } else {
                        Toasts.showShort("录音文件出错，请重新录制！");
                        FileUtils.delAllFile(FileUtils.VoiceRecordDir);
                    }
                }, err -> {
                    Toasts.showShort("录音文件出错，请重新录制！");
                    FileUtils.delAllFile(FileUtils.VoiceRecordDir);
                    err.printStackTrace();
                });
    }



    /**
     * 获取业主ID
     *
     * @return
     */
    public String getCustGlobalId() {
        LoginUserExtVo loginUserExtVo = PreferencesProvider.getUserInfo();
        if (loginUserExtVo == null) {
            return "";
        }
        String globalId = PreferencesProvider.getUserInfo().getCustLoginVo().getGlobalId();
        if (globalId == null) {
            return "";
        }
        return globalId;
    }

}
