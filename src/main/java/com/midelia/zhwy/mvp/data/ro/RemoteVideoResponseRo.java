package com.midelia.zhwy.mvp.data.ro;

/**
 * Answer to a remote video call.
 */
public class RemoteVideoResponseRo {
}
