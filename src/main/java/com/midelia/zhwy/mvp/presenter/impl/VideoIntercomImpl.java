/*
 * initPlay must run before statPlay, because it creates the Camera, registers this presenter for
 * its callbacks and attaches the camera to the view's Monitor on channel 0. statPlay then connects
 * with deviceId and starts channel 0 as user "admin" with the code. The camera reports back
 * through receiveChannelInfo, which sets mConnected, starts the picture and sound, and updates the
 * view. onResume and onPause restart or stop the picture only while connected, and onDestroy
 * undoes initPlay.
 */
package com.midelia.zhwy.mvp.presenter.impl;

import android.graphics.Bitmap;

import com.midelia.lib.bell.MediaFiles;
import com.midelia.zhwy.mvp.contract.IVideoIntercomContract;
import com.midelia.zhwy.mvp.presenter.IVideoIntercomPresenter;
import com.tutk.IOTC.Camera;
import com.tutk.IOTC.IRegisterIOTCListener;


/**
 * Plays a JK camera (TUTK) in the call's Monitor: connect with the code, show, listen, snap and
 * record into the camera folders.
 */
public class VideoIntercomImpl extends BasePresenterImpl implements IVideoIntercomPresenter, IRegisterIOTCListener {

    private static final String NAME = "视频通话";
    private final IVideoIntercomContract mView;
    /**
     * Null until initPlay; SwitchListen, Capture and the record methods check for that, but
     * statPlay does not.
     */
    private Camera mCamera;
    /**
     * Device id from statPlay; MediaFiles receives it together with NAME when a snapshot or
     * recording is saved.
     */
    private String mUid;
    private boolean mConnected;

    public VideoIntercomImpl(IVideoIntercomContract view) {
        mView = view;
    }

    @Override
    public void initPlay() {
        mCamera = new Camera();
        mCamera.registerIOTCListener(this);
        mView.getMonitor().attachCamera(mCamera, 0);
    }

    @Override
    public void statPlay(String code, String deviceId) {
        mUid = deviceId;
        mCamera.connect(deviceId);
        mCamera.start(0, "admin", code);
    }

    @Override
    public void receiveChannelInfo(Camera camera, int channel, int state) {
        // Every state other than connected is treated as a failure, and the raw state is still
        // passed on to JkPlayStaus below.
        mConnected = state == Camera.CONNECTION_STATE_CONNECTED;
        if (mConnected) {
            camera.startShow(channel);
            mView.ShowConnectStaus(2, "");
            // Sound is switched on automatically as soon as the connection succeeds.
            SwitchListen(1);
        } else {
            mView.ShowConnectStaus(1, "连接失败");
        }
        mView.JkPlayStaus(state);
    }

    @Override
    public void SwitchClarity(int clarity) {
    }

    @Override
    public void SwitchSpeak(int speak) {
    }

    /** 1 listens, 2 mutes. */
    @Override
    public void SwitchListen(int listen) {
        if (mCamera == null) {
            return;
        }
        if (listen == 1) {
            mCamera.startListening(0);
            mView.openSound();
        } else {
            mCamera.stopListening(0);
            mView.closeSound();
        }
    }

    @Override
    public void Capture() {
        // Without a camera, a null frame goes to saveSnapshot, and its boolean result alone
        // decides which toast appears.
        Bitmap frame = mCamera == null ? null : mCamera.Snapshot(0);
        mView.showToast(MediaFiles.saveSnapshot(mView.getActivityContext(), frame, NAME, mUid) ? "保存成功！" : "保存失败！");
    }

    @Override
    public void StarRecordVideo() {
        // The view enters its recording state only when startRecording returns true.
        if (mCamera != null && mCamera.startRecording(MediaFiles.newFile(mView.getActivityContext(), MediaFiles.RECORD, NAME, mUid))) {
            mView.startRecord();
        }
    }

    @Override
    public void StopRecordVideo() {
        if (mCamera != null) {
            mCamera.stopRecording();
        }
        // The view leaves its recording state even when no camera exists.
        mView.stopRecord();
    }

    @Override
    public void onResume() {
        if (mConnected) {
            mCamera.startShow(0);
        }
    }

    @Override
    public void onPause() {
        if (mConnected) {
            mCamera.stopShow(0);
        }
    }

    @Override
    public void onDestroy() {
        if (mCamera != null) {
            // The listener is removed before the disconnect, so later state callbacks no longer
            // reach this presenter or its view.
            mCamera.unregisterIOTCListener(this);
            mView.getMonitor().deattachCamera();
            mCamera.disconnect();
        }
    }
}
