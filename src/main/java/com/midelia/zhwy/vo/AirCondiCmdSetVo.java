/*
 * Adds one extra field to the library command object; it has a setter and no getter.
 */
package com.midelia.zhwy.vo;

import com.selrorel.lib.restapi.vo.tvbox.CmdSetVo;

/**
 * Air-conditioner command with its target temperature.
 */
public class AirCondiCmdSetVo extends CmdSetVo {

    private String temperature;

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }
}
