/*
 * Declares feedback calls that submit a user feedback entry, emitting a plain ReturnValue, and
 * fetch a project as a DataValue of ProjectVo.
 */
package com.midelia.zhwy.mvp.data;

import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.selrorel.lib.restapi.vo.property.ProjectVo;
import com.midelia.zhwy.mvp.data.ro.CreateUserFeedbackRo;
import com.midelia.zhwy.mvp.data.ro.GetProjectRo;

import rx.Observable;

/**
 * description: 意见反馈
 */
public interface IFeedbackProvider {

    Observable<ReturnValue> createUserFeedback(CreateUserFeedbackRo createUserFeedbackRo);

    Observable<DataValue<ProjectVo>> getProject(GetProjectRo getProjectRo);


}
