/*
 * Wires six views of NewMessageRemindActivity. For each id it looks up the view in source, stores
 * it in the matching target field, and attaches a click listener that calls one toggle method on
 * the target. bind must run before any of those fields are read; the activity does this by calling
 * ButterKnife.bind right after super.onCreate. unbind clears the same six fields.
 */
package com.midelia.zhwy.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;

public class NewMessageRemindActivity$$ViewBinder<T extends NewMessageRemindActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this description when the id is absent, so every
    // id used here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.newmessage_lock_screen_open, "field 'mNewmessageLockScreenOpen' and method 'onClick'");
    target.mNewmessageLockScreenOpen = finder.castView(view, R.id.newmessage_lock_screen_open, "field 'mNewmessageLockScreenOpen'");
    // DebouncingOnClickListener drops clicks that come in too quickly after the previous one, so a
    // fast double tap flips the switch once rather than flipping it and flipping it back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick();
      }
    });
    // Each remaining switch repeats the same find, cast and listen steps. The field assigned and
    // the method called are fixed here, so renaming either one in the activity needs the same
    // change here.
    view = finder.findRequiredView(source, R.id.rl_voice, "field 'rl_voice' and method 'voice'");
    target.rl_voice = finder.castView(view, R.id.rl_voice, "field 'rl_voice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.voice();
      }
    });
    view = finder.findRequiredView(source, R.id.newmessage_rl_push, "field 'newmessage_rl_push' and method 'push'");
    target.newmessage_rl_push = finder.castView(view, R.id.newmessage_rl_push, "field 'newmessage_rl_push'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.push();
      }
    });
    view = finder.findRequiredView(source, R.id.newmessage_content, "field 'newmessage_content' and method 'content'");
    target.newmessage_content = finder.castView(view, R.id.newmessage_content, "field 'newmessage_content'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.content();
      }
    });
    view = finder.findRequiredView(source, R.id.newmessage_lock_screen_push, "field 'newmessage_lock_screen_push' and method 'lock'");
    target.newmessage_lock_screen_push = finder.castView(view, R.id.newmessage_lock_screen_push, "field 'newmessage_lock_screen_push'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.lock();
      }
    });
    view = finder.findRequiredView(source, R.id.newmessage_lock_save_location, "field 'newmessage_lock_save_location' and method 'setSaveLocation'");
    target.newmessage_lock_save_location = finder.castView(view, R.id.newmessage_lock_save_location, "field 'newmessage_lock_save_location'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.setSaveLocation();
      }
    });
  }

  /**
   * Nulls every bound field so the target no longer holds references to its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mNewmessageLockScreenOpen = null;
    target.rl_voice = null;
    target.newmessage_rl_push = null;
    target.newmessage_content = null;
    target.newmessage_lock_screen_push = null;
    target.newmessage_lock_save_location = null;
  }
}
