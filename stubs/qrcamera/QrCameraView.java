// Stand-in for a QR-scanning camera preview: there is no camera here, so a code is put in front of it with QrCameraView.present(text) and each started view reads it.
package qrcamera;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class QrCameraView extends View {

    public interface Listener {
        void onCode(String text);
    }

    private static final List<QrCameraView> scanning = new ArrayList<>();
    private static final Handler main = new Handler(Looper.getMainLooper());
    private Listener listener;

    public QrCameraView(Context context) {
        super(context);
    }

    public QrCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Opens the camera and reads codes until {@link #stop()}. */
    public void start() {
        synchronized (scanning) {
            if (!scanning.contains(this)) {
                scanning.add(this);
            }
        }
    }

    public void stop() {
        synchronized (scanning) {
            scanning.remove(this);
        }
    }

    /** Shows a code to the camera; every started view reads it once, on the main thread. Returns whether one was scanning. */
    public static boolean present(final String text) {
        final List<QrCameraView> views;
        synchronized (scanning) {
            views = new ArrayList<>(scanning);
        }
        for (final QrCameraView view : views) {
            main.post(() -> {
                if (view.listener != null && scanning.contains(view)) {
                    view.listener.onCode(text);
                }
            });
        }
        return !views.isEmpty();
    }
}
