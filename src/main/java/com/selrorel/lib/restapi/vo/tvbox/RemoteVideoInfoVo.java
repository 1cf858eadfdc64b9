/*
 * Holds only the videoRecordId returned by TvboxApi's send and end calls.
 */
package com.selrorel.lib.restapi.vo.tvbox;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * A remote video call record.
 */
public class RemoteVideoInfoVo extends BaseValue {
    private static final long serialVersionUID = 1L;

    private String videoRecordId;

    public String getVideoRecordId() {
        return videoRecordId;
    }
}
