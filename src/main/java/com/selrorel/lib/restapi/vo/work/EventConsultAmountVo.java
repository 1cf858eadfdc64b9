/*
 * Carries three nullable integer amounts, for replied, unchecked and unreplied items, through
 * plain getters and setters that neither validate nor relate them.
 */
package com.selrorel.lib.restapi.vo.work;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 事件咨询Vo对象
 */
public class EventConsultAmountVo extends BaseValue {

    private static final long serialVersionUID = -1L;
    /**
     * These are Integer, not int: a field left unset stays null, and unboxing it into an int
     * throws NullPointerException.
     */
    protected Integer hasReplyAmount;
    protected Integer notCheckAmount;
    protected Integer notReplyAmount;

    public Integer getHasReplyAmount() {
        return hasReplyAmount;
    }

    public void setHasReplyAmount(Integer hasReplyAmount) {
        this.hasReplyAmount = hasReplyAmount;
    }

    public Integer getNotCheckAmount() {
        return notCheckAmount;
    }

    public void setNotCheckAmount(Integer notCheckAmount) {
        this.notCheckAmount = notCheckAmount;
    }

    public Integer getNotReplyAmount() {
        return notReplyAmount;
    }

    public void setNotReplyAmount(Integer notReplyAmount) {
        this.notReplyAmount = notReplyAmount;
    }
}
