/*
 * Makes two property-API calls, each taking its request object unchanged: one creates user
 * feedback and one fetches a project as a ProjectVo. Neither reads stored user info, so callers
 * fill the requests.
 */
package com.midelia.zhwy.mvp.data.impl;

import com.midelia.zhwy.SelrorelFactory;
import com.midelia.zhwy.mvp.data.IFeedbackProvider;
import com.midelia.zhwy.mvp.data.ro.CreateUserFeedbackRo;
import com.midelia.zhwy.mvp.data.ro.GetProjectRo;
import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.core.ReturnValue;
import com.selrorel.lib.restapi.vo.property.ProjectVo;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Feedback and the project's service phone, delivered on the main thread.
 */
public class FeedbackProviderImpl implements IFeedbackProvider {

    @Override
    public Observable<ReturnValue> createUserFeedback(CreateUserFeedbackRo createUserFeedbackRo) {
        // Only observeOn is set; the subscription thread is not changed here.
        return SelrorelFactory.getPropertySingleton().createUserFeedback(createUserFeedbackRo).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<DataValue<ProjectVo>> getProject(GetProjectRo getProjectRo) {
        // The whole ProjectVo is delivered, and picking fields from it is left to the caller.
        return SelrorelFactory.getPropertySingleton().getProject(getProjectRo).observeOn(AndroidSchedulers.mainThread());
    }
}
