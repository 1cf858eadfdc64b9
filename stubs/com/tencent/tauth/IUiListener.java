// Stand-in for QQ Connect's IUiListener: the answer of a QQ sign-in or share, written for this project.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
