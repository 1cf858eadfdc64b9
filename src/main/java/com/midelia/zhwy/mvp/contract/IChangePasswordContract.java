/*
 * Adds a single confirm action to the base view operations.
 */
package com.midelia.zhwy.mvp.contract;

/**
 * 修改密码
 */

public interface IChangePasswordContract extends IBaseContract {
    void confirm();
}
