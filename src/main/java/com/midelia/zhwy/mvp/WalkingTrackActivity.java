/*
 * Shows one day's walking track on a Baidu map and lets the user step between days. The date label
 * is the only record of the current day. The previous and next buttons read it through
 * getShowDate, ask the presenter for the neighbouring date string, write that string back and
 * request that day's trail. The presenter answers through the contract methods: drawline draws the
 * route, moveToposition places the markers and moves the camera, reverseGeoCode fills the address
 * line, and the no-data calls toggle the empty overlay. The MapView is driven by forwarding each
 * lifecycle stage to it.
 */
package com.midelia.zhwy.mvp;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.midelia.zhwy.R;
import com.midelia.zhwy.mvp.contract.IWalkingTrackContract;
import com.midelia.zhwy.mvp.dagger.DaggerWalkingTrackComponent;
import com.midelia.zhwy.mvp.dagger.WalkingTrackModule;
import com.midelia.zhwy.mvp.presenter.IBaseActivityPresenter;
import com.midelia.zhwy.mvp.presenter.IWalkingTrackPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 行走轨迹: a day's track of the person in the "id" extra on the map, with start and end markers,
 * the address of the last point, and the previous and next day.
 */
public class WalkingTrackActivity extends ToolbarActivity implements IWalkingTrackContract {

    /**
     * Assigned by the component during construction, so it is already set when onCreate and the
     * click handlers use it.
     */
    @Inject
    IWalkingTrackPresenter mPresenter;

    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private TextView mTvShowDate;
    private TextView mTvLocation;

    /**
     * Injection runs in the constructor rather than in onCreate, so mPresenter is set before
     * providePresenter or any lifecycle callback can be reached; the module is handed this
     * activity.
     */
    public WalkingTrackActivity() {
        DaggerWalkingTrackComponent.builder()
                .walkingTrackModule(WalkingTrackModule.getInstant(this)).build().inject(this);
    }

    @Override
    protected IBaseActivityPresenter providePresenter() {
        return mPresenter;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_walking_track;
    }

    @Override
    public boolean canBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("行走轨迹");
        mMapView = (MapView) findViewById(R.id.mapView);
        mMapView.onCreate(this, savedInstanceState);
        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        mTvShowDate = (TextView) findViewById(R.id.tv_showDate);
        mTvLocation = (TextView) findViewById(R.id.tv_location);
        // The label is filled before the presenter's onCreate, so getShowDate already returns a
        // date if the presenter reads it then.
        mTvShowDate.setText(mPresenter.getNowDate());
        // Both buttons take the new day from the date text currently shown, with a step of 1. The
        // presenter's getDateStr and getDateStrAdd compute the string that becomes the new label.
        findViewById(R.id.btn_Less).setOnClickListener(v -> showDay(mPresenter.getDateStr(getShowDate(), 1)));
        findViewById(R.id.btn_Add).setOnClickListener(v -> showDay(mPresenter.getDateStrAdd(getShowDate(), 1)));
        mPresenter.onCreate(savedInstanceState);
    }

    /**
     * Resets the screen before asking for a new day, so no route, marker or address from the old
     * day remains if the new request draws nothing. The same day is passed as both the start and
     * the end of the range.
     */
    private void showDay(String day) {
        // Written first so that the next button press steps from this day, not from the old one.
        mTvShowDate.setText(day);
        mBaiduMap.clear();
        // Cleared here because reverseGeoCode writes only on success; a failed lookup would
        // otherwise leave the old day's address on screen.
        mTvLocation.setText("");
        mPresenter.stickGetTrail(day, day);
    }

    @Override
    public void hideNoDataUi() {
        findViewById(R.id.rl_nodata).setVisibility(View.GONE);
    }

    @Override
    public void showNoDataUi() {
        findViewById(R.id.rl_nodata).setVisibility(View.VISIBLE);
    }

    @Override
    public void reverseGeoCode(LatLng point) {
        // A new GeoCoder is created for every request and destroyed in its own reverse callback,
        // so overlapping requests never share an instance.
        GeoCoder geoCoder = GeoCoder.newInstance();
        // The listener is registered before the request on the last line is sent.
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                geoCoder.destroy();
                // On a null result or any error code the label stays as it was, which is empty
                // after showDay.
                if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                    mTvLocation.setText(result.getAddress());
                }
            }
        });
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(point));
    }

    /** Start and end markers, and the camera on the end at a zoom that takes in both. */
    @Override
    public void moveToposition(LatLng start, LatLng end) {
        // Scale thresholds from widest to narrowest, compared with the start–end distance to
        // choose the zoom.
        int[] scale = {2000000, 1000000, 500000, 200000, 100000, 50000, 25000, 20000, 10000, 5000, 2000, 1000, 500, 100, 50, 20, 0};
        // The cast drops any fractional part of the distance.
        int distance = (int) DistanceUtil.getDistance(start, end);
        int i = 0;
        // The array descends, so this counts the leading entries that are not smaller than the
        // distance. A distance of 3000 passes 2000000 down to 5000, giving i = 10 and zoom 14. A
        // distance of 0 passes every entry, including the final 0, giving i = 17 and zoom 21.
        // Anything above 2000000 gives i = 0 and zoom 4.
        while (i < scale.length && scale[i] >= distance) {
            i++;
        }
        List<OverlayOptions> markers = new ArrayList<>();
        markers.add(new MarkerOptions().position(start).icon(BitmapDescriptorFactory.fromResource(R.drawable.start_poin)).zIndex(8));
        markers.add(new MarkerOptions().position(end).icon(BitmapDescriptorFactory.fromResource(R.drawable.end_poin)).zIndex(8));
        // Centres on the end point. Given the loop above, the zoom is always between 4 and 21.
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(end, i + 4));
        mBaiduMap.addOverlays(markers);
    }

    @Override
    public void drawline(List<LatLng> latLngList) {
        // Clearing here also removes any markers, so moveToposition must run after drawline for
        // its markers to stay visible.
        mBaiduMap.clear();
        // An opaque line of width 10.
        mBaiduMap.addOverlay(new PolylineOptions().points(latLngList).width(10).color(Color.argb(255, 62, 180, 218)));
    }

    @Override
    public String getShowDate() {
        // Trimmed so that surrounding whitespace in the label is not passed on as part of the
        // date.
        return mTvShowDate.getText().toString().trim();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView is not tied to the activity lifecycle by itself, so each stage is forwarded
        // to it here and in onPause and onDestroy.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before the base class teardown runs.
        mMapView.onDestroy();
        super.onDestroy();
    }
}
