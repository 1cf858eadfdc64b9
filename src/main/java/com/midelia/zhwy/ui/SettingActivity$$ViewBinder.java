/*
 * Connects the settings screen to its layout. bind finds each required view by id, stores nine of
 * them in fields of the target activity, and attaches a debouncing click listener to eight rows,
 * each forwarding to the matching activity method. Five rows (new message, about us, change
 * password, exit and clean cache) are looked up only to get a listener and are never stored.
 * unbind nulls the nine fields but leaves the listeners on their views. A missing id in the layout
 * fails at bind time, with the description string naming the field or method that needed it.
 */
package com.midelia.zhwy.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_versionCode, "field 'tv_versionCode'");
        target.tv_versionCode = finder.castView(view, R.id.tv_versionCode, "field 'tv_versionCode'");
        // This row is both stored and clickable, so the same found view is cast for the field and
        // then receives the listener; the description names both uses for the error message.
        view = finder.findRequiredView(source, R.id.rl_versionCode, "field 'rl_versionCode' and method 'updateVersionClick'");
        target.rl_versionCode = finder.castView(view, R.id.rl_versionCode, "field 'rl_versionCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.updateVersionClick();
            }
        });
        view = finder.findRequiredView(source, R.id.updata_tip, "field 'updata_tip'");
        target.updata_tip = finder.castView(view, R.id.updata_tip, "field 'updata_tip'");
        view = finder.findRequiredView(source, R.id.newVersionTextView, "field 'newVersionTextView'");
        target.newVersionTextView = finder.castView(view, R.id.newVersionTextView, "field 'newVersionTextView'");
        view = finder.findRequiredView(source, R.id.sizeTextView, "field 'sizeTextView'");
        target.sizeTextView = finder.castView(view, R.id.sizeTextView, "field 'sizeTextView'");
        // changeArea and feedback_area are declared as plain View, so they are assigned without a
        // cast.
        view = finder.findRequiredView(source, R.id.change_area, "field 'changeArea'");
        target.changeArea = view;
        // The listener calls the method changeArea, not the field of the same name set just above,
        // which holds the separate change_area view.
        view = finder.findRequiredView(source, R.id.rl_change_area, "field 'rl_change_area' and method 'changeArea'");
        target.rl_change_area = finder.castView(view, R.id.rl_change_area, "field 'rl_change_area'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeArea();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_feedback, "field 'rl_feedback' and method 'feedback'");
        target.rl_feedback = finder.castView(view, R.id.rl_feedback, "field 'rl_feedback'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.feedback();
            }
        });
        view = finder.findRequiredView(source, R.id.feedback_area, "field 'feedback_area'");
        target.feedback_area = view;
        // From here on the rows have no field, so the found view is used only to attach its
        // listener and is not touched by unbind.
        view = finder.findRequiredView(source, R.id.rl_newMessage, "method 'newMessage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.newMessage();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_about_us, "method 'aboutUs'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.aboutUs();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_change_password, "method 'changePassword'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changePassword();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_exit, "method 'exit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.exit();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_clean_cach, "method 'cleanCach'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cleanCach();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The click listeners stay on their views; only these nine references are released.
        target.tv_versionCode = null;
        target.rl_versionCode = null;
        target.updata_tip = null;
        target.newVersionTextView = null;
        target.sizeTextView = null;
        target.changeArea = null;
        target.rl_change_area = null;
        target.rl_feedback = null;
        target.feedback_area = null;
    }
}
