// Stand-in for the TUTK IOTC camera link (a device SDK): connects to a camera by uid, shows its frames on a Monitor, listens, snaps and records them.
package com.tutk.IOTC;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class Camera {

    public static final int CONNECTION_STATE_CONNECTING = 1;
    public static final int CONNECTION_STATE_CONNECTED = 2;
    public static final int CONNECTION_STATE_DISCONNECTED = 3;
    public static final int CONNECTION_STATE_WRONG_PASSWORD = 5;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<IRegisterIOTCListener> listeners = new ArrayList<>();
    private String uid;
    private boolean connected;
    private boolean showing;
    private boolean listening;
    private Monitor monitor;
    private Bitmap frame;
    private FileOutputStream record;

    public void registerIOTCListener(IRegisterIOTCListener listener) {
        listeners.add(listener);
    }

    public void unregisterIOTCListener(IRegisterIOTCListener listener) {
        listeners.remove(listener);
    }

    public void connect(String uid) {
        this.uid = uid;
    }

    /** Opens the channel with the camera's account; an empty uid or password is refused. */
    public void start(int channel, String account, String password) {
        // No network is used, and the account is never checked, while the device SDK reports the
        // camera's own answer.
        final int state = uid == null || uid.isEmpty() || password == null || password.isEmpty()
                ? CONNECTION_STATE_WRONG_PASSWORD : CONNECTION_STATE_CONNECTED;
        connected = state == CONNECTION_STATE_CONNECTED;
        main.post(() -> {
            for (IRegisterIOTCListener l : new ArrayList<>(listeners)) {
                l.receiveChannelInfo(this, channel, state);
            }
        });
    }

    public boolean isChannelConnected(int channel) {
        return connected;
    }

    void attach(Monitor monitor) {
        this.monitor = monitor;
    }

    public void startShow(int channel) {
        if (!connected) {
            return;
        }
        showing = true;
        // One still frame of a single colour is drawn once and never updated, while the device SDK
        // decodes the camera's live video.
        frame = Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.rgb(40, 90, 140));
        if (monitor != null) {
            main.post(() -> monitor.draw(frame));
        }
        writeFrame();
    }

    public void stopShow(int channel) {
        showing = false;
    }

    public void startListening(int channel) {
        listening = connected;
    }

    public void stopListening(int channel) {
        listening = false;
    }

    public boolean isListening() {
        return listening;
    }

    /** The frame on show, or null while nothing shows. */
    public Bitmap Snapshot(int channel) {
        return showing ? frame.copy(Bitmap.Config.ARGB_8888, false) : null;
    }

    /** Records the frames on show into the file; false when nothing shows or the file can't be made. */
    public boolean startRecording(String path) {
        if (!showing) {
            return false;
        }
        try {
            record = new FileOutputStream(path);
        } catch (IOException e) {
            return false;
        }
        writeFrame();
        return true;
    }

    public void stopRecording() {
        if (record != null) {
            try {
                record.close();
            } catch (IOException ignored) {
            }
            record = null;
        }
    }

    private void writeFrame() {
        if (record == null || frame == null) {
            return;
        }
        ByteBuffer buf = ByteBuffer.allocate(frame.getByteCount());
        frame.copyPixelsToBuffer(buf);
        try {
            record.write(buf.array());
        } catch (IOException ignored) {
        }
    }

    public void disconnect() {
        stopRecording();
        showing = false;
        listening = false;
        connected = false;
    }
}
