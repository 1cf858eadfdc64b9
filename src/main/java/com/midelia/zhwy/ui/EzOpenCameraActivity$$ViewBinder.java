/*
 * Generated ButterKnife binder for EzOpenCameraActivity. bind looks up each required view in
 * source by its resource id, casts it to the field's type and stores it on the activity. For the
 * fifteen clickable ids it also attaches a debounced listener that forwards to the activity's
 * single onClick, which then switches on the view id. unbind clears every field that bind set, so
 * the two methods must list the same fields. The activity calls ButterKnife.bind(this) right after
 * setContentView, so every id here must exist in that layout.
 */
package com.midelia.zhwy.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;
import com.midelia.zhwy.widget.DirectionControlView;
import com.tutk.IOTC.Monitor;

/**
 * T is bounded by the activity so subclasses can be bound by the same code. The fields it writes
 * are package-private in the activity, which is why this class sits in the same package.
 */
public class EzOpenCameraActivity$$ViewBinder<T extends EzOpenCameraActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are assigned one at a time through the reused view variable. A listener is attached
   * only after the field assignment for that id has succeeded.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the description string when the id is missing
    // from the layout, and castView fails the same way when the view has another type. A layout
    // change therefore shows up at bind time rather than as a later null field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The debouncing listener absorbs rapid repeated taps. doClick passes the tapped view on, so
    // the shared onClick can tell the ids apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views whose description lacks the onClick note get only the field assignment and no
    // listener.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'mIvSetting' and method 'onClick'");
    target.mIvSetting = finder.castView(view, R.id.iv_setting, "field 'mIvSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'");
    target.mRlTitle = finder.castView(view, R.id.rl_title, "field 'mRlTitle'");
    // The direction control view receives the slide gestures that the activity turns into pan-tilt
    // commands.
    view = finder.findRequiredView(source, R.id.main_dcv, "field 'mMainDcv'");
    target.mMainDcv = finder.castView(view, R.id.main_dcv, "field 'mMainDcv'");
    view = finder.findRequiredView(source, R.id.iv_guide, "field 'mIvGuide' and method 'onClick'");
    target.mIvGuide = finder.castView(view, R.id.iv_guide, "field 'mIvGuide'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Monitor view provides the SurfaceHolder that the activity registers its surface callback
    // on and hands to the player.
    view = finder.findRequiredView(source, R.id.monitor, "field 'mMonitor'");
    target.mMonitor = finder.castView(view, R.id.monitor, "field 'mMonitor'");
    view = finder.findRequiredView(source, R.id.iv_fullsreen_sound, "field 'mIvFullsreenSound' and method 'onClick'");
    target.mIvFullsreenSound = finder.castView(view, R.id.iv_fullsreen_sound, "field 'mIvFullsreenSound'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fullsreen_sharpness, "field 'mTvFullsreenSharpness' and method 'onClick'");
    target.mTvFullsreenSharpness = finder.castView(view, R.id.tv_fullsreen_sharpness, "field 'mTvFullsreenSharpness'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_fullsreen_sreen, "field 'mIvFullsreenSreen' and method 'onClick'");
    target.mIvFullsreenSreen = finder.castView(view, R.id.iv_fullsreen_sreen, "field 'mIvFullsreenSreen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_fullcreen_cotrol, "field 'mLlFullcreenCotrol'");
    target.mLlFullcreenCotrol = finder.castView(view, R.id.ll_fullcreen_cotrol, "field 'mLlFullcreenCotrol'");
    view = finder.findRequiredView(source, R.id.iv_sound, "field 'mIvSound' and method 'onClick'");
    target.mIvSound = finder.castView(view, R.id.iv_sound, "field 'mIvSound'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sharpness, "field 'mTvSharpness' and method 'onClick'");
    target.mTvSharpness = finder.castView(view, R.id.tv_sharpness, "field 'mTvSharpness'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sreen, "field 'mIvSreen' and method 'onClick'");
    target.mIvSreen = finder.castView(view, R.id.iv_sreen, "field 'mIvSreen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_camera_control, "field 'mLlCameraControl'");
    target.mLlCameraControl = finder.castView(view, R.id.ll_camera_control, "field 'mLlCameraControl'");
    view = finder.findRequiredView(source, R.id.fm_monitor, "field 'mFmMonitor'");
    target.mFmMonitor = finder.castView(view, R.id.fm_monitor, "field 'mFmMonitor'");
    // Here the button carries the click, while its container rl_record below is only stored. The
    // picture pair, btn_puture and rl_puture, works the same way.
    view = finder.findRequiredView(source, R.id.btn_record, "field 'mBtnRecord' and method 'onClick'");
    target.mBtnRecord = finder.castView(view, R.id.btn_record, "field 'mBtnRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_record, "field 'mRlRecord'");
    target.mRlRecord = finder.castView(view, R.id.rl_record, "field 'mRlRecord'");
    view = finder.findRequiredView(source, R.id.btn_puture, "field 'mBtnPuture' and method 'onClick'");
    target.mBtnPuture = finder.castView(view, R.id.btn_puture, "field 'mBtnPuture'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_puture, "field 'mRlPuture'");
    target.mRlPuture = finder.castView(view, R.id.rl_puture, "field 'mRlPuture'");
    // For cancel the roles are reversed: btn_cancel is only stored, and the listener goes on the
    // container ll_cancel instead of the button.
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel'");
    target.mBtnCancel = finder.castView(view, R.id.btn_cancel, "field 'mBtnCancel'");
    view = finder.findRequiredView(source, R.id.ll_cancel, "field 'mLlCancel' and method 'onClick'");
    target.mLlCancel = finder.castView(view, R.id.ll_cancel, "field 'mLlCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Save, stop and start follow the cancel pattern: each button is only stored, and its
    // surrounding container carries the click listener.
    view = finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave'");
    target.mBtnSave = finder.castView(view, R.id.btn_save, "field 'mBtnSave'");
    view = finder.findRequiredView(source, R.id.ll_save, "field 'mLlSave' and method 'onClick'");
    target.mLlSave = finder.castView(view, R.id.ll_save, "field 'mLlSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_record_stop, "field 'mBtnRecordStop'");
    target.mBtnRecordStop = finder.castView(view, R.id.btn_record_stop, "field 'mBtnRecordStop'");
    view = finder.findRequiredView(source, R.id.rl_record_stop, "field 'mRlRecordStop' and method 'onClick'");
    target.mRlRecordStop = finder.castView(view, R.id.rl_record_stop, "field 'mRlRecordStop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_record_star, "field 'mBtnRecordStar'");
    target.mBtnRecordStar = finder.castView(view, R.id.btn_record_star, "field 'mBtnRecordStar'");
    view = finder.findRequiredView(source, R.id.rl_record_star, "field 'mRlRecordStar' and method 'onClick'");
    target.mRlRecordStar = finder.castView(view, R.id.rl_record_star, "field 'mRlRecordStar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_control, "field 'mLlControl'");
    target.mLlControl = finder.castView(view, R.id.ll_control, "field 'mLlControl'");
  }

  /**
   * Clears all twenty-nine fields set in bind so the activity no longer references its views. The
   * listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvSetting = null;
    target.mRlTitle = null;
    target.mMainDcv = null;
    target.mIvGuide = null;
    target.mMonitor = null;
    target.mIvFullsreenSound = null;
    target.mTvFullsreenSharpness = null;
    target.mIvFullsreenSreen = null;
    target.mLlFullcreenCotrol = null;
    target.mIvSound = null;
    target.mTvSharpness = null;
    target.mIvSreen = null;
    target.mLlCameraControl = null;
    target.mFmMonitor = null;
    target.mBtnRecord = null;
    target.mRlRecord = null;
    target.mBtnPuture = null;
    target.mRlPuture = null;
    target.mBtnCancel = null;
    target.mLlCancel = null;
    target.mBtnSave = null;
    target.mLlSave = null;
    target.mBtnRecordStop = null;
    target.mRlRecordStop = null;
    target.mBtnRecordStar = null;
    target.mRlRecordStar = null;
    target.mLlControl = null;
  }
}
