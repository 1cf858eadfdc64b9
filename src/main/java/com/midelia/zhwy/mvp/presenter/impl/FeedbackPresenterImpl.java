/*
 * Presenter for the feedback screen: it looks up a project's service phone number and passes it to
 * the view, dials the number the view holds, and sends a feedback form. The provider returns Rx
 * observables. Their subscriptions update the view through the contract with the number, toasts,
 * the loading indicator and navigation. The tel field holds the last number set by a successful
 * lookup.
 */
package com.midelia.zhwy.mvp.presenter.impl;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.selrorel.lib.restapi.vo.core.DataValue;
import com.selrorel.lib.restapi.vo.property.ProjectVo;
import com.midelia.zhwy.mvp.contract.IFeedbackContract;
import com.midelia.zhwy.mvp.data.IFeedbackProvider;
import com.midelia.zhwy.mvp.data.ro.CreateUserFeedbackRo;
import com.midelia.zhwy.mvp.data.ro.GetProjectRo;
import com.midelia.zhwy.mvp.presenter.IFeedbackPresenter;

import rx.Subscriber;

public class FeedbackPresenterImpl extends BasePresenterImpl implements IFeedbackPresenter {

    /**
     * Fallback number used when a lookup succeeds but the project's service phone is empty or
     * null.
     */
    public static final String LF_TEL = "020-00000000";
    IFeedbackContract feedbackContract;
    IFeedbackProvider feedbackProvider;
    /**
     * Starts empty, so getServiceNumber returns an empty string until a response has been handled.
     */
    String tel = "";

    public FeedbackPresenterImpl(IFeedbackContract feedbackContract, IFeedbackProvider feedbackProvider) {
        this.feedbackContract = feedbackContract;
        this.feedbackProvider = feedbackProvider;
    }

    @Override
    public String getServiceNumber(String projectId) {
        GetProjectRo getProjectRo = new GetProjectRo();
        getProjectRo.setProjectId(projectId);
        // retry(3) resubscribes up to three more times on error. A final error reaches the empty
        // onError and leaves tel and the view unchanged. The returned value is whatever tel holds
        // when subscribe returns, so the fresh number reaches the view through setTel rather than
        // through the return value.
        feedbackProvider.getProject(getProjectRo)
                .retry(3)
                .subscribe(new Subscriber<DataValue<ProjectVo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DataValue<ProjectVo> projectVoDataValue) {
                        // A failed response or missing data changes nothing. Otherwise tel becomes
                        // the project's number, or LF_TEL if that is empty.
                        if (projectVoDataValue.isSuccess() && projectVoDataValue.getData() != null) {
                            if (TextUtils.isEmpty(projectVoDataValue.getData().getServiceTel())) {
                                tel = LF_TEL;
                            } else {
                                tel = projectVoDataValue.getData().getServiceTel();
                            }
                            feedbackContract.setTel(tel);
                        }
                    }
                });
        return tel;
    }

    @Override
    public void callPhone() {
        Log.d("tag", "====电话号码：" + tel);
        // Dials the number held by the view, not the tel field that is logged above.
        Intent intent = new Intent(Intent.ACTION_CALL,
                Uri.parse("tel:" + feedbackContract.getTel()));
        feedbackContract.activityStart(intent);
    }

    @Override
    public void pushFeedback(String projectCode, String houseNum, String userName, String mobile, String content) {
        CreateUserFeedbackRo createUserFeedbackRo = new CreateUserFeedbackRo();
        createUserFeedbackRo.setProjectCode(projectCode);
        createUserFeedbackRo.setHouseNum(houseNum);
        createUserFeedbackRo.setUserName(userName);
        createUserFeedbackRo.setMobile(mobile);
        createUserFeedbackRo.setContent(content);
        // The loading indicator is cancelled on every path. Only a successful response also closes
        // the screen with goBack. A failed response shows its description, and an error shows a
        // fixed retry message.
        feedbackContract.showLoading();
        feedbackProvider.createUserFeedback(createUserFeedbackRo)
                .subscribe(returnValue ->
                {
                    if (returnValue.isSuccess()) {
                        feedbackContract.showToast("上传成功");
                        feedbackContract.cancelLoading();
                        feedbackContract.goBack();
                    } else {
                        feedbackContract.showToast(returnValue.getDesc());
                        feedbackContract.cancelLoading();
                    }
                }, throwable ->
                {
                    throwable.printStackTrace();
                    feedbackContract.cancelLoading();
                    feedbackContract.showToast("上传失败，请重试");
                });
    }
}
