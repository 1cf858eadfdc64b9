/*
 * Declares reading and saving of message-notification settings. Both calls take the same
 * NewMessageRemindRo: the read emits an AppMsgSettingVo and the save emits a ReturnValue.
 */
package com.midelia.zhwy.mvp.data;

import com.selrorel.lib.restapi.vo.basiccommon.AppMsgSettingVo;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.midelia.zhwy.mvp.data.ro.NewMessageRemindRo;

import rx.Observable;

public interface INewMessageRemindProvider {

    Observable<DataValue<AppMsgSettingVo>> getAppMsgSetting(NewMessageRemindRo newMessageRemindRo);

    Observable<ReturnValue> saveAppMsgSetting(NewMessageRemindRo newMessageRemindRo);
}
