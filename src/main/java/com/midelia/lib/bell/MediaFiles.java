/*
 * Picks the folder for camera media, names new files in it, and lists what is there. newFile and
 * saveSnapshot write under root, and list walks the same tree, so anything saved through newFile
 * is found again by its kind.
 */
package com.midelia.lib.bell;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The camera screens' snapshots and recordings on the device:
 * SelrorelCamaras/{Snapshot,Record}/&lt;yyyy-MM-dd&gt;/&lt;camera name&gt;/, on external storage when it is
 * mounted, else in the app's files.
 */
public class MediaFiles {

    public static final String SNAPSHOT = "Snapshot";
    public static final String RECORD = "Record";

    public static File root(Context context) {
        boolean mounted = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && Environment.getExternalStorageDirectory().exists();
        // Checked on every call, so files made while external storage was mounted are not listed
        // once the app falls back to its own folder.
        return new File(mounted ? Environment.getExternalStorageDirectory() : context.getApplicationContext().getFilesDir(), "SelrorelCamaras");
    }

    /** A new file's path for the camera, made with its folders: Snapshot .jpg or Record .mp4. */
    public static String newFile(Context context, String kind, String cameraName, String uid) {
        // One Date feeds both the folder and the file name, so a file made at midnight never lands
        // in the other day's folder.
        Date now = new Date();
        File dir = new File(root(context), kind + "/" + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now) + "/" + cameraName);
        dir.mkdirs();
        String time = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US).format(now);
        // For uid "ABC" this gives ABC_yyyy-MM-dd-HH-mm-ss, with .jpg for Snapshot and .mp4 for
        // any other kind. Two calls in the same second give the same name.
        return new File(dir, uid + "_" + time + (SNAPSHOT.equals(kind) ? ".jpg" : ".mp4")).getAbsolutePath();
    }

    /** Saves a frame as a new snapshot of the camera; false when there is no frame or it can't be written. */
    public static boolean saveSnapshot(Context context, Bitmap frame, String cameraName, String uid) {
        if (frame == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(newFile(context, SNAPSHOT, cameraName, uid))) {
            // Written as JPEG at quality 90. Try-with-resources closes the stream, and any
            // IOException, even one from closing, gives false.
            return frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }

    /** The paths of every file of that kind, newest first. */
    public static List<String> list(Context context, String kind) {
        List<File> files = new ArrayList<>();
        collect(new File(root(context), kind), files);
        // Sorted newest first by modification time. Collections.sort is stable, so files with
        // equal times keep the order of the walk.
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<String> out = new ArrayList<>();
        for (File f : files) {
            out.add(f.getAbsolutePath());
        }
        return out;
    }

    private static void collect(File f, List<File> out) {
        // listFiles is null for a plain file or for a missing or unreadable folder. Only real
        // files are kept, so a missing root gives an empty list.
        File[] kids = f.listFiles();
        if (kids == null) {
            if (f.isFile()) {
                out.add(f);
            }
            return;
        }
        for (File k : kids) {
            collect(k, out);
        }
    }
}
