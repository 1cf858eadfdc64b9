/*
 * Adds a list payload to the reply status; dataList has no initializer, so it is null until
 * filled.
 */
package com.selrorel.lib.restapi.vo.core;

import java.util.List;

/**
 * REST reply carrying a list: {"code": "...", "desc": "...", "dataList": [...]}.
 */
public class DataListValue<T> extends ReturnValue {
    private static final long serialVersionUID = 1L;

    private List<T> dataList;

    public List<T> getDataList() {
        return dataList;
    }
}
