/*
 * Shared view operations that every contract here builds on: starting or finishing activities,
 * optionally with a result code and Intent, showing toasts and a loading indicator, and exposing a
 * Context.
 */
package com.midelia.zhwy.mvp.contract;

import android.content.Context;
import android.content.Intent;

/**
 * mvp 基础接口 View
 */
public interface IBaseContract {
    void activityStart(Intent intent);

    void finishActivity();

    void finishActivityWithResult(int resultCode, Intent intent);

    void showToast(String info);

    void showLoading();

    void cancelLoading();

    Context getActivityContext();
}
