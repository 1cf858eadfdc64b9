/*
 * Displays saved pictures one at a time from a list of paths passed in the intent. show is the one
 * place that checks the index, and VideoViewerActivity builds on it.
 */
package com.midelia.lib.bell;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.midelia.zhwy.R;

import java.util.List;

/**
 * Shows one picture of "urllist" (file paths) at "position", titled from "titlelist"; previous and
 * next step through the list.
 */
public class PictureViewerActivity extends AppCompatActivity {

    /**
     * Null when the intent has no "urllist", in which case show does nothing.
     */
    protected List<String> urls;
    protected List<String> titles;
    protected int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_viewer);
        urls = getIntent().getStringArrayListExtra("urllist");
        titles = getIntent().getStringArrayListExtra("titlelist");
        position = getIntent().getIntExtra("position", 0);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_prev).setOnClickListener(v -> show(position - 1));
        findViewById(R.id.btn_next).setOnClickListener(v -> show(position + 1));
        show(position);
    }

    protected void show(int at) {
        // Out-of-range steps are ignored, so previous on the first item or next on the last leaves
        // the view as it is.
        if (urls == null || at < 0 || at >= urls.size()) {
            return;
        }
        // position changes only when an index is shown, which lets VideoViewerActivity see whether
        // the step was taken.
        position = at;
        ((TextView) findViewById(R.id.tv_title)).setText(titles != null && at < titles.size() ? titles.get(at) : "");
        ((ImageView) findViewById(R.id.iv_picture)).setImageBitmap(BitmapFactory.decodeFile(urls.get(at)));
    }
}
