/*
 * Lists the snapshots on the device in a grid and opens or selects them on a tap. kind, adapter
 * and viewer are the hooks that VideoFragment overrides to show recordings with the same code.
 */
package com.midelia.lib.bell.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.midelia.lib.bell.MediaFiles;
import com.midelia.lib.bell.PictureViewerActivity;
import com.midelia.lib.bell.adapter.ImageAdapter;
import com.midelia.zhwy.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The camera snapshots on the device. A tap opens the viewer, or in selection mode (preference
 * isCheckShow/isCheck) marks the file for deletion.
 */
public class PhotoFragment extends Fragment {

    protected String kind() {
        return MediaFiles.SNAPSHOT;
    }

    protected ImageAdapter adapter(List<String> paths) {
        return new ImageAdapter(getContext(), paths);
    }

    protected Class<?> viewer() {
        return PictureViewerActivity.class;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_local_media, container, false);
        // Read once, when the view is made, so files saved later show up only when the view is
        // made again. Copied into an ArrayList because the intent extras need one.
        ArrayList<String> paths = new ArrayList<>(MediaFiles.list(getContext(), kind()));
        ImageAdapter adapter = adapter(paths);
        GridView grid = (GridView) view.findViewById(R.id.gv);
        grid.setAdapter(adapter);
        view.findViewById(R.id.tv_empty).setVisibility(paths.isEmpty() ? View.VISIBLE : View.GONE);
        grid.setOnItemClickListener((parent, item, position, id) -> {
            // Read on every tap, so switching selection mode needs no rebuild; while it is on,
            // taps only toggle.
            if (getContext().getSharedPreferences("isCheckShow", Context.MODE_PRIVATE).getBoolean("isCheck", false)) {
                adapter.toggle(position);
                return;
            }
            ArrayList<String> titles = new ArrayList<>();
            // Titles are the file names in the same order as paths, so position picks matching
            // entries in both lists.
            for (String p : paths) {
                titles.add(new File(p).getName());
            }
            startActivity(new Intent(getContext(), viewer()).putStringArrayListExtra("urllist", paths)
                    .putStringArrayListExtra("titlelist", titles).putExtra("position", position));
        });
        return view;
    }
}
