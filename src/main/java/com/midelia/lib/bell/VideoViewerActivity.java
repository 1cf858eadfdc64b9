package com.midelia.lib.bell;

import android.net.Uri;
import android.widget.VideoView;

import com.midelia.zhwy.R;

import java.io.File;

/**
 * Plays one recording of "urllist" at "position", with the picture viewer's title and steps.
 */
public class VideoViewerActivity extends PictureViewerActivity {

    @Override
    protected void show(int at) {
        super.show(at);
        // Plays only when super.show took the index: with 3 paths, show(5) leaves position as it
        // was. The size check covers an intent position that is already out of range.
        if (urls != null && at == position && at < urls.size()) {
            VideoView video = (VideoView) findViewById(R.id.video);
            video.setVideoURI(Uri.fromFile(new File(urls.get(at))));
            video.start();
        }
    }
}
