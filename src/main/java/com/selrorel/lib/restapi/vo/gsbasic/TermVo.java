/*
 * Wraps the terms text in one field, which getTermVal returns as received.
 */
package com.selrorel.lib.restapi.vo.gsbasic;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * The terms of use, as HTML.
 */
public class TermVo extends BaseValue {
    private static final long serialVersionUID = 1L;

    private String termVal;

    public String getTermVal() {
        return termVal;
    }
}
