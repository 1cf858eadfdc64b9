// Stand-in for the EZVIZ open SDK toast helper (a camera cloud).
package com.videogo.util;

import android.content.Context;
import android.widget.Toast;

public class Utils {
    public static void showToast(Context context, int code) {
        showToast(context, "错误码 " + code);
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
