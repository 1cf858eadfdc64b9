/*
 * An image picker built on ImageSelectorActivity that asks for the camera permission and returns
 * the chosen image paths together with a caller-supplied function name. start packs the picker
 * options and the name into an intent and launches it with REQUEST_WEB_IMAGE. onCreate starts the
 * permission request and keeps the name. startCamera opens the base camera only while the
 * permission is held. onResult sends the list back with the same name and finishes.
 */
package com.midelia.zhwy.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.NonNull;

import com.midelia.zhwy.R;
import com.midelia.zhwy.util.BLog;
import com.yongchun.library.view.ImageSelectorActivity;

import java.util.ArrayList;
import java.util.List;

import zhwy.midelia.com.apppermission.AndPermission;
import zhwy.midelia.com.apppermission.PermissionListener;
import zhwy.midelia.com.apppermission.Rationale;
import zhwy.midelia.com.apppermission.RationaleListener;

public class WebApiImageSelectorActivity extends ImageSelectorActivity {
    /**
     * Key under which the caller's function name travels in both the launch intent and the result
     * intent, unchanged in between.
     */
    public static final String EXTRA_FUNCTION_NAME = "FunctionName";
    public static final String EVENT_FLAG = "event";

    /**
     * CAMERA is the only permission here. The same array is used for the request and for every
     * hasPermission check.
     */
    private String[] PERMISSIONS_GROUP = {
            Manifest.permission.CAMERA
    };
    /**
     * Request code given to startActivityForResult, so the caller's onActivityResult sees 0x44 for
     * this picker.
     */
    public static final int REQUEST_WEB_IMAGE = 0x44;
    /**
     * 请求权限的请求码
     */
    private static final int REQUEST_CODE_PERMISSION_SINGLE = 100;
    /**
     * Request code sent with the camera permission request in checkCameraPermission.
     */
    private static final int REQUEST_CODE_PERMISSION_MULTI = 101;
    /**
     * Request code for the settings dialog opened when the camera permission is always denied.
     */
    private static final int REQUEST_CODE_SETTING = 300;
    private String functionName;

    /**
     * Launch activity
     *
     * @param activity activity
     */
    public static void start(Activity activity, String functionName, int maxSelectNum, int mode, boolean isShow, boolean enablePreview, boolean enableCrop) {
        BLog.e("Build.VERSION.SDK_INT=" + Build.VERSION.SDK_INT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            StrictMode.VmPolicy.Builder builder = new  StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
        Intent intent = new Intent(activity, WebApiImageSelectorActivity.class);
        intent.putExtra("MaxSelectNum", maxSelectNum);
        intent.putExtra("SelectMode", mode);
        intent.putExtra("ShowCamera", isShow);
        intent.putExtra("EnablePreview", enablePreview);
        intent.putExtra("EnableCrop", enableCrop);

        intent.putExtra(EXTRA_FUNCTION_NAME, functionName);
        activity.startActivityForResult(intent, REQUEST_WEB_IMAGE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The permission request starts on each creation and answers later through
        // permissionListener. When a rationale is needed, an AndPermission dialog is shown first.
        checkCameraPermission();
        functionName = getIntent().getStringExtra(EXTRA_FUNCTION_NAME);
        // Toolbar styling is wrapped so that any exception, such as a missing toolbar, is printed
        // and the picker still opens.
        try {
            getToolBar().setTitleTextColor(getResources().getColor(R.color.title_text_color));
            getToolBar().setNavigationIcon(R.drawable.ic_arrow_back);
        } catch (NullPointerException e) {
           e.printStackTrace();
        } catch (Exception e) {
           e.printStackTrace();
        }
    }

    private void checkCameraPermission() {
        AndPermission.with(this)
                .requestCode(REQUEST_CODE_PERMISSION_MULTI)
                .permission(PERMISSIONS_GROUP)
                .callback(permissionListener)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(WebApiImageSelectorActivity.this, rationale).show();
                    }
                })
                .start();
    }
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // Both the success and the failure path check the permission itself rather than
            // relying on the list the callback receives.
            if (AndPermission.hasPermission(WebApiImageSelectorActivity.this, PERMISSIONS_GROUP)){
                onPermisionStep();
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            if (AndPermission.hasPermission(WebApiImageSelectorActivity.this, PERMISSIONS_GROUP)){
                onPermisionStep();
            } else if (AndPermission.hasAlwaysDeniedPermission(WebApiImageSelectorActivity.this, deniedPermissions)) {
                AndPermission.defaultSettingDialog(WebApiImageSelectorActivity.this, REQUEST_CODE_SETTING)
                        .show();
            }
        }
    };
    private void onPermisionStep() {

    }



    @Override
    public void startCamera() {
        // The base camera starts only while CAMERA is held. Otherwise the permission is requested
        // again, and this call does not open the camera.
        if (AndPermission.hasPermission(this, PERMISSIONS_GROUP)){
            super.startCamera();
        } else {
            checkCameraPermission();
        }
    }

    @Override
    public void onResult(ArrayList<String> images) {
        Intent intent = new Intent();
        // Selected paths go back under "outputList" along with the function name from the launch,
        // and the picker closes with RESULT_OK.
        intent.putStringArrayListExtra("outputList", images);
        intent.putExtra(EXTRA_FUNCTION_NAME, functionName);
        setResult(RESULT_OK, intent);
        finish();
    }
}
