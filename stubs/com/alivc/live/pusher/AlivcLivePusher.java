// Stand-in for the Alibaba live pusher (a streaming host): previews on a SurfaceView and "pushes" to an rtmp address, reporting each step to its listeners.
package com.alivc.live.pusher;

import android.content.Context;
import android.view.SurfaceView;

public class AlivcLivePusher {

    private AlivcLivePushConfig config;
    private AlivcLivePushInfoListener info;
    private AlivcLivePushNetworkListener network;
    private AlivcLivePushErrorListener errors;
    private AlivcLivePushError lastError = new AlivcLivePushError(0, "");
    private boolean previewing;
    private String url;

    public void init(Context context, AlivcLivePushConfig config) {
        if (config == null) {
            throw new IllegalArgumentException("config");
        }
        this.config = config;
    }

    public void setLivePushInfoListener(AlivcLivePushInfoListener listener) {
        info = listener;
    }

    public void setLivePushNetworkListener(AlivcLivePushNetworkListener listener) {
        network = listener;
    }

    public void setLivePushErrorListener(AlivcLivePushErrorListener listener) {
        errors = listener;
    }

    /**
     * The view is ignored and nothing is drawn on it, unlike the real pusher, which renders the
     * camera preview there.
     */
    public void startPreview(SurfaceView view) {
        previewing = true;
        if (info != null) {
            info.onPreviewStarted(this);
            info.onFirstFramePreviewed(this);
        }
    }

    /** Only an rtmp address is taken; another is a failed connection. */
    public void startPush(String url) {
        if (!previewing) {
            throw new IllegalStateException("startPush before preview");
        }
        if (url == null || !url.startsWith("rtmp://")) {
            lastError = new AlivcLivePushError(-1, "invalid url " + url);
            if (network != null) {
                network.onConnectFail(this);
            }
            return;
        }
        // Nothing is sent here; the real pusher streams to this address.
        this.url = url;
        if (info != null) {
            info.onPushStarted(this);
        }
    }

    public void pause() {
        if (url != null && info != null) {
            info.onPushPauesed(this);
        }
    }

    public void resume() {
        if (url != null && info != null) {
            info.onPushResumed(this);
        }
    }

    public void stopPush() {
        if (url != null) {
            url = null;
            if (info != null) {
                info.onPushStoped(this);
            }
        }
    }

    public void destroy() {
        previewing = false;
        url = null;
    }

    public AlivcLivePushError getLastError() {
        return lastError;
    }
}
