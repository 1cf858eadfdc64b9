// Stand-in for the Baidu Map SDK's MapView: a plain view that holds one BaiduMap, no map tiles, written for this project.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    /** The application, for the search stand-ins, which the real SDK learns at initialisation. */
    static Context appContext;

    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Empty, like the lifecycle calls below; the real MapView shows these controls and pauses,
     * resumes and frees its map.
     */
    public void showScaleControl(boolean show) {
    }

    public void showZoomControls(boolean show) {
    }

    public void onCreate(Context context, Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }
}
