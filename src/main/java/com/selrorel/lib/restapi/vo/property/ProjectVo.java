/*
 * Exposes only the project's service telephone number, as an unparsed String with no setter.
 */
package com.selrorel.lib.restapi.vo.property;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * A property project (residential area).
 */
public class ProjectVo extends BaseValue {
    private static final long serialVersionUID = 1L;

    private String serviceTel;

    public String getServiceTel() {
        return serviceTel;
    }
}
