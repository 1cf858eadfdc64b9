package com.midelia.zhwy.mvp.data.ro;

/**
 * Registration request.
 */
public class RegisterRo {
}
