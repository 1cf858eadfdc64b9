/*
 * Connects CheckPhoneActivity's annotated fields and click handlers to the inflated layout. bind
 * looks each view up by id, casts it to the field's type and stores it on the target, and wires
 * the confirm button and the get-code view to the activity's methods. unbind clears the same four
 * fields, so the activity stops holding the views.
 */
package com.midelia.zhwy.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.midelia.zhwy.R;

public class CheckPhoneActivity$$ViewBinder<T extends CheckPhoneActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is missing from the
        // layout, so binding stops at the first absent view.
        view = finder.findRequiredView(source, R.id.CheckPhoneTextView, "field 'CheckPhoneTextView'");
        target.CheckPhoneTextView = finder.castView(view, R.id.CheckPhoneTextView, "field 'CheckPhoneTextView'");
        view = finder.findRequiredView(source, R.id.CheckOkButton, "field 'CheckOkButton' and method 'GetToLogin'");
        target.CheckOkButton = finder.castView(view, R.id.CheckOkButton, "field 'CheckOkButton'");
        // The debouncing listener drops rapid repeat taps, so one burst of clicks does not enter
        // GetToLogin twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.GetToLogin();
            }
        });
        // The layout id and the field name differ: the view edit_verifyCodeCheck fills the field
        // edit_verifyCode.
        view = finder.findRequiredView(source, R.id.edit_verifyCodeCheck, "field 'edit_verifyCode'");
        target.edit_verifyCode = finder.castView(view, R.id.edit_verifyCodeCheck, "field 'edit_verifyCode'");
        view = finder.findRequiredView(source, R.id.tv_getVerifyCode, "field 'tv_getVerifyCode' and method 'getVerifyCode'");
        target.tv_getVerifyCode = finder.castView(view, R.id.tv_getVerifyCode, "field 'tv_getVerifyCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getVerifyCode();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.CheckPhoneTextView = null;
        target.CheckOkButton = null;
        target.edit_verifyCode = null;
        target.tv_getVerifyCode = null;
    }
}
