/*
 * Has no fields, so a reply of this type carries only the wrapper's code and desc.
 */
package com.selrorel.lib.restapi.vo.tvbox;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * Reply to a remote video response report.
 */
public class RemoteVideoResponseVo extends BaseValue {
    private static final long serialVersionUID = 1L;
}
