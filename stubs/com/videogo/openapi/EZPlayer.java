// Stand-in for the EZVIZ open SDK player (a camera cloud): plays a camera of EZOpenSDK, reports to the handler, snaps and records frames.
package com.videogo.openapi;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;

import java.io.FileOutputStream;
import java.io.IOException;

public class EZPlayer {

    private final EZOpenSDK sdk;
    private final String serial;
    private String verifyCode;
    private Handler handler;
    private SurfaceHolder holder;
    private Bitmap frame;
    private boolean sound;

    EZPlayer(EZOpenSDK sdk, String serial) {
        this.sdk = sdk;
        this.serial = serial;
    }

    public void setPlayVerifyCode(String code) {
        verifyCode = code;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setSurfaceHold(SurfaceHolder holder) {
        this.holder = holder;
    }

    /** Answers 102 (playing) or 103 with the error to the handler. */
    public boolean startRealPlay() {
        int error = 0;
        try {
            EZOpenSDK.Device d = sdk.device(serial);
            if (!d.online) {
                error = 400901;
            } else if (d.validateCode != null && !d.validateCode.isEmpty() && !d.validateCode.equals(verifyCode)) {
                error = verifyCode == null ? 400035 : 400036;
            }
        } catch (BaseException e) {
            error = e.getErrorCode();
        }
        if (error == 0) {
            frame = Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.rgb(60, 120, 60));
            Canvas canvas = holder == null ? null : holder.lockCanvas();
            if (canvas != null) {
                canvas.drawBitmap(frame, 0, 0, null);
                holder.unlockCanvasAndPost(canvas);
            }
        }
        if (handler != null) {
            handler.sendMessage(error == 0 ? handler.obtainMessage(102) : handler.obtainMessage(103, new ErrorInfo(error)));
        }
        return error == 0;
    }

    public boolean stopRealPlay() {
        frame = null;
        return true;
    }

    public boolean openSound() {
        sound = frame != null;
        return sound;
    }

    public boolean closeSound() {
        sound = false;
        return true;
    }

    public Bitmap capturePicture() {
        return frame == null ? null : frame.copy(Bitmap.Config.ARGB_8888, false);
    }

    private FileOutputStream record;

    /** Records the playing frames into the file; false while nothing plays. */
    public boolean startLocalRecordWithFile(String path) {
        if (frame == null) {
            return false;
        }
        try {
            record = new FileOutputStream(path);
            // One JPEG of the current frame is written here, not the video recording the SDK
            // makes.
            frame.compress(Bitmap.CompressFormat.JPEG, 80, record);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public boolean stopLocalRecord() {
        if (record == null) {
            return false;
        }
        try {
            record.close();
        } catch (IOException ignored) {
        }
        record = null;
        return true;
    }

    /**
     * Voice talk does nothing here.
     */
    public void setVoiceTalkStatus(boolean on) {
    }

    public boolean stopVoiceTalk() {
        return true;
    }

    public void release() {
        stopLocalRecord();
        frame = null;
    }
}
