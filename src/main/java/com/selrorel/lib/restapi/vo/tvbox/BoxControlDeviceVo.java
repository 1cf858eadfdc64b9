/*
 * Carries one status String from the box; its values are neither checked nor mapped here.
 */
package com.selrorel.lib.restapi.vo.tvbox;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * Result of a command sent to the family box.
 */
public class BoxControlDeviceVo extends BaseValue {
    private static final long serialVersionUID = 1L;

    private String status;

    public String getStatus() {
        return status;
    }
}
