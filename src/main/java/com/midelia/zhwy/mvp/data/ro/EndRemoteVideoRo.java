package com.midelia.zhwy.mvp.data.ro;

/**
 * End of a remote video call.
 */
public class EndRemoteVideoRo {
}
