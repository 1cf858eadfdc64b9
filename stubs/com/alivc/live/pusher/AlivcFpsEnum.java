// Stand-in for the Alibaba live pusher (a streaming host): its frame rates.
package com.alivc.live.pusher;

public enum AlivcFpsEnum {
    FPS_20
}
