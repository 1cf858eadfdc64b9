// Stand-in for the EZVIZ open SDK local settings (a camera cloud): whether sound plays.
package com.videogo.util;

public class LocalInfo {
    private boolean soundOpen = true;

    public boolean isSoundOpen() {
        return soundOpen;
    }
}
