/*
 * Wires the set-password screen's views into GsRegisterSetPwActivity through ButterKnife. bind
 * looks up each required view by id and casts it into the matching activity field. It also
 * attaches debounced click listeners that forward taps to isVisible, sub and gotoTerms. unbind
 * clears the same four fields. bind needs the layout to be in place first, because each lookup is
 * required and fails if its id is missing.
 */
package com.midelia.zhwy.mvp.gslogin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;

public class GsRegisterSetPwActivity$$ViewBinder<T extends com.midelia.zhwy.mvp.gslogin.GsRegisterSetPwActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_psd, "field 'etPsd'");
    target.etPsd = finder.castView(view, R.id.et_psd, "field 'etPsd'");
    view = finder.findRequiredView(source, R.id.iv_psd, "field 'ivPsd' and method 'isVisible'");
    target.ivPsd = finder.castView(view, R.id.iv_psd, "field 'ivPsd'");
    // The listener goes on the view that was just looked up, so it has to be attached before view
    // is reassigned by the next lookup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.isVisible();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'sub'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.sub();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gs_terms, "field 'tvGsTerms' and method 'gotoTerms'");
    target.tvGsTerms = finder.castView(view, R.id.tv_gs_terms, "field 'tvGsTerms'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.gotoTerms();
      }
    });
  }

  /**
   * Only the four field references are cleared; the click listeners set in bind stay on the view
   * objects.
   */
  @Override public void unbind(T target) {
    target.etPsd = null;
    target.ivPsd = null;
    target.btnRegister = null;
    target.tvGsTerms = null;
  }
}
