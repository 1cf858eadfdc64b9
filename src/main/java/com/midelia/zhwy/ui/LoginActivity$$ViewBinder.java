/*
 * Binds the login layout's views to LoginActivity fields and wires their click handlers. bind
 * looks up each required view by id in source and casts it into the matching target field. Where a
 * click handler is declared, it attaches a listener that calls that target method. unbind later
 * clears the fields. bind must run after the layout is set, which LoginActivity.onCreate does by
 * calling ButterKnife.bind right after setContentView.
 */
package com.midelia.zhwy.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.midelia.zhwy.R;

public class LoginActivity$$ViewBinder<T extends com.midelia.zhwy.ui.LoginActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is not in the inflated layout,
    // so the layout and these ids must stay in step.
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'edit_phone'");
    target.edit_phone = finder.castView(view, R.id.edit_phone, "field 'edit_phone'");
    view = finder.findRequiredView(source, R.id.edit_pass, "field 'edit_pass'");
    target.edit_pass = finder.castView(view, R.id.edit_pass, "field 'edit_pass'");
    // img_sub is both a field and the submit trigger, so the same view is cast into the field and
    // then gets the listener.
    view = finder.findRequiredView(source, R.id.img_sub, "field 'img_subButton' and method 'submit'");
    target.img_subButton = finder.castView(view, R.id.img_sub, "field 'img_subButton'");
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap does not run submit twice at once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.submit();
      }
    });
    view = finder.findRequiredView(source, R.id.phoneImageView, "field 'phoneImageView' and method 'phoneImageViewClick'");
    target.phoneImageView = finder.castView(view, R.id.phoneImageView, "field 'phoneImageView'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.phoneImageViewClick();
      }
    });
    view = finder.findRequiredView(source, R.id.passWordImageView, "field 'passWordImageView' and method 'passWordImageViewClick'");
    target.passWordImageView = finder.castView(view, R.id.passWordImageView, "field 'passWordImageView'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.passWordImageViewClick();
      }
    });
    // tv_forgot_password has only a handler and no field, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.tv_forgot_password, "method 'forgotPassword'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.forgotPassword();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.edit_phone = null;
    target.edit_pass = null;
    target.img_subButton = null;
    target.phoneImageView = null;
    target.passWordImageView = null;
  }
}
