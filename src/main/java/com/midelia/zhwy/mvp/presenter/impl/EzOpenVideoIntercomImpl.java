/*
 * Wraps one EZOpenSDK player for the call screen. setAccessToken and setValidateCode must run
 * before initPlay and statPlay: initPlay hands the token to the SDK, and statPlay reads the
 * validate code for an encrypted camera. The player reports through mHandler, which turns the
 * sound on once play begins. Snapshots and recordings go through MediaFiles, named with the
 * serial.
 */
package com.midelia.zhwy.mvp.presenter.impl;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.midelia.lib.bell.MediaFiles;
import com.midelia.zhwy.mvp.contract.IVideoIntercomContract;
import com.midelia.zhwy.mvp.presenter.IVideoIntercomPresenter;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZDeviceInfo;


import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Plays an EZVIZ camera (YINGSHI_CAMERA) in the call's Monitor with the token and validate code
 * of the call: quality, sound, snapshot and recording into the camera folders.
 */
public class EzOpenVideoIntercomImpl extends BasePresenterImpl implements IVideoIntercomPresenter {

    /**
     * Passed to MediaFiles with the serial when naming snapshot and recording files.
     */
    private static final String NAME = "视频通话";
    private IVideoIntercomContract mView;
    private String mAccessToken, mValidateCode, mSerial;
    private EZDeviceInfo mDeviceInfo;
    private EZPlayer mPlayer;
    /**
     * Starts at balanced and changes only after the SDK accepts a new level.
     */
    private EZConstants.EZVideoLevel mLevel = EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED;
    /**
     * Runs on the main looper so player messages can touch the view. Message 102 shows status 2
     * and opens the sound. Message 103 carries an ErrorInfo: one error code picks the offline text
     * and every other code the play-failure text. All other messages are consumed and ignored.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 102) {
            mView.ShowConnectStaus(2, "");
            SwitchListen(1);
        } else if (msg.what == 103) {
            mView.ShowConnectStaus(1, ((ErrorInfo) msg.obj).errorCode == 400901 ? "设备不在线" : "视频播放失败");
        }
        return true;
    });

    public EzOpenVideoIntercomImpl(IVideoIntercomContract view) {
        mView = view;
    }

    public void setAccessToken(String accessToken) {
        mAccessToken = accessToken;
    }

    public void setValidateCode(String validateCode) {
        mValidateCode = validateCode;
    }

    @Override
    public void initPlay() {
        EZOpenSDK.getInstance().setAccessToken(mAccessToken);
    }

    /** Looks the camera up off the main thread, then plays it. */
    @Override
    public void statPlay(String code, String deviceId) {
        mSerial = code;
        // mSerial is set before the lookup, so Capture and recording name files by it even if the
        // lookup fails.
        Observable.fromCallable(() -> EZOpenSDK.getInstance().getDeviceInfo(code))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    mDeviceInfo = info;
                    mPlayer = EZOpenSDK.getInstance().createPlayer(info.getDeviceSerial(), info.getCameraNum());
                    // Only devices flagged 1 as encrypted get the validate code, so it must be set
                    // by then.
                    if (info.getIsEncrypt() == 1) {
                        mPlayer.setPlayVerifyCode(mValidateCode);
                    }
                    mPlayer.setHandler(mHandler);
                    mPlayer.setSurfaceHold(mView.getMonitor().getHolder());
                    mPlayer.startRealPlay();
                }, err -> mView.ShowConnectStaus(1, "获取设备信息失败"));
    }

    /** Shows the quality in use on the quality buttons. */
    public void setVideoLevel() {
        mView.setRealPlayQualityBtnText(mLevel == EZConstants.EZVideoLevel.VIDEO_LEVEL_HD ? "高清"
                : mLevel == EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED ? "均衡" : "流畅");
    }

    /** Sets the camera's quality and plays again at it. */
    public void setQualityMode(EZConstants.EZVideoLevel level) {
        mView.closeQualityPopupWindow();
        // Without device info there is no camera number, so the request is skipped, though the
        // popup has already closed.
        if (mDeviceInfo == null) {
            return;
        }
        Observable.fromCallable(() -> EZOpenSDK.getInstance().setVideoLevel(mSerial, mDeviceInfo.getCameraNum(), level.getVideoLevel()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ok -> {
                    // The stream is stopped and started again once the level is accepted.
                    mLevel = level;
                    setVideoLevel();
                    mPlayer.stopRealPlay();
                    mPlayer.startRealPlay();
                }, err -> mView.showToast("设置失败，请检查您的网络"));
    }

    @Override
    public void SwitchClarity(int clarity) {
    }

    @Override
    public void SwitchSpeak(int speak) {
    }

    /** 1 plays the sound, 2 mutes it. */
    @Override
    public void SwitchListen(int listen) {
        if (mPlayer == null) {
            return;
        }
        // The view's sound state changes only when the player confirms the switch.
        if (listen == 1 && mPlayer.openSound()) {
            mView.openSound();
        } else if (listen != 1 && mPlayer.closeSound()) {
            mView.closeSound();
        }
    }

    @Override
    public void Capture() {
        // With no player a null frame is passed on, and the toast reflects whatever saveSnapshot
        // returns.
        Bitmap frame = mPlayer == null ? null : mPlayer.capturePicture();
        mView.showToast(MediaFiles.saveSnapshot(mView.getActivityContext(), frame, NAME, mSerial) ? "保存成功！" : "保存失败！");
    }

    @Override
    public void StarRecordVideo() {
        if (mPlayer != null && mPlayer.startLocalRecordWithFile(MediaFiles.newFile(mView.getActivityContext(), MediaFiles.RECORD, NAME, mSerial))) {
            mView.startRecord();
        }
    }

    @Override
    public void StopRecordVideo() {
        if (mPlayer != null) {
            mPlayer.stopLocalRecord();
        }
        // The view leaves recording state even when there was no player.
        mView.stopRecord();
    }

    @Override
    public void onDestroy() {
        if (mPlayer != null) {
            mPlayer.stopRealPlay();
            mPlayer.release();
        }
    }
}
