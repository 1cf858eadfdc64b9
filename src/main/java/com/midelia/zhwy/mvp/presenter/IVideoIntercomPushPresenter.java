/*
 * Adds initPush and startPush, which takes an RTMP address string.
 */
package com.midelia.zhwy.mvp.presenter;

public interface IVideoIntercomPushPresenter extends IBaseActivityPresenter{

    void initPush();

    void startPush(String rtmp);
}
