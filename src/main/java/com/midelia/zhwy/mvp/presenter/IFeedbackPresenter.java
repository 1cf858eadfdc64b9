package com.midelia.zhwy.mvp.presenter;

/**
 * getServiceNumber looks the service phone up by project id.
 */
public interface IFeedbackPresenter extends IBaseActivityPresenter {

    void pushFeedback(String projectCode, String houseNum, String userName, String mobile, String content);

    void callPhone();

    String getServiceNumber(String projectId);
}
