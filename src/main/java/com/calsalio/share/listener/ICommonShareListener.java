/*
 * CommonShareOperate reports QQ results, and failure for an API of unknown type, through these
 * methods, each with a message read from string resources.
 */
package com.calsalio.share.listener;

import com.calsalio.share.manager.CommonSharePlatform;

/**
 * The outcome of a share, with the platform and a message for the user.
 */
public interface ICommonShareListener {
    void onStartShare(CommonSharePlatform platform);

    void onShareSuccess(CommonSharePlatform platform, String msg);

    void onShareCancel(CommonSharePlatform platform, String msg);

    void onShareFialure(CommonSharePlatform platform, String msg);
}
