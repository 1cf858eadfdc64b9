/*
 * Holds three queue counters as primitive ints, so a missing value reads as 0; number is its own
 * field and is not computed from seq and nowSeq here.
 */
package com.selrorel.lib.restapi.vo.property;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * A house's place in the check-in queue: its number, the number being served and how many wait before it.
 */
public class CheckinQueueVo extends BaseValue {
    private static final long serialVersionUID = 1L;

    private int seq;
    private int nowSeq;
    private int number;

    public int getSeq() {
        return seq;
    }

    public int getNowSeq() {
        return nowSeq;
    }

    public int getNumber() {
        return number;
    }
}
