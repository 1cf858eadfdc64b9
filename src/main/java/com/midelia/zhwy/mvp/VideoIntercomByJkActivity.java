/*
 * Runs a two-way video call screen. It either answers an incoming call whose JSON arrives in the
 * content extra, or it places a call from a serialized RemoteVediovo and gives up after 31 seconds
 * without an answer. The call's brand code picks the player: VideoIntercomImpl with the tutk
 * Monitor, EzOpenVideoIntercomImpl, or an XLinkHelper path that paints frames onto surfaceView
 * itself. AlivcVideoPushUpdateImpl pushes the local stream to the call's live address alongside.
 * Otto @Subscribe handlers carry call status and device state, and an online state opens the media
 * sessions. onDestroy ends the call and releases every helper.
 */
package com.midelia.zhwy.mvp;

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
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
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
import com.midelia.zhwy.event.VideoLiveEvent;
import com.midelia.zhwy.mvp.contract.IVideoIntercomContract;
import com.midelia.zhwy.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.mvp.presenter.impl.AlivcVideoPushUpdateImpl;
import com.midelia.zhwy.mvp.presenter.impl.EzOpenVideoIntercomImpl;
import com.midelia.zhwy.mvp.presenter.impl.RemoteVideoPresenterImpl;
import com.midelia.zhwy.mvp.presenter.impl.VideoIntercomImpl;
import com.midelia.zhwy.ui.adapter.FragmentAdapter;
import com.midelia.zhwy.ui.fragment.RemoteVideoChatFragment;
import com.midelia.zhwy.ui.fragment.RemoteVideoHeathFragment;
import com.midelia.zhwy.util.BLog;
import com.midelia.zhwy.util.Beans;
import com.midelia.zhwy.util.Toasts;
import com.midelia.zhwy.vo.EzOpenVideoBean;
import com.midelia.zhwy.vo.RemoteVediovo;
import com.midelia.zhwy.vo.RemoteVideoBean;
import com.midelia.zhwy.youzaiyunsdk.twoway.bean.SmarthDevice;
import com.midelia.zhwy.youzaiyunsdk.twoway.busbean.DeviceStateBus;
import com.midelia.zhwy.youzaiyunsdk.twoway.busbean.LoginResultBus;
import com.midelia.zhwy.youzaiyunsdk.twoway.busbean.NetWorkBus;
import com.midelia.zhwy.youzaiyunsdk.twoway.busbean.SubscribeResultBus;
import com.midelia.zhwy.youzaiyunsdk.twoway.busbean.SubscribeXLinkBus;
import com.midelia.zhwy.youzaiyunsdk.twoway.busbean.SubscribeXLinkResultBus;
import com.midelia.zhwy.youzaiyunsdk.twoway.service.P2PCallbackService;
import com.midelia.zhwy.youzaiyunsdk.twoway.util.Constant;
import com.midelia.zhwy.youzaiyunsdk.twoway.util.Md5Util;
import com.midelia.zhwy.youzaiyunsdk.twoway.util.XLinkHelper;
import com.midelia.zhwy.youzaiyunsdk.twoway.util.XlinkMediaCallBack;
import com.squareup.otto.Subscribe;
import com.tutk.IOTC.Monitor;
import com.videogo.openapi.EZConstants;
import com.yongchun.library.utils.ScreenUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements the contract callbacks used by the presenters and both XLink media callback
 * interfaces. initVideo registers this activity with XLinkHelper, after which playMedia,
 * changeReso and xcloudMediaCallBack receive media.
 */
public class VideoIntercomByJkActivity extends BaseActivity implements IVideoIntercomContract, XLinkHelper.MediaCallBack, XlinkMediaCallBack {
    private static final String TAG = "VideoIntercomByJkActivity";
    /**
     * When true, xcloudMediaCallBack also writes each audio and video chunk through
     * XMP4RECWriteData. closeSession closes the recorder and the AAC encoder only in that case.
     */
    protected boolean isPlayVideo;
    @Bind(R.id.iv_remotevideo_back)
    ImageView mIvRemotevideoBack;
    @Bind(R.id.tv_remotevedio_title)
    TextView mTvRemotevedioTitle;
    @Bind(R.id.rl_videoTitle)
    RelativeLayout mRlVideoTitle;
    @Bind(R.id.monitor)
    Monitor mMonitor;
    @Bind(R.id.btn_full_mute)
    TextView mBtnFullMute;
    @Bind(R.id.btn_full_catputure)
    TextView mBtnFullCatputure;
    @Bind(R.id.btn_full_record)
    TextView mBtnFullRecord;
    @Bind(R.id.btn_full_clarity)
    TextView mBtnFullClarity;
    @Bind(R.id.btn_exit_full_sceen)
    TextView mBtnExitFullSceen;
    @Bind(R.id.ll_fullcreen_cotrol)
    LinearLayout mLlFullcreenCotrol;
    @Bind(R.id.iv_remotevideo_puture)
    ImageView mIvRemotevideoPuture;
    @Bind(R.id.iv_remotevideo_voice)
    ImageView mIvRemotevideoVoice;
    @Bind(R.id.iv_remotevideo_call)
    ImageView mIvRemotevideoCall;
    @Bind(R.id.iv_remotevideo_chat)
    ImageView mIvRemotevideoChat;
    @Bind(R.id.iv_remotevideo_fullsrceen)
    ImageView mIvRemotevideoFullsrceen;
    @Bind(R.id.ll_remotevideo_miancotrol)
    LinearLayout mLlRemotevideoMiancotrol;
    @Bind(R.id.camera_surface)
    SurfaceView mCameraSurface;
    @Bind(R.id.tv_connetStatus)
    TextView mTvConnetStatus;
    @Bind(R.id.rm)
    RelativeLayout mRm;
    @Bind(R.id.tabs)
    TabLayout mTabs;
    @Bind(R.id.viewpager)
    ViewPager mViewpager;
    @Bind(R.id.tv_remotevedio_record)
    TextView mTvRemotevedioRecord;
    @Bind(R.id.timer)
    Chronometer mTimer;
    @Bind(R.id.tv_red_point)
    ImageView mTvRedPoint;
    @Bind(R.id.camera_surface_yzy)
    SurfaceView surfaceView;
    private VideoIntercomImpl mVideoIntercom;
    private PopupWindow mQualityPopupWindow = null;
    private RemoteVideoPresenterImpl mRemoteVideoPresenter;
    /**
     * Starts true, so the first mute tap sends SwitchListen(2) and turns sound off. Both mute
     * buttons flip this one flag.
     */
    private boolean mIsListening = true;
    private boolean mIsSpeaking = false;
    /**
     * Shared by both record buttons and both players, so a recording started from one button is
     * stopped from the other.
     */
    private boolean isRecording = false;
    private boolean isSendRequst = true;
    private String Content = "";
    /**
     * True only when the intent marks the call as incoming; the outgoing branch of onCreate runs
     * otherwise.
     */
    private boolean IsReceive = false;
    /**
     * While true, every capture, mute and record tap shows a toast and returns without touching a
     * player.
     */
    private boolean IsDisConnect = false;
    private AlivcVideoPushUpdateImpl mAlivcVideoPushUpdate;
    private EzOpenVideoIntercomImpl mEzOpenVideoIntercom;


    /**
     * Brand codes compared with RemoteVideoBean.getBrandCode(). deviceType only ever holds one of
     * these two. The YZY_CAMERA path sets isYzy instead and leaves deviceType null, so onClick's
     * player branches do nothing for it.
     */
    private static final String KEY_JKCAMERA = "JK-CAMERA";
    private static final String KEY_YINGSHI_CAMERA = "YINGSHI_CAMERA";

    private String deviceType;
    private SmarthDevice device;
    private static final String YZY_CAMERA="YZY_CAMERA";
    private boolean isYzy=false;
    private boolean isLoginSuccess=false;
    /**
     * Default frame size handed to initMediaPlayer and initPlayer; changeReso replaces it.
     */
    private int nWidth = 1280;
    private int nHeight = 720;
    /**
     * Makes playMedia build the bitmap and target rectangles only once, on the first frame.
     */
    private boolean VideoInited = false;
    private RectF RectOfScale;
    /**
     * Left null, so drawBitmap draws the whole frame into RectOfScale.
     */
    private Rect RectOfRegion;
    private Bitmap videoBit;
    private SurfaceHolder mSurfaceHolder;
    private Intent serviceIntent;
    /**
     * Session handles from openMediaSession, which closeSession passes back. mediaResult holds the
     * MIDDLEVIDEO session and videoResult holds the AUDIO one, despite the names.
     */
    public static int videoResult = 0;
    public static int mediaResult = 0;
    /**
     * Read by initPlayer when surfaceView has no width yet. The value 2 selects full screen
     * height; any other value selects half.
     */
    int type;


    /**
     * Supplies BaseActivity's presenter. onCreate builds its own VideoIntercomImpl in
     * mVideoIntercom, and that one is the instance the controls and lifecycle calls use.
     */
    @Override
    protected IBaseActivityPresenter providePresenter() {
        return new VideoIntercomImpl(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView so the ids exist. The presenter must exist
        // before initViewPager because both fragments receive it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videointercom_jk);
        ButterKnife.bind(this);
        mRemoteVideoPresenter = new RemoteVideoPresenterImpl(this);
        mVideoIntercom = new VideoIntercomImpl(this);
        mAlivcVideoPushUpdate = new AlivcVideoPushUpdateImpl(getActivityContext(), this);
        mEzOpenVideoIntercom = new EzOpenVideoIntercomImpl(this);
        initViewPager();
        Intent intent = getIntent();
        BLog.e(" intent="+(intent!=null)+"   IsReceive="+IsReceive);
        if (intent != null) {
            Content = intent.getStringExtra("content");
            IsReceive = intent.getBooleanExtra("IsReceive", false);
            // Incoming call: the content extra is JSON for RemoteVideoBean. The branch does
            // nothing when content is missing, but initPush below still runs.
            if (IsReceive) {
                if (Content != null) {
                    ShowConnectStaus(1, "正在连接...");
                    Gson gson = new Gson();
                    final RemoteVideoBean bean = gson.fromJson(Content, RemoteVideoBean.class);
                    if (KEY_JKCAMERA.equals(bean.getBrandCode())) {
                        deviceType = KEY_JKCAMERA;
                        mVideoIntercom.initPlay();
                        mVideoIntercom.statPlay(bean.getSn(), bean.getSn());
                    } else if (KEY_YINGSHI_CAMERA.equals(bean.getBrandCode())) {
                        deviceType = KEY_YINGSHI_CAMERA;
                        // Parses the same JSON a second time as EzOpenVideoBean for the access
                        // token and validate code, which must be set before initPlay and statPlay.
                        EzOpenVideoBean ezOpenVideoBean = Beans.str2Bean(Content, EzOpenVideoBean.class);
                        mEzOpenVideoIntercom.setAccessToken(ezOpenVideoBean.getAccessToken());
                        mEzOpenVideoIntercom.setValidateCode(ezOpenVideoBean.getValidateCode());
                        mEzOpenVideoIntercom.initPlay();
                        mEzOpenVideoIntercom.statPlay(ezOpenVideoBean.getSn(), "");
                        mEzOpenVideoIntercom.setVideoLevel();
                    }else if(YZY_CAMERA.equals(bean.getBrandCode())){
                        // Swaps the visible player view: surfaceView is shown and Monitor is
                        // hidden. The bean's sn becomes the device id and cmd becomes the password
                        // for startYzyRmoteViedeo.
                        isYzy=true;
                        surfaceView.setVisibility(View.VISIBLE);
                        mMonitor.setVisibility(View.GONE);
                        String  videoRecordId=bean.getSn();
                        String  password=bean.getCmd();
                        String  videoName=bean.getName();
                        startYzyRmoteViedeo( videoRecordId, password, videoName);
                    }

                    mTvRemotevedioTitle.setText("与" + bean.getName() + "视频通话中");
                    // Call identifiers go to the presenter, which the two chat and health
                    // fragments share.
                    mRemoteVideoPresenter.setVideoRecordId(bean.getVideoRecordId());
                    mRemoteVideoPresenter.setRecipientsFamilyId(bean.getTvFamilyId());
                    mRemoteVideoPresenter.setReceiptGlobalId(bean.getSenderId());
                    // Starts pushing the local stream 2000 ms later on the main thread, so
                    // initPush at the end of onCreate has already run by then.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mAlivcVideoPushUpdate.startPush(bean.getLiveAddr());
                        }
                    }, 2000);
                }

            } else {
                // Outgoing call: the presenter sends the request and Countdown ends the screen
                // unless a status event arrives within 31 seconds.
                RemoteVediovo vediovo =(RemoteVediovo) intent.getSerializableExtra("vediovo");
                mTvRemotevedioTitle.setText("与" + vediovo.getName() + "视频通话中");
                mRemoteVideoPresenter.setRecipientsFamilyId(vediovo.getRecipientsFamilyId());
                mRemoteVideoPresenter.setRecipientsMobile(vediovo.getMobile());
                mRemoteVideoPresenter.setReceiptGlobalId(vediovo.getSenderId());
                mRemoteVideoPresenter.setSendFamilyId(vediovo.getSendFamilyId());
                mRemoteVideoPresenter.sendRemoteVideo();
                Countdown();

            }
        }
        // Runs for both incoming and outgoing calls, after the branch above.
        mAlivcVideoPushUpdate.initPush();
    }

    /**
     * Keeps serviceIntent so onDestroy can stop P2PCallbackService. device is built with the MD5
     * of the password, and the bus handlers below compare against its product uid, so they rely on
     * this having run first.
     */
    private void startYzyRmoteViedeo( String videoRecordId, String password, String name) {
        BLog.e("---------->startYzyRmoteViedeo videoRecordId="+videoRecordId);
        serviceIntent = new Intent(this, P2PCallbackService.class);
        startService(serviceIntent);
        device =new SmarthDevice(videoRecordId, Md5Util.md5(password), name, 0,0);
    }

    /**
     * Stores the login outcome reported on the bus.
     */
    @Subscribe
    public void loginResultCallBack(LoginResultBus loginResultBus) {
        BLog.e(" loginResultCallBack  loginResultBus.isSuccess()=" + loginResultBus.isSuccess());
        isLoginSuccess=loginResultBus.isSuccess();
    }

    /**
     * Marks the device as connecting and asks XLinkHelper to subscribe with its uid and password.
     * A -1 result shows the connecting toast.
     */
    @Subscribe
    public void subsriceDeviceCallBack(SubscribeXLinkBus subscribeXLinkBus) {
        BLog.e(" subsriceDeviceCallBack");
        device.setState(1);
        if (null != device.getProduct_uid() && null != device.getProduct_pass()) {
            if (XLinkHelper.getIntance().subscribeXLink(device.getProduct_uid(), device.getProduct_pass()) == -1) {
                device.setState(1);
                showToast(1);
            }
        }
    }

    /**
     * Acts only on events for this device's uid. Status 1 moves the device to state 2, and
     * showToast(2) then starts the video. Any other status moves it to offline.
     */
    @Subscribe
    public void deviceStateCallBack(DeviceStateBus deviceStateBus) {
        BLog.e(" deviceStateCallBack");
        if (deviceStateBus.getDevice_uid().equals(device.getProduct_uid())) {
            if (deviceStateBus.getStatu() == 1) {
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
     * The subscription flag arrives as a string. Boolean.parseBoolean gives false for anything
     * other than a case-insensitive "true", and false leads to state 3, the wrong-password toast.
     * A subscribed device that reports product_status true goes online and starts video; otherwise
     * it goes offline.
     */
    @Subscribe
    public void subscribeResultBus(SubscribeResultBus subscribeResultBus) {
        BLog.e(" subscribeResultBus result="+subscribeResultBus.getResult()+"  "+subscribeResultBus.getSubScribeState());
        Gson gson = new Gson();
        SubscribeXLinkResultBus subscribeXLinkResultBus = gson.fromJson(subscribeResultBus.getResult(),SubscribeXLinkResultBus.class);
        subscribeXLinkResultBus.setSubScribeState(Boolean.parseBoolean(subscribeResultBus.getSubScribeState()));
        if(subscribeXLinkResultBus.getProduct_uid().equals(device.getProduct_uid())) {
            if (!subscribeXLinkResultBus.isSubScribeState()) {
                device.setState(3);
                showToast(3);
            } else {
                if (subscribeXLinkResultBus.isProduct_status()) {
                    device.setState(2);
                    showToast(2);
                } else {
                    showToast(0);
                    device.setState(0);
                }
            }
        }
    }

    /**
     * Only the exact string "NoNetWork" marks the device offline.
     */
    @Subscribe
    public void  netWorkCallBack(NetWorkBus  netWorkBus){
        if(netWorkBus.getNetWork().equals("NoNetWork")){
            device.setState(0);
            showToast(0);        }
    }

    // 0: offline, 1: connecting, 2: online, anything else: wrong password
    public  void showToast(int state){
        cancelLoading();
        if(state==0){
            Toast.makeText(this, "离线", Toast.LENGTH_SHORT).show();
            Log.e("com.beini","离线");
        }else if(state==1){
            Toast.makeText(this, "连接中...", Toast.LENGTH_SHORT).show();
            Log.e("com.beini","连接中...");
        }else if(state==2){
            Toast.makeText(this, "在线...", Toast.LENGTH_SHORT).show();
            Log.e("com.beini","在线...");
            initVideo();
        }else{
            Log.e("com.beini","密码错误");
            Toast.makeText(this, "密码错误", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Registers both media callbacks before initMediaPlayer and before the sessions open, so
     * frames have a receiver as soon as they arrive. It opens read sessions for MIDDLEVIDEO and
     * AUDIO, then hides the status text.
     */
    private void initVideo() {
        BLog.e("com.beini","initVideo");
        mSurfaceHolder = surfaceView.getHolder();
        BLog.e("com.beini","XLinkHelper= "+(XLinkHelper.getIntance()==null));
        XLinkHelper.getIntance().setMediaCallBack(this);
        XLinkHelper.getIntance().setCdkMediaCallBack(this) ;
        XLinkHelper.getIntance().initMediaPlayer(nWidth,nHeight);
        mediaResult = XLinkHelper.getIntance().openMediaSession(device.getProduct_uid(),Constant.MIDDLEVIDEO,Constant._XLOUDRES_OPT_READ);
        videoResult = XLinkHelper.getIntance().openMediaSession(device.getProduct_uid(),Constant.AUDIO,Constant._XLOUDRES_OPT_READ);
        ShowConnectStaus(2, "");
    }

    /**
     * Expects an RGB_565 frame of nWidth x nHeight, at two bytes per pixel: 1280 x 720 needs
     * 1,843,200 bytes. The buffer is rewound after copying. A null canvas, which happens when the
     * surface is not ready, drops the frame. Any exception only logs, so one bad frame does not
     * stop later frames.
     */
    @Override
    public void playMedia(ByteBuffer mideaBuffer) {

        if (!VideoInited) {
            VideoInited = true;
            initPlayer(nWidth, nHeight);
        }
        try {
            videoBit.copyPixelsFromBuffer(mideaBuffer);
            mideaBuffer.position(0);
            Canvas canvas = mSurfaceHolder.lockCanvas(null);              // 关键，先锁定当前surfaceView的画布
            if (canvas != null) {
                canvas.drawColor(Color.BLACK);
                canvas.drawBitmap(videoBit, RectOfRegion, RectOfScale, null);
                mSurfaceHolder.unlockCanvasAndPost(canvas);
            }
        } catch (Exception e) {
            Log.e("mediaPlay->Exception", e.getMessage());
        }

    }

    /**
     * Rebuilds the bitmap at the new size before storing the size. VideoInited stays true, so
     * playMedia keeps using this bitmap.
     */
    @Override
    public void changeReso(int nWidth, int nHeight) {
        initPlayer(nWidth, nHeight);
        this.nWidth = nWidth;
        this.nHeight = nHeight;
    }
    /**
     * Synchronized so a resolution change cannot swap videoBit halfway through another rebuild.
     * When surfaceView has not been laid out yet (width 0), the target falls back to the screen
     * size. For example, on a 1080x1920 screen with type not 2, the target is RectF(1, 0, 1080,
     * 960).
     */
    private synchronized void initPlayer(int mFrameWidth, int mFrameHeight) {
        videoBit = Bitmap.createBitmap(mFrameWidth, mFrameHeight,
                Bitmap.Config.RGB_565);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        RectOfRegion = null;
        int width = surfaceView.getWidth();
        int hight = surfaceView.getHeight();
        if (width == 0) {
            if (type == 2) {
                int[] value = calculLateWH(false);
                RectOfScale = new RectF(1, 0, value[0], value[1]);
            } else {
                int[] value = calculLateWH(true);
                RectOfScale = new RectF(1, 0, value[0], value[1]);
            }
        } else
            RectOfScale = new RectF(1, 0, width, hight);
    }
    /**
     * The parameter type shadows the int field. true returns the full width and half the height,
     * e.g. {1080, 960} for 1080x1920; false returns the full screen.
     */
    public int[] calculLateWH(boolean type) {
        WindowManager windowManager = this.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();
        if (type) {
            return new int[]{screenWidth, screenHeight / 2};
        } else {
            return new int[]{screenWidth, screenHeight};
        }
    }

    /**
     * Audio is played every time. While isPlayVideo is true, it is also AAC-encoded into
     * musicOutByte and written as track 0 when the encoder returns a positive length. HIDEOVIDEO
     * and MIDDLEVIDEO chunks go to track 1 when recording, then into XLinkHelper's media queue
     * with their hParam and lParam.
     */
    @Override
    public void xcloudMediaCallBack(int nSID, int MediaType, int hParam, int lParam, byte[] bytes, int nBuflen) {
        if (MediaType == Constant.AUDIO) {
            if (isPlayVideo) {
               int result= XLinkHelper.getIntance().AACEncoderEncode(bytes, nBuflen, musicOutByte);
                if (result > 0) {
                    XLinkHelper.getIntance().XMP4RECWriteData(0,musicOutByte, result);
                }
            }
            XLinkHelper.getIntance().playVideo(bytes, nBuflen);
        }

        if(MediaType == Constant.HIDEOVIDEO || MediaType == Constant.MIDDLEVIDEO){
            if (isPlayVideo) {
                XLinkHelper.getIntance().XMP4RECWriteData(1,bytes,nBuflen);
            }
            XLinkHelper.getIntance().addToMediaQueue(hParam, lParam, bytes, nBuflen);
        }
    }

    /**
     * One 1000-byte output buffer reused by every audio callback; result says how many bytes of it
     * are valid.
     */
    private byte[] musicOutByte=new byte[1000];

    /**
     * The titles and fragments lists must stay in the same order, because the adapter pairs them
     * by index. setupWithViewPager repopulates the tabs from the adapter's titles.
     */
    private void initViewPager() {

        List<String> titles = new ArrayList<>();
        titles.add("聊天");
        titles.add("健康数据");
        for (int i = 0; i < titles.size(); i++) {
            mTabs.addTab(mTabs.newTab().setText(titles.get(i)));
        }
        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(new RemoteVideoChatFragment(mRemoteVideoPresenter));
        fragments.add(new RemoteVideoHeathFragment(mRemoteVideoPresenter));
        FragmentAdapter mFragmentAdapteradapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
        mViewpager.setAdapter(mFragmentAdapteradapter);
        mTabs.setupWithViewPager(mViewpager);
        mTabs.setTabsFromPagerAdapter(mFragmentAdapteradapter);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the title, controls and tabs, stretches the player to fill the window
        // and sets the fullscreen flag. Portrait restores them with a 260 dp player height.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            setSystemUiHide();
            setVideoViewScale(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            setSystemUiShow();
            setVideoViewScale(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(260f));
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 260 dp at density 1.33 gives
     * 345.8, plus 0.5 gives 346.3, which becomes 346.
     */
    public int dp2px(float dpVal) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dpVal * density + 0.5f);
    }

    /**
     * Resizes the container mRm, then only the player view that is in use: surfaceView on the
     * isYzy path and Monitor otherwise. mCameraSurface is not resized.
     */
    private void setVideoViewScale(int width, int height) {
        ViewGroup.LayoutParams layoutParams = mRm.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        mRm.setLayoutParams(layoutParams);
        if(isYzy) {
            ViewGroup.LayoutParams playerParams = surfaceView.getLayoutParams();
            playerParams.width = width;
            playerParams.height = height;
            surfaceView.setLayoutParams(playerParams);
        }else{
            ViewGroup.LayoutParams playerParams = mMonitor.getLayoutParams();
            playerParams.width = width;
            playerParams.height = height;
            mMonitor.setLayoutParams(playerParams);
        }
    }

    private void setSystemUiHide() {
        mRlVideoTitle.setVisibility(View.GONE);
        mLlRemotevideoMiancotrol.setVisibility(View.GONE);
        mLlFullcreenCotrol.setVisibility(View.VISIBLE);
        mTabs.setVisibility(View.GONE);
        mViewpager.setVisibility(View.GONE);
        // The immersive sticky flag needs API 19, so older devices only get the view swaps above.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().getDecorView().setSystemUiVisibility
                    (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    //恢复状态栏,导航栏
    private void setSystemUiShow() {
        mRlVideoTitle.setVisibility(View.VISIBLE);
        mLlRemotevideoMiancotrol.setVisibility(View.VISIBLE);
        mTabs.setVisibility(View.VISIBLE);
        mViewpager.setVisibility(View.VISIBLE);
        mLlFullcreenCotrol.setVisibility(View.GONE);
        if (Build.VERSION.SDK_INT >= 19) {
            View decorView = getWindow().getDecorView();
            // SYSTEM_UI_FLAG_VISIBLE is 0, so this clears every flag setSystemUiHide set.
            int option = View.SYSTEM_UI_FLAG_VISIBLE;
            decorView.setSystemUiVisibility(option);
        }

    }

    @Override
    public void onBackPressed() {
        // Leaving full screen takes priority: back from landscape only rotates to portrait.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
        //使用户全屏下不退出activity
    }


    /**
     * 1 shows msg in the status text, 2 hides it, and any other value leaves it unchanged.
     */
    @Override
    public void ShowConnectStaus(int Staus, String msg) {
        switch (Staus) {
            case 1:
                mTvConnetStatus.setVisibility(View.VISIBLE);
                mTvConnetStatus.setText("" + msg);
                break;
            case 2:
                mTvConnetStatus.setVisibility(View.GONE);
                break;
            default:
                break;
        }


    }

    /**
     * Only status 1003 is handled: it ends the call record, pauses the player and shows a network
     * toast.
     */
    @Override
    public void AliPushStaus(int Staus) {
        switch (Staus) {
            case 1003:
                mRemoteVideoPresenter.endRemoteVideo();
                mVideoIntercom.onPause();
                Toasts.showShort("网络不给力！");
                break;
            default:
                break;
        }
    }


    @Override
    public void JkPlayStaus(int Staus) {
    }


    /**
     * Any status event cancels the outgoing-call countdown first. Each status is tested
     * separately. Status 1 answers with response "4". Status 3 starts the same brand dispatch as
     * onCreate but pushes immediately, with no 2000 ms delay. Statuses 2, 4 and 5 close the screen
     * with a toast.
     */
    @Subscribe
    public void onRemoteVideoEevent(VideoLiveEvent event) {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        Gson gson = new Gson();
        RemoteVideoBean bean = gson.fromJson(event.getData(), RemoteVideoBean.class);
        BLog.e("    1：等待同意 2：视频结束 3：正在连接中 4：未响应   == " + bean.toString());
        if (bean.getStatus().equals("1")) {
            mRemoteVideoPresenter.setVideoRecordId(bean.getVideoRecordId());
            mRemoteVideoPresenter.rptRemoteVideoResponse("4");
        }


        if (bean.getStatus().equals("2")) {
            Toasts.showShort("对方结束视频...");
            finishActivity();
        }

        if (bean.getStatus().equals("3")) {
            ShowConnectStaus(1, "正在连接...");
            mRemoteVideoPresenter.setVideoRecordId(bean.getVideoRecordId());
            mAlivcVideoPushUpdate.startPush(bean.getLiveAddr());
            if (KEY_JKCAMERA.equals(bean.getBrandCode())) {
                deviceType = KEY_JKCAMERA;
                mVideoIntercom.initPlay();
                mVideoIntercom.statPlay(bean.getSn(), bean.getSn());
            } else if (KEY_YINGSHI_CAMERA.equals(bean.getBrandCode())) {
                deviceType = KEY_YINGSHI_CAMERA;
                EzOpenVideoBean ezOpenVideoBean = Beans.str2Bean(event.getData(), EzOpenVideoBean.class);
                mEzOpenVideoIntercom.setAccessToken(ezOpenVideoBean.getAccessToken());
                mEzOpenVideoIntercom.setValidateCode(ezOpenVideoBean.getValidateCode());
                mEzOpenVideoIntercom.initPlay();
                mEzOpenVideoIntercom.statPlay(ezOpenVideoBean.getSn(), "");
                mEzOpenVideoIntercom.setVideoLevel();

            }else if(YZY_CAMERA.equals(bean.getBrandCode())){
                isYzy=true;
                surfaceView.setVisibility(View.VISIBLE);
                mMonitor.setVisibility(View.GONE);
                String  videoRecordId=bean.getSn();
                String  password=bean.getCmd();
                String  videoName=bean.getName();
                BLog.e("      videoRecordId="+videoRecordId+"  videoName="+videoName);
                startYzyRmoteViedeo( videoRecordId, password, videoName);
            }
        }

        if (bean.getStatus().equals("4")) {
            Toasts.showShort("连接超时");
            finishActivity();
        }
        if (bean.getStatus().equals("5")) {
            Toasts.showShort("对方正在视频中");
            finishActivity();
        }
    }

    /**
     * Handle of the Countdown timer; onRemoteVideoEevent and onDestroy unsubscribe it.
     */
    Subscription mSubscription;

    @Override
    public Monitor getMonitor() {
        return mMonitor;
    }

    /**
     * Returns camera_surface, not the surfaceView that the XLink path draws on.
     */
    @Override
    public SurfaceView getSurfaceView() {
        return mCameraSurface;
    }

    /**
     * closeSound and openSound keep the small and the full-screen mute icons in step.
     */
    @Override
    public void closeSound() {
        mIvRemotevideoVoice.setImageResource(R.drawable.remote_video_stopvoice);
        Drawable icon = getResources().getDrawable(R.drawable.remote_video_stopvoice);
        mBtnFullMute.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);

    }

    @Override
    public void openSound() {
        mIvRemotevideoVoice.setImageResource(R.drawable.remote_video_voice);
        Drawable icon = getResources().getDrawable(R.drawable.remote_video_voice);
        mBtnFullMute.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
    }

    /**
     * Resetting the base to elapsedRealtime makes the timer start from zero for every recording.
     */
    @Override
    public void startRecord() {
        Drawable icon = getResources().getDrawable(R.drawable.remote_video_startrecord);
        mTvRemotevedioRecord.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        mBtnFullRecord.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        mTvRedPoint.setVisibility(View.VISIBLE);
        mTimer.setVisibility(View.VISIBLE);
        mTimer.setBase(SystemClock.elapsedRealtime());
        mTimer.start();

    }

    @Override
    public void stopRecord() {
        Drawable icon = getResources().getDrawable(R.drawable.remote_vedio_record);
        mTvRemotevedioRecord.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        mBtnFullRecord.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        mTimer.setVisibility(View.GONE);
        mTvRedPoint.setVisibility(View.GONE);
        mTimer.stop();

    }

    /**
     * Closes any open popup first, so at most one is shown. The 105 dp height is converted to
     * pixels, and the negative y offset raises the popup above the anchor. For example, at density
     * 3 with a 120 px anchor, the offset is -(120 + 315 + 24) = -459 px.
     */
    @Override
    public void openQualityPopupWindow(View anchor) {
        closeQualityPopupWindow();
        ViewGroup layoutView = (ViewGroup) ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.realplay_quality_items, null, true);
        Button qualityHdBtn = (Button) layoutView.findViewById(R.id.quality_hd_btn);
        qualityHdBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mEzOpenVideoIntercom.setQualityMode(EZConstants.EZVideoLevel.VIDEO_LEVEL_HD);
            }
        });
        Button qualityBalancedBtn = (Button) layoutView.findViewById(R.id.quality_balanced_btn);
        qualityBalancedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEzOpenVideoIntercom.setQualityMode(EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED);

            }
        });

        Button qualityFlunetBtn = (Button) layoutView.findViewById(R.id.quality_flunet_btn);
        qualityFlunetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEzOpenVideoIntercom.setQualityMode(EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET);
            }
        });

        int height = 105;
        qualityFlunetBtn.setVisibility(View.VISIBLE);
        qualityBalancedBtn.setVisibility(View.VISIBLE);
        qualityHdBtn.setVisibility(View.VISIBLE);

        height = ScreenUtils.dip2px(VideoIntercomByJkActivity.this, height);
        mQualityPopupWindow = new PopupWindow(layoutView, ViewGroup.LayoutParams.WRAP_CONTENT, height, true);
        mQualityPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Nulls the field before calling closeQualityPopupWindow, so that call finds nothing and
        // does not dismiss the window a second time.
        mQualityPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mQualityPopupWindow = null;
                closeQualityPopupWindow();
            }
        });
        // If showing fails, the popup is closed and the field is reset.
        try {
            mQualityPopupWindow.showAsDropDown(anchor, -ScreenUtils.dip2px(VideoIntercomByJkActivity.this, 5), -(anchor.getHeight() + height + ScreenUtils.dip2px(VideoIntercomByJkActivity.this, 8)));
        } catch (Exception e) {
            e.printStackTrace();
            closeQualityPopupWindow();
        }
    }

    @Override
    public void closeQualityPopupWindow() {
        if (mQualityPopupWindow != null) {
            dismissPopWindow(mQualityPopupWindow);
            mQualityPopupWindow = null;
        }
    }

    /**
     * The quality button is the image bound as mIvRemotevideoChat, which onClick also uses to open
     * the quality popup. An unmatched label keeps the current icons but still sets the text.
     */
    @Override
    public void setRealPlayQualityBtnText(String Quality) {
        if ("高清".equals(Quality)) {
            mIvRemotevideoChat.setImageResource(R.drawable.remote_video_gaoqing);
            Drawable drawableLeft = getResources().getDrawable(R.drawable.remote_video_gaoqing);
            mBtnFullClarity.setCompoundDrawablesWithIntrinsicBounds(null, drawableLeft, null, null);
        }
        if ("均衡".equals(Quality)) {
            mIvRemotevideoChat.setImageResource(R.drawable.remote_video_juhen);
            Drawable drawableLeft = getResources().getDrawable(R.drawable.remote_video_juhen);
            mBtnFullClarity.setCompoundDrawablesWithIntrinsicBounds(null, drawableLeft, null, null);

        }
        if ("流畅".equals(Quality)) {
            mIvRemotevideoChat.setImageResource(R.drawable.remote_video_liucan);
            Drawable drawableLeft = getResources().getDrawable(R.drawable.remote_video_liucan);
            mBtnFullClarity.setCompoundDrawablesWithIntrinsicBounds(null, drawableLeft, null, null);

        }
        mBtnFullClarity.setText("" + Quality);
    }

    private void dismissPopWindow(PopupWindow popupWindow) {
        // Does nothing while the activity is finishing.
        if (popupWindow == null || isFinishing()) {
            return;
        }
        try {
            popupWindow.dismiss();
        } catch (Exception e) {
            // 可能已经无效, 容错:
            // java.lang.IllegalArgumentException: View not attached to window
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // super runs first, then the pusher and the player, in the same order as onPause.
        mAlivcVideoPushUpdate.onResume();
        mVideoIntercom.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mAlivcVideoPushUpdate.onPause();
        mVideoIntercom.onPause();
    }


    @Override
    protected void onDestroy() {
        // Stops the countdown, ends the call record and destroys every helper. The XLink sessions
        // are closed only when the call used the isYzy path, and the service is stopped only if
        // startYzyRmoteViedeo started it.
        super.onDestroy();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mRemoteVideoPresenter.endRemoteVideo();
        mAlivcVideoPushUpdate.onDestroy();
        mVideoIntercom.onDestroy();
        mEzOpenVideoIntercom.onDestroy();
        BLog.e("  VideoIntercomByJkActivity  onDestroy  isYzy="+isYzy);
        if(isYzy){
            closeSession();
        }
        if(serviceIntent!=null) {
            stopService(serviceIntent);
        }
    }
    /**
     * destoryWork runs before the sessions close. Each handle is closed with the media type it was
     * opened with.
     */
    private void closeSession(){
        if (isPlayVideo) {
            isPlayVideo = false;
            XLinkHelper.getIntance().XMP4RECClose();
            XLinkHelper.getIntance().AACEncoderDestroy();
        }
        XLinkHelper.getIntance().destoryWork();
        XLinkHelper.getIntance().closedMediaSession(mediaResult,Constant.MIDDLEVIDEO);
        XLinkHelper.getIntance().closedMediaSession(videoResult,Constant.AUDIO);
    }

    /**
     * One handler for all twelve bound ids. Capture, mute and record act only when deviceType is
     * one of the two known brands. Back and call both close the screen, and each pair of small and
     * full-screen buttons runs identical logic.
     */
    @OnClick({R.id.iv_remotevideo_back, R.id.tv_remotevedio_record, R.id.btn_full_mute, R.id.btn_full_catputure, R.id
            .btn_full_record, R.id.btn_full_clarity, R.id.iv_remotevideo_puture, R.id.iv_remotevideo_voice, R.id
            .iv_remotevideo_call, R.id.iv_remotevideo_chat, R.id.iv_remotevideo_fullsrceen, R.id.btn_exit_full_sceen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_remotevideo_back:
                finishActivity();
                break;
            case R.id.tv_remotevedio_record:
                if (IsDisConnect) {
                    Toasts.showShort("无法操作，连接已断开！");
                    return;
                }
                if (KEY_JKCAMERA.equals(deviceType)) {
                    // The flag flips after the call, so the next tap does the opposite.
                    if (isRecording) {
                        mVideoIntercom.StopRecordVideo();
                        isRecording = false;
                    } else {
                        mVideoIntercom.StarRecordVideo();
                        isRecording = true;

                    }
                } else if (KEY_YINGSHI_CAMERA.equals(deviceType)) {
                    if (isRecording) {
                        mEzOpenVideoIntercom.StopRecordVideo();
                        isRecording = false;
                    } else {
                        mEzOpenVideoIntercom.StarRecordVideo();
                        isRecording = true;
                    }
                }
                break;
            case R.id.btn_full_mute:
                if (IsDisConnect) {
                    Toasts.showShort("无法操作，连接已断开！");
                    return;
                }
                if (KEY_JKCAMERA.equals(deviceType)) {
                    if (mIsListening) {
                        // SwitchListen(2) turns sound off and SwitchListen(1) turns it back on.
                        mVideoIntercom.SwitchListen(2);
                        mIsListening = false;
                    } else {
                        mVideoIntercom.SwitchListen(1);
                        mIsListening = true;
                    }
                } else if (KEY_YINGSHI_CAMERA.equals(deviceType)) {
                    if (mIsListening) {
                        mEzOpenVideoIntercom.SwitchListen(2);
                        mIsListening = false;
                    } else {
                        mEzOpenVideoIntercom.SwitchListen(1);
                        mIsListening = true;
                    }
                }
                break;
            case R.id.btn_full_catputure:
                if (IsDisConnect) {
                    Toasts.showShort("无法操作，连接已断开！");
                    return;
                }
                if (KEY_JKCAMERA.equals(deviceType)) {
                    mVideoIntercom.Capture();
                } else if (KEY_YINGSHI_CAMERA.equals(deviceType)) {
                    mEzOpenVideoIntercom.Capture();
                }
                break;
            case R.id.btn_full_record:
                if (IsDisConnect) {
                    Toasts.showShort("无法操作，连接已断开！");
                    return;
                }
                if (KEY_JKCAMERA.equals(deviceType)) {
                    if (isRecording) {
                        mVideoIntercom.StopRecordVideo();
                        isRecording = false;
                    } else {
                        mVideoIntercom.StarRecordVideo();
                        isRecording = true;
                    }
                } else if (KEY_YINGSHI_CAMERA.equals(deviceType)) {
                    if (isRecording) {
                        mEzOpenVideoIntercom.StopRecordVideo();
                        isRecording = false;
                    } else {
                        mEzOpenVideoIntercom.StarRecordVideo();
                        isRecording = true;
                    }
                }
                break;
            case R.id.btn_full_clarity:

                // Only the YINGSHI_CAMERA player has quality levels, so the popup opens for it
                // alone.
                if (!TextUtils.isEmpty(deviceType) && KEY_YINGSHI_CAMERA.equals(deviceType)) {
                    openQualityPopupWindow(mBtnFullClarity);
                }
                break;
            case R.id.btn_exit_full_sceen:
                // Compares the requested orientation, not the current one, so any request other
                // than landscape, including the unspecified state at start, switches to landscape.
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {

                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
            case R.id.iv_remotevideo_puture:
                if (IsDisConnect) {
                    Toasts.showShort("无法操作，连接已断开！");
                    return;
                }
                if (KEY_JKCAMERA.equals(deviceType)) {
                    mVideoIntercom.Capture();
                } else if (KEY_YINGSHI_CAMERA.equals(deviceType)) {
                    mEzOpenVideoIntercom.Capture();
                }
                break;
            case R.id.iv_remotevideo_voice:
                if (IsDisConnect) {
                    Toasts.showShort("无法操作，连接已断开！");
                    return;
                }
                if (KEY_JKCAMERA.equals(deviceType)) {
                    if (mIsListening) {
                        mVideoIntercom.SwitchListen(2);
                        mIsListening = false;
                    } else {
                        mVideoIntercom.SwitchListen(1);
                        mIsListening = true;
                    }
                } else if (KEY_YINGSHI_CAMERA.equals(deviceType)) {
                    if (mIsListening) {
                        mEzOpenVideoIntercom.SwitchListen(2);
                        mIsListening = false;
                    } else {
                        mEzOpenVideoIntercom.SwitchListen(1);
                        mIsListening = true;
                    }
                }

                break;
            case R.id.iv_remotevideo_call:
                finishActivity();
                break;
            case R.id.iv_remotevideo_chat:
                if (!TextUtils.isEmpty(deviceType) && KEY_YINGSHI_CAMERA.equals(deviceType)) {
                    openQualityPopupWindow(mIvRemotevideoChat);
                }
                break;

            case R.id.iv_remotevideo_fullsrceen:
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
        }
    }

    // Closes the call when the other side has not answered within about 31 seconds
    private void Countdown() {
        // interval emits once a second, and take(31) completes after the 31st tick. onCompleted
        // runs on the main thread, so it can show the toast and finish. onError is empty, and
        // unsubscribing in onRemoteVideoEevent or onDestroy stops onCompleted from running.
        mSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .take(31)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        Toasts.showShort("连接超时");
                        finishActivity();
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                    }
                });


    }
}
