/*
 * Carries one feedback entry as five plain string fields, each set through its own setter. No
 * getter exists, so nothing here reads a value back, and any field left unset stays null.
 */
package com.midelia.zhwy.mvp.data.ro;

/**
 * User feedback.
 */
public class CreateUserFeedbackRo {

    private String mobile;
    private String userName;
    private String content;
    private String projectCode;
    private String houseNum;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
    }
}
