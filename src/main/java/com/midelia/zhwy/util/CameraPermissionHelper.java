/*
 * Wraps one AndPermission request for the camera and microphone together: requestPermission starts
 * it and maps the library's listener onto RequestCallback. Call showSettingDialogWhenReject before
 * the user answers, because the flag is read only when a refusal arrives.
 */
package com.midelia.zhwy.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import java.util.List;

import zhwy.midelia.com.apppermission.AndPermission;
import zhwy.midelia.com.apppermission.PermissionListener;

/**
 * Asks for the camera and microphone, which video calls, monitoring and voice messages need,
 * optionally sending the user to the settings when they were refused for good.
 */
public class CameraPermissionHelper {

    private static final int REQUEST_CODE = 300;
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    private final Context context;
    /**
     * Off by default and read only in onFailed, so it can be changed at any time before the
     * refusal comes back.
     */
    private boolean settingDialogWhenReject;

    public interface RequestCallback {
        void onSuccess();

        void onFailed();
    }

    public CameraPermissionHelper(Context context) {
        this.context = context;
    }

    public boolean hasCameraPermission() {
        return AndPermission.hasPermission(context, PERMISSIONS);
    }

    public void showSettingDialogWhenReject(boolean show) {
        settingDialogWhenReject = show;
    }

    public void requestPermission(final RequestCallback callback) {
        AndPermission.with(context)
                .requestCode(REQUEST_CODE)
                .permission(PERMISSIONS)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        callback.onSuccess();
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        // The settings dialog needs an Activity and appears only for permissions
                        // the library reports as refused for good; a plain refusal goes straight
                        // to onFailed.
                        if (settingDialogWhenReject && context instanceof Activity
                                && AndPermission.hasAlwaysDeniedPermission((Activity) context, deniedPermissions)) {
                            AndPermission.defaultSettingDialog((Activity) context, requestCode).show();
                        }
                        // onFailed is called whether or not the settings dialog was shown, so
                        // callers learn of the refusal at once rather than after a return from
                        // settings.
                        callback.onFailed();
                    }
                })
                .start();
    }
}
