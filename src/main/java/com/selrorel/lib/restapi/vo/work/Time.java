/*
 * Subclasses java.sql.Time and adds only the millisecond constructor; toString prints hh:mm:ss.
 */
package com.selrorel.lib.restapi.vo.work;

/**
 * Time of day of a work schedule, as java.sql.Time.
 */
public class Time extends java.sql.Time {
    private static final long serialVersionUID = 1L;

    public Time(long time) {
        super(time);
    }
}
