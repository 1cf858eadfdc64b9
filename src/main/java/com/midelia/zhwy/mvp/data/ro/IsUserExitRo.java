package com.midelia.zhwy.mvp.data.ro;

/**
 * Account existence check.
 */
public class IsUserExitRo {
}
