/*
 * Wires eight views of a SleepDetectorDetailActivity layout into the activity's fields and clears
 * them again. bind looks each one up by resource id in source and casts it to the field's type,
 * while unbind sets the same eight fields to null, so one bind is paired with one unbind for each
 * view lifecycle.
 */
package com.midelia.zhwy.ui.clife;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.midelia.zhwy.R;
import com.midelia.zhwy.ui.clife.base.BaseMonitorView;

public class SleepDetectorDetailActivity$$ViewBinder<T extends SleepDetectorDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is absent from source, so
   * the layout must contain all eight ids. castView then converts the found View to the declared
   * field type, TextView or BaseMonitorView.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_heart_rate, "field 'mTvHeartRate'");
    target.mTvHeartRate = finder.castView(view, R.id.tv_heart_rate, "field 'mTvHeartRate'");
    view = finder.findRequiredView(source, R.id.tv_breath_rate, "field 'mTvBreathRate'");
    target.mTvBreathRate = finder.castView(view, R.id.tv_breath_rate, "field 'mTvBreathRate'");
    view = finder.findRequiredView(source, R.id.tv_turn_over_rate, "field 'mTvTurnOverRate'");
    target.mTvTurnOverRate = finder.castView(view, R.id.tv_turn_over_rate, "field 'mTvTurnOverRate'");
    view = finder.findRequiredView(source, R.id.point_heart, "field 'mPointHeart'");
    target.mPointHeart = finder.castView(view, R.id.point_heart, "field 'mPointHeart'");
    view = finder.findRequiredView(source, R.id.point_breath, "field 'mPointBreath'");
    target.mPointBreath = finder.castView(view, R.id.point_breath, "field 'mPointBreath'");
    view = finder.findRequiredView(source, R.id.point_turn_over, "field 'mPointTurnOver'");
    target.mPointTurnOver = finder.castView(view, R.id.point_turn_over, "field 'mPointTurnOver'");
    view = finder.findRequiredView(source, R.id.tv_monitoring_time, "field 'mTvMonitoringTime'");
    target.mTvMonitoringTime = finder.castView(view, R.id.tv_monitoring_time, "field 'mTvMonitoringTime'");
    view = finder.findRequiredView(source, R.id.tv_sleep_status, "field 'mTvSleepStatus'");
    target.mTvSleepStatus = finder.castView(view, R.id.tv_sleep_status, "field 'mTvSleepStatus'");
  }

  /**
   * Drops the activity's references to the views so nothing reads them after teardown; the
   * activity reaches this from onDestroy through ButterKnife.unbind.
   */
  @Override public void unbind(T target) {
    target.mTvHeartRate = null;
    target.mTvBreathRate = null;
    target.mTvTurnOverRate = null;
    target.mPointHeart = null;
    target.mPointBreath = null;
    target.mPointTurnOver = null;
    target.mTvMonitoringTime = null;
    target.mTvSleepStatus = null;
  }
}
