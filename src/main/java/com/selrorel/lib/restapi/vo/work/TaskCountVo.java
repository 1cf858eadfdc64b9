/*
 * Carries three nullable counts of tasks waiting for check, feedback and confirmation, through
 * getters and setters that neither compute nor validate them.
 */
package com.selrorel.lib.restapi.vo.work;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 事派件计数
 */
public class TaskCountVo extends BaseValue{
    private static final long serialVersionUID = -1L;
    /**
     * Each count is an Integer, so an unset one reads as null, and a caller doing arithmetic on it
     * unboxes it and throws NullPointerException.
     */
    protected Integer waitCheckCount;
    protected Integer waitFeedbackCount;
    protected Integer waitComfirmCount;


    public Integer getWaitCheckCount() {
        return waitCheckCount;
    }

    public void setWaitCheckCount(Integer waitCheckCount) {
        this.waitCheckCount = waitCheckCount;
    }

    public Integer getWaitFeedbackCount() {
        return waitFeedbackCount;
    }

    public void setWaitFeedbackCount(Integer waitFeedbackCount) {
        this.waitFeedbackCount = waitFeedbackCount;
    }

    public Integer getWaitComfirmCount() {
        return waitComfirmCount;
    }

    public void setWaitComfirmCount(Integer waitComfirmCount) {
        this.waitComfirmCount = waitComfirmCount;
    }

}
