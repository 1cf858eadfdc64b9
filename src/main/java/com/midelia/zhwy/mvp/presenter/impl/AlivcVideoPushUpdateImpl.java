/*
 * Drives an Alivc live pusher that previews and streams video from the view's SurfaceView.
 * initPush must run first: it creates the pusher with a 540p, 20 fps, AAC-LC, fluency-first
 * config, registers listeners, and ties preview start to the surface's creation. The info
 * listener's callbacks update the state that the rest of the class reads. mIsPreviewPrepare gates
 * startPush, and pushStatus decides whether onPause pauses and onResume resumes. onDestroy stops
 * the push and destroys the pusher on an io thread.
 */
package com.midelia.zhwy.mvp.presenter.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.alivc.live.pusher.AlivcAudioAACProfileEnum;
import com.alivc.live.pusher.AlivcFpsEnum;
import com.alivc.live.pusher.AlivcLivePushConfig;
import com.alivc.live.pusher.AlivcLivePushError;
import com.alivc.live.pusher.AlivcLivePushErrorListener;
import com.alivc.live.pusher.AlivcLivePushInfoListener;
import com.alivc.live.pusher.AlivcLivePushNetworkListener;
import com.alivc.live.pusher.AlivcLivePusher;
import com.alivc.live.pusher.AlivcQualityModeEnum;
import com.alivc.live.pusher.AlivcResolutionEnum;
import com.midelia.zhwy.mvp.contract.IBaseContract;
import com.midelia.zhwy.mvp.contract.ITvRemoteVideoContact;
import com.midelia.zhwy.mvp.contract.IVideoIntercomContract;
import com.midelia.zhwy.mvp.presenter.IVideoIntercomPushPresenter;
import com.midelia.zhwy.util.AliPushUriUtils;

import rx.Observable;
import rx.Observer;
import rx.schedulers.Schedulers;

/**
 * Implements the presenter interface directly instead of extending BasePresenterImpl, so creating
 * it runs no login check and the login methods below are stubs.
 */
public class AlivcVideoPushUpdateImpl implements IVideoIntercomPushPresenter {

    String TAG = AlivcVideoPushUpdateImpl.class.getSimpleName();

    /**
     * Holds one of the PUSH_ codes once a push callback fires; the initial -1 matches none of
     * them, so onPause and onResume do nothing before a push has started.
     */
    private int pushStatus = -1;

    private IVideoIntercomContract mContract;

    private final Context mContext;

    /**
     * Taken from the view at construction; initPush registers its surface callback here, and logs
     * an error instead when it is null.
     */
    private SurfaceView mSurfaceView;

    private AlivcLivePusher mAlivcLivePusher;

    /**
     * Codes stored in pushStatus by the info listener; onPause acts only on PUSH_START and
     * onResume only on PUSH_PAUSE.
     */
    private int PUSH_START = 1;
    private int PUSH_STOP = 0;
    private int PUSH_RESUME = 2;
    private int PUSH_PAUSE = 3;
    /**
     * True once onPreviewStarted fires and reset in onDestroy; startPush only starts pushing while
     * it is true.
     */
    private boolean mIsPreviewPrepare;
    /**
     * Last address given to startPush, kept so a new push URL can be built when the URL's
     * authentication expires.
     */
    private String mLiveAddr;
    private boolean mIsCall;


    /**
     * mContract stays null with this constructor; preview still starts on the view's SurfaceView.
     */
    public AlivcVideoPushUpdateImpl(Context context, ITvRemoteVideoContact iTvRemoteVideoContact) {
        mContext = context;
        mSurfaceView = iTvRemoteVideoContact.getSurfaceView();
    }

    /**
     * Keeps the contract and its SurfaceView; nothing is created until initPush is called.
     */
    public AlivcVideoPushUpdateImpl(Context context, IVideoIntercomContract iVideoIntercomContract) {
        mContext = context;
        mContract = iVideoIntercomContract;
        mSurfaceView = iVideoIntercomContract.getSurfaceView();
    }

    @Override
    public void initPush() {
        // A new config and pusher are built on every call, and the pusher is assigned before init,
        // so later methods see it even if init throws.
        AlivcLivePushConfig mAlivcLivePushConfig = new AlivcLivePushConfig();
        mAlivcLivePushConfig.setResolution(AlivcResolutionEnum.RESOLUTION_540P);
        mAlivcLivePushConfig.setFps(AlivcFpsEnum.FPS_20);
        mAlivcLivePushConfig.setAudioProfile(AlivcAudioAACProfileEnum.AAC_LC);
        mAlivcLivePushConfig.setQualityMode(AlivcQualityModeEnum.QM_FLUENCY_FIRST);
        // Any exception from creating, initialising or wiring the pusher is printed and swallowed;
        // the caller is not told.
        try {
            mAlivcLivePusher = new AlivcLivePusher();
            mAlivcLivePusher.init(mContext, mAlivcLivePushConfig);

            mAlivcLivePusher.setLivePushInfoListener(new AlivcLivePushInfoListener() {
                @Override
                public void onPreviewStarted(AlivcLivePusher alivcLivePusher) {
                    Log.d(TAG, "onPreviewStarted: 预览开始");
                    // This is the flag startPush checks, so a push can begin only after this
                    // callback.
                    mIsPreviewPrepare = true;
                }

                @Override
                public void onPreviewStoped(AlivcLivePusher alivcLivePusher) {
                    Log.d(TAG, "onPreviewStoped: 预览结束");
                }

                @Override
                public void onPushStarted(AlivcLivePusher alivcLivePusher) {
                    Log.d(TAG, "onPushStarted: 推流开始");
                    // Each push callback records its state for onPause and onResume; the restart
                    // callback below leaves pushStatus unchanged.
                    pushStatus = PUSH_START;
                }

                @Override
                public void onPushPauesed(AlivcLivePusher alivcLivePusher) {
                    Log.d(TAG, "onPushPauesed: 推流暂停");
                    pushStatus = PUSH_PAUSE;
                }

                @Override
                public void onPushResumed(AlivcLivePusher alivcLivePusher) {
                    Log.d(TAG, "onPushResumed: 推流恢复");
                    pushStatus = PUSH_RESUME;
                }

                @Override
                public void onPushStoped(AlivcLivePusher alivcLivePusher) {
                    Log.d(TAG, "onPushStoped: 推流停止");
                    pushStatus = PUSH_STOP;
                }

                @Override
                public void onPushRestarted(AlivcLivePusher alivcLivePusher) {
                    Log.d(TAG, "onPushRestarted: 推流重启");
                }

                @Override
                public void onFirstFramePreviewed(AlivcLivePusher alivcLivePusher) {
                    Log.d(TAG, "onFirstFramePreviewed: 第一帧到达");
                }

                @Override
                public void onDropFrame(AlivcLivePusher alivcLivePusher, int i, int i1) {
                    Log.d(TAG, "onDropFrame: 丢帧通知");
                }

                @Override
                public void onAdjustBitRate(AlivcLivePusher alivcLivePusher, int i, int i1) {
                    Log.d(TAG, "onAdjustBitRate: 调整码率通知,i:"+i+" i1:"+i1);
                }

                @Override
                public void onAdjustFps(AlivcLivePusher alivcLivePusher, int i, int i1) {
                    Log.d(TAG, "onAdjustFps: 调整帧率通知");
                }
            });

            // Network events are only logged, apart from the authentication-expiry callback, which
            // returns a new URL.
            mAlivcLivePusher.setLivePushNetworkListener(new AlivcLivePushNetworkListener() {
                @Override
                public void onNetworkPoor(AlivcLivePusher alivcLivePusher) {
                    Log.d(TAG, "onNetworkPoor: ");
                }

                @Override
                public void onNetworkRecovery(AlivcLivePusher alivcLivePusher) {
                    Log.d(TAG, "onNetworkRecovery: 网络恢复");
                }

                @Override
                public void onReconnectStart(AlivcLivePusher alivcLivePusher) {
                    Log.e(TAG, "onReconnectStart: 重连开始");
                }

                @Override
                public void onReconnectFail(AlivcLivePusher alivcLivePusher) {
                    Log.e(TAG, "onReconnectFail: 重连失败");
                }

                @Override
                public void onReconnectSucceed(AlivcLivePusher alivcLivePusher) {
                    Log.d(TAG, "onReconnectSucceed: 重连成功");
                }

                @Override
                public void onSendDataTimeout(AlivcLivePusher alivcLivePusher) {
                    Log.d(TAG, "onSendDataTimeout: 发送数据超时");
                }

                @Override
                public void onConnectFail(AlivcLivePusher alivcLivePusher) {
                    Log.e(TAG, "onConnectFail: 连接失败,msg:" + alivcLivePusher.getLastError().getMsg());
                }

                @Override
                public String onPushURLAuthenticationOverdue(AlivcLivePusher alivcLivePusher) {
                    Log.d(TAG, "onPushURLAuthenticationOverdue: ");
                    // Builds the URL from mLiveAddr with the same 120000L argument that startPush
                    // passes; mLiveAddr is null if startPush was never called.
                    return AliPushUriUtils.makePashUrl(mLiveAddr, 120000L);
                }

                @Override
                public void onSendMessage(AlivcLivePusher alivcLivePusher) {
                    Log.d(TAG, "onSendMessage: ");
                }
            });

            // SDK and system errors are only logged; the view gets no notice.
            mAlivcLivePusher.setLivePushErrorListener(new AlivcLivePushErrorListener() {
                @Override
                public void onSystemError(AlivcLivePusher alivcLivePusher, AlivcLivePushError alivcLivePushError) {
                    Log.e(TAG, "onSystemError: " + alivcLivePushError.getMsg() + " error code:" + alivcLivePushError.getCode());
                }

                @Override
                public void onSDKError(AlivcLivePusher alivcLivePusher, AlivcLivePushError alivcLivePushError) {
                    Log.e(TAG, "onSDKError: " + alivcLivePushError.getMsg() + " error code:" + alivcLivePushError.getCode());
                }
            });
            // Preview can only start once the surface exists, so it is deferred to surfaceCreated.
            // mSurfaceView was taken from the view's contract in the constructor.
            if (mSurfaceView != null) {
                // Preview is tied to this callback, so it starts only when surfaceCreated fires
                // after initPush has registered it.
                mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                    @Override
                    public void surfaceCreated(SurfaceHolder surfaceHolder) {
                        mAlivcLivePusher.startPreview(mSurfaceView);
                    }

                    @Override
                    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

                    }

                    @Override
                    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

                    }
                });
            } else {
                // Without a SurfaceView no preview starts, so mIsPreviewPrepare stays false and
                // startPush never pushes.
                Log.e(TAG, "initPush: 界面初始化有问题");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startPush(String creatLiveAddr) {
        if (mAlivcLivePusher != null) {
            mLiveAddr = creatLiveAddr;
            if (mIsPreviewPrepare) {
                Log.d(TAG, "startPush: 预览准备完成开始播放");
                // The pusher gets the URL built by AliPushUriUtils, not the raw address.
                mAlivcLivePusher.startPush(AliPushUriUtils.makePashUrl(creatLiveAddr, 120000L));
            } else {
                Log.e(TAG, "startPush: 视频还没有开始预览");
            }
        }
    }

    /**
     * Login is not required here: isNeedLogin and hasUserInfo return false, and resetToLogin does
     * nothing.
     */
    @Override
    public boolean isNeedLogin() {
        return false;
    }

    @Override
    public boolean hasUserInfo(IBaseContract iBaseContract) {
        return false;
    }

    @Override
    public void resetToLogin(IBaseContract iBaseContract) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {

    }

    /**
     * Only a push that the pusher reported as paused is resumed; SDK exceptions are logged rather
     * than thrown.
     */
    @Override
    public void onResume() {
        if (mAlivcLivePusher != null && pushStatus == PUSH_PAUSE) {
            try {
                mAlivcLivePusher.resume();
            } catch (Exception e) {
                Log.e(TAG, "onResume: 还没有开始停止", e);
            }
        }

    }

    @Override
    public void onPause() {
        // Acts only when pushStatus is PUSH_START; in any other state, PUSH_RESUME included, the
        // call does nothing.
        if (mAlivcLivePusher != null && pushStatus == PUSH_START) {
            try {
                mAlivcLivePusher.pause();
            } catch (Exception e) {
                Log.e(TAG, "onPause: 还没有开始推流", e);
            }
        }
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        // The push is stopped first, and a failure there is logged without preventing the destroy
        // below.
        if (mAlivcLivePusher != null) {
            try {
                mAlivcLivePusher.stopPush();
            } catch (Exception e) {
                Log.e(TAG, "onDestroy: 停止没有成功", e);
            }
        }
        if (mAlivcLivePusher != null) {
            try {
                // release the pusher off the main thread
                Observable.empty().observeOn(Schedulers.io()).subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {
                        mAlivcLivePusher.destroy();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: ", e);
                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });
            } catch (Exception e) {
                Log.e(TAG, "onDestroy: 结束失败", e);
            }
        }
        // Reset so that a later startPush refuses until a new preview has started.
        mIsPreviewPrepare = false;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
