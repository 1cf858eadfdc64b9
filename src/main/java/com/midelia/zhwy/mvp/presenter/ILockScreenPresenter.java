/*
 * Adds exit, openDoor, and setting the door-guard device from a BleMsgBean.
 */
package com.midelia.zhwy.mvp.presenter;

import com.midelia.zhwy.vo.BleMsgBean;

public interface ILockScreenPresenter extends IBaseActivityPresenter {

    void exit();

    void openDoor();

    void setDoorGuardDevive(BleMsgBean bleMsgBean);
}
