package com.midelia.zhwy.mvp.data.ro;

/**
 * Remote video call request.
 */
public class SendRemoteVideoRo {
}
