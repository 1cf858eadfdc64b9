/*
 * Adds no fields or methods to BaseValue, so an instance holds no room data itself.
 */
package com.selrorel.lib.restapi.vo.basiccommon;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * A room of a family with its devices.
 */
public class RoomLabelVo extends BaseValue {
    private static final long serialVersionUID = 1L;
}
