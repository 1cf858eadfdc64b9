// Stand-in for the Alibaba live pusher (a streaming host): the push settings.
package com.alivc.live.pusher;

/**
 * Stores four settings through setters only; nothing here reads them back.
 */
public class AlivcLivePushConfig {
    AlivcResolutionEnum resolution;
    AlivcFpsEnum fps;
    AlivcAudioAACProfileEnum audioProfile;
    AlivcQualityModeEnum qualityMode;

    public void setResolution(AlivcResolutionEnum resolution) {
        this.resolution = resolution;
    }

    public void setFps(AlivcFpsEnum fps) {
        this.fps = fps;
    }

    public void setAudioProfile(AlivcAudioAACProfileEnum audioProfile) {
        this.audioProfile = audioProfile;
    }

    public void setQualityMode(AlivcQualityModeEnum qualityMode) {
        this.qualityMode = qualityMode;
    }
}
