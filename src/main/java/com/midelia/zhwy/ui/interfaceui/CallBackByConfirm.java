/*
 * One no-argument hook; implementers put the action to run on confirmation in it.
 */
package com.midelia.zhwy.ui.interfaceui;

/**
 * Called when the user confirms a dialog.
 */
public interface CallBackByConfirm {
    void confirm();
}
