/*
 * Holds six per-state counts of reported events and an allCount, through plain getters and
 * setters. No method derives allCount from the others or checks that the parts sum to it, so
 * callers must not assume that relation.
 */
package com.selrorel.lib.restapi.vo.work;

import com.selrorel.lib.restapi.vo.core.BaseValue;

public class EventReportCountVo extends BaseValue {

    private static final long serialVersionUID = -1L;

    /**
     * These fields are protected, so subclasses may write them without going through the setters.
     */
    protected Integer closeCount;

    protected Integer unHandleCount;

    /**
     * This is set independently like every other field: close 2 and unHandle 3 can sit beside an
     * allCount of 0 unless the code that fills the object keeps them consistent.
     */
    protected Integer allCount;

    protected Integer completedCount;

    protected Integer sentedCount;

    protected Integer notCheckCount;

    protected Integer archivedCount;

    public Integer getCloseCount() {
        return closeCount;
    }

    public void setCloseCount(Integer closeCount) {
        this.closeCount = closeCount;
    }

    public Integer getUnHandleCount() {
        return unHandleCount;
    }

    public void setUnHandleCount(Integer unHandleCount) {
        this.unHandleCount = unHandleCount;
    }

    public Integer getAllCount() {
        return allCount;
    }

    public void setAllCount(Integer allCount) {
        this.allCount = allCount;
    }

    public Integer getCompletedCount() {
        return completedCount;
    }

    public void setCompletedCount(Integer completedCount) {
        this.completedCount = completedCount;
    }

    public Integer getSentedCount() {
        return sentedCount;
    }

    public void setSentedCount(Integer sentedCount) {
        this.sentedCount = sentedCount;
    }

    public Integer getNotCheckCount() {
        return notCheckCount;
    }

    public void setNotCheckCount(Integer notCheckCount) {
        this.notCheckCount = notCheckCount;
    }

    public Integer getArchivedCount() {
        return archivedCount;
    }

    public void setArchivedCount(Integer archivedCount) {
        this.archivedCount = archivedCount;
    }
}
