package com.midelia.zhwy.mvp.data.ro;

/**
 * Password reset request.
 */
public class ForgetPwdRo {
}
