/*
 * Declares identity getters, each returning a String, for the providers that extend it.
 */
package com.midelia.zhwy.mvp.data;

/**
 * 基础的数据接口定义
 *
 */

public interface IBaseProvider {

    String getUserId();

    String getCustGlobalId();

    String getProjectId();

    String getHouseNum();
}
