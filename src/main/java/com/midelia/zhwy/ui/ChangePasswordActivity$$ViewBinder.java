/*
 * Connects ChangePasswordActivity's password fields and icons to views by id and forwards their
 * events to the activity's handlers. The two password fields report focus changes to
 * onOldFocusChange and onNewFocusChange. The img_yanjing icon sends its clicks to isNewVisible,
 * and img_sub sends its clicks to sub without being kept in a field. unbind clears only the four
 * fields, so the listeners stay attached to their views.
 */
package com.midelia.zhwy.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_old_password, "field 'edit_old_password' and method 'onOldFocusChange'");
    target.edit_old_password = finder.castView(view, R.id.edit_old_password, "field 'edit_old_password'");
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onOldFocusChange(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_new_password, "field 'edit_new_password' and method 'onNewFocusChange'");
    target.edit_new_password = finder.castView(view, R.id.edit_new_password, "field 'edit_new_password'");
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onNewFocusChange(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.img_eye, "field 'img_eye'");
    target.img_eye = finder.castView(view, R.id.img_eye, "field 'img_eye'");
    view = finder.findRequiredView(source, R.id.img_yanjing, "field 'img_yanjing' and method 'isNewVisible'");
    target.img_yanjing = finder.castView(view, R.id.img_yanjing, "field 'img_yanjing'");
    // DebouncingOnClickListener ignores a second click delivered in the same frame as one it has
    // just handled, so a fast double tap toggles visibility only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isNewVisible();
      }
    });
    // The submit view is looked up only to attach its listener, so no field is set and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.img_sub, "method 'sub'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sub();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.edit_old_password = null;
    target.edit_new_password = null;
    target.img_eye = null;
    target.img_yanjing = null;
  }
}
