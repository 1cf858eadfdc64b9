/*
 * Adds map-track calls: show or hide a no-data UI, reverse-geocode a LatLng, move between two
 * points, draw a line through a LatLng list, and read the shown date.
 */
package com.midelia.zhwy.mvp.contract;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public interface IWalkingTrackContract extends IBaseContract {
    void hideNoDataUi();
    void showNoDataUi();
    void reverseGeoCode(LatLng point);
    void moveToposition(LatLng start,LatLng end);
    void drawline(List<LatLng> latLngList);
    String getShowDate();

}
