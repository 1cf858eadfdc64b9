/*
 * Shows on a Baidu map the recorded path for the id passed in the intent, one day at a time, with
 * buttons that step the day back or forward. onCreate binds the views, prepares the map and
 * requests today's track. Each button shifts the date in mTvShowDate by one day and calls
 * changeMap again. changeMap fetches that day's positions on an IO thread and handles the reply on
 * the main thread: drawline clears the map and draws the path, moveToposition adds the start and
 * end markers and zooms by their distance, and reverseGeoCode writes the last point's address into
 * mTvLocation. mTvShowDate's text is shared state: it is both the day requested and the check that
 * a reply still matches the day on show.
 */
package com.midelia.zhwy.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.selrorel.lib.restapi.vo.basiccommon.PositionVo;
import com.midelia.zhwy.SelrorelFactory;
import com.midelia.zhwy.R;
import com.midelia.zhwy.ui.base.ToolbarActivity;
import com.midelia.zhwy.util.PreferencesProvider;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Deprecated
public class WalkingTrackActivity extends ToolbarActivity {

    @Bind(R.id.v_barpadding)
    TextView mVBarpadding;
    @Bind(R.id.tv_title)
    TextSwitcher mTvTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.btn_Less)
    Button mBtnLess;
    @Bind(R.id.tv_showDate)
    TextView mTvShowDate;
    @Bind(R.id.btn_Add)
    Button mBtnAdd;
    @Bind(R.id.mapView)
    MapView mMapView;
    /**
     * Map controller taken from mMapView in initMapView. Every overlay, clear and camera move goes
     * through it.
     */
    private BaiduMap mBaiduMap;
    @Bind(R.id.tv_location)
    TextView mTvLocation;
    @Bind(R.id.iv_nodata)
    ImageView mIvNodata;
    @Bind(R.id.rl_nodata)
    RelativeLayout mRlNodata;
    /**
     * Holds the polyline from the latest drawline call. The next mBaiduMap.clear() removes it from
     * the map.
     */
    private Polyline mVirtureRoad;
    private Marker mMoveMarker;
    private static final int TIME_INTERVAL = 80;
    private static final double DISTANCE = 0.0001;
    private Handler mHandler;


    /**
     * Raw positions from the latest successful response. It is replaced as a whole by
     * value.getDataList() rather than appended to.
     */
    private List<PositionVo> mList = new ArrayList<>();
    /**
     * Points built from mList in the same order. Index 0 becomes the start marker; the last index
     * becomes the end marker and the point whose address is looked up.
     */
    private List<LatLng> loadData = new ArrayList<>();
    /**
     * Overwritten in onCreate from the "id" intent extra and passed as the first argument of every
     * stickGetTrail request.
     */
    private String id = "";

    @Override
    protected int provideContentViewId() {
        return R.layout.lay_movements;
    }

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are bound here, before mMapView is used on the following lines. Until bind runs
        // they are null.
        ButterKnife.bind(this);
        setTitle("行走轨迹");
        id = getIntent().getStringExtra("id");
        // The map's lifecycle starts here with the saved state. The lifecycle overrides further
        // down forward the later events to it.
        mMapView.onCreate(this,savedInstanceState);
        mHandler=new Handler(Looper.getMainLooper());
        initMapView();
        // initMapView runs first, so mBaiduMap already exists when the request started by initData
        // draws on it.
        initData();
    }

    private void initMapView() {
        mBaiduMap = mMapView.getMap();
        // Hides whichever view sits at index 1 inside the MapView, but only when it is an
        // ImageView or ZoomControls. With fewer children, getChildAt returns null and nothing
        // changes.
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        //不显示比例尺控件
        mMapView.showScaleControl(false);
        //不显示缩放控件
        mMapView.showZoomControls(false);


    }

    @Override
    public boolean canBack() {
        return true;
    }

    private void initData() {
        // The date text is set before changeMap is called, because a response is drawn only when
        // its day equals this text.
        mTvShowDate.setText(""+getNowDate());
        String day = getNowDate();
        changeMap(day);

    }

    private void initNowPosion(LatLng posion) {
        reverseGeoCode(posion);


    }

    private void reverseGeoCode(LatLng latLng) {

        // A new GeoCoder is made per lookup and destroyed once it answers. The address arrives
        // later through the listener, not as a return value.
        GeoCoder geoCoder = GeoCoder.newInstance();
        OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // The coder is released before the result is checked, so it is freed on failed
                // lookups too. On a null result or an error code the label keeps its previous
                // text.
                geoCoder.destroy();
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    return;
                }
                mTvLocation.setText("" + result.getAddress());
            }


            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                }
            }
        };
        geoCoder.setOnGetGeoCodeResultListener(listener);
        // Starts the asynchronous lookup. The listener is set on the line before, so the answer
        // reaches it.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }

    private void moveToposition(LatLng fristPosion, LatLng endPosion) {
        // Start and end markers use separate drawables and zIndex 8. They are added to the map at
        // the end of the method, after the camera move is requested.
        BitmapDescriptor startIcon = BitmapDescriptorFactory.fromResource(R.drawable.start_poin);
        OverlayOptions startOption = new MarkerOptions()
                .position(fristPosion)
                .icon(startIcon).zIndex(8).draggable(true);
        BitmapDescriptor endIcon = BitmapDescriptorFactory.fromResource(R.drawable.end_poin);
        OverlayOptions endOption = new MarkerOptions()
                .position(endPosion)
                .icon(endIcon).zIndex(8).draggable(true);

        int zoomLevel =0;
        // Seventeen thresholds in metres, in descending order. With the offset of 4 added after
        // the loop, the result covers zoom levels 4 through 21.
        int[] zoomDistances ={ 2000000,1000000,500000,200000,100000,50000,25000,20000,10000,5000,2000,1000,500,100,50,20,0};

        // The distance between start and end is truncated to whole metres before it is compared
        // with zoomDistances.
        int distance = (int)DistanceUtil.getDistance(fristPosion,endPosion);

        // 按两点距离选取缩放级别
        int i;
        // zoomDistances lists distances in metres, largest first. The loop stops at the first entry
        // smaller than distance, and i<17 keeps it inside the 17 entries. For distance=3000,
        // zoomDistances[9]=5000 is still at least 3000 but zoomDistances[10]=2000 is not, so i=10
        // and the zoom is 14. For distance=0 the loop runs to i=17 (zoom 21). Anything over
        // 2,000,000 gives i=0 (zoom 4).
        for(i=0; i<17 && zoomDistances[i] >= distance ; i++);
        zoomLevel = i+4;


        List<OverlayOptions> overlay = new ArrayList<>();
        overlay.add(startOption);
        overlay.add(endOption);

        mBaiduMap.getMaxZoomLevel();
        // The camera centres on the end point rather than the midpoint, at the zoom chosen from
        // the start-to-end distance.
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(endPosion,zoomLevel);
        mBaiduMap.animateMapStatus(update);
        // Markers are added after drawline has already cleared the map, so they appear together
        // with the polyline. A later drawline call would remove them.
        mBaiduMap.addOverlays(overlay);
    }


    private void drawline(List<LatLng> list) {
        // Clearing first removes the previous day's polyline and markers. changeMap only calls
        // this with two or more points.
        mBaiduMap.clear();
        OverlayOptions polylineOptions = new PolylineOptions()
                .points(list) //设置折线的节点数据列表
                .width(10) //设置折线的宽度
                .color(Color.argb(255, 62, 180, 218));
        mVirtureRoad = (Polyline) mBaiduMap.addOverlay(polylineOptions);
    }


    /**
     * 获取直线的斜率
     *
     * @param fromPoint 起始点经纬度
     * @param toPoint   目的点经纬度
     * @return 两点经度相同时返回 Double.MAX_VALUE
     */
    private double getSlope(LatLng fromPoint, LatLng toPoint) {
        // Slope is latitude change over longitude change. From (30.000, 120.000) to (30.001,
        // 120.002) it is 0.001 / 0.002 = 0.5. Equal longitudes would make the divisor zero, hence
        // the early return.
        if (toPoint.longitude == fromPoint.longitude) {
            return Double.MAX_VALUE;
        }
        //根据经纬度差计算斜率
        return (toPoint.latitude - fromPoint.latitude) / (toPoint.longitude - fromPoint.longitude);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each lifecycle override forwards the event to mMapView after the superclass call. The
        // null check covers a map field that was never bound.
        if(mMapView!=null) mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mMapView!=null) mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(mMapView!=null) mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mMapView!=null) mMapView.onDestroy();
        // The overlays are cleared after the map view itself has been destroyed.
        if(mBaiduMap!=null) mBaiduMap.clear();
    }


    /*
    *
    * 获取当前日期*/
    public String getNowDate(){
        // Formats the current moment in the device's default time zone as yyyy-MM-dd. getDateStr
        // and getDateStrAdd parse this same pattern, and changeMap sends it to the server.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String date = formatter.format(new Date());
        return date;
    }
    /**
     * Parses day as local midnight and subtracts Num whole days of 86,400,000 ms each. The 24L
     * keeps the product in long arithmetic: for Num=25, an int product of 2,160,000,000 would
     * overflow. onClick passes Num=1.
     */
    public String getDateStr(String day, int Num){
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        Date nowDate=null;
        try {
           nowDate = df.parse(day);
        } catch (ParseException e) {
          e.printStackTrace();
        }
        Date newDate2 = new Date(nowDate.getTime() - Num *24L* 60 * 60 * 1000);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
         String dateOk = simpleDateFormat.format(newDate2);
        return dateOk;

    }
    /**
     * Same steps as getDateStr, except the days are added. getDateStrAdd(d, 1) and getDateStr(d,
     * 1) therefore step one day either way from d.
     */
    public String getDateStrAdd(String day, int Num){
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        Date nowDate=null;
        try {
            nowDate = df.parse(day);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date newDate2 = new Date(nowDate.getTime() + Num*24L*60 * 60 * 1000);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateOk = simpleDateFormat.format(newDate2);
        return dateOk;

    }

    private void changeMap(String day) {
        // Drop the previous day's points before requesting.
        if(mList.size()>0){
            mList.clear();
        }
        if(loadData.size()>0){
            loadData.clear();
        }
        String userid = PreferencesProvider.getUserInfo().getCustLoginVo().getGlobalId();
        Log.d("tag","=======userid"+userid);

            // The same day is passed as both ends of the range, so one day's track is requested.
            // The call runs on an IO thread, and its result is handled on the main thread, where
            // views may be touched.
            SelrorelFactory.getBasicCommonApiSingleton().stickGetTrail(id,day,day)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(value -> {
                        // Only the day on show is drawn, from this response's points alone.
                        if (value.isSuccess() && day.equals(mTvShowDate.getText().toString().trim())) {
                            loadData.clear();
                            mList = value.getDataList();
                            // A path needs at least two points. With none or one, the no-data
                            // layout is shown and nothing is drawn.
                            if(mList.size()>1) {
                                for (int i = 0; i < mList.size(); i++) {
                                    // LatLng takes latitude first, so getDimension supplies the
                                    // latitude and getLongitude the longitude. Both arrive as
                                    // strings and are parsed here.
                                    loadData.add(new LatLng(Double.parseDouble(mList.get(i).getDimension()), Double.parseDouble(mList.get(i).getLongitude())));
                                }
                                mRlNodata.setVisibility(View.GONE);
                                drawline(loadData);
                                // drawline runs before moveToposition because its clear would
                                // remove the markers. The first and last points become the start
                                // and the end.
                                moveToposition(loadData.get(0), loadData.get(loadData.size() - 1));
                                // Only the last point's address is looked up and shown in
                                // mTvLocation.
                                initNowPosion(loadData.get(loadData.size() - 1));
                            }else{
                                mRlNodata.setVisibility(View.VISIBLE);
                                Log.d("tag","暂无数据");
                            }
                        }
                    }, err -> {
                        // Request failures are only printed. The map and the date text stay as
                        // they were.
                        err.printStackTrace();
                    });
    }

    @OnClick({R.id.btn_Less, R.id.btn_Add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_Less:
                // Reads the date on show, steps it one day, writes it back, then requests using
                // the text just written so that the response's day check matches. Pressing Less
                // moves the text to the previous day and fetches that day; Add does the same one
                // day forward.
                String day = mTvShowDate.getText().toString().trim();
                mTvShowDate.setText(""+getDateStr(day,1));
                changeMap(mTvShowDate.getText().toString().trim());
                break;
            case R.id.btn_Add:
                String day1 = mTvShowDate.getText().toString().trim();
                mTvShowDate.setText(""+getDateStrAdd(day1,1));
                changeMap(mTvShowDate.getText().toString().trim());
                break;
        }
    }





}
