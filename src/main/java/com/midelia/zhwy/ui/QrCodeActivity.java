/*
 * The camera view starts in onResume, but only after AndPermission grants the CAMERA permission;
 * it stops in onPause and on the first decoded code. That first result is posted to LoveBus with
 * the caller's event code, and the screen finishes, so each opening reads one code. If the
 * permission is denied, a toast appears and the screen closes.
 */
package com.midelia.zhwy.ui;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.midelia.zhwy.R;
import com.midelia.zhwy.event.QrCodeResultEvent;
import com.selrorel.lib.core.LoveBus;

import java.util.List;

import qrcamera.QrCameraView;
import zhwy.midelia.com.apppermission.AndPermission;
import zhwy.midelia.com.apppermission.PermissionListener;

/**
 * Scans one QR code with the camera and posts what it read as QrCodeResultEvent, with the extra
 * "event" (the hash of the page's function that asked, 0 when none did); then closes.
 */
public class QrCodeActivity extends AppCompatActivity {

    private QrCameraView cameraView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code);
        setTitle("扫一扫");
        cameraView = (QrCameraView) findViewById(R.id.qr_camera);
        cameraView.setListener(text -> {
            // Stopped before posting, so no second code is decoded while the screen is closing.
            cameraView.stop();
            // When the caller gave no "event" extra, the event carries 0.
            LoveBus.getLovelySeat().post(new QrCodeResultEvent(text, getIntent().getIntExtra("event", 0)));
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The permission is asked for on every resume, so the camera starts again after each pause
        // once it is granted.
        AndPermission.with(this).permission(Manifest.permission.CAMERA).callback(new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                cameraView.start();
            }

            @Override
            public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                // Without the permission the screen cannot scan, so it closes right after the
                // toast.
                Toast.makeText(QrCodeActivity.this, "没有相机权限，无法扫码", Toast.LENGTH_SHORT).show();
                finish();
            }
        }).start();
    }

    @Override
    protected void onPause() {
        // Stopped before super.onPause, so the preview does not keep running while the screen is
        // hidden.
        cameraView.stop();
        super.onPause();
    }
}
