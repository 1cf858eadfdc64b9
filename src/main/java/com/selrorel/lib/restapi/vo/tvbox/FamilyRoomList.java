package com.selrorel.lib.restapi.vo.tvbox;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * Rooms of a family.
 */
public class FamilyRoomList extends BaseValue {
    private static final long serialVersionUID = 1L;
}
