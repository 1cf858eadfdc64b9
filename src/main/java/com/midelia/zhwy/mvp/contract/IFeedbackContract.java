/*
 * Adds a back action and a getter and setter for a telephone string.
 */
package com.midelia.zhwy.mvp.contract;

/**
 * 意见反馈
 */

public interface IFeedbackContract  extends IBaseContract{
    void goBack();

    String getTel();
    void setTel(String tel);

}
