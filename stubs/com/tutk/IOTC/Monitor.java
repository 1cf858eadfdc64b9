// Stand-in for the TUTK IOTC video view (a device SDK): a SurfaceView that draws the frames of the Camera attached to it.
package com.tutk.IOTC;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class Monitor extends SurfaceView {

    private Camera mCamera;

    public Monitor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachCamera(Camera camera, int channel) {
        mCamera = camera;
        camera.attach(this);
    }

    public void deattachCamera() {
        if (mCamera != null) {
            mCamera.attach(null);
            mCamera = null;
        }
    }

    /** Draws a frame scaled to the view, when the surface is there. */
    void draw(Bitmap frame) {
        Canvas canvas = getHolder().lockCanvas();
        if (canvas != null) {
            canvas.drawBitmap(frame, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
            getHolder().unlockCanvasAndPost(canvas);
        }
    }
}
