// Stand-in for the xlink P2P camera SDK's file helper (a device SDK): record file names and saving a frame as a JPEG.
package com.midelia.zhwy.youzaiyunsdk.twoway.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    public static String getMP4FileName(String uid, String dir, String name) {
        new File(dir).mkdirs();
        return new File(dir, name).getAbsolutePath();
    }

    /** Saves the frame; nothing is saved before a frame came. */
    public static void saveLastImage(Context context, Bitmap bitmap, String dir, String name) {
        if (bitmap == null) {
            return;
        }
        new File(dir).mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException ignored) {
        }
    }
}
