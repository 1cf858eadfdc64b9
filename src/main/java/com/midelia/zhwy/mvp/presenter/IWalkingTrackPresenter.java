/*
 * Adds trail lookup between begin and end time strings, plus date-string helpers that take an int
 * step, and getNowDate.
 */
package com.midelia.zhwy.mvp.presenter;

public interface IWalkingTrackPresenter extends IBaseActivityPresenter {

    void stickGetTrail(String beginTime, String endTime);

    String getDateStrAdd(String dateString, int step);

    String getDateStr(String dateString, int step);

    String getNowDate();
}
