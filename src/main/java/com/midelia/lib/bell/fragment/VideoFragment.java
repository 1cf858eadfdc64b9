/*
 * Reuses PhotoFragment for recordings. Its three overrides choose the Record folder, VideoAdaper
 * with its play icon and separate selection, and VideoViewerActivity for playback.
 */
package com.midelia.lib.bell.fragment;

import com.midelia.lib.bell.MediaFiles;
import com.midelia.lib.bell.VideoViewerActivity;
import com.midelia.lib.bell.adapter.ImageAdapter;
import com.midelia.lib.bell.adapter.VideoAdaper;

import java.util.List;

/**
 * The camera recordings on the device, as PhotoFragment shows the snapshots.
 */
public class VideoFragment extends PhotoFragment {

    @Override
    protected String kind() {
        return MediaFiles.RECORD;
    }

    @Override
    protected ImageAdapter adapter(List<String> paths) {
        return new VideoAdaper(getContext(), paths);
    }

    @Override
    protected Class<?> viewer() {
        return VideoViewerActivity.class;
    }
}
