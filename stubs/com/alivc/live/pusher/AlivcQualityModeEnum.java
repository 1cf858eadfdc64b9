// Stand-in for the Alibaba live pusher (a streaming host): its quality modes.
package com.alivc.live.pusher;

public enum AlivcQualityModeEnum {
    QM_FLUENCY_FIRST
}
