/*
 * Describes one shift schedule by id, oemCode, name, status and creation time, with work and leave
 * start and end times in the Time type. The accessors only store and return values; none checks
 * that a start precedes its end or that leave falls within work hours.
 */
package com.selrorel.lib.restapi.vo.work;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * 排班
 */
public class SchedulingVo extends  BaseValue{

    private static final long serialVersionUID = -1L;

    protected String id;

    protected  String oemCode;

    protected  String name;

    protected  String  status;

    /**
     * This is kept as a String, unlike the four Time fields, so its format is whatever the
     * producer writes and it is never parsed here.
     */
    protected  String createTime;

    /**
     * Time has no import, so it resolves to a class in this same package rather than java.sql.Time
     * or anything in java.time.
     */
    protected Time workStarttime;

    protected Time workEndtime;

    protected Time leaveStarttime;

    protected Time leaveEndtime;

    public Time getWorkStarttime() {
        return workStarttime;
    }
    public void setWorkStarttime(Time workStarttime) {
        this.workStarttime = workStarttime;
    }
    public Time getLeaveStarttime() {
        return leaveStarttime;
    }
    public void setLeaveStarttime(Time leaveStarttime) {
        this.leaveStarttime = leaveStarttime;
    }

    public String getCreateTime() {
        return createTime;
    }
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getOemCode() {
        return oemCode;
    }
    public void setOemCode(String oemCode) {
        this.oemCode = oemCode;
    }
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Time getLeaveEndtime() {
        return leaveEndtime;
    }

    public void setLeaveEndtime(Time leaveEndtime) {
        this.leaveEndtime = leaveEndtime;
    }

    public String getStatus() {
        return status;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public Time getWorkEndtime() {
        return workEndtime;
    }
    public void setWorkEndtime(Time workEndtime) {
        this.workEndtime = workEndtime;
    }
}
