package com.midelia.zhwy.mvp.data.ro;

/**
 * Command to the family box.
 */
public class SendCommandToBoxRo {
}
