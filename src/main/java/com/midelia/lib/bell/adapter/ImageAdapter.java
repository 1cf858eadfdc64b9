/*
 * A grid adapter over media file paths, with a selection kept by path. toggle changes the
 * selection and redraws; getView marks selected items; subclasses swap the list through selected()
 * and the picture through showThumb.
 */
package com.midelia.lib.bell.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.midelia.zhwy.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Snapshots in a grid; those chosen for deletion are in mSelectedImage and marked.
 */
public class ImageAdapter extends BaseAdapter {

    /**
     * Static, so one list is shared by every ImageAdapter and outlives each of them; nothing here
     * clears it.
     */
    public static List<String> mSelectedImage = new ArrayList<>();

    protected final Context mContext;
    protected final List<String> mPaths;

    public ImageAdapter(Context context, List<String> paths) {
        mContext = context;
        mPaths = paths;
    }

    /**
     * Subclasses return their own list, so pictures and recordings keep separate selections.
     */
    protected List<String> selected() {
        return mSelectedImage;
    }

    /** Adds the file to the selection, or takes it out. */
    public void toggle(int position) {
        String path = mPaths.get(position);
        // remove returns false when the path is absent, so one call adds the path and the next
        // takes it out, and a path is never added twice.
        if (!selected().remove(path)) {
            selected().add(path);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mPaths.size();
    }

    @Override
    public String getItem(int position) {
        return mPaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // Inflates only when the grid has no view to reuse; a reused view gets its text and
            // picture reset below.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_local_media, parent, false);
        }
        String path = mPaths.get(position);
        ((TextView) view.findViewById(R.id.tv_name)).setText((selected().contains(path) ? "✓ " : "") + new File(path).getName());
        showThumb((ImageView) view.findViewById(R.id.iv), path);
        return view;
    }

    protected void showThumb(ImageView view, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at one eighth of each side, so 1920×1080 becomes 240×135.
        options.inSampleSize = 8;
        view.setImageBitmap(BitmapFactory.decodeFile(path, options));
    }
}
