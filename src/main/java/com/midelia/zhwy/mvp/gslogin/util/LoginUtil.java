/*
 * Holds one static helper. It switches how an EditText renders a password and marks the matching
 * eye icon as selected.
 */
package com.midelia.zhwy.mvp.gslogin.util;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

/** Helpers of the sign-in screens. */
public class LoginUtil {

    /** Shows the password in clear when visible is true, hidden otherwise; the eye icon is selected while it shows. */
    public static void passwordVisible(EditText editText, ImageView eye, boolean visible) {
        editText.setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Swapping the transformation method can move the cursor, so it is put back at the end of
        // the text; with empty text that is position 0.
        editText.setSelection(editText.getText().length());
        eye.setSelected(visible);
    }
}
