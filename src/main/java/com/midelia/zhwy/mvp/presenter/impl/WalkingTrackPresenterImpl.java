/*
 * On create the person's id is read from the intent and today's track is requested. The view pages
 * through days with getDateStr and getDateStrAdd and calls stickGetTrail again for each. A
 * successful reply with at least two positions becomes LatLng points, which the view draws, frames
 * from first to last and reverse-geocodes at the last. All dates are yyyy-MM-dd strings in the
 * device's default time zone.
 */
package com.midelia.zhwy.mvp.presenter.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;
import com.midelia.zhwy.mvp.contract.IWalkingTrackContract;
import com.midelia.zhwy.mvp.data.IWalkingTrackProvider;
import com.midelia.zhwy.mvp.presenter.IWalkingTrackPresenter;
import com.selrorel.lib.restapi.vo.basiccommon.PositionVo;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 行走轨迹: one day's positions of the person named by the screen's "id" extra, as a line from the
 * first to the last with the address of the last.
 */
public class WalkingTrackPresenterImpl extends BasePresenterImpl implements IWalkingTrackPresenter {

    private IWalkingTrackProvider mProvider;
    private IWalkingTrackContract mContract;
    /**
     * Empty until onCreate replaces it with the extra, which is null when the extra is missing.
     */
    private String id = "";

    public WalkingTrackPresenterImpl(IWalkingTrackProvider provider, IWalkingTrackContract contract) {
        mProvider = provider;
        mContract = contract;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view's context must be an Activity, or this cast throws a ClassCastException.
        Intent intent = ((Activity) mContract.getActivityContext()).getIntent();
        id = intent.getStringExtra("id");
        // The same date for begin and end asks for a single day.
        stickGetTrail(getNowDate(), getNowDate());
    }

    @Override
    public void stickGetTrail(String beginTime, String endTime) {
        mProvider.stickGetTrail(id, beginTime, endTime).subscribe(value -> {
            // An unsuccessful reply leaves the view as it was.
            if (value.isSuccess()) {
                List<PositionVo> list = value.getDataList();
                // One position cannot form a line, so a single point counts as no data, just like
                // null or an empty list.
                if (list != null && list.size() > 1) {
                    List<LatLng> points = new ArrayList<>();
                    for (PositionVo p : list) {
                        // getDimension supplies the latitude and getLongitude the longitude; both
                        // strings must parse as doubles.
                        points.add(new LatLng(Double.parseDouble(p.getDimension()), Double.parseDouble(p.getLongitude())));
                    }
                    mContract.hideNoDataUi();
                    mContract.drawline(points);
                    mContract.moveToposition(points.get(0), points.get(points.size() - 1));
                    mContract.reverseGeoCode(points.get(points.size() - 1));
                } else {
                    mContract.showNoDataUi();
                }
            }
        }, err -> err.printStackTrace());
    }

    @Override
    public String getNowDate() {
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(new Date());
    }

    @Override
    public String getDateStr(String day, int step) {
        // Goes back step days; for example, step 1 from the first day of a month gives the last
        // day of the month before.
        return shift(day, -step);
    }

    @Override
    public String getDateStrAdd(String day, int step) {
        return shift(day, step);
    }

    private static String shift(String day, int days) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date nowDate = null;
        try {
            nowDate = df.parse(day);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The 24L forces long arithmetic: 30 days is 2,592,000,000 ms, which is beyond the int
        // range.
        return df.format(new Date(nowDate.getTime() + days * 24L * 60 * 60 * 1000));
    }
}
