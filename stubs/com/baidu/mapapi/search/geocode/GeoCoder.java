// Stand-in for the Baidu Map SDK's GeoCoder: reverse geocoding through Android's Geocoder instead of Baidu's server, written for this project.
package com.baidu.mapapi.search.geocode;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * Looks the point up on a worker thread and answers the listener on the main thread: the first
 * address line found, or RESULT_NOT_FOUND.
 */
public class GeoCoder {

    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** Releases the listener; a lookup still under way then answers no one. */
    public void destroy() {
        listener = null;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null || MapView.getAppContext() == null) {
            return false;
        }
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            ReverseGeoCodeResult result = new ReverseGeoCodeResult();
            try {
                List<Address> found = new Geocoder(MapView.getAppContext())
                        .getFromLocation(option.location.latitude, option.location.longitude, 1);
                if (found != null && !found.isEmpty() && found.get(0).getAddressLine(0) != null) {
                    result.address = found.get(0).getAddressLine(0);
                } else {
                    result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
                }
            } catch (Exception e) {
                result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            }
            main.post(() -> {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            });
        }, "geocoder").start();
        return true;
    }
}
