/*
 * Uses the sign-in screen through its own widgets: it builds and fully sets up the activity, fills
 * in the phone and password fields, and clicks the submit image, so any request or next screen
 * comes from the screen's own click handler.
 */
package com.midelia.zhwy;

import android.widget.EditText;

import com.midelia.zhwy.mvp.gslogin.GsLoginActivity;

import org.robolectric.Robolectric;

/** The sign-in screen used as a user uses it. */
public final class SignInForm {

    private SignInForm() {
    }

    /** Opens the sign-in screen, types the phone and password and presses sign in. */
    public static void submit(String phone, String password) {
        GsLoginActivity login = Robolectric.buildActivity(GsLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.edit_pass)).setText(password);
        login.findViewById(R.id.img_sub).performClick();
    }
}
