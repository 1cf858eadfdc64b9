/*
 * Holds the one cache key whose value the page wants back.
 */
package com.midelia.zhwy.vo;

/**
 * Offline cache read request from the H5 page.
 */
public class GetOffLineVo {

    private String key;

    public String getKey() {
        return key;
    }
}
