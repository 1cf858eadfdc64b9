/*
 * Shows recordings with the ImageAdapter grid and keeps their selection apart from the pictures'.
 */
package com.midelia.lib.bell.adapter;

import android.content.Context;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Recordings in a grid; those chosen for deletion are in mSelectedVideo and marked.
 */
public class VideoAdaper extends ImageAdapter {

    public static List<String> mSelectedVideo = new ArrayList<>();

    public VideoAdaper(Context context, List<String> paths) {
        super(context, paths);
    }

    @Override
    protected List<String> selected() {
        return mSelectedVideo;
    }

    @Override
    protected void showThumb(ImageView view, String path) {
        // No frame is read from the file, so every recording shows the same platform play icon.
        view.setImageResource(android.R.drawable.ic_media_play);
    }
}
