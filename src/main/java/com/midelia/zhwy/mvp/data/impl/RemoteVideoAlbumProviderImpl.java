/*
 * items builds one list of MediaFileItem for a media kind from MediaFiles.list; getVideo and
 * getPhoto only choose the kind. The list is built on an io thread because it touches files and,
 * for recordings, opens each one to read its duration. The list then arrives on the main thread.
 */
package com.midelia.zhwy.mvp.data.impl;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import com.midelia.lib.bell.MediaFiles;
import com.midelia.zhwy.mvp.data.IRemoteVideoAlbumProvider;
import com.midelia.zhwy.vo.MediaFileItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The camera snapshots and recordings on the device, newest first, read off the main thread.
 */
public class RemoteVideoAlbumProviderImpl implements IRemoteVideoAlbumProvider {

    private final Context mContext;

    public RemoteVideoAlbumProviderImpl(Context context) {
        // Keeping only the application context means the provider never holds an activity.
        mContext = context.getApplicationContext();
    }

    private Observable<List<MediaFileItem>> items(String kind) {
        // fromCallable defers the scan until subscription, so each subscriber gets a fresh scan.
        return Observable.fromCallable(() -> {
            List<MediaFileItem> out = new ArrayList<>();
            for (String path : MediaFiles.list(mContext, kind)) {
                MediaFileItem item = new MediaFileItem();
                item.setmFilePath(path);
                // The modified time is stored in seconds: 1500000000123 ms becomes "1500000000",
                // and a missing file gives "0".
                item.setFileModified(String.valueOf(new File(path).lastModified() / 1000));
                // Snapshots get "", so only recordings pay the cost of opening the file.
                item.setFileDuration(MediaFiles.RECORD.equals(kind) ? duration(path) : "");
                out.add(item);
            }
            return out;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** mm:ss of a recording, 00:00 when it can't be read. */
    private static String duration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // A null or non-numeric duration makes parseLong throw a NumberFormatException, which
            // is caught below and gives 00:00.
            long ms = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            // For example, 125000 ms gives 2 minutes and 125 % 60 = 5 seconds, so "02:05". Minutes
            // are not capped, so 3725000 ms gives "62:05".
            return String.format(Locale.US, "%02d:%02d", ms / 60000, ms / 1000 % 60);
        } catch (RuntimeException e) {
            return "00:00";
        } finally {
            try {
                // release runs even on failure, and its own exception is swallowed so it never
                // replaces the returned string.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public Observable<List<MediaFileItem>> getVideo() {
        return items(MediaFiles.RECORD);
    }

    @Override
    public Observable<List<MediaFileItem>> getPhoto() {
        return items(MediaFiles.SNAPSHOT);
    }
}
