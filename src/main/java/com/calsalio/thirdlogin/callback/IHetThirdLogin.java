/*
 * The callback through which a sign-in class reports its outcome, success or failure.
 */
package com.calsalio.thirdlogin.callback;

/**
 * The answer of a QQ, WeChat or Weibo sign-in: the platform's grant as JSON, or a failure
 * (-2 when the user cancelled).
 */
public interface IHetThirdLogin {
    void onSuccess(String data);

    void onFailed(int code, String msg);
}
