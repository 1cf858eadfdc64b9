package com.midelia.zhwy.mvp.data.ro;

/**
 * Message settings request.
 */
public class NewMessageRemindRo {
}
