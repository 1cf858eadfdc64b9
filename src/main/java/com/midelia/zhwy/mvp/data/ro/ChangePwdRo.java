package com.midelia.zhwy.mvp.data.ro;

/**
 * Password change request.
 */
public class ChangePwdRo {
}
