/*
 * Holds a scene's Long id and name; the id goes unchanged to TvboxApi.triggerScene, which also
 * takes a Long.
 */
package com.selrorel.lib.restapi.vo.tvbox;

import com.selrorel.lib.restapi.vo.core.BaseValue;

/**
 * A scene of a family.
 */
public class SceneVo extends BaseValue {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
