/*
 * Renames or deletes the camera whose ids and nickname arrive in the launching intent under
 * EzOpenCameraActivity's keys. The rename button requires a name that is not empty, and the delete
 * button asks for confirmation before it calls the presenter. The presenter reports back through
 * changeDevName or deletdev, and both close the screen with RESULT_OK.
 */
package com.midelia.zhwy.mvp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.contract.ICameraSettingsContract;
import com.midelia.zhwy.mvp.dagger.CameraSettinsModule;
import com.midelia.zhwy.mvp.dagger.DaggerCameraSettingsComponent;
import com.midelia.zhwy.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.mvp.presenter.ICameraSettingsPresenter;
import com.midelia.zhwy.ui.EzOpenCameraActivity;

import javax.inject.Inject;

/**
 * Settings of a camera opened from its live view: rename it or delete it. The result goes back
 * with "type" ("1" renamed, with the name in "msg"; "2" deleted).
 */
public class CameraSettingsActivity extends BaseActivity implements ICameraSettingsContract {

    @Inject
    ICameraSettingsPresenter mPresenter;
    /**
     * Read from the intent in onCreate. The global id is used by both rename and delete; the uid
     * is used only by delete.
     */
    private String devGlobalId;
    private String devUid;
    private EditText mName;

    @Override
    protected IBaseActivityPresenter providePresenter() {
        // Injection runs when BaseActivity.onCreate asks for the presenter, so mPresenter is set
        // before any click handler below can use it.
        DaggerCameraSettingsComponent.builder().cameraSettinsModule(CameraSettinsModule.getInstant(this)).build().inject(this);
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_settings);
        Intent intent = getIntent();
        devGlobalId = intent.getStringExtra(EzOpenCameraActivity.DEV_GlobalId);
        devUid = intent.getStringExtra(EzOpenCameraActivity.DEV_UID);
        String name = intent.getStringExtra(EzOpenCameraActivity.DEV_NICK_NAME);
        ((TextView) findViewById(R.id.tv_title)).setText(name);
        mName = (EditText) findViewById(R.id.edit_name);
        mName.setText(name);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_rename).setOnClickListener(v -> {
            String newName = mName.getText().toString().trim();
            // A name made only of spaces is trimmed to empty and rejected with a toast, and no
            // request is sent.
            if (TextUtils.isEmpty(newName)) {
                showToast("请输入设备名称");
            } else {
                mPresenter.changeDevName(devGlobalId, newName);
            }
        });
        // Only the positive button deletes; the negative button has no listener, so it just closes
        // the dialog.
        findViewById(R.id.btn_delete).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage("是否删除该设备？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", (d, w) -> mPresenter.deleDev(devGlobalId, devUid))
                .show());
    }

    @Override
    public void changeDevName(String devName) {
        // The name the presenter reports is returned under msg together with type "1".
        finishActivityWithResult(Activity.RESULT_OK, new Intent().putExtra("type", "1").putExtra("msg", devName));
    }

    @Override
    public void deletdev() {
        finishActivityWithResult(Activity.RESULT_OK, new Intent().putExtra("type", "2"));
    }
}
