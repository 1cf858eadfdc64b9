/*
 * A message dialog whose confirm button calls callBack, which is read only when the button is
 * pressed, so it may be set any time after construction; with callBack null, confirm just closes.
 */
package com.midelia.zhwy.widget;

import android.app.AlertDialog;
import android.content.Context;

import com.midelia.zhwy.ui.interfaceui.CallBackByConfirm;

/**
 * Asks the user to confirm the given question; 确定 calls callBack, 取消 only closes.
 */
public class CleanPassWordsDialog extends AlertDialog {

    public CallBackByConfirm callBack;

    public CleanPassWordsDialog(Context context, String content) {
        super(context);
        setMessage(content);
        // AlertDialog closes itself after a button's listener returns, so this handler only
        // forwards the press.
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> {
            if (callBack != null) {
                callBack.confirm();
            }
        });
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> dismiss());
    }
}
