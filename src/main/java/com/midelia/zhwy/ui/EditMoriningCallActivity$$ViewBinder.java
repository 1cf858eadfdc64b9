/*
 * Connects EditMoriningCallActivity to its layout. bind looks up each annotated view id in the
 * source, casts the view to the type of the matching field and stores it on the target. It also
 * routes clicks on five rows and the save button to the activity's single onClick method. unbind
 * reverses only the field assignments. bind has to run after the layout is in place and before any
 * code reads the fields, which is why the activity calls ButterKnife.bind(this) straight after
 * super.onCreate.
 */
package com.midelia.zhwy.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R.id;

/**
 * The type bound T lets the same binder serve subclasses of the activity. The fields it writes are
 * package-private in the activity, so this class must stay in the same package.
 */
public class EditMoriningCallActivity$$ViewBinder<T extends EditMoriningCallActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call throws an exception naming its description string if the id is
   * absent from source, so binding stops at the first missing view. castView fails the same way
   * when a view's class does not match the field type, for example if tv_homeControl were not a
   * Spinner.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, id.v_barpadding, "field 'mVBarpadding'");
    target.mVBarpadding = finder.castView(view, id.v_barpadding, "field 'mVBarpadding'");
    view = finder.findRequiredView(source, id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, id.iv_theme, "field 'mIvTheme'");
    target.mIvTheme = finder.castView(view, id.iv_theme, "field 'mIvTheme'");
    view = finder.findRequiredView(source, id.tv_them, "field 'mTvThem'");
    target.mTvThem = finder.castView(view, id.tv_them, "field 'mTvThem'");
    view = finder.findRequiredView(source, id.iv_rightarrow, "field 'mIvRightarrow'");
    target.mIvRightarrow = finder.castView(view, id.iv_rightarrow, "field 'mIvRightarrow'");
    view = finder.findRequiredView(source, id.tv_themeName, "field 'mTvThemeName'");
    target.mTvThemeName = finder.castView(view, id.tv_themeName, "field 'mTvThemeName'");
    // The description names both the field and the method because this view also gets a click
    // listener below; every clickable view uses the same message form.
    view = finder.findRequiredView(source, id.rl, "field 'mRl' and method 'onClick'");
    target.mRl = finder.castView(view, id.rl, "field 'mRl'");
    // DebouncingOnClickListener ignores a click that arrives before its shared enabled flag is
    // restored by a runnable posted to the main thread, so a quick double tap across any of these
    // listeners reaches onClick once. doClick passes the clicked view so onClick can branch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, id.iv_homeControl, "field 'mIvHomeControl'");
    target.mIvHomeControl = finder.castView(view, id.iv_homeControl, "field 'mIvHomeControl'");
    view = finder.findRequiredView(source, id.tv_homeControl, "field 'mTvHomeControl'");
    target.mTvHomeControl = finder.castView(view, id.tv_homeControl, "field 'mTvHomeControl'");
    // rl_homeControl is bound as a field only; no click listener is attached, so taps on this row
    // never reach onClick.
    view = finder.findRequiredView(source, id.rl_homeControl, "field 'mRlHomeControl'");
    target.mRlHomeControl = finder.castView(view, id.rl_homeControl, "field 'mRlHomeControl'");
    view = finder.findRequiredView(source, id.iv_backgroundMusic, "field 'mIvBackgroundMusic'");
    target.mIvBackgroundMusic = finder.castView(view, id.iv_backgroundMusic, "field 'mIvBackgroundMusic'");
    view = finder.findRequiredView(source, id.iv_rightarrow3, "field 'mIvRightarrow3'");
    target.mIvRightarrow3 = finder.castView(view, id.iv_rightarrow3, "field 'mIvRightarrow3'");
    view = finder.findRequiredView(source, id.tv_backgroundMusic, "field 'mTvBackgroundMusic'");
    target.mTvBackgroundMusic = finder.castView(view, id.tv_backgroundMusic, "field 'mTvBackgroundMusic'");
    view = finder.findRequiredView(source, id.rl_backgroundMusic, "field 'mRlBackgroundMusic' and method 'onClick'");
    target.mRlBackgroundMusic = finder.castView(view, id.rl_backgroundMusic, "field 'mRlBackgroundMusic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, id.iv_rightarrow4, "field 'mIvRightarrow4'");
    target.mIvRightarrow4 = finder.castView(view, id.iv_rightarrow4, "field 'mIvRightarrow4'");
    view = finder.findRequiredView(source, id.tv_scheduleMemo, "field 'mTvScheduleMemo'");
    target.mTvScheduleMemo = finder.castView(view, id.tv_scheduleMemo, "field 'mTvScheduleMemo'");
    view = finder.findRequiredView(source, id.iv_scheduleMemo, "field 'mIvScheduleMemo'");
    target.mIvScheduleMemo = finder.castView(view, id.iv_scheduleMemo, "field 'mIvScheduleMemo'");
    view = finder.findRequiredView(source, id.rl_scheduleMemo, "field 'mRlScheduleMemo' and method 'onClick'");
    target.mRlScheduleMemo = finder.castView(view, id.rl_scheduleMemo, "field 'mRlScheduleMemo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The save button shares the same onClick entry point as the rows; onClick tells it apart by
    // R.id.btn_save.
    view = finder.findRequiredView(source, id.btn_save, "field 'mBtnSave' and method 'onClick'");
    target.mBtnSave = finder.castView(view, id.btn_save, "field 'mBtnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, id.iv_rightarrow5, "field 'mIvRightarrow5'");
    target.mIvRightarrow5 = finder.castView(view, id.iv_rightarrow5, "field 'mIvRightarrow5'");
    view = finder.findRequiredView(source, id.tv_tradingRoutes, "field 'mTvTradingRoutes'");
    target.mTvTradingRoutes = finder.castView(view, id.tv_tradingRoutes, "field 'mTvTradingRoutes'");
    view = finder.findRequiredView(source, id.iv_tradingRoutes, "field 'mIvTradingRoutes'");
    target.mIvTradingRoutes = finder.castView(view, id.iv_tradingRoutes, "field 'mIvTradingRoutes'");
    view = finder.findRequiredView(source, id.rl_tradingRoutes, "field 'mRlTradingRoutes' and method 'onClick'");
    target.mRlTradingRoutes = finder.castView(view, id.rl_tradingRoutes, "field 'mRlTradingRoutes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, id.iv_rightarrow6, "field 'mIvRightarrow6'");
    target.mIvRightarrow6 = finder.castView(view, id.iv_rightarrow6, "field 'mIvRightarrow6'");
    view = finder.findRequiredView(source, id.iv_healthtips, "field 'mIvHealthtips'");
    target.mIvHealthtips = finder.castView(view, id.iv_healthtips, "field 'mIvHealthtips'");
    view = finder.findRequiredView(source, id.rl_healthtips, "field 'mRlHealthtips' and method 'onClick'");
    target.mRlHealthtips = finder.castView(view, id.rl_healthtips, "field 'mRlHealthtips'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two toggle buttons get no click listener here; the activity registers itself as their
    // OnCheckedChangeListener in initView instead.
    view = finder.findRequiredView(source, id.tb_weathercheck, "field 'mTbWeathercheck'");
    target.mTbWeathercheck = finder.castView(view, id.tb_weathercheck, "field 'mTbWeathercheck'");
    view = finder.findRequiredView(source, id.iv_weatherforecast, "field 'mIvWeatherforecast'");
    target.mIvWeatherforecast = finder.castView(view, id.iv_weatherforecast, "field 'mIvWeatherforecast'");
    view = finder.findRequiredView(source, id.rl_weatherforecast, "field 'mRlWeatherforecast'");
    target.mRlWeatherforecast = finder.castView(view, id.rl_weatherforecast, "field 'mRlWeatherforecast'");
    view = finder.findRequiredView(source, id.tb_roomtemperaturecheck, "field 'mTbRoomtemperaturecheck'");
    target.mTbRoomtemperaturecheck = finder.castView(view, id.tb_roomtemperaturecheck, "field 'mTbRoomtemperaturecheck'");
    view = finder.findRequiredView(source, id.iv_roomtemperature, "field 'mIvRoomtemperature'");
    target.mIvRoomtemperature = finder.castView(view, id.iv_roomtemperature, "field 'mIvRoomtemperature'");
    view = finder.findRequiredView(source, id.rl_roomtemperature, "field 'mRlRoomtemperature'");
    target.mRlRoomtemperature = finder.castView(view, id.rl_roomtemperature, "field 'mRlRoomtemperature'");
  }

  /**
   * Clears every reference set in bind so the views can be released with the layout. Click
   * listeners installed in bind stay on the views, and calling this before bind only writes nulls.
   */
  @Override public void unbind(T target) {
    target.mVBarpadding = null;
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mIvTheme = null;
    target.mTvThem = null;
    target.mIvRightarrow = null;
    target.mTvThemeName = null;
    target.mRl = null;
    target.mIvHomeControl = null;
    target.mTvHomeControl = null;
    target.mRlHomeControl = null;
    target.mIvBackgroundMusic = null;
    target.mIvRightarrow3 = null;
    target.mTvBackgroundMusic = null;
    target.mRlBackgroundMusic = null;
    target.mIvRightarrow4 = null;
    target.mTvScheduleMemo = null;
    target.mIvScheduleMemo = null;
    target.mRlScheduleMemo = null;
    target.mBtnSave = null;
    target.mIvRightarrow5 = null;
    target.mTvTradingRoutes = null;
    target.mIvTradingRoutes = null;
    target.mRlTradingRoutes = null;
    target.mIvRightarrow6 = null;
    target.mIvHealthtips = null;
    target.mRlHealthtips = null;
    target.mTbWeathercheck = null;
    target.mIvWeatherforecast = null;
    target.mRlWeatherforecast = null;
    target.mTbRoomtemperaturecheck = null;
    target.mIvRoomtemperature = null;
    target.mRlRoomtemperature = null;
  }
}
