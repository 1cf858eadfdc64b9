// Stand-in for the Alibaba live pusher (a streaming host): its audio profiles.
package com.alivc.live.pusher;

public enum AlivcAudioAACProfileEnum {
    AAC_LC
}
