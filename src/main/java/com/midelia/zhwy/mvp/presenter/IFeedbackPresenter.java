package com.midelia.zhwy.mvp.presenter;

/**
 * Both pushFeedback and getServiceNumber take an event string as input.
 */
public interface IFeedbackPresenter extends IBaseActivityPresenter {

    void pushFeedback(String suggestion, String contacts, String phone, String module, String event);

    void callPhone();

    String getServiceNumber(String event);
}
