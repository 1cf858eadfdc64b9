/*
 * Shows the live stream of one camera device and offers muting, quality switching, full screen,
 * snapshots, local MP4 recording and pan-tilt moves. onCreate binds views, reads the device uid,
 * nickname, ids and password from the intent, builds a SmarthDevice with the MD5 of the password
 * and starts P2PCallbackService. @Subscribe handlers then track login, subscription, device state
 * and network events; an online state or a HelloXLinkBus event calls initVideo, which opens a
 * video session and, unless muted, an audio session through XLinkHelper. Incoming packets arrive
 * in xcloudMediaCallBack, which also feeds the MP4 recorder while isPlayVideo is set, and
 * playMedia draws each frame's pixels onto the SurfaceView. The session handles mediaResult and
 * videoResult are kept so that the mute buttons, setQualityMode and closeSession can close those
 * same sessions.
 */
package com.midelia.zhwy.mvp.ui.video;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.midelia.zhwy.R;
import com.midelia.zhwy.ui.base.BaseActivity;
import com.midelia.zhwy.util.BLog;
import com.midelia.zhwy.util.Toasts;
import com.midelia.zhwy.widget.DirectionControlView;
import com.midelia.zhwy.youzaiyunsdk.twoway.bean.SmarthDevice;
import com.midelia.zhwy.youzaiyunsdk.twoway.busbean.DeviceStateBus;
import com.midelia.zhwy.youzaiyunsdk.twoway.busbean.LoginResultBus;
import com.midelia.zhwy.youzaiyunsdk.twoway.busbean.NetWorkBus;
import com.midelia.zhwy.youzaiyunsdk.twoway.busbean.SubscribeResultBus;
import com.midelia.zhwy.youzaiyunsdk.twoway.busbean.SubscribeXLinkBus;
import com.midelia.zhwy.youzaiyunsdk.twoway.busbean.SubscribeXLinkResultBus;
import com.midelia.zhwy.youzaiyunsdk.twoway.eventbus.HelloXLinkBus;
import com.midelia.zhwy.youzaiyunsdk.twoway.service.P2PCallbackService;
import com.midelia.zhwy.youzaiyunsdk.twoway.util.Constant;
import com.midelia.zhwy.youzaiyunsdk.twoway.util.FileUtil;
import com.midelia.zhwy.youzaiyunsdk.twoway.util.Md5Util;
import com.midelia.zhwy.youzaiyunsdk.twoway.util.XLinkHelper;
import com.midelia.zhwy.youzaiyunsdk.twoway.util.XlinkMediaCallBack;
import com.squareup.otto.Subscribe;
import com.videogo.util.ConnectionDetector;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class YzyMainActivity extends BaseActivity implements XLinkHelper.MediaCallBack, XlinkMediaCallBack, DirectionControlView.DirectionControlListener {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.iv_setting)
    ImageView mIvSetting;
    @Bind(R.id.rl_title)
    RelativeLayout mRlTitle;
    @Bind(R.id.main_dcv)
    DirectionControlView mMainDcv;
    @Bind(R.id.iv_guide)
    ImageView mIvGuide;
    @Bind(R.id.iv_fullsreen_sound)
    ImageView mIvFullsreenSound;
    @Bind(R.id.tv_fullsreen_sharpness)
    TextView mTvFullsreenSharpness;
    @Bind(R.id.iv_fullsreen_sreen)
    ImageView mIvFullsreenSreen;
    @Bind(R.id.ll_fullcreen_cotrol)
    LinearLayout mLlFullcreenCotrol;
    @Bind(R.id.iv_sound)
    ImageView mIvSound;
    @Bind(R.id.tv_sharpness)
    TextView mTvSharpness;
    @Bind(R.id.iv_sreen)
    ImageView mIvSreen;
    @Bind(R.id.ll_camera_control)
    LinearLayout mLlCameraControl;
    @Bind(R.id.fm_monitor)
    FrameLayout mFmMonitor;
    @Bind(R.id.btn_record)
    ImageButton mBtnRecord;
    @Bind(R.id.rl_record)
    RelativeLayout mRlRecord;
    @Bind(R.id.btn_puture)
    ImageButton mBtnPuture;
    @Bind(R.id.rl_puture)
    RelativeLayout mRlPuture;
    @Bind(R.id.btn_cancel)
    ImageButton mBtnCancel;
    @Bind(R.id.ll_cancel)
    RelativeLayout mLlCancel;
    @Bind(R.id.btn_save)
    ImageButton mBtnSave;
    @Bind(R.id.ll_save)
    RelativeLayout mLlSave;
    @Bind(R.id.btn_record_stop)
    ImageButton mBtnRecordStop;
    @Bind(R.id.rl_record_stop)
    RelativeLayout mRlRecordStop;
    @Bind(R.id.btn_record_star)
    ImageButton mBtnRecordStar;
    @Bind(R.id.rl_record_star)
    RelativeLayout mRlRecordStar;
    @Bind(R.id.ll_control)
    RelativeLayout mLlControl;
    @Bind(R.id.avm_video)
    SurfaceView mSurfaceView;

    /**
     * FamilyId, CMD, DEV_UID, DEV_NICK_NAME and DEV_GlobalId are the extra keys that initData
     * reads; CMD carries the device password.
     */
    private static final String FamilyId = "familyId";
    public static final String CMD = "cmd";
    public static String DEV_UID = "DEV_UID";
    public static String DEV_NICK_NAME = "DEV_NICK_NAME";
    public static String DEV_GlobalId = "DEV_GlobalId";
    /**
     * RECORD_DIR and SNAPSHOP_DIR are folder names placed under the root from getFilePath, and
     * each gets a per-day folder and then a per-device folder below it.
     */
    public static String RECORD_DIR = "Record";
    /**
     * Handles returned by openMediaSession for the video and the audio session, later passed back
     * to closedMediaSession. They are static, so every instance of this activity shares them.
     */
    public static int mediaResult = 0;
    public static int videoResult = 0;
    public static String SNAPSHOP_DIR = "Snapshot";
    /**
     * Extra key under which the settings screen receives the current device.
     */
    public static final String DEVICE_INFO = "DEVICE_INFO";
    public static final String SN = "SN";
    private String DevGlobalId;
    private String familyId;
    private String devNickName;
    private String devUid;
    private PopupWindow mQualityPopupWindow;
    private String password;
    private boolean isStart = false;
    /**
     * Channel id of the open video session, either HIDEOVIDEO or MIDDLEVIDEO. It must still hold
     * the old value when its session is closed, so setQualityMode closes first and reassigns
     * after.
     */
    private int definition = Constant.HIDEOVIDEO;//默认高清
    private boolean isLoginSuccess = false;
    /**
     * Starts at 0 and is set from the subscription result when the device comes online. The stream
     * starts only while it is not -1, and the value 261 also shows the direction control.
     */
    private int product_type;
    /**
     * Frame size used for the media player, the frame bitmap and the MP4 video parameters;
     * changeReso replaces it.
     */
    private int nWidth = 1280;
    private int nHeight = 720;
    /**
     * initPlayer sets RectOfRegion to null, so drawBitmap takes the whole bitmap and scales it
     * into RectOfScale, which starts at x = 1.
     */
    private Rect RectOfRegion;
    private RectF RectOfScale;
    /**
     * Stays false until the first frame arrives, at which point playMedia builds the bitmap once.
     * initVideo resets it so that a restarted stream rebuilds the bitmap.
     */
    private boolean VideoInited = false;
    /**
     * Output buffer for AAC-encoding one audio packet; only the length returned by the encoder is
     * written to the recording.
     */
    private byte[] musicOutByte = new byte[1000];
    /**
     * Holds the most recent frame; it stays null until playMedia first calls initPlayer.
     */
    private Bitmap videoBit;
    /**
     * Whether audio is wanted. initVideo opens the audio session only while this is true, and both
     * sound buttons toggle it together with the session.
     */
    private boolean isOpenSound = true;
    /**
     * True after a recording has been stopped but not yet saved or cancelled; in that state
     * ll_cancel deletes the file at deleRecrd and ll_save only confirms.
     */
    private boolean isRecord = false;
    private SmarthDevice device;
    private String deleRecrd = "";
    /**
     * Set when the settings screen opens, so that the next onResume restarts the stream once.
     */
    private boolean isRestartVideo;
    private SurfaceHolder mSurfaceHolder;
    /**
     * qualityType mirrors definition: 2 is 高清 (HIDEOVIDEO) and 1 is 流畅 (MIDDLEVIDEO).
     */
    private int qualityType = 2;
    /**
     * Full path of the recording in progress, handed to the media scanner when recording ends.
     */
    String filenameTampe = "";
    /**
     * formatter and snapshotFormatter produce the time part of file names and dateFormatter the
     * per-day folder. A recording at 14:05:09 is named <devUid>_<yyyy-MM-dd>-14-05-09.mp4.
     */
    private DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    private DateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
    private DateFormat snapshotFormatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    /**
     * Set in onConfigurationChanged. initPlayer reads it to choose the fallback draw height, and
     * onKeyDown reads it to turn Back into a return to portrait.
     */
    private boolean isLandscape;
    /**
     * Kept as a field because its own client callbacks need it to call scanFile and disconnect.
     */
    private MediaScannerConnection sMediaScannerConnection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind has to run before initData, which already uses mMainDcv and mTvTitle.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yzy_main);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    /**
     * Applies the light title style: a dark back arrow and settings icon, with black title text on
     * a white bar.
     */
    private void initView() {
        if ("gswl".equals("gswl")){
            mIvBack.setImageResource(R.drawable.ic_arrow_back);
            mTvTitle.setTextColor(Color.BLACK);
            mIvSetting.setImageResource(R.drawable.icon_setting_black);
            mRlTitle.setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * The permission request does not block, so the device fields are read and init runs whether
     * or not access has been granted yet.
     */
    private void initData() {
        requestPermission();
        Intent intent = getIntent();
        devUid = intent.getStringExtra(DEV_UID);
        devNickName = intent.getStringExtra(DEV_NICK_NAME);
        DevGlobalId = intent.getStringExtra(DEV_GlobalId);
        familyId = intent.getStringExtra(FamilyId);
        password = intent.getStringExtra(CMD);
        mMainDcv.setControlStateListener(this);
        BLog.e("devUid=" + devUid + " devNickName=" + devNickName + " DevGlobalId=" + DevGlobalId + "  familyId" + familyId);
        init(password);
    }

    private void requestPermission() {
        // Request code 33 identifies this request in any permission result callback.
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 33);
    }

    /**
     * Kept so that onDestroy stops the same service; it stays null when no password was given, and
     * onDestroy checks for that.
     */
    private Intent serviceIntent;
    private void init(String password) {
        // With an empty or missing password nothing starts, so device stays unset and no loading
        // indicator appears.
        if (!TextUtils.isEmpty(password)) {
            showLoading();
            serviceIntent = new Intent(this, P2PCallbackService.class);
            startService(serviceIntent);
            mTvTitle.setText(devNickName);
            // Only the MD5 of the password goes into SmarthDevice. The loading shown above is
            // cleared by showToast once a state event arrives.
            device = new SmarthDevice(devUid, Md5Util.md5(password), devNickName, 0, 0);
        }
    }

    public void onResume() {
        super.onResume();
        // On the first resume the flag is false, so the stream waits for the online event instead
        // of starting here.
        if (isRestartVideo) {
            isRestartVideo = false;
            initVideo();
        }
    }

    @Subscribe
    public void loginResultCallBack(LoginResultBus loginResultBus) {
        isLoginSuccess = loginResultBus.isSuccess();
        BLog.e(" loginResultCallBack " + " isLoginSuccess=" + isLoginSuccess);
    }

    // 登录后订阅设备，设备状态置为连接中
    @Subscribe
    public void subsriceDeviceCallBack(SubscribeXLinkBus subscribeXLinkBus) {
        BLog.e(" subsriceDeviceCallBack");
        // The device moves to state 1 (connecting) before it subscribes; a result of -1 leaves it
        // in that state.
        device.setState(1);
        if (device.getProduct_uid() != null && device.getProduct_pass() != null) {
            int subscribeXlinkResponseCode = XLinkHelper.getIntance().subscribeXLink(device.getProduct_uid(), device.getProduct_pass());
            if (subscribeXlinkResponseCode == -1) {
                BLog.e(" 返回值为-1只有一种情况，登录失败 ");
                device.setState(1);
            }
        }
    }

    // 设备状态主要收 订阅后的布值 和 设备上下限的广播 结合进行处理。
    @Subscribe
    public void deviceStateCallBack(DeviceStateBus errorCodeBus) {
        BLog.e(" deviceStateCallBack");
        // Events for other device uids are ignored. Status 1 means online, and showToast(2) then
        // starts the stream; any other status means offline.
        if (errorCodeBus.getDevice_uid().equals(device.getProduct_uid())) {
            if (errorCodeBus.getStatu() == 1) {
                device.setState(2);
                BLog.e("设备上下线 2");
                showToast(2);
            } else {
                device.setState(0);
                showToast(0);
            }
        }
    }

    /**
     * 订阅结果回调，根据订阅状态和设备状态更新设备
     *
     * @param subscribeResultBus 订阅结果
     */
    @Subscribe
    public void subscribeResultBus(SubscribeResultBus subscribeResultBus) {
        BLog.e(" subscribeResultBus result=" + subscribeResultBus.getResult() + "  " + subscribeResultBus.getSubScribeState());
        Gson gson = new Gson();
        // The result is JSON parsed into SubscribeXLinkResultBus. The subscribe flag arrives
        // separately as a string, and Boolean.parseBoolean treats anything except "true" (in any
        // case) as a failed subscription.
        SubscribeXLinkResultBus result = gson.fromJson(subscribeResultBus.getResult(), SubscribeXLinkResultBus.class);
        result.setSubScribeState(Boolean.parseBoolean(subscribeResultBus.getSubScribeState()));
        if (result.getProduct_uid().equals(device.getProduct_uid())) {
            if (!result.isSubScribeState()) {
                // A failed subscription sets state 3, which showToast reports as a wrong password.
                device.setState(3);
                showToast(3);
            } else {
                if (result.isProduct_status()) {//变化后的状态 为 true表示 上线状态
                    device.setState(2);
                    // product_type is stored before showToast(2), so initVideo sees the new type
                    // when choosing whether to show the direction control.
                    product_type = result.getProduct_id();
                    BLog.e("com.beini", "设备上线  product_type=" + product_type);
                    device.setDeviceType(product_type);
                    showToast(2);
                } else {//变化后的状态 为 false表示 离线状态
                    showToast(0);
                    device.setState(0);
                }
            }
        }
    }

    @Subscribe
    public void netWorkCallBack(NetWorkBus netWorkBus) {
        BLog.e("    netWorkCallBack  " + netWorkBus.getNetWork());
        // Only the exact string NoNetWork marks the device offline; any other value is just
        // logged.
        if (netWorkBus.getNetWork().equals("NoNetWork")) {//没网
            device.setState(0);
            showToast(0);
        }
    }

    /**
     * xlink连接上后启动视频播放。
     */
    @Subscribe
    public void helloXLinkBus(HelloXLinkBus bus) {
        // The stream starts for any product_type except -1, including the initial 0.
        if (product_type != -1) {
            initVideo();
        }
    }

    /**
     * Maps the device states to messages: 0 offline, 1 connecting, 2 online, and anything else a
     * wrong password. Every call clears the loading indicator first, and state 2 also calls
     * initVideo, so each online event opens the sessions again.
     */
    public void showToast(int state) {
        cancelLoading();
        if (state == 0) {
            Toast.makeText(this, "离线", Toast.LENGTH_SHORT).show();
            Log.e("com.beini", "离线");
        } else if (state == 1) {
            Toast.makeText(this, "连接中...", Toast.LENGTH_SHORT).show();
            Log.e("com.beini", "连接中...");

        } else if (state == 2) {
            Toast.makeText(this, "在线...", Toast.LENGTH_SHORT).show();
            Log.e("com.beini", "在线...");
            if (product_type != -1) {
                initVideo();
            }
        } else {
            BLog.e("com.beini", "密码错误");
            Toast.makeText(this, "密码错误", Toast.LENGTH_SHORT).show();
        }
    }

    private void initVideo() {
        BLog.e("com.beini", "initVideo");
        // 云台设备显示方向控制
        if (product_type != 0x80 && product_type == 261) {
            mMainDcv.setVisibility(View.VISIBLE);
        }
        mSurfaceHolder = mSurfaceView.getHolder();
        // Resetting VideoInited makes the next playMedia rebuild the bitmap and rectangles for the
        // current frame size.
        VideoInited = false;
        // Registers this activity for both media callbacks: playMedia and changeReso for drawing,
        // and xcloudMediaCallBack for raw packets.
        XLinkHelper.getIntance().setMediaCallBack(this);
        XLinkHelper.getIntance().setCdkMediaCallBack(this);
        XLinkHelper.getIntance().initMediaPlayer(nWidth, nHeight);
        //高清 标清 流畅 (定义id，通道id)
        mediaResult = XLinkHelper.getIntance().openMediaSession(device.getProduct_uid(), definition, Constant._XLOUDRES_OPT_READ);
        // 打开音频，除非用户已静音
        if (isOpenSound)
            videoResult = XLinkHelper.getIntance().openMediaSession(device.getProduct_uid(), Constant.AUDIO, Constant._XLOUDRES_OPT_READ);

        isStart = true;
    }


    @Override
    public void playMedia(ByteBuffer mideaBuffer) {

        BLog.e("--------->playMedia " + " VideoInited=" + VideoInited + "  mideaBuffer=" + (mideaBuffer == null));
        if (!VideoInited) {
            VideoInited = true;
            initPlayer(nWidth, nHeight);
        }
        try {
            videoBit.copyPixelsFromBuffer(mideaBuffer);
            // The copy advanced the buffer's position, so it is rewound for whoever reads the
            // buffer next.
            mideaBuffer.position(0);
            // lockCanvas returns null while the surface is not ready, for example during rotation;
            // the frame is then not drawn, but videoBit still holds it for snapshots.
            Canvas canvas = mSurfaceHolder.lockCanvas(null);
            if (canvas != null) {
                canvas.drawColor(Color.BLACK);
                canvas.drawBitmap(videoBit, RectOfRegion, RectOfScale, null);
                mSurfaceHolder.unlockCanvasAndPost(canvas);
            }
        } catch (Exception e) {
            BLog.e("com.beini", e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void changeReso(int nWidth, int nHeight) {
        BLog.e("   changeReso   ");
        // initPlayer runs with the new size before the fields change; from then on, recording also
        // uses the new size for its video parameters.
        initPlayer(nWidth, nHeight);
        YzyMainActivity.this.nWidth = nWidth;
        YzyMainActivity.this.nHeight = nHeight;
    }

    @Override
    public void xcloudMediaCallBack(int nSID, int MediaType, int hParam,
                                    int lParam, byte[] bytes, int nBuflen) {

        BLog.e("xcloudMediaCallBack", "--------->xcloudMediaCallBack " + " MediaType=" + MediaType + "  nSID=" + nSID + "   hParam=" + hParam + "  lParam=" + lParam + "  nBuflen=" + nBuflen);
        if (MediaType == Constant.AUDIO) {//声音数据源
            if (isPlayVideo) {
                int len = XLinkHelper.getIntance().AACEncoderEncode(bytes, nBuflen, musicOutByte);
                if (len > 0)
                    XLinkHelper.getIntance().XMP4RECWriteData(0, musicOutByte, len);
            }
            XLinkHelper.getIntance().playVideo(bytes, nBuflen);
        }
        if (MediaType == Constant.HIDEOVIDEO || MediaType == Constant.MIDDLEVIDEO) {
            if (isPlayVideo) {
                XLinkHelper.getIntance().XMP4RECWriteData(1, bytes, nBuflen);
            }
            XLinkHelper.getIntance().addToMediaQueue(hParam, lParam, bytes, nBuflen);
        }
    }

    /**
     * Builds a new RGB_565 bitmap of the frame size and picks the target rectangle. Normally that
     * is the SurfaceView's current size; when the view still has width 0, calculLateWH supplies
     * the screen size, full height in landscape and half height in portrait. A 1080 × 1920
     * portrait screen gives 1080 × 960.
     */
    private synchronized void initPlayer(int mFrameWidth, int mFrameHeight) {

        // 设置照片的显示参数
        videoBit = Bitmap.createBitmap(mFrameWidth, mFrameHeight,
                Bitmap.Config.RGB_565);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        RectOfRegion = null;

        int width = mSurfaceView.getWidth();
        int hight = mSurfaceView.getHeight();

        if (width == 0) {
            if (isLandscape) {
                int[] value = calculLateWH(false);
                RectOfScale = new RectF(1, 0, value[0], value[1]);
            } else {
                int[] value = calculLateWH(true);
                RectOfScale = new RectF(1, 0, value[0], value[1]);
            }
        } else {
            RectOfScale = new RectF(1, 0, width, hight);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Views are bound again and mSurfaceHolder is refreshed. The monitor then fills the screen
        // in landscape, or becomes 320 dp tall in portrait (960 px at density 3.0).
        ButterKnife.bind(this);
        mSurfaceHolder = mSurfaceView.getHolder();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            isLandscape = true;
            setSystemUiHide();
            setVideoViewScale(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // The two window flags are swapped in each branch, so only one of them is set at a
            // time.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            isLandscape = false;
            setSystemUiShow();
            setVideoViewScale(RelativeLayout.LayoutParams.MATCH_PARENT, dp2px(320));
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }
    }


    private void setSystemUiShow() {//竖屏
        mRlTitle.setVisibility(View.VISIBLE);
        mLlCameraControl.setVisibility(View.VISIBLE);
        mLlFullcreenCotrol.setVisibility(View.GONE);
        mLlControl.setVisibility(View.VISIBLE);
        findViewById(R.id.rl_title).setVisibility(View.VISIBLE);
    }

    /**
     * The same size goes to the monitor frame, the SurfaceView and the direction control, so the
     * control overlay always covers the video.
     */
    private void setVideoViewScale(int width, int height) {
        ViewGroup.LayoutParams monitorParams = mFmMonitor.getLayoutParams();
        monitorParams.width = width;
        monitorParams.height = height;
        mFmMonitor.setLayoutParams(monitorParams);

        ViewGroup.LayoutParams params = mSurfaceView.getLayoutParams();
        params.width = width;
        params.height = height;
        mSurfaceView.setLayoutParams(params);

        ViewGroup.LayoutParams controlParams = mMainDcv.getLayoutParams();
        controlParams.width = width;
        controlParams.height = height;
        mMainDcv.setLayoutParams(controlParams);
    }

    private void setSystemUiHide() {//横屏
        findViewById(R.id.rl_title).setVisibility(View.GONE);
        mLlControl.setVisibility(View.GONE);
        mLlCancel.setVisibility(View.GONE);//返回键
        mLlSave.setVisibility(View.GONE);
        mRlRecordStar.setVisibility(View.GONE);//开始录像按钮
        mRlRecordStop.setVisibility(View.GONE);//停止录像按钮
        mRlTitle.setVisibility(View.GONE);
        mLlCameraControl.setVisibility(View.GONE);

        WindowManager manager = this.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;

        ViewGroup.LayoutParams params = mLlFullcreenCotrol.getLayoutParams();
        // The full-screen control bar is half the screen width and 40 dp tall; on a 2340 px wide
        // landscape screen it is 1170 px wide.
        params.width = width / 2;
        params.height = dip2px(this, 40);
        mLlFullcreenCotrol.setLayoutParams(params);
        mLlFullcreenCotrol.setVisibility(View.VISIBLE);
    }


    /**
     * 计算画面显示区域
     *
     * @param type true 时高度取屏幕的一半，false 时取整个屏幕
     */
    public int[] calculLateWH(boolean type) {
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        // These sizes follow the current rotation, so the same call returns different values after
        // the screen turns.
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();
        if (type) {
            return new int[]{screenWidth, screenHeight / 2};
        } else {
            return new int[]{screenWidth, screenHeight};
        }
    }

    public int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 15 dp at density 1.5 gives
        // 22.5 + 0.5 = 23.
        return (int) (dipValue * scale + 0.5f);
    }

    public int dp2px(float dpVal) {
        // Same rounding as dip2px, using this activity's own resources.
        float density = getResources().getDisplayMetrics().density;
        return (int) (dpVal * density + 0.5f);
    }

    @OnClick({R.id.iv_guide, R.id.iv_back, R.id.iv_setting, R.id.iv_fullsreen_sound,
            R.id.tv_fullsreen_sharpness, R.id.iv_fullsreen_sreen, R.id.iv_sreen, R.id.iv_sound,
            R.id.tv_sharpness, R.id.btn_record, R.id.btn_puture
            , R.id.ll_cancel, R.id.ll_save, R.id.rl_record_stop, R.id.rl_record_star
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_setting:
                // Sessions close before the settings screen opens, and isRestartVideo makes
                // onResume call initVideo once on return; onResume clears the flag.
                closeSession();
                isRestartVideo = true;
                Intent intent = new Intent(YzyMainActivity.this, YzySettingMainActivity.class);
                intent.putExtra(DEVICE_INFO, device);
                startActivity(intent);
                break;
            case R.id.iv_fullsreen_sound:
                BLog.e(" 2   打开听");
                // Muting closes the audio session by its stored handle. Unmuting opens a new
                // session and stores its handle in videoResult, which closeSession closes later.
                if (isOpenSound) {

        /*设置 默认状态           将图片设置为静音状态*/
                    mIvFullsreenSound.setImageResource(R.drawable.icon_camera_mute);
                /*设置 默认状态           将是否开启声音改变*/
                    isOpenSound = false;
                    XLinkHelper.getIntance().closedMediaSession(videoResult, Constant.AUDIO);
                } else {
              /*设置 默认状态           将图片设置为开启声音状态*/
                    mIvFullsreenSound.setImageResource(R.drawable.icon_camera_opensound);
              /*设置 默认状态           将是否开启声音改变*/
                    isOpenSound = true;
                    videoResult = XLinkHelper.getIntance().openMediaSession(device.getProduct_uid(), Constant.AUDIO, Constant._XLOUDRES_OPT_READ);
                }
                break;

            case R.id.tv_fullsreen_sharpness://清晰度
                BLog.e(" 全屏 清晰度");
                // qualityType is the current quality; location 2 places the popup for the
                // full-screen control bar.
                openQualityPopupWindow(mTvFullsreenSharpness, qualityType, 2);
                break;
            case R.id.iv_fullsreen_sreen:
            case R.id.iv_sreen:
                BLog.e(" 全屏  ");
                // The toggle checks the requested orientation, not the current one;
                // onConfigurationChanged then lays out the views.
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {//横屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;

            case R.id.iv_sound:
                BLog.e(" 1   打开听");
                // The same toggle as the full-screen sound button, but this branch changes only
                // mIvSound's icon.
                if (isOpenSound) {
              /*设置 默认状态           将图片设置为静音状态*/
                    mIvSound.setImageResource(R.drawable.icon_camera_mute);
                /*设置 默认状态           将是否开启声音改变*/
                    isOpenSound = false;
                    XLinkHelper.getIntance().closedMediaSession(videoResult, Constant.AUDIO);
                } else {
              /*设置 默认状态           将图片设置为开启声音状态*/
                    mIvSound.setImageResource(R.drawable.icon_camera_opensound);
              /*设置 默认状态           将是否开启声音改变*/
                    isOpenSound = true;
                    videoResult = XLinkHelper.getIntance().openMediaSession(device.getProduct_uid(), Constant.AUDIO, Constant._XLOUDRES_OPT_READ);
                }
                break;
            case R.id.tv_sharpness:
                BLog.e(" 半屏 清晰度 ");
                openQualityPopupWindow(mTvSharpness, qualityType, 1);
                break;
            case R.id.btn_record:
                // This only shows the start control; recording begins when rl_record_star is
                // tapped.
                initRrecrdStarview();
                break;
            case R.id.btn_puture://截图
                // This only shows cancel and save; the snapshot itself is taken when ll_save is
                // tapped.
                initPutureview();
                break;
            case R.id.ll_cancel:// 返回键
                BLog.e("----------->ll_cancel");
                intFistView();
                // After a stopped recording, cancel deletes the file already written. For a
                // snapshot nothing has been saved yet, so only the views reset.
                if (isRecord) {
                    File file = new File(deleRecrd);
                    if (file.exists())
                        file.delete();
                    isPlayVideo = false;
                    isRecord = false;
                }
                break;
            case R.id.ll_save:  //对勾保存按键 前提是没有开始录制，直接保存照片，这录制过了，只是提示录制成功。
                // isRecord is true here only after StopRecordVideo, so save just confirms a file
                // that already exists; otherwise the current frame is saved as a snapshot.
                if (isRecord) {
                    Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
                    isRecord = false;
                } else {
                    Capture();
                }
                intFistView();
                break;
            case R.id.rl_record_stop:
                StopRecordVideo();
                break;
            case R.id.rl_record_star:
                StarRecordVideo();
                break;

        }
    }

    /**
     * type is the current quality, 1 for smooth and 2 for high. Both labels show it, and the
     * single option tv_two offers the other quality. Tapping that option updates qualityType and
     * the labels, then calls setQualityMode. Location 1 opens the popup centred with y -20 and as
     * wide as mTvSharpness; any other value opens it at the bottom with offsets 260 and 70, as
     * wide as mTvFullsreenSharpness.
     */
    public void openQualityPopupWindow(View anchor, final int type, final int location) {
        closeQualityPopupWindow();
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final ViewGroup layoutView = (ViewGroup) inflater.inflate(R.layout.pop_switch_sharpness_yzy, null, true);
        final TextView tv2 = (TextView) layoutView.findViewById(R.id.tv_two);
        if (type == 1) {
            mTvSharpness.setText("流畅");
            mTvFullsreenSharpness.setText("流畅");
            tv2.setText("高清");
        } else {
            mTvSharpness.setText("高清");
            mTvFullsreenSharpness.setText("高清");
            tv2.setText("流畅");
        }
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {//高清     设置为高清
                    qualityType = 2;
                    setQualityMode(2);
                    mTvSharpness.setText("高清");
                    mTvFullsreenSharpness.setText("高清");
                    tv2.setText("流畅");

                } else {//流畅  设置为流畅
                    qualityType = 1;
                    setQualityMode(1);
                    mTvSharpness.setText("流畅");
                    mTvFullsreenSharpness.setText("流畅");
                    tv2.setText("高清");
                }
                closeQualityPopupWindow();
            }
        });
        // The popup is focusable, and the empty BitmapDrawable background lets a touch outside it
        // dismiss it.
        mQualityPopupWindow = new PopupWindow(layoutView, location == 1 ? mTvSharpness.getWidth() : mTvFullsreenSharpness.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mQualityPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mQualityPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The field is nulled before closeQualityPopupWindow is called, so that call does
                // nothing and dismiss does not run a second time.
                mQualityPopupWindow = null;
                closeQualityPopupWindow();
            }
        });
        try {
            mQualityPopupWindow.showAtLocation(anchor, location == 1 ? Gravity.CENTER : Gravity.BOTTOM, location == 1 ? 0 : 260, location == 1 ? -20 : 70);
        } catch (Exception e) {
            e.printStackTrace();
            closeQualityPopupWindow();
        }
    }

    /**
     * Does nothing when no popup is open.
     */
    public void closeQualityPopupWindow() {
        if (mQualityPopupWindow != null) {
            dismissPopWindow(mQualityPopupWindow);
            mQualityPopupWindow = null;
        }
    }


    /**
     * mode 1 selects MIDDLEVIDEO and any other value HIDEOVIDEO. The handle of the new session
     * replaces mediaResult, which later closes use.
     */
    public void setQualityMode(int mode) {
        // Without network, neither definition nor any session changes. The click handler has
        // already updated qualityType and the labels before calling this.
        if (!ConnectionDetector.isNetworkAvailable(this)) {
            Toasts.showShort("设置失败，请检查您的网络");
            return;
        }
        // The session of the old definition closes before the new one opens.
        XLinkHelper.getIntance().closedMediaSession(mediaResult, definition);
        if (mode == 1) {
            definition = Constant.MIDDLEVIDEO;
           mediaResult = XLinkHelper.getIntance().openMediaSession(device.getProduct_uid(), definition, Constant._XLOUDRES_OPT_READ);
        } else {
            definition = Constant.HIDEOVIDEO;
            mediaResult = XLinkHelper.getIntance().openMediaSession(device.getProduct_uid(), definition, Constant._XLOUDRES_OPT_READ);
        }
    }

    private void dismissPopWindow(PopupWindow popupWindow) {
        // dismiss is skipped while the activity is finishing, and any exception it throws is
        // ignored.
        if (popupWindow != null && !isFinishing()) {
            try {
                popupWindow.dismiss();
            } catch (Exception e) {
            }
        }
    }

    /**
     * xcloudMediaCallBack writes packets to the MP4 only while this is true. StarRecordVideo sets
     * it; stopping, cancelling and closeSession clear it.
     */
    protected boolean isPlayVideo;//是否正在录像

    // 开始录像，录像中再次调用则停止并保存
    public void StarRecordVideo() {
        Log.e("com.beini", "videotape");
        String time = formatter.format(new Date());
        String recordtime = dateFormatter.format(new Date());
        // The directory is built on every call, even when this call stops a recording. For
        // example, <root>/Record/<yyyy-MM-dd>/<devNickName>/<devUid>_<time>.mp4.
        File fileDir = getSaveFileDir(RECORD_DIR, recordtime);
        String strRecordFile = fileDir.getAbsolutePath() + "/";
        String fileName = devUid + "_" + time + ".mp4";
        // A second call while recording closes the MP4 and the encoder and reports the recording
        // as saved.
        if (isPlayVideo) {
            isPlayVideo = false;
            XLinkHelper.getIntance().XMP4RECClose();
            XLinkHelper.getIntance().AACEncoderDestroy();
            Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
            stopRealPlayRecord();
        } else {
            isPlayVideo = true;
            filenameTampe = strRecordFile + fileName;
            deleRecrd = strRecordFile + fileName;
            // The recorder receives the name that FileUtil.getMP4FileName builds, while deleRecrd
            // keeps the plain directory plus file name, and that is the path cancel deletes.
            XLinkHelper.getIntance().XMP4Open(FileUtil.getMP4FileName(device.getProduct_uid(), strRecordFile, fileName), 0x00);
            XLinkHelper.getIntance().XMP4RECSetVideoParam(nWidth, nHeight, 25);
            XLinkHelper.getIntance().AACEncoderInit(1, 1, 8000, 16);
            initRecordStar();
            Toast.makeText(this, "开始录像", Toast.LENGTH_SHORT).show();
        }
    }

    //停止视频录制
    private void stopRealPlayRecord() {
        // This is the String overload of showToast, not the device-state showToast(int).
        showToast("结束录像");
        // Hands the finished recording to the media scanner so that gallery apps can index it.
        updateGallery(filenameTampe);
        isRecord = false;
    }

    private void updateGallery(final String filename) {
        //创建MeidaScannerConnection对象
        sMediaScannerConnection = new MediaScannerConnection(this, new MediaScannerConnection.MediaScannerConnectionClient() {
            @Override
            public void onMediaScannerConnected() {
                //连接MediaScannerConnection的方法
                Log.d("test", "scannerConnected, scan local path:" + filename);
                //扫描指定目录下的文件
                sMediaScannerConnection.scanFile(filename, "image/*");
            }

            @Override
            public void onScanCompleted(String path, Uri uri) {
                //当扫描完成的时候回调的方法
                Log.d("test", "scan complete");
                //断开连接
                sMediaScannerConnection.disconnect();
            }
        });
        //连接MediaScannerConnection
        sMediaScannerConnection.connect();
    }

    //停止录像
    public void StopRecordVideo() {
        // The MP4 and the encoder close first; then the cancel and save controls appear. isRecord
        // is set last, overriding the false that stopRealPlayRecord just set, so the next cancel
        // deletes the file and the next save only confirms.
        isPlayVideo = false;
        XLinkHelper.getIntance().XMP4RECClose();
        XLinkHelper.getIntance().AACEncoderDestroy();
        stopRealPlayRecord();
        initRecordStop();
        isRecord = true;
    }

    /**
     * Saves the last drawn frame, which exists only after the first frame arrives. The name is
     * devUid_yyyy-MM-dd-HH-mm-ss.jpg under Snapshot/<day>/<devNickName>, and the toast appears
     * before the save.
     */
    public void Capture() {
        Log.e("com.beini", "screenshot");
        String time = snapshotFormatter.format(new Date());
        String pictime = dateFormatter.format(new Date());
        File fileDir = getSaveFileDir(SNAPSHOP_DIR, pictime);
        String path = fileDir.getAbsolutePath() + File.separator;
        String fileName = devUid + "_" + time + ".jpg";
        Toast.makeText(YzyMainActivity.this, "保存成功!", Toast.LENGTH_SHORT).show();
        // saveLastImage receives whatever videoBit holds, which is the last frame playMedia
        // copied.
        FileUtil.saveLastImage(this, videoBit, path, fileName);
    }

    /**
     * mkdirs makes <root>/<dirName>, then mkdir creates <date> and <devNickName> in turn. Failures
     * are ignored, and the last directory is returned even if it was not created.
     */
    private File getSaveFileDir(String dirName, String date) {
        File folder = new File(getFilePath() + "/" + dirName + "/");
        File dateDir = new File(folder.getAbsolutePath() + "/" + date + "/");
        File deviceDir = new File(dateDir.getAbsolutePath() + "/" + devNickName);
        if (!folder.exists()) {
            try {
                folder.mkdirs();
            } catch (SecurityException e) {
            }
        }
        if (!dateDir.exists()) {
            try {
                dateDir.mkdir();
            } catch (SecurityException e) {
            }
        }
        if (!deviceDir.exists()) {
            try {
                deviceDir.mkdir();
            } catch (SecurityException e) {
            }
        }
        return deviceDir;
    }

    /**
     * External storage is used only when it is mounted and its root exists; otherwise the app's
     * files directory is used. Both paths end in /SelrorelCamaras/.
     */
    private String getFilePath() {
        final boolean isSDCardExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        final boolean isRootDirExist = Environment.getExternalStorageDirectory().exists();
        String file_dir = "";
        if (isSDCardExist && isRootDirExist) {
            file_dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/SelrorelCamaras/";
        } else {
            file_dir = getApplicationContext().getFilesDir().getAbsolutePath() + "/SelrorelCamaras/";
        }
        return file_dir;
    }
    /**
     * This helper and the four below each set the same six controls to one state. Here only the
     * start control shows, waiting for the user to begin recording.
     */
    private void initRrecrdStarview() {//点击开始录像viewm
        mRlPuture.setVisibility(View.GONE);//拍照按钮
        mRlRecord.setVisibility(View.GONE);//开始录像按钮
        mLlCancel.setVisibility(View.GONE);//返回键
        mLlSave.setVisibility(View.GONE);//对勾保存
        mRlRecordStar.setVisibility(View.VISIBLE);//开始录像按钮
        mRlRecordStop.setVisibility(View.GONE);//停止录像按钮

    }

    /**
     * The snapshot state and the stopped-recording state look the same: only cancel and save are
     * visible.
     */
    private void initPutureview() {//此时点击照相
        mRlPuture.setVisibility(View.GONE);//拍照按钮
        mRlRecord.setVisibility(View.GONE);//开始录像按钮
        mLlCancel.setVisibility(View.VISIBLE);//返回键
        mLlSave.setVisibility(View.VISIBLE);//对勾保存
        mRlRecordStar.setVisibility(View.GONE);//开始录像按钮
        mRlRecordStop.setVisibility(View.GONE);//停止录像按钮
    }

    /**
     * Idle state, used after save or cancel: the photo and record buttons return and all other
     * controls are hidden.
     */
    private void intFistView() {//点击确定或者点击返回
        mRlPuture.setVisibility(View.VISIBLE);
        mRlRecord.setVisibility(View.VISIBLE);
        mLlCancel.setVisibility(View.GONE);
        mLlSave.setVisibility(View.GONE);
        mRlRecordStar.setVisibility(View.GONE);//开始录像按钮
        mRlRecordStop.setVisibility(View.GONE);//停止录像按钮
    }

    /**
     * Shown after StopRecordVideo, so the user can keep the recording with save or delete it with
     * cancel.
     */
    private void initRecordStop() {//停止录像后的状态
        mRlPuture.setVisibility(View.GONE);//拍照按钮
        mRlRecord.setVisibility(View.GONE);//开始录像按钮
        mLlCancel.setVisibility(View.VISIBLE);//返回键
        mLlSave.setVisibility(View.VISIBLE);//对勾保存
        mRlRecordStar.setVisibility(View.GONE);//开始录像按钮
        mRlRecordStop.setVisibility(View.GONE);//停止录像按钮
    }

    /**
     * Recording state: only the stop control shows.
     */
    private void initRecordStar() {//点击开始录像后  改变点击开始录像的状态
        mRlPuture.setVisibility(View.GONE);//拍照按钮
        mRlRecord.setVisibility(View.GONE);//开始录像按钮
        mLlCancel.setVisibility(View.GONE);//返回键
        mLlSave.setVisibility(View.GONE);//对勾保存
        mRlRecordStar.setVisibility(View.GONE);//开始录像按钮
        mRlRecordStop.setVisibility(View.VISIBLE);//停止录像按钮
    }

    protected void onStop() {
        super.onStop();
    }


    protected void onDestroy() {
        // closeSession runs on an io thread, and the service is stopped on the main thread after
        // it returns. The error consumer ignores failures, so if closeSession throws, stopService
        // is skipped. super.onDestroy runs at once without waiting for either step.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) throws Exception {
                closeSession();
                e.onNext(0);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (serviceIntent != null)
                            stopService(serviceIntent);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });

        super.onDestroy();
    }

    /**
     * An active recording is finished first, so the MP4 closes before its source sessions do. Then
     * XLinkHelper's work is torn down, the video and audio sessions are closed by their stored
     * handles, and stopRecord runs. This is called on the main thread from iv_setting and on an io
     * thread from onDestroy.
     */
    private void closeSession() {
        BLog.e("      isPlayVideo= " + isPlayVideo);
        if (isPlayVideo) {
            isPlayVideo = false;
            XLinkHelper.getIntance().XMP4RECClose();
            XLinkHelper.getIntance().AACEncoderDestroy();
        }
        XLinkHelper.getIntance().destoryWork();
        XLinkHelper.getIntance().closedMediaSession(mediaResult, definition);
        XLinkHelper.getIntance().closedMediaSession(videoResult, Constant.AUDIO);
        XLinkHelper.getIntance().stopRecord();
    }

    private void moveOrder(String direction) {

        // The set message is built by string concatenation: the uid and device type appear both at
        // the top level and in the single devices entry, and direction goes into
        // ptz_control.ptz_direction, so "left" yields {"ptz_control": {"ptz_direction":"left"}}.
        // msg_id is always 123456, and the values are inserted as they are.
        String cmd = "{\"msg_id\":" + 123456 + ",\"msg_type\":\"set\"," +
                "\"device_id\":\"" + device.getProduct_uid() + "\"," + "\"device_type\":" + device.getDeviceType() + ",\"devices\":[{\"device_id\":\"" + device.getProduct_uid() + "\"," +
                "\"device_type\":" + device.getDeviceType() + ",\"services\":{\"ptz_control\": {\"ptz_direction\":\"" + direction + "\"}}}]}";
        XLinkHelper.getIntance().postXLinkMessage(device.getProduct_uid(), cmd);

    }

    /**
     * For each direction the SlideUp and SlideDown callbacks send the same command, so a gesture
     * that reports both posts two messages.
     */
    @Override
    public void leftSlideUp() {
        BLog.e("leftSlideUp");
        moveOrder("left");
    }

    @Override
    public void rightSlideUp() {
        BLog.e("rightSlideUp");
        moveOrder("right");
    }

    @Override
    public void upSlideUp() {
        BLog.e("upSlideUp");
        moveOrder("up");
    }

    @Override
    public void downSlideUp() {
        BLog.e("downSlideUp");
        moveOrder("down");
    }

    @Override
    public void leftSlideDown() {
        BLog.e("leftSlideDown");
        moveOrder("left");
    }

    @Override
    public void rightSlideDown() {
        BLog.e("rightSlideDown");
        moveOrder("right");
    }

    @Override
    public void upSlideDown() {
        BLog.e("upSlideDown");
        moveOrder("up");
    }

    @Override
    public void downSlideDown() {
        BLog.e("downSlideDown");
        moveOrder("down");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // In landscape, Back switches to portrait and returns false without calling super, so this
        // press does not close the activity; in portrait the key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && isLandscape) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
