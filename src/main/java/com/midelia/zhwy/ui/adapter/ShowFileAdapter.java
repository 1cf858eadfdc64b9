/*
 * Backs a RecyclerView grid of either photos (type 1) or videos (type 2), both drawn with one grid
 * item layout. The constructor copies each item's path into urllist and builds a matching
 * titlelist. A tapped position travels with these two lists to PictureViewerActivity or
 * VideoViewerActivity so the viewer can page through the whole set. setIsShowDelete switches every
 * cell into delete mode. Confirming a delete removes the file from disk and MediaStore, drops the
 * same index from all three lists so they stay aligned, and rebinds the grid.
 */
package com.midelia.zhwy.ui.adapter;

import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.midelia.lib.bell.PictureViewerActivity;
import com.midelia.lib.bell.VideoViewerActivity;
import com.midelia.zhwy.R;
import com.midelia.zhwy.event.CommonEventHandler;
import com.midelia.zhwy.vo.MediaFileItem;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 照片、视频列表
 */
public class ShowFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * 1 selects photo behaviour and 2 selects video; any other value creates no holder and binds
     * nothing.
     */
    private int mType;
    /**
     * Held by reference, so removals made here also change the caller's list.
     */
    private List<MediaFileItem> mFileItemList;
    /**
     * When true, every cell shows its delete marker, and tapping the marker opens the confirm
     * dialog; it is changed only through setIsShowDelete so the grid is rebound.
     */
    private boolean isShowDelete;
    private int mScreenWidth;

    /**
     * Parallel to mFileItemList: index i holds item i's path, and titlelist holds its title. Both
     * are filled once in the constructor, so items added to the list later are not mirrored here.
     */
    final ArrayList<String> urllist = new ArrayList<>();
    final ArrayList<String> titlelist = new ArrayList<>();

    public ShowFileAdapter(Context context, int type, List<MediaFileItem> fileItems) {
        mContext = context;
        mType = type;
        mFileItemList = fileItems;

        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        mScreenWidth = metrics.widthPixels;
        // One url and one title per item, in list order, so an adapter position is also the index
        // into both viewer lists.
        for (int i = 0; i < fileItems.size(); i++) {
            urllist.add(fileItems.get(i).getmFilePath());
            // 1: photo, otherwise video
            if (type == 1){
                titlelist.add("照片文件");
            }else {
                titlelist.add("视频文件_");
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both types inflate the same layout, and the video cell differs only in what
        // onBindViewHolder makes visible. Inflating with a null parent means the root's layout
        // params from the XML are not applied.
        RecyclerView.ViewHolder viewHolder = null;
        View itemView;
        switch (mType) {
            case 1:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.showfile_grid_item_layout, null, false);
                viewHolder = new GridViewHolder(itemView);
                break;
            case 2:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.showfile_grid_item_layout, null, false);
                viewHolder = new GridViewHolder(itemView);
                break;
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // getItem gives null for a position outside the list, which ends binding early.
        MediaFileItem fileItem = getItem(position);
        if (fileItem == null) {
            return;
        }
        switch (mType) {
            case 1:
                GridViewHolder gridViewHolder = (GridViewHolder) holder;
                gridViewHolder.tvTime.setText(timeStampToStr(mFileItemList.get(position).getFileModified()));
                gridViewHolder.deleteImage.setVisibility(isShowDelete ? View.VISIBLE : View.GONE);
                if (isShowDelete) {
                    gridViewHolder.deleteImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new AlertDialog.Builder(mContext)
                                    .setMessage("是否删除文件？")
                                    .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Order matters here. deleteFile reads the path from
                                            // mFileItemList at this index, so it must run before
                                            // the item is removed. The same index is then removed
                                            // from all three lists, and setIsShowDelete(true)
                                            // stays in delete mode while notifyDataSetChanged
                                            // rebinds every cell with its new position.
                                            deleteFile(position);
                                            mFileItemList.remove(position);
                                            urllist.remove(position);
                                            titlelist.remove(position);
                                            setIsShowDelete(true);
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    })
                                    .show();
                        }
                    });
                } else {
                    // In normal mode, tapping the thumbnail opens the picture viewer at this
                    // position with the full url and title lists.
                    gridViewHolder.mIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putInt("position",position);
                            intent.putStringArrayListExtra("urllist",urllist);
                            intent.putStringArrayListExtra("titlelist",titlelist);
                            intent.putExtras(bundle);
                            intent.putExtra(CommonEventHandler.BUILD_TYPE, "gswl");
                            intent.setClass(mContext, PictureViewerActivity.class);
                            mContext.startActivity(intent);
                        }
                    });
                }
                // Photos load by path as a bitmap center-cropped to fill the cell, with Glide's
                // disk cache keeping both the source and the resized result.
                Glide.with(mContext)
                        .load(fileItem.getmFilePath())
                        .asBitmap()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(gridViewHolder.mIcon);
                break;

            case 2:
                GridViewHolder videoViewHolder = (GridViewHolder) holder;
                // Video cells turn on the play icon and the length label, which photo binding
                // leaves as the layout sets them; the duration string is shown as stored.
                videoViewHolder.ivPlayIcon.setVisibility(View.VISIBLE);
                videoViewHolder.tvLenth.setVisibility(View.VISIBLE);
                videoViewHolder.tvLenth.setText(mFileItemList.get(position).getFileDuration());
                videoViewHolder.tvTime.setText(timeStampToStr(mFileItemList.get(position).getFileModified()));
                videoViewHolder.deleteImage.setVisibility(isShowDelete ? View.VISIBLE : View.GONE);
                if (isShowDelete) {
                    // A disabled view still takes the touch but does not run its click listener,
                    // so in delete mode tapping the thumbnail does nothing. The normal-mode branch
                    // re-enables it when the cell is bound again.
                    videoViewHolder.mIcon.setEnabled(false);
                    videoViewHolder.deleteImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new AlertDialog.Builder(mContext)
                                    .setMessage("是否删除文件？")
                                    .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            deleteFile(position);
                                            mFileItemList.remove(position);
                                            urllist.remove(position);
                                            titlelist.remove(position);
                                            setIsShowDelete(true);
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    })
                                    .show();
                        }
                    });
                } else {
                    videoViewHolder.mIcon.setEnabled(true);
                    videoViewHolder.mIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putInt("position",position);
                            intent.putStringArrayListExtra("urllist",urllist);
                            intent.putStringArrayListExtra("titlelist",titlelist);
                            intent.putExtras(bundle);
                            intent.putExtra(CommonEventHandler.BUILD_TYPE, "gswl");
                            intent.setClass(mContext,VideoViewerActivity.class);
                            mContext.startActivity(intent);
                        }

                    });
                }
                // Videos load from a file Uri built from the path, cross-fading in as the image
                // arrives.
                Glide.with(mContext)
                        .load(Uri.fromFile(new File(fileItem.getmFilePath())))
                        .crossFade()
                        .into(videoViewHolder.mIcon);
                break;
        }
    }

    /**
     * 删除视频或者照片
     */
    private void deleteFile(int position) {
        // Removes the file at this position from disk, deletes its MediaStore row, then asks the
        // system to rescan. The MediaStore table follows mType: images for 1, video for anything
        // else.
        final String Url = mFileItemList.get(position).getmFilePath();
        File file = new File(Url);
        file.delete();
        Uri uri;
        uri = mType == 1 ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        ContentResolver mContentResolver = mContext.getContentResolver();
        // DATA is the shared MediaColumns path column, so this filter also works on the video
        // table; it matches only rows whose stored path equals the deleted path exactly.
        String where = MediaStore.Images.Media.DATA + "=?";
        mContentResolver.delete(uri, where, new String[]{Url});
        // KitKat and later scan just the deleted path and rebroadcast the URI the scan reports.
        // Older releases broadcast a media-mounted intent for the whole external storage root
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            MediaScannerConnection.scanFile(mContext, new String[]{Url}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    mediaScanIntent.setData(uri);
                    mContext.sendBroadcast(mediaScanIntent);
                }
            });
        } else {
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        }
    }

    /**
     * Bounds-checked lookup: a position below 0, or at or past getItemCount, gives null.
     */
    public MediaFileItem getItem(int position) {
        if (position < 0 || position >= this.getItemCount()) {
            return null;
        }
        return mFileItemList.get(position);
    }

    @Override
    public int getItemCount() {
        return mFileItemList == null ? 0 : mFileItemList.size();
    }

    /**
     * Always rebinds the whole grid, since every cell's marker visibility and click behaviour
     * depend on this flag.
     */
    public void setIsShowDelete(boolean isShowDelete) {
        this.isShowDelete = isShowDelete;
        this.notifyDataSetChanged();
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {

        ImageView mIcon, ivPlayIcon, deleteImage;
        TextView tvLenth, tvTime;

        /**
         * Finds each child view once; photo and video cells both use this holder because they
         * share one layout.
         */
        public GridViewHolder(View itemView) {
            super(itemView);
            ivPlayIcon = (ImageView) itemView.findViewById(R.id.iv_play_icon);
            mIcon = (ImageView) itemView.findViewById(R.id.iv);
            deleteImage = (ImageView) itemView.findViewById(R.id.delete_markView);
            tvLenth = (TextView) itemView.findViewById(R.id.tv_lenth);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * Takes a decimal count of seconds since the epoch, multiplies it into milliseconds and
     * formats it in the device's default time zone. For example, "60" becomes 60000 ms, one minute
     * after the epoch in local time. A non-numeric or null string throws from Long.valueOf.
     */
    public static String timeStampToStr(String timeStamp) {
        Long timeStamps = Long.valueOf(timeStamp);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sdf.format(timeStamps * 1000L);
        return date;
    }

}
