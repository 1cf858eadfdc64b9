/*
 * Wraps one Baidu LocationClient in a lazily created shared instance. getInstance builds the
 * client and registers a listener, an option setter picks one-shot or repeating scans, and
 * getLocation stores a callback and starts the client. Each fix reaches the inner listener, which
 * sends it to the stored callback as a success or a failure. The callback field is shared, so each
 * getLocation call replaces the receiver for all later fixes.
 */
package com.selrorel.lib.bdlocation;

import android.content.Context;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class BdLocationHelper {

    private static  final String TAG = "BdLocationHelper";

    /**
     * Set on the first getInstance call and returned on every later call.
     */
    private static BdLocationHelper helper;

    private OnLocationCallback mCallback;

    private LocationClient mLocationClient;

    private BDLocationListener myListener;

    /**
     * Only the first call's context builds the client; contexts passed on later calls are ignored.
     */
    public static BdLocationHelper getInstance(Context context) {
        if (helper == null) {
            helper = new BdLocationHelper();
            helper.init(context);
        }
        return helper;
    }

    private void init(Context context) {
        mLocationClient = new LocationClient(context);
        BDLocationListener myListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myListener);
    }

    /**
     * Keeps the client's current option object when there is one, then sets a scan span of 0 and
     * turns location notify off, for a single request.
     */
    public void setOnceScan() {
        LocationClientOption option = mLocationClient.getLocOption();
        if (option == null) {
            option = new LocationClientOption();
        }
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        option.setIsNeedAddress(true);//返回的定位结果包含地址信息
        option.setOpenGps(true);
        option.setLocationNotify(false);
        option.setIsNeedLocationDescribe(true);
        option.setIgnoreKillProcess(false);//设置是否在stop的时候杀死定位进程
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);//设置是否允许模拟GPS结果
        option.setScanSpan(0);
        mLocationClient.setLocOption(option);
    }

    /**
     * Uses the same settings as setOnceScan, except that notify is on and the scan span is the
     * interval passed in, so fixes repeat.
     */
    public void setRecycleScan(int minTimeInterval) {
        LocationClientOption option = mLocationClient.getLocOption();
        if (option == null) {
            option = new LocationClientOption();
        }
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        option.setIsNeedAddress(true);//返回的定位结果包含地址信息
        option.setOpenGps(true);//设置是否开启gps定位
        option.setIsNeedLocationDescribe(true);//设置是否需要位置语义化结果
        option.setIgnoreKillProcess(false);//设置是否在stop的时候杀死定位进程
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);//设置是否允许模拟GPS结果
        option.setLocationNotify(true);

        option.setScanSpan(minTimeInterval);
        mLocationClient.setLocOption(option);
    }

    public LocationClient getLocationClient() {
        return mLocationClient;
    }

    /**
     * The callback stays stored after a fix, so repeating scans keep delivering to it until
     * another call replaces it.
     */
    public void getLocation(OnLocationCallback callback) {
        this.mCallback = callback;
        mLocationClient.start();
    }

    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            Log.d(TAG, bdLocation.getAddrStr() + "lat:" + bdLocation.getLatitude() + "lng:" + bdLocation.getLongitude());
            // Fixes that arrive before any getLocation call are logged and dropped.
            if (mCallback == null) {
                Log.e(TAG, "callback is null");
                return;
            }
            // Criteria, server and network errors, and the 505 code, are reported as failures;
            // every other type counts as a fix.
            final int result = bdLocation.getLocType();

            // 505: key check failed
            if (result == BDLocation.TypeCriteriaException ||
                    result == BDLocation.TypeServerError ||
                    result == BDLocation.TypeNetWorkException ||
                    result == 505 ) {
                mCallback.onFailLocation(mLocationClient);
                return;
            }
            mCallback.onReceiveLocation(mLocationClient, bdLocation);
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    }

    /**
     * Both methods receive the client, so the receiver can stop or restart it.
     */
    public interface OnLocationCallback {
        public void onReceiveLocation(LocationClient client, BDLocation bdLocation);
        public void onFailLocation(LocationClient client);
    }
}
