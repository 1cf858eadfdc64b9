/*
 * Base screen that records a voice clip to a local AMR file, plays it back and passes it to the
 * subclass's send. A non-null mRecorder marks a recording in progress, so the record button checks
 * it to toggle between startRecord and voiceEnd. The send button refuses while recording or before
 * any clip exists, and onDestroy ends any running recording.
 */
package com.midelia.zhwy.mvp;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.contract.IVoiceMessagContract;
import com.midelia.zhwy.util.FileUtils;

import java.io.File;

/**
 * A screen that records a voice clip (record starts, a second press ends it), plays it back and
 * sends it through {@link #send(File)}; the switch shows the text box instead of the recorder.
 */
public abstract class VoiceRecordActivity extends ToolbarActivity implements IVoiceMessagContract {

    /**
     * Null before the first recording and after a failed start or stop; otherwise the last clip.
     */
    protected File mVoiceFile;
    protected int mVoiceLength;
    private MediaRecorder mRecorder;
    private long mRecordStart;
    private boolean mVoiceMode = true;

    protected abstract void send(File voiceFile);

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_voice_message;
    }

    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.btn_record).setOnClickListener(v -> {
            if (mRecorder == null) {
                startRecord();
            } else {
                voiceEnd();
            }
        });
        findViewById(R.id.btn_play).setOnClickListener(v -> voicePlay());
        findViewById(R.id.btn_switch).setOnClickListener(v -> {
            if (mVoiceMode) {
                swichText();
            } else {
                swichVoice();
            }
        });
        findViewById(R.id.btn_send).setOnClickListener(v -> {
            if (mVoiceFile == null || mRecorder != null) {
                showToast("请先录音！");
            } else {
                send(mVoiceFile);
            }
        });
        // Starts in voice mode: text box hidden, record button shown.
        swichVoice();
    }

    private void startRecord() {
        File dir = new File(FileUtils.VoiceRecordDir);
        dir.mkdirs();
        // Files are named by the current time in milliseconds, so each recording gets a new file.
        mVoiceFile = new File(dir, System.currentTimeMillis() + ".amr");
        mRecorder = new MediaRecorder();
        try {
            // MediaRecorder needs source, output format, encoder, output file, prepare and start
            // in this order; a call that throws lands in the catch.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mVoiceFile.createNewFile();
            mRecorder.setOutputFile(mVoiceFile.getPath());
            mRecorder.prepare();
            mRecorder.start();
            mRecordStart = System.currentTimeMillis();
            ((Button) findViewById(R.id.btn_record)).setText("结束");
        } catch (Exception e) {
            // Release the recorder and reset both fields, so the next press tries a fresh start
            // and send still refuses.
            mRecorder.release();
            mRecorder = null;
            mVoiceFile = null;
            showToast("录音失败，请检查录音权限！");
        }
    }

    @Override
    public void swichVoice() {
        mVoiceMode = true;
        findViewById(R.id.et_text).setVisibility(View.GONE);
        findViewById(R.id.btn_record).setVisibility(View.VISIBLE);
        ((Button) findViewById(R.id.btn_switch)).setText("文字");
    }

    @Override
    public void swichText() {
        mVoiceMode = false;
        findViewById(R.id.et_text).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_record).setVisibility(View.GONE);
        ((Button) findViewById(R.id.btn_switch)).setText("语音");
    }

    /** Ends the recording; its length in milliseconds goes with the message. */
    @Override
    public void voiceEnd() {
        if (mRecorder == null) {
            return;
        }
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid audio was captured, for
            // example when stopped right after start. The clip is then dropped so it cannot be
            // played or sent.
            mRecorder.stop();
        } catch (RuntimeException e) {
            mVoiceFile = null;
        }
        mRecorder.release();
        mRecorder = null;
        // For example, started at 10000 ms and stopped at 13500 ms gives 3500.
        mVoiceLength = (int) (System.currentTimeMillis() - mRecordStart);
        ((Button) findViewById(R.id.btn_record)).setText("录音");
    }

    @Override
    public void voicePlay() {
        if (mVoiceFile == null) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(mVoiceFile.getPath());
            // Each playback uses a new player that releases itself when done, so separate presses
            // never share one.
            player.setOnCompletionListener(MediaPlayer::release);
            player.prepare();
            player.start();
        } catch (Exception e) {
            player.release();
            showToast("播放失败！");
        }
    }

    @Override
    protected void onDestroy() {
        // Stops and releases a running recorder so the microphone is not held after the screen is
        // destroyed.
        voiceEnd();
        super.onDestroy();
    }

    protected String typedText() {
        return ((EditText) findViewById(R.id.et_text)).getText().toString();
    }
}
