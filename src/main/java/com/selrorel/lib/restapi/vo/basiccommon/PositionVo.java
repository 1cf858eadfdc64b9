/*
 * Holds one track point's coordinates as Strings, so callers must parse them, for example with
 * Double.parseDouble, before doing arithmetic.
 */
package com.selrorel.lib.restapi.vo.basiccommon;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * One point of a walking track; dimension is the latitude.
 */
public class PositionVo extends BaseValue {
    private static final long serialVersionUID = 1L;

    private String longitude;
    private String dimension;

    public String getLongitude() {
        return longitude;
    }

    public String getDimension() {
        return dimension;
    }
}
