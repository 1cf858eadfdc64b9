// Stand-in for the xlink P2P camera SDK (a device SDK): a cloud of cameras in memory that are subscribed with their password MD5 and stream frames and sound while a media session is open.
package com.midelia.zhwy.youzaiyunsdk.twoway.util;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.midelia.zhwy.youzaiyunsdk.twoway.busbean.DeviceStateBus;
import com.midelia.zhwy.youzaiyunsdk.twoway.busbean.SubscribeResultBus;
import com.selrorel.lib.core.LoveBus;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class XLinkHelper {

    public interface MediaCallBack {
        void playMedia(ByteBuffer buffer);

        void changeReso(int width, int height);
    }

    /** A camera of the cloud. */
    static class Device {
        String passMd5;
        int productId;
        boolean online = true;
        final List<String> messages = new ArrayList<>();
    }

    private static final XLinkHelper INSTANCE = new XLinkHelper();
    private static final long FRAME_MS = 500;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Device> devices = new HashMap<>();
    private final Map<Integer, int[]> sessions = new LinkedHashMap<>();
    private final Map<Integer, String> sessionUids = new HashMap<>();
    private boolean loggedIn;
    private MediaCallBack media;
    private XlinkMediaCallBack cdk;
    private int width = 1280, height = 720, nextSession;
    private long audioPlayed;
    private FileOutputStream mp4;

    public static XLinkHelper getIntance() {
        return INSTANCE;
    }

    /** Adds a camera to the cloud (as its maker does); 261 is a pan/tilt camera. */
    public synchronized void addDevice(String uid, String password, int productId) {
        Device d = new Device();
        d.passMd5 = Md5Util.md5(password);
        d.productId = productId;
        devices.put(uid, d);
    }

    /** Puts the camera on or off line and tells the app. */
    public synchronized void setDeviceOnline(String uid, boolean online) {
        devices.get(uid).online = online;
        LoveBus.getLovelySeat().post(new DeviceStateBus(uid, online ? 1 : 0));
    }

    /** The messages the camera took, oldest first. */
    public synchronized List<String> messages(String uid) {
        return new ArrayList<>(devices.get(uid).messages);
    }

    /** How many media sessions are open on the camera. */
    public synchronized int openSessions(String uid) {
        int n = 0;
        for (int sid : sessions.keySet()) {
            if (uid.equals(sessionUids.get(sid))) n++;
        }
        return n;
    }

    /** Bytes of sound played so far. */
    public synchronized long audioPlayed() {
        return audioPlayed;
    }

    public synchronized void login() {
        loggedIn = true;
    }

    public synchronized void logout() {
        loggedIn = false;
        sessions.clear();
    }

    /** -1 before signing in; the result comes as a SubscribeResultBus. */
    public synchronized int subscribeXLink(String uid, String passMd5) {
        if (!loggedIn) {
            return -1;
        }
        Device d = devices.get(uid);
        boolean taken = d != null && d.passMd5.equals(passMd5);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("product_uid", uid);
        result.put("product_status", d != null && d.online);
        result.put("product_id", d == null ? 0 : d.productId);
        LoveBus.getLovelySeat().post(new SubscribeResultBus(new Gson().toJson(result), String.valueOf(taken)));
        return 0;
    }

    public synchronized void setMediaCallBack(MediaCallBack callBack) {
        media = callBack;
    }

    public synchronized void setCdkMediaCallBack(XlinkMediaCallBack callBack) {
        cdk = callBack;
    }

    public synchronized void initMediaPlayer(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Opens a session on an online camera (its handle, or -1); its data comes every half second until closed. */
    public synchronized int openMediaSession(String uid, int type, int opt) {
        Device d = devices.get(uid);
        if (!loggedIn || d == null || !d.online) {
            return -1;
        }
        int sid = ++nextSession;
        sessions.put(sid, new int[]{type});
        sessionUids.put(sid, uid);
        main.postDelayed(() -> deliver(sid), FRAME_MS);
        return sid;
    }

    private void deliver(int sid) {
        XlinkMediaCallBack to;
        int type;
        synchronized (this) {
            int[] s = sessions.get(sid);
            Device d = devices.get(sessionUids.get(sid));
            if (s == null || !loggedIn || d == null || !d.online) {
                return;
            }
            to = cdk;
            type = s[0];
        }
        byte[] data = new byte[type == Constant.AUDIO ? 320 : 64];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (sid + i);
        }
        if (to != null) {
            to.xcloudMediaCallBack(sid, type, width, height, data, data.length);
        }
        main.postDelayed(() -> deliver(sid), FRAME_MS);
    }

    public synchronized void closedMediaSession(int sid, int type) {
        sessions.remove(sid);
        sessionUids.remove(sid);
    }

    /** Decodes a frame into RGB 565 at the player's size and hands it to the media callback. */
    public void addToMediaQueue(int hParam, int lParam, byte[] bytes, int len) {
        MediaCallBack to;
        ByteBuffer frame;
        synchronized (this) {
            to = media;
            frame = ByteBuffer.allocate(width * height * 2);
        }
        for (int i = 0; i + 1 < frame.capacity(); i += 2) {
            frame.put(i, bytes[(i / 2) % len]);
        }
        if (to != null) {
            to.playMedia(frame);
        }
    }

    public synchronized void playVideo(byte[] bytes, int len) {
        audioPlayed += len;
    }

    public void AACEncoderInit(int channels, int type, int rate, int bits) {
    }

    /** Copies the sound into out as the encoded chunk; answers its length. */
    public int AACEncoderEncode(byte[] in, int len, byte[] out) {
        int n = Math.min(len, out.length);
        System.arraycopy(in, 0, out, 0, n);
        return n;
    }

    public void AACEncoderDestroy() {
    }

    public synchronized void XMP4Open(String path, int flags) {
        XMP4RECClose();
        try {
            mp4 = new FileOutputStream(path);
        } catch (IOException e) {
            mp4 = null;
        }
    }

    public void XMP4RECSetVideoParam(int width, int height, int fps) {
    }

    public synchronized void XMP4RECWriteData(int track, byte[] data, int len) {
        if (mp4 != null) {
            try {
                mp4.write(data, 0, len);
            } catch (IOException ignored) {
            }
        }
    }

    public synchronized void XMP4RECClose() {
        if (mp4 != null) {
            try {
                mp4.close();
            } catch (IOException ignored) {
            }
            mp4 = null;
        }
    }

    public synchronized void stopRecord() {
        XMP4RECClose();
    }

    public synchronized void destoryWork() {
        media = null;
        cdk = null;
    }

    /** Sends a JSON message to an online camera; -1 when it can't be reached. */
    public synchronized int postXLinkMessage(String uid, String json) {
        Device d = devices.get(uid);
        if (!loggedIn || d == null || !d.online) {
            return -1;
        }
        d.messages.add(json);
        return 0;
    }
}
