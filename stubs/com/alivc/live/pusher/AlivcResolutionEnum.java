// Stand-in for the Alibaba live pusher (a streaming host): its resolutions .
package com.alivc.live.pusher;

public enum AlivcResolutionEnum {
    RESOLUTION_540P
}
