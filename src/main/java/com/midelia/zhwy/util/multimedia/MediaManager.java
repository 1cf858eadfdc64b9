/*
 * A lazily created singleton that owns at most one MediaRecorder and one MediaPlayer; starting
 * either one first releases the one before it. Fields hold the path of the latest recording and
 * its start time, from which stopRecord works out the length. Callers start a recording, then stop
 * it or let the duration limit stop it, and then read the path and the length. play, pause, resume
 * and stop drive the single player.
 */
package com.midelia.zhwy.util.multimedia;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Records one voice message at a time from the microphone into a file, and plays a file back.
 */
public class MediaManager {

    private static final String TAG = "MediaManager";
    private static MediaManager instance;

    private MediaRecorder recorder;
    private MediaPlayer player;
    private String currentRecordFilePath;
    private long recordStart;
    private long recordTime;

    public static synchronized MediaManager getInstance() {
        if (instance == null) {
            instance = new MediaManager();
        }
        return instance;
    }

    /** Starts recording into a new file in dir; the recording stops by itself after maxDurationMs. */
    public void startRecord(RecordType type, String dir, int maxDurationMs) {
        // Ends any recording in progress, so its recorder is released before a new one opens the
        // microphone.
        stopRecord();
        new File(dir).mkdirs();
        // The file name is the current time in milliseconds followed by the type's suffix, such as
        // .amr.
        currentRecordFilePath = new File(dir, System.currentTimeMillis() + type.suffix).getAbsolutePath();
        recorder = new MediaRecorder();
        try {
            // MediaRecorder needs source, format, encoder and file set in this order before
            // prepare(); another order throws IllegalStateException.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(type.outputFormat);
            recorder.setAudioEncoder(type.audioEncoder);
            recorder.setOutputFile(currentRecordFilePath);
            recorder.setMaxDuration(maxDurationMs);
            // When the limit is reached the recorder stops on its own. The listener still calls
            // stopRecord, so the recorder is released and recordTime is set.
            recorder.setOnInfoListener((mr, what, extra) -> {
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                    stopRecord();
                }
            });
            recorder.prepare();
            recorder.start();
            recordStart = SystemClock.elapsedRealtime();
            // Cleared so that a read during recording gives 0, not the previous recording's
            // length.
            recordTime = 0;
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "startRecord", e);
            // After a failed start recorder is null, so a later stopRecord returns early.
            recorder.release();
            recorder = null;
        }
    }

    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        try {
            // stop() throws a RuntimeException when no data was recorded, for example right after
            // start. The exception is logged and the recorder is still released.
            recorder.stop();
        } catch (RuntimeException e) {
            Log.e(TAG, "stopRecord", e);
        }
        recorder.release();
        recorder = null;
        // Wall time since start. Example: started at 5000 ms and stopped at 8200 ms gives 3200 ms.
        // A call with no recorder returns earlier and leaves the value unchanged.
        recordTime = SystemClock.elapsedRealtime() - recordStart;
    }

    public String getCurrentRecordFilePath() {
        return currentRecordFilePath;
    }

    /** Length of the last finished recording in milliseconds. */
    public long getRecordTime() {
        return recordTime;
    }

    public void play(String path) {
        // Releases any current player first, so only one sound plays at a time.
        stop();
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            // When playback ends the player releases itself and becomes null, so pause and resume
            // then do nothing.
            player.setOnCompletionListener(mp -> stop());
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "play " + path, e);
            // Releases the half-built player so no MediaPlayer is left open.
            stop();
        }
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void resume() {
        if (player != null && !player.isPlaying()) {
            player.start();
        }
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
