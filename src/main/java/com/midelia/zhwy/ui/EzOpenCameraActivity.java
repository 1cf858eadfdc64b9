/*
 * Plays a camera's live stream through the EZOpenSDK player and adds snapshot, local recording,
 * sound, quality, orientation and pan-tilt controls. onCreate asks the backend for an access
 * token, serial and verify code. initEzOpen then looks up device info off the main thread, creates
 * the EZPlayer and starts play on the Monitor surface. Player events come back through the Handler
 * to handleMessage, which moves the integer mStatus that onResume, startRealPlay and
 * setQualityMode check. Bottom-bar clicks swap panel visibility through the init*view methods, and
 * saved files land under getFilePath() before being handed to the media scanner.
 */
package com.midelia.zhwy.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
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

import com.selrorel.lib.restapi.vo.core.DataValue;
import com.midelia.zhwy.SelrorelFactory;
import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.CameraSettingsActivity;
import com.midelia.zhwy.ui.base.BaseActivity;
import com.midelia.zhwy.util.Toasts;
import com.midelia.zhwy.widget.CommonPopWindow;
import com.midelia.zhwy.widget.DirectionControlView;
import com.tutk.IOTC.Monitor;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.exception.InnerException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.util.ConnectionDetector;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements three callbacks. Handler.Callback receives player messages, SurfaceHolder.Callback
 * rebinds the player's surface, and DirectionControlListener turns slide gestures into PTZ start
 * and stop commands.
 */
public class EzOpenCameraActivity extends BaseActivity implements Handler.Callback,SurfaceHolder.Callback,DirectionControlView.DirectionControlListener{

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
    @Bind(R.id.monitor)
    Monitor mMonitor;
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
    /**
     * Verify code from the backend. It is given to the player when the device reports encryption
     * 1, and again when play fails with 400035 or 400036.
     */
    private String validateCode;
    private String AccessToken;
    /**
     * Intent extra keys read in onCreate. The same keys are reused for the extras passed on to
     * CameraSettingsActivity.
     */
    public static String DEV_UID = "DEV_UID";
    public static String DEV_NICK_NAME = "DEV_NICK_NAME";
    public static String DEV_GlobalId = "DEV_GlobalId";
    /**
     * Private unlike the other keys, but its value is still forwarded to the settings screen.
     */
    private static final String FamilyId = "familyId";
    /**
     * 截图存放路径
     */
    public static String SNAPSHOP_DIR = "Snapshot";
    /**
     * 录屏存放路径
     */
    public static String RECORD_DIR = "Record";
    /**
     * 默认为流畅
     */
    private EZConstants.EZVideoLevel mCurrentQulityMode = EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET;
    /**
     * True only between a successful startLocalRecordWithFile and stopRealPlayRecord. isRecord, by
     * contrast, stays set until save or cancel.
     */
    private boolean mIsRecording = false;
    //连接的设备信息
    private EZDeviceInfo mDeviceInfo = null;

    /**
     * devUid starts as the intent extra but is replaced by the serial from the backend reply. The
     * device lookup and every saved file name use the replaced value.
     */
    private String devUid, devNickName;
    private String DevGlobalId;
    private String familyId;
    /**
     * Offline popup created by initPop; its help button dismisses it through this field.
     */
    private CommonPopWindow mPop;
    /**
     * Replaced by each updateGallery call and read back inside that call's scanner callbacks.
     */
    private MediaScannerConnection sMediaScannerConnection;


    /**
     * Playback cannot start until the backend reply arrives. The token, serial and verify code it
     * carries are stored before initEzOpen runs, and every failure branch toasts and dismisses the
     * loading indicator shown here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_yinshi_layouy);
        ButterKnife.bind(this);
        // The comparison is between two equal literals, so the black-on-white title styling is
        // always applied.
        if("gswl".equals("gswl")){
            mTvTitle.setTextColor(Color.BLACK);
            mIvBack.setImageResource(R.drawable.ic_arrow_back);
            mIvSetting.setImageResource(R.drawable.icon_setting_black);
            mRlTitle.setBackgroundColor(Color.WHITE);
        }
        Intent intent = getIntent();
        devUid = intent.getStringExtra(DEV_UID);
        devNickName = intent.getStringExtra(DEV_NICK_NAME);
        DevGlobalId = intent.getStringExtra(DEV_GlobalId);
        familyId = intent.getStringExtra(FamilyId);
        // Missing extras become empty strings, so later concatenation and putExtra never see null.
        if (TextUtils.isEmpty(DevGlobalId)) {
            DevGlobalId = "";
        }
        if (TextUtils.isEmpty(devNickName)) {
            devNickName = "";
        }
        if (TextUtils.isEmpty(devUid)) {
            devUid = "";
        }
        mMainDcv.setControlStateListener(this);
        mTvTitle.setText(devNickName);
        showLoading();
        // The request runs on the IO scheduler, and its result is handled on the main thread,
        // where views and initEzOpen may be touched.
        SelrorelFactory.getsTvboxApiSingleton().getYingShiParm(DevGlobalId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // Both the transport flag and the backend code must report success, and both
                    // the token and the verify code must be non-empty, before the player is set
                    // up.
                    if (s.isSuccess() && DataValue.SUCCESS.equals(s.getCode())) {
                        if (s.getData() != null) {
                            if (TextUtils.isEmpty(s.getData().getAccessToken())) {
                                Toasts.showShort("获取设备信息失败");
                                cancelLoading();
                            } else if (TextUtils.isEmpty(s.getData().getValidateCode())) {
                                Toasts.showShort("获取设备信息失败");
                                cancelLoading();
                            } else {
                                setAccessToken(s.getData().getAccessToken());
                                // Overwrites the intent's UID with the serial from the reply.
                                // getDeviceInfo and the file names use this value.
                                setDevUid(s.getData().getSn());
                                setValidateCode(s.getData().getValidateCode());
                                initEzOpen();
                            }
                        } else {
                            Toasts.showShort("获取设备信息失败");
                            cancelLoading();
                        }

                    } else {
                        Toasts.showShort("获取设备信息失败");
                        cancelLoading();
                    }
                }, err -> {
                    err.printStackTrace();
                    Toasts.showShort("获取设备信息失败");
                    cancelLoading();
                });

    }

    /**
     * Registers the token with the SDK, then attaches the surface callback and creates the Handler
     * before the device lookup, so both exist by the time the player needs them. Loading is
     * dismissed later by handleMessage on message 102 or 103, or here on a lookup error.
     */
    private void initEzOpen() {
        EZOpenSDK.getInstance().setAccessToken(AccessToken);
        mRealPlaySh = mMonitor.getHolder();
        mRealPlaySh.addCallback(this);
        mHandler = new Handler(this);
        Observable.create(new Observable.OnSubscribe<EZDeviceInfo>() {
            @Override
            public void call(Subscriber<? super EZDeviceInfo> subscriber) {
                try {
                    // Assigned on the IO thread. The main-thread subscriber reads it after onNext,
                    // and onResume, startRealPlay and ptzOption read it afterwards.
                    mDeviceInfo = EZOpenSDK.getInstance().getDeviceInfo(devUid);
                    subscriber.onNext(mDeviceInfo);
                } catch (BaseException e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    if (info != null) {
                        // A player already made by startRealPlay is reused rather than replaced.
                        if (mEZPlayer == null) {
                            mEZPlayer = EZOpenSDK.getInstance().createPlayer(info.getDeviceSerial(), info.getCameraNum());
                        }
                        if (mEZPlayer != null && mDeviceInfo != null) {
                            Log.d(TAG, "initEzOpen: " + mDeviceInfo.isSupportPTZ() + " isencrypt:" + mDeviceInfo.getIsEncrypt());
                            // The verify code is set only for devices reporting encryption 1.
                            if (mDeviceInfo.getIsEncrypt() == 1) {
                                mEZPlayer.setPlayVerifyCode(validateCode);
                            }
                            // The guide image and the direction pad are shown only for devices
                            // that report pan-tilt support.
                            if (mDeviceInfo.isSupportPTZ()) {
                                mIvGuide.setVisibility(View.VISIBLE);
                                mMainDcv.setVisibility(View.VISIBLE);
                            } else {
                                mIvGuide.setVisibility(View.GONE);
                                mMainDcv.setVisibility(View.GONE);
                            }
                            // The handler is set before starting, so the play result messages
                            // reach handleMessage.
                            mEZPlayer.setHandler(mHandler);
                            mEZPlayer.setSurfaceHold(mRealPlaySh);
                            mEZPlayer.startRealPlay();

                        }
                    }
                }, err -> {
                    err.printStackTrace();
                    Toasts.showShort("获取设备信息失败");
                    cancelLoading();
                });

    }

    /**
     * status:0 播放未开始 1视频开始播放 2停止播放
     */
    private void startRealPlay() {
        LogUtil.debugLog(TAG, "startRealPlay" + mStatus);

        // Returns without action while a start is pending (1) or play has succeeded (3), so
        // repeated onResume calls do not start the stream twice.
        if (mStatus == 1 || mStatus == 3) {
            return;
        }

        if (!ConnectionDetector.isNetworkAvailable(this)) {
            Toasts.showShort("网络不可用，请检查网络！");
            return;
        }

        // The status moves to 1 before the device-info check. When onResume calls this before
        // initEzOpen's lookup has finished, mStatus stays 1, and later calls stop at the first
        // guard until handleMessage or onPause changes it.
        mStatus = 1;
        if (mDeviceInfo == null) {
            return;
        }
        if (mEZPlayer == null) {
            mEZPlayer = EZOpenSDK.getInstance().createPlayer(mDeviceInfo.getDeviceSerial(), mDeviceInfo.getCameraNum());
        }

        if (mEZPlayer != null && mDeviceInfo != null) {
            if (mDeviceInfo.getIsEncrypt() == 1) {
                mEZPlayer.setPlayVerifyCode(validateCode);
            }
            mEZPlayer.setHandler(mHandler);
            mEZPlayer.setSurfaceHold(mRealPlaySh);
            mEZPlayer.startRealPlay();

        }

        return;
    }

    public void setDevUid(String devUid) {
        this.devUid = devUid;
    }

    public void setAccessToken(String accessToken) {
        AccessToken = accessToken;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    /**
     * After a recording stops, only the cancel and save containers remain visible. Cancel deletes
     * the file, and save keeps it.
     */
    private void initRecordStop() {

        mRlPuture.setVisibility(View.GONE);
        mRlRecord.setVisibility(View.GONE);
        mLlCancel.setVisibility(View.VISIBLE);
        mLlSave.setVisibility(View.VISIBLE);
        mRlRecordStar.setVisibility(View.GONE);
        mRlRecordStop.setVisibility(View.GONE);

    }

    /**
     * While recording, only the stop container is visible.
     */
    private void initRecordStar() {

        mRlPuture.setVisibility(View.GONE);
        mRlRecord.setVisibility(View.GONE);
        mLlCancel.setVisibility(View.GONE);
        mLlSave.setVisibility(View.GONE);
        mRlRecordStar.setVisibility(View.GONE);
        mRlRecordStop.setVisibility(View.VISIBLE);
    }

    /**
     * Resting state: the picture and record entries are visible and every other panel is hidden.
     * Cancel and save both return here.
     */
    private void intFistView() {
        mRlPuture.setVisibility(View.VISIBLE);
        mRlRecord.setVisibility(View.VISIBLE);
        mLlCancel.setVisibility(View.GONE);
        mLlSave.setVisibility(View.GONE);
        mRlRecordStar.setVisibility(View.GONE);
        mRlRecordStop.setVisibility(View.GONE);

    }

    /**
     * Shown after btn_record: only the start container is visible, and clicking it begins
     * recording.
     */
    private void initRrecrdStarview() {

        mRlPuture.setVisibility(View.GONE);
        mRlRecord.setVisibility(View.GONE);
        mLlCancel.setVisibility(View.GONE);
        mLlSave.setVisibility(View.GONE);
        mRlRecordStar.setVisibility(View.VISIBLE);
        mRlRecordStop.setVisibility(View.GONE);
    }

    /**
     * Shown after btn_puture: cancel and save appear, and the snapshot itself is taken only when
     * save is pressed.
     */
    private void initPutureview() {
        mRlPuture.setVisibility(View.GONE);
        mRlRecord.setVisibility(View.GONE);
        mLlCancel.setVisibility(View.VISIBLE);
        mLlSave.setVisibility(View.VISIBLE);
        mRlRecordStar.setVisibility(View.GONE);
        mRlRecordStop.setVisibility(View.GONE);
    }

    /**
     * 系统音量管理
     */
    private boolean mIsListening = true;


    /**
     * Type 1 opens sound, and any other value mutes. Only the portrait icon mIvSound is updated;
     * the full-screen icon keeps its image.
     */
    public void SwitchListen(int Type) {
        if (mEZPlayer == null) {
            Toasts.showShort("无法操作！");
            return;
        }


        if (mEZPlayer != null) {
            if (Type == 1) {
                mEZPlayer.openSound();
                mIvSound.setImageResource(R.drawable.icon_camera_opensound);

            } else {
                mEZPlayer.closeSound();
                mIvSound.setImageResource(R.drawable.icon_camera_mute);
            }

        }
    }

    /**
     * One handler serves the fifteen ids in the annotation, and the generated binder forwards the
     * same set through debounced listeners.
     */
    @OnClick({R.id.ll_save, R.id.iv_back, R.id.iv_setting, R.id.iv_guide, R.id.iv_fullsreen_sound, R.id.tv_fullsreen_sharpness, R.id.iv_fullsreen_sreen, R.id.btn_puture,
            R.id.btn_record, R.id.rl_record_stop, R.id.rl_record_star, R.id.iv_sound, R.id.tv_sharpness, R.id.iv_sreen, R.id.ll_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.iv_setting:
                // Launched with request 1001. onActivityResult acts on that code: reply type 1
                // renames the device and type 2 closes this screen.
                Intent intent = new Intent();
                intent.putExtra(DEV_UID, devUid);
                intent.putExtra(DEV_NICK_NAME, devNickName);
                intent.putExtra(DEV_GlobalId, DevGlobalId);
                intent.putExtra(FamilyId, familyId);
                intent.setClass(this, CameraSettingsActivity.class);
                startActivityForResult(intent, 1001);
                break;
            case R.id.iv_guide:
                mIvGuide.setVisibility(View.GONE);
                break;
            case R.id.iv_fullsreen_sound:
            case R.id.iv_sound:
                // mIsListening starts true, so the first press mutes. The flag flips even when
                // SwitchListen returns early because no player exists.
                if (mIsListening) {
                    SwitchListen(2);
                    mIsListening = false;
                } else {
                    SwitchListen(1);
                    mIsListening = true;
                }
                break;
            case R.id.tv_fullsreen_sharpness:
                // Type holds the current quality slot (1 fluent, 2 balanced, 3 HD). Position 2
                // sizes and places the popup for the full-screen bar.
                openQualityPopupWindow(mTvFullsreenSharpness, Type, 2);
                break;

            case R.id.iv_fullsreen_sreen:
            case R.id.iv_sreen:
                // Toggles the requested orientation. The resizing and the swap of control bars
                // happen in onConfigurationChanged.
                if (this.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
            case R.id.tv_sharpness:
                openQualityPopupWindow(mTvSharpness, Type, 1);
                break;
            case R.id.btn_record:
                initRrecrdStarview();
                break;
            case R.id.btn_puture:
                initPutureview();

                break;
            case R.id.ll_cancel:
                intFistView();
                // isRecord is true only after a recording has started, so cancel then deletes the
                // video at deleRecrd. In the snapshot flow nothing has been written yet, so
                // nothing is removed.
                if (isRecord) {
                    File file = new File(deleRecrd);
                    if (file.exists()) {
                        file.delete();
                    }
                    isRecord = false;
                }
                break;

            case R.id.ll_save:
                // A finished recording is already on disk, so save only clears the flag.
                // Otherwise, pressing save is what captures the snapshot.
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
     * Quality slot shown in the labels: 1, 2 or 3. The popup handlers set it before setQualityMode
     * runs.
     */
    private int Type = 1;

    /**
     * The SDK call runs on the IO thread. mCurrentQulityMode is updated after setVideoLevel
     * returns, whatever boolean it gives, and a BaseException is only printed.
     */
    public void setQualityMode(EZConstants.EZVideoLevel mode) {
        if (!ConnectionDetector.isNetworkAvailable(EzOpenCameraActivity.this)) {
            Toasts.showShort("设置失败，请检查您的网络");
            return;
        }

        if (mEZPlayer != null) {
            Observable.create(new Observable.OnSubscribe<Boolean>() {
                @Override
                public void call(Subscriber<? super Boolean> subscriber) {
                    try {
                        boolean levelSet = EZOpenSDK.getInstance().setVideoLevel(mDeviceInfo.getDeviceSerial(), mDeviceInfo.getCameraNum(), mode.getVideoLevel());
                        mCurrentQulityMode = mode;
                        subscriber.onNext(levelSet);
                    } catch (BaseException e) {
                        e.printStackTrace();
                    }

                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> {
                        LogUtil.i(TAG, "setQualityMode success" + mStatus);
                        // When play had succeeded, the stream is stopped and started again.
                        // stopRealPlay sets status 2, which lets startRealPlay pass its guard; the
                        // 500 ms sleep runs on the main thread.
                        if (mStatus == 3) {
                            stopRealPlay();

                            SystemClock.sleep(500);
                            startRealPlay();
                        }
                        closeQualityPopupWindow();
                        setVideoLevel();
                    }, err -> {
                        err.printStackTrace();
                        // Any delivered error falls back to the fluent level before the labels are
                        // refreshed.
                        mCurrentQulityMode = EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET;
                        Log.d(TAG, "setQualityMode: " + err.getMessage());
                        closeQualityPopupWindow();
                        setVideoLevel();
                    });
        }

    }

    /**
     * Sets both labels from mCurrentQulityMode by comparing level numbers. A level other than the
     * three listed leaves the text unchanged, and nothing happens before the device info and the
     * player exist.
     */
    public void setVideoLevel() {
        if (mDeviceInfo == null || mEZPlayer == null)
            return;

        if (mDeviceInfo.getStatus() == 1) {
        }
        Log.d(TAG, "setVideoLevel: " + mCurrentQulityMode.getVideoLevel());
        if (mCurrentQulityMode.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET.getVideoLevel()) {
            mTvSharpness.setText("流畅");
            mTvFullsreenSharpness.setText("流畅");
        } else if (mCurrentQulityMode.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED.getVideoLevel()) {
            mTvSharpness.setText("标清");
            mTvFullsreenSharpness.setText("标清");
        } else if (mCurrentQulityMode.getVideoLevel() == EZConstants.EZVideoLevel.VIDEO_LEVEL_HD.getVideoLevel()) {
            mTvSharpness.setText("高清");
            mTvFullsreenSharpness.setText("高清");
        }

    }
    /**
     * type is the current slot, and position picks the anchor width and the placement. The labels
     * show the current level and the two rows offer the other two. For example, type 2 shows
     * balanced; tv1 switches to fluent and sets Type 1, and tv2 switches to HD and sets Type 3.
     */
    public void openQualityPopupWindow(View anchor, int type, int position) {
        // Any popup still open is dismissed first, so only one exists at a time.
        closeQualityPopupWindow();
        final ViewGroup layoutView = (ViewGroup) ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.pop_switch_sharpness, null, true);

        TextView tv1 = (TextView) layoutView.findViewById(R.id.tv_one);
        TextView tv2 = (TextView) layoutView.findViewById(R.id.tv_two);

        // Values other than 1 and 2 fall into the HD branch for the labels, but the click handlers
        // act only on 1, 2 and 3.
        if (type == 1) {
            mTvSharpness.setText("流畅");
            mTvFullsreenSharpness.setText("流畅");
            tv1.setText("标清");
            tv2.setText("高清");
        } else if (type == 2) {
            mTvSharpness.setText("标清");
            mTvFullsreenSharpness.setText("标清");
            tv1.setText("流畅");
            tv2.setText("高清");
        } else {
            mTvSharpness.setText("高清");
            mTvFullsreenSharpness.setText("高清");
            tv1.setText("流畅");
            tv2.setText("标清");
        }
        // type is captured from the call, so each handler acts on the level that was current when
        // the popup opened.
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    Type = 2;
                    setQualityMode(EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED);
                    mTvSharpness.setText("标清");
                    mTvFullsreenSharpness.setText("标清");
                    tv1.setText("流畅");
                    tv2.setText("高清");
                } else if (type == 2) {
                    Type = 1;
                    setQualityMode(EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET);
                    mTvSharpness.setText("流畅");
                    mTvFullsreenSharpness.setText("流畅");
                    tv1.setText("标清");
                    tv2.setText("高清");
                } else if (type == 3) {
                    Type = 1;
                    setQualityMode(EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET);
                    mTvSharpness.setText("流畅");
                    mTvFullsreenSharpness.setText("流畅");
                    tv1.setText("标清");
                    tv2.setText("高清");
                }

                closeQualityPopupWindow();
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    Type = 3;
                    setQualityMode(EZConstants.EZVideoLevel.VIDEO_LEVEL_HD);
                    mTvSharpness.setText("高清");
                    mTvFullsreenSharpness.setText("高清");
                    tv1.setText("流畅");
                    tv2.setText("标清");
                } else if (type == 2) {
                    Type = 3;
                    setQualityMode(EZConstants.EZVideoLevel.VIDEO_LEVEL_HD);
                    mTvSharpness.setText("高清");
                    mTvFullsreenSharpness.setText("高清");
                    tv1.setText("流畅");
                    tv2.setText("标清");
                } else if (type == 3) {
                    Type = 2;
                    setQualityMode(EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED);
                    mTvSharpness.setText("标清");
                    mTvFullsreenSharpness.setText("标清");
                    tv1.setText("流畅");
                    tv2.setText("高清");
                }

                closeQualityPopupWindow();

            }
        });
        // Width matches the label the popup belongs to: the portrait label for position 1, the
        // full-screen label otherwise. The window is created focusable.
        mQualityPopupWindow = new PopupWindow(layoutView, position == 1 ? mTvSharpness.getWidth() : mTvFullsreenSharpness.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mQualityPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mQualityPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Nulling the field first makes the following closeQualityPopupWindow a no-op, so
                // a window that is already dismissing is not dismissed again.
                mQualityPopupWindow = null;
                closeQualityPopupWindow();
            }
        });

        try {
            // Position 1 centres the popup with offset (0, -20). Otherwise it sits at the bottom
            // with offset (650, 160), all in pixels.
            mQualityPopupWindow.showAtLocation(anchor, position == 1 ? Gravity.CENTER : Gravity
                    .BOTTOM, position == 1 ? 0 : 650, position == 1 ? -20 : 160);
        } catch (Exception e) {
            // If showing fails, the field is cleared through closeQualityPopupWindow.
            e.printStackTrace();
            closeQualityPopupWindow();
        }
    }
    /**
     * Rounds to the nearest pixel: 40 dp at density 3.0 gives 120.5, which truncates to 120.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * 关闭选择窗
     */
    public void closeQualityPopupWindow() {
        if (mQualityPopupWindow != null) {
            dismissPopWindow(mQualityPopupWindow);
            // The field is cleared even when dismissPopWindow skips the dismiss.
            mQualityPopupWindow = null;
        }
    }
    private void dismissPopWindow(PopupWindow popupWindow) {
        // Dismissal is skipped while the activity is finishing, and any exception from dismiss is
        // swallowed.
        if (popupWindow != null && !isFinishing()) {
            try {
                popupWindow.dismiss();
            } catch (Exception e) {
            }
        }
    }

    private void stopRealPlayRecord() {
        // Acts only while a recording runs. After stopping, the file named by filenameTampe goes
        // to the media scanner, and isRecord stays set so save and cancel still see the recording.
        if (mEZPlayer != null && mIsRecording) {
            showToast("结束录像");
            mEZPlayer.stopLocalRecord();

            mIsRecording = false;
            updateGallery(filenameTampe);
        }
    }

    public void StopRecordVideo() {

        // Stops the recording first, then shows the save and cancel panel.
        stopRealPlayRecord();
        initRecordStop();
    }

    private String deleRecrd = "";
    /**
     * formatter and formatter2 share the time-stamp pattern, and formatter1 gives the day folder.
     * All three are used only from main-thread code.
     */
    private DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    private DateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");
    private DateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

    /**
     * Set once a recording starts. It selects the save and cancel behaviour in onClick, which
     * clears it.
     */
    private boolean isRecord = false;
    /**
     * Path of the latest recording. It is set together with deleRecrd when a recording starts and
     * is scanned when the recording stops.
     */
    String filenameTampe  = "";

    /**
     * While a recording runs, this only stops it and leaves the panel as is. Otherwise the file
     * becomes <record dir>/<yyyy-MM-dd>/<nickname>/<devUid>_<yyyy-MM-dd-HH-mm-ss>.mp4, and both
     * path fields are set before the start is attempted.
     */
    public void StarRecordVideo() {
        if (mIsRecording) {
            stopRealPlayRecord();
        } else {
            if (mEZPlayer != null) {
                String time = formatter.format(new Date());
                String recordtime = formatter1.format(new Date());
                File fileDir = getSaveFileDir(RECORD_DIR, recordtime);
                String strRecordFile = fileDir.getAbsolutePath() + "/" + devUid + "_" + time + ".mp4";
                deleRecrd = strRecordFile;
                filenameTampe = strRecordFile;
                // The flags and the stop panel change only when the SDK reports that recording
                // started.
                if (mEZPlayer.startLocalRecordWithFile(strRecordFile)) {
                    mIsRecording = true;
                    isRecord = true;
                    showToast("开始录像");
                    initRecordStar();


                } else
                    showToast("结束录像");

            }
        }
    }

    /**
     * Builds getFilePath()/dirname/date/devNickName. mkdirs makes getFilePath()/dirname; date and
     * devNickName are each made with mkdir, which needs its parent to exist, hence the fixed order.
     * Failures are ignored and the path is returned anyway. With an empty nickname, the target is
     * the date folder itself.
     */
    private File getSaveFileDir(String dirname, String date) {

        File rootFolder = new File(getFilePath() + "/" + dirname + "/");
        File childFolder = new File(rootFolder.getAbsolutePath() + "/" + date + "/");
        File targetFolder = new File(childFolder.getAbsolutePath() + "/" + devNickName);
        if (!rootFolder.exists()) {
            try {
                rootFolder.mkdirs();
            } catch (SecurityException se) {
            }
        }


        if (!childFolder.exists()) {
            try {
                childFolder.mkdir();
            } catch (SecurityException se) {
            }
        }

        if (!targetFolder.exists()) {
            try {
                targetFolder.mkdir();
            } catch (SecurityException se) {
            }
        }
        return targetFolder;
    }

    /**
     * capturePicture runs on the IO thread, while saving, scanning and toasts run on the main
     * thread.
     */
    public void Capture() {
        if (mEZPlayer != null) {
            Observable.create(new Observable.OnSubscribe<Bitmap>() {
                @Override
                public void call(Subscriber<? super Bitmap> subscriber) {
                    Bitmap bmp = mEZPlayer.capturePicture();
                    subscriber.onNext(bmp);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bitmap -> {
                        if (bitmap != null) {

                            try {
                                String time = formatter2.format(new Date());
                                String pictime = formatter1.format(new Date());
                                File fileDir = getSaveFileDir(SNAPSHOP_DIR, pictime);
                                // The name follows <devUid>_<yyyy-MM-dd-HH-mm-ss>.jpg under
                                // Snapshot/<yyyy-MM-dd>/<nickname>.
                                String path = fileDir.getAbsolutePath() + File.separator + devUid + "_" + time + ".jpg";


                                if (TextUtils.isEmpty(path)) {
                                    bitmap.recycle();
                                    bitmap = null;
                                    return;
                                }

                                // The file is written before the scan is requested, so the scanner
                                // can find it. A thrown InnerException lands in the catch and
                                // shows the failure toast.
                                saveCapturePictrue(path, bitmap);
                                updateGallery(path);
                                showToast("保存成功！");

                            } catch (Exception e) {
                                e.printStackTrace();
                                showToast("保存失败！");
                            } finally {
                                // Once a bitmap has arrived, it is recycled on every path,
                                // including after a save failure.
                                if (bitmap != null) {
                                    bitmap.recycle();
                                }
                            }
                        } else
                            showToast("保存失败！");

                    }, err -> {
                        err.printStackTrace();
                        showToast("保存失败！");
                    });

        }
    }

    /**
     * Each call opens a new scanner connection. Scanning starts once the connection is up, and the
     * connection is closed when the scan completes.
     */
    private void updateGallery(final String filename) {
        sMediaScannerConnection = new MediaScannerConnection(this,
                new MediaScannerConnection.MediaScannerConnectionClient() {
                    @Override
                    public void onMediaScannerConnected() {
                        Log.d("test", "scannerConnected, scan local path:" + filename);
                        // The callbacks read the field rather than a local, so they use whichever
                        // connection was stored last.
                        sMediaScannerConnection.scanFile(filename, "image/*");
                    }

                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        Log.d("test", "scan complete");
                        sMediaScannerConnection.disconnect();
                    }
                });
        sMediaScannerConnection.connect();
    }
    /**
     * Writes the bitmap as JPEG at quality 100 and creates missing parent folders. I/O errors are
     * thrown as InnerException.
     */
    public void saveCapturePictrue(String filePath,Bitmap bm) throws InnerException
    {
        if(TextUtils.isEmpty(filePath))
        {
            LogUtil.d("EZUtils", "saveCapturePictrue file is null");
            return;
        }
        File filepath = new File(filePath);
        File vDirFile = filepath.getParentFile();
        // Parent folders are created when they are missing or when a plain file has the parent's
        // name.
        if(null != vDirFile && (!vDirFile.exists() || vDirFile.isFile()))
        {
            vDirFile.mkdirs();
        }
        FileOutputStream out = null;
        try
        {
            if(TextUtils.isEmpty(filePath))
            {
                return;
            }
            out = new FileOutputStream(filepath);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            // Clearing out after the close keeps the finally block from closing the stream a
            // second time. The finally block closes it only when an exception left it open.
            out = null;
            return;
        }
        catch (FileNotFoundException e)
        {
            throw new InnerException(e.getMessage(), 0);
        }
        catch (IOException e)
        {
            throw new InnerException(e.getMessage(), 0);
        }
        finally
        {
            if(null != out)
            {
                try
                {
                    out.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    private static final String TAG = "EzOpenCameraActivity";

    private PopupWindow mQualityPopupWindow = null;


    /**
     * Created in initEzOpen and given to the player; cleared in onDestroy.
     */
    private Handler mHandler = null;
    /**
     * The surface holder the player draws into. It follows surfaceCreated and surfaceDestroyed.
     */
    private SurfaceHolder mRealPlaySh = null;


    private LocalInfo mLocalInfo = null;

    // Play
    private boolean mIsOnTalk = false;
    /**
     * Created lazily by initEzOpen or startRealPlay and released in onDestroy.
     */
    private EZPlayer mEZPlayer = null;
    // 0:未运行 1:成功运行 2:停止运行 3:播放成功
    private int mStatus = 0;

    /**
     * Player messages arrive here through the Handler made in initEzOpen. Messages 102 and 103
     * both dismiss loading, and returning false lets the Handler's own handleMessage run too.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // 对讲停止
            case 115:
                handleVoiceTalkStoped(false);
                break;
            // 对讲失败
            case 114:
                ErrorInfo errorInfo = (ErrorInfo) msg.obj;
                handleVoiceTalkFailed(errorInfo);
                break;

            // 播放成功
            case 102:
                handlePlaySuccess(msg);
                cancelLoading();
                break;

            // 播放失败
            case 103:
                cancelLoading();
                handlePlayFail(msg.obj);
                break;
            default:
                break;
        }
        return false;
    }

    private void stopVoiceTalk() {
        if (mEZPlayer != null) {
            LogUtil.debugLog(TAG, "stopVoiceTalk");
            mEZPlayer.setVoiceTalkStatus(false);
            mEZPlayer.stopVoiceTalk();
            if (mIsOnTalk) {
                mIsOnTalk = false;
            }
        }
    }

    /**
     * Stops an active talk first, then shows one toast per error code. For the first four codes,
     * the code itself is passed to Utils.showToast.
     */
    private void handleVoiceTalkFailed(ErrorInfo errorInfo) {
        LogUtil.debugLog(TAG, "Talkback failed. " + errorInfo.toString());
        if (mIsOnTalk) {
            stopVoiceTalk();
        }

        switch (errorInfo.errorCode) {
            case 360001:
            case 360002:
            case 361001:
            case 361002:
                Utils.showToast(this, errorInfo.errorCode);
                break;
            case 382101:
            case 382102:
            case 382103:
                Utils.showToast(this, "网络异常，对讲已关闭");
                break;
            case 400901:
                Utils.showToast(this, "设备不在线");
                break;
            case 400904:
                Utils.showToast(this, "同一时间只能与一台设备进行对讲哦，请停止其他对讲后再尝试");
                break;
            case 400905:
                Utils.showToast(this, "隐私保护模式下无法对讲");
                break;
            default:
                Utils.showToast(this, "对讲开启失败");
                break;
        }
    }

    /**
     * 停止对讲 <BR/>
     *
     * @param startAnim
     */
    private void handleVoiceTalkStoped(boolean startAnim) {
        // Sound is restored from mLocalInfo only when play had succeeded (status 3).
        if (mIsOnTalk) {
            mIsOnTalk = false;
        }
        if (mStatus == 3) {
            if (mEZPlayer != null) {
                if (mLocalInfo.isSoundOpen()) {
                    mEZPlayer.openSound();
                } else {
                    mEZPlayer.closeSound();
                }
            }
        }
    }

    private void stopRealPlay() {
        LogUtil.debugLog(TAG, "stopRealPlay");
        // Status becomes 2 even when there is no player. startRealPlay accepts 2, and onResume
        // stops again only when the status is not already 2.
        mStatus = 2;
        if (mEZPlayer != null) {
            mEZPlayer.stopRealPlay();
        }
    }

    private void updateRealPlayFailUI(int errorCode) {
        LogUtil.i(TAG, "updateRealPlayFailUI: errorCode:"+errorCode);
        // Each listed code gets its own message. 400035 and 400036 resend the verify code with no
        // toast and no restart, 400902 and 400903 are silent, 400901 also opens the offline popup,
        // and any other code, including 0, shows the generic failure toast.
        switch (errorCode) {
            case 101011:
                Toasts.showShort("验证硬件特征码失败");
                break;
            case 120005:
                Toasts.showShort("验证硬件特征码失败");
                break;
            case 400034:
                Log.d(TAG, "updateRealPlayFailUI: 播放失败，连接设备异常");
                Toasts.showShort("播放失败，连接设备异常");
                break;
            case 400035:
            case 400036:
                mEZPlayer.setPlayVerifyCode(validateCode);
                break;
            case 380045:
                Log.d(TAG, "updateRealPlayFailUI: 设备连接数过大，停止其他连接后再试试吧");
                Toasts.showShort("设备连接数过大，停止其他连接后再试试吧");
                break;
            case 400901:
                Log.d(TAG, "updateRealPlayFailUI: 设备不在线");
                Toasts.showShort("设备不在线");
                initPop("设备不在线", mMonitor);
                break;
            case 400902:
            case 400903:
                break;
            default:
                Log.d(TAG, "updateRealPlayFailUI: 视频播放失败");
                Toasts.showShort("视频播放失败");
                break;

        }
    }

    private void handlePlayFail(Object obj) {
        // Stays 0 when no ErrorInfo is attached, which lands in the generic branch.
        int errorCode = 0;
        if (obj != null) {
            ErrorInfo errorInfo = (ErrorInfo) obj;
            errorCode = errorInfo.errorCode;
            LogUtil.debugLog(TAG, "handlePlayFail:" + errorInfo.errorCode);
        }
        // Playback is stopped before the UI reacts, leaving status 2, so onResume does not restart
        // it until onPause has set 4.
        stopRealPlay();
        updateRealPlayFailUI(errorCode);
    }

    private void handlePlaySuccess(Message msg) {
        LogUtil.d(TAG, "handlePlaySuccess");
        // setQualityMode checks for status 3 before restarting, and startRealPlay treats it as
        // already playing.
        mStatus = 3;
        setRealPlaySound();
    }

    // Sound

    /**
     * 开启声音<BR/>
     */
    private void setRealPlaySound() {
        // Sound is opened on every successful start, regardless of mIsListening and the sound
        // icon.
        if (mEZPlayer != null) {
                mEZPlayer.openSound();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A re-created surface is given to the player and stored for later starts.
        if (mEZPlayer != null) {
            mEZPlayer.setSurfaceHold(holder);
        }

        mRealPlaySh = holder;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The player is detached before the surface goes away.
        if (mEZPlayer != null) {
            mEZPlayer.setSurfaceHold(null);
        }
        mRealPlaySh = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player, then drops the handler reference.
        if (null != mEZPlayer) {
            mEZPlayer.release();
        }
        mHandler = null;
    }

    /**
     * Uses the external storage root when it is mounted and present, else the app's internal files
     * directory. The result ends in a slash, and java.io.File collapses the extra slash that
     * getSaveFileDir adds.
     */
    private String getFilePath() {
        String file_dir;
        boolean isSDCardExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        boolean isRootDirExist = Environment.getExternalStorageDirectory().exists();
        if (isSDCardExist && isRootDirExist) {
            file_dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/SelrorelCamaras/";
        } else {
            file_dir = getApplicationContext().getFilesDir().getAbsolutePath() + "/SelrorelCamaras/";
        }
        return file_dir;
    }

    private void initPop(String err, View view) {
        // Builds the offline popup: err fills tv_err, and the help button opens
        // CameradisconnectHelpAct and dismisses the popup. The popup is centred over view.
        mPop = new CommonPopWindow.Builder(this)
                .setView(R.layout.lay_cameraoffline)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(new CommonPopWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        TextView tv_child = (TextView) view.findViewById(R.id.tv_err);
                        tv_child.setText("" + err);
                        Button btnHelp = (Button) view.findViewById(R.id.btn_checkHelp);
                        btnHelp.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(EzOpenCameraActivity.this, CameradisconnectHelpAct.class));
                                mPop.dismiss();
                            }
                        });
                    }
                })
                .setOutsideTouchable(true)
                .create();
        mPop.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only replies to the settings launch that carry RESULT_OK are handled. Type 1 carries a
        // new nickname, which also changes the nickname folder for later files; type 2 closes this
        // screen.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            String type = data.getStringExtra("type");
            String msg = data.getStringExtra("msg");
            if (TextUtils.isEmpty(type)) {
                type = "";
            }
            if (TextUtils.isEmpty(msg)) {
                msg = "";
            }
            Log.i(TAG, "onActivityResult: msgB=" + msg + "type" + type);
            if ("1".equals(type)) {
                devNickName = msg;
                mTvTitle.setText(msg);
            }
            if ("2".equals(type)) {
                finishActivity();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Playback is not stopped here. Status 4 marks the pause so that onResume calls
        // startRealPlay.
        this.mStatus = 4;
    }

    @Override
    public void onResume() {
        super.onResume();

        // With device info loaded and its status not 1, play is stopped unless it is already
        // stopped. Otherwise, including before the info has loaded, a start is attempted from
        // status 0, 4 or 5.
        if (mDeviceInfo != null && mDeviceInfo.getStatus() != 1) {
            Log.e(TAG, "onResume(EzOpenCameraActivity.java:898)");
            if (mStatus != 2) {
                Log.e(TAG, "onResume(EzOpenCameraActivity.java:900)");
                stopRealPlay();
            }
        } else {
            Log.e(TAG, "onResume(EzOpenCameraActivity.java:904)" + mStatus);
            if (mStatus == 0 || mStatus == 4 || this.mStatus == 5) {
                startRealPlay();
            }
        }

    }

    @Override
    public void leftSlideUp() {
        // Releasing a direction sends STOP for that direction, and the matching SlideDown methods
        // send START.
        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandLeft, EZConstants.EZPTZAction.EZPTZActionSTOP);
    }

    @Override
    public void rightSlideUp() {
        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandRight, EZConstants.EZPTZAction.EZPTZActionSTOP);
    }

    @Override
    public void upSlideUp() {
        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandUp, EZConstants.EZPTZAction.EZPTZActionSTOP);
    }

    @Override
    public void downSlideUp() {
        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandDown, EZConstants.EZPTZAction.EZPTZActionSTOP);
    }

    @Override
    public void leftSlideDown() {
        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandLeft, EZConstants.EZPTZAction.EZPTZActionSTART);
    }

    @Override
    public void rightSlideDown() {
        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandRight, EZConstants.EZPTZAction.EZPTZActionSTART);
    }

    @Override
    public void upSlideDown() {
        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandUp, EZConstants.EZPTZAction.EZPTZActionSTART);
    }

    @Override
    public void downSlideDown() {
        ptzOption(EZConstants.EZPTZCommand.EZPTZCommandDown, EZConstants.EZPTZAction.EZPTZActionSTART);
    }

    /**
     * 云台操作
     *
     * @param command
     * @param action
     */
    public void ptzOption(final EZConstants.EZPTZCommand command, final EZConstants.EZPTZAction action) {
        // Each call spawns its own thread and sends speed 1. A BaseException is printed and the
        // result is only logged. mDeviceInfo must already be set, since it supplies the serial and
        // the camera number.
        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        boolean ptz_result = false;
                        try {
                            ptz_result = EZOpenSDK.getInstance().controlPTZ(mDeviceInfo.getDeviceSerial(), mDeviceInfo.getCameraNum(), command, action, 1);
                        } catch (BaseException e) {
                            e.printStackTrace();
                        }
                        LogUtil.i(TAG, "controlPTZ ptzCtrl result: " + ptz_result);
                    }
                }

        ).start();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Landscape hides the portrait bars, fills the screen with video and sets the full-screen
        // window flags. Portrait reverses this with a 320 dp video height.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setSystemUiHide();
            setVideoViewScale(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setSystemUiShow();
            // For example, 320 dp at density 2.0 gives 640 px.
            setVideoViewScale(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(320));
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }
    }

    private void setSystemUiShow() {
        mRlTitle.setVisibility(View.VISIBLE);
        mLlCameraControl.setVisibility(View.VISIBLE);
        mLlFullcreenCotrol.setVisibility(View.GONE);
        mLlControl.setVisibility(View.VISIBLE);
    }

    /**
     * Same rounding as dip2px, but it reads this activity's own resources.
     */
    public int dp2px(float dpVal) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dpVal * density + 0.5f);
    }

    private void setSystemUiHide() {
        mRlTitle.setVisibility(View.GONE);
        mLlCameraControl.setVisibility(View.GONE);
        mLlControl.setVisibility(View.GONE);
        final WindowManager manager = getWindowManager();

        final DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;
        ViewGroup.LayoutParams params = mLlFullcreenCotrol.getLayoutParams();
        // The full-screen bar spans half the display width, so a 1920 px wide display gives 960.
        // It is 40 dp high.
        params.width = width / 2;
        params.height = dip2px(EzOpenCameraActivity.this, 40);
        mLlFullcreenCotrol.setLayoutParams(params);
        mLlFullcreenCotrol.setVisibility(View.VISIBLE);
    }

    /**
     * The frame, the video surface and the direction overlay get the same size, so the overlay
     * keeps covering the video.
     */
    private void setVideoViewScale(int width, int height) {
        ViewGroup.LayoutParams params = mFmMonitor.getLayoutParams();
        params.width = width;
        params.height = height;
        mFmMonitor.setLayoutParams(params);

        params = mMonitor.getLayoutParams();
        params.width = width;
        params.height = height;
        mMonitor.setLayoutParams(params);

        params = mMainDcv.getLayoutParams();
        params.width = width;
        params.height = height;
        mMainDcv.setLayoutParams(params);
    }

    @Override
    public void onBackPressed() {
        // In landscape, back returns to portrait instead of leaving the screen.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }
        super.onBackPressed();
    }

}
