/*
 * Shows a door camera's live picture and lets the user save snapshots, record, and turn the sound
 * on or off. onCreate reads the uid and name and starts the connection, and receiveChannelInfo
 * starts the picture once the channel reports connected. Snapshots and recordings get their paths
 * from MediaFiles by camera name and uid, and onDestroy undoes the set-up in reverse order.
 */
package com.midelia.lib.bell;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.midelia.zhwy.R;
import com.tutk.IOTC.Camera;
import com.tutk.IOTC.IRegisterIOTCListener;
import com.tutk.IOTC.Monitor;


/**
 * Live view of a door camera (JK-CAMERA, over TUTK) by its uid: connects, shows it, and takes
 * snapshots and recordings into the camera folders the albums read.
 */
public class CameraDoorActivity extends AppCompatActivity implements IRegisterIOTCListener {

    public static final String DEV_UID = "DEV_UID";
    public static final String DEV_NICK_NAME = "DEV_NICK_NAME";

    private final Camera mCamera = new Camera();
    private String mUid;
    private String mName;
    private boolean mRecording;
    private boolean mListening;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_door);
        mUid = getIntent().getStringExtra(DEV_UID);
        mName = getIntent().getStringExtra(DEV_NICK_NAME);
        ((TextView) findViewById(R.id.tv_title)).setText(mName);
        status("连接中...");
        ((Monitor) findViewById(R.id.monitor)).attachCamera(mCamera, 0);
        // Channel 0 is used throughout: for the monitor, the start, listening and snapshots.
        mCamera.registerIOTCListener(this);
        mCamera.connect(mUid);
        mCamera.start(0, "admin", mUid);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_snapshot).setOnClickListener(v -> snapshot());
        findViewById(R.id.btn_record).setOnClickListener(v -> record());
        findViewById(R.id.btn_listen).setOnClickListener(v -> {
            // The flag flips first, so both the flag and the button text show the state just asked
            // for.
            mListening = !mListening;
            if (mListening) {
                mCamera.startListening(0);
            } else {
                mCamera.stopListening(0);
            }
            ((Button) v).setText(mListening ? "静音" : "声音");
        });
    }

    private void status(String text) {
        ((TextView) findViewById(R.id.tv_status)).setText(text);
    }

    @Override
    public void receiveChannelInfo(Camera camera, int channel, int state) {
        // Every other state counts as a failure and leaves the picture off.
        if (state == Camera.CONNECTION_STATE_CONNECTED) {
            status("在线");
            camera.startShow(channel);
        } else {
            status("连接失败");
        }
    }

    private void snapshot() {
        // If Snapshot(0) gives null, saveSnapshot returns false and the failure toast shows.
        boolean saved = MediaFiles.saveSnapshot(this, mCamera.Snapshot(0), mName, mUid);
        Toast.makeText(this, saved ? "保存成功！" : "保存失败！", Toast.LENGTH_SHORT).show();
    }

    private void record() {
        // When startRecording returns false, nothing changes: no toast appears, and the button
        // keeps its start text.
        if (mRecording) {
            mCamera.stopRecording();
            mRecording = false;
            Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
        } else if (mCamera.startRecording(MediaFiles.newFile(this, MediaFiles.RECORD, mName, mUid))) {
            mRecording = true;
            Toast.makeText(this, "开始录像", Toast.LENGTH_SHORT).show();
        }
        ((Button) findViewById(R.id.btn_record)).setText(mRecording ? "停止" : "录像");
    }

    @Override
    protected void onDestroy() {
        // Callbacks are stopped first, so none arrive while the monitor and the connection are
        // torn down.
        mCamera.unregisterIOTCListener(this);
        ((Monitor) findViewById(R.id.monitor)).deattachCamera();
        mCamera.disconnect();
        super.onDestroy();
    }
}
