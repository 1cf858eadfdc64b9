/*
 * Holds one reading as integers filled through setters. isBed turns the raw in-bed value into a
 * boolean.
 */
package com.midelia.zhwy.ui.clife.bean;

/**
 * One live reading of the sleep monitor.
 */
public class SleepRealDataBean {
    private int heartBeat;
    private int breath;
    private int snore;
    private int bed;
    private int turnOver;
    private int power;

    public int getHeartBeat() {
        return heartBeat;
    }

    public void setHeartBeat(int heartBeat) {
        this.heartBeat = heartBeat;
    }

    public int getBreath() {
        return breath;
    }

    public void setBreath(int breath) {
        this.breath = breath;
    }

    public void setSnore(int snore) {
        this.snore = snore;
    }

    /** In bed when the in-bed bit was 1. */
    public boolean isBed() {
        // Any value other than 1, including 0 and an unset field, reads as out of bed.
        return bed == 1;
    }

    public void setBed(int bed) {
        this.bed = bed;
    }

    public int getTurnOver() {
        return turnOver;
    }

    public void setTurnOver(int turnOver) {
        this.turnOver = turnOver;
    }

    public void setPower(int power) {
        this.power = power;
    }
}
