/*
 * Two read-only fields: the full command text and a temperature. Both stay null unless filled.
 */
package com.midelia.zhwy.vo;

/**
 * Device command sent by the H5 page.
 */
public class CmdJson {

    private String completeCmd;
    private String temperature;

    public String getCompleteCmd() {
        return completeCmd;
    }

    public String getTemperature() {
        return temperature;
    }
}
