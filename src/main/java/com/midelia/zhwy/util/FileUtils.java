/*
 * Path and file helpers for the app's storage: a fixed voice folder on external storage, the H5
 * offline folder in internal files, recursive deletion and zip unpacking.
 */
package com.midelia.zhwy.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Folders of the app and file helpers.
 */
public class FileUtils {

    /**
     * Where voice messages are recorded.
     */
    public static final String VoiceRecordDir =
            Environment.getExternalStorageDirectory().getPath() + File.separator + "zhwy" + File.separator + "VoiceRecord";

    /**
     * Root of the unpacked H5 offline package (created when missing).
     */
    public static String gethtmlCacheDir(Context context) {
        File dir = new File(context.getFilesDir(), "htmlCache");
        // mkdirs does nothing when the folder already exists, so callers get an existing path
        // unless creation fails.
        dir.mkdirs();
        return dir.getPath();
    }

    /**
     * Deletes everything inside the folder at path, keeping the folder.
     */
    public static void delAllFile(String path) {
        File[] files = new File(path).listFiles();
        // A missing path or one that is not a folder gives null and leaves nothing to delete.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Folders are emptied first because delete removes only an empty folder.
                delAllFile(file.getPath());
            }
            file.delete();
        }
    }

    /**
     * Unpacks the zip file into destDir; true when done.
     */
    public static boolean unzipFile(String zipPath, String destDir) throws IOException {
        File dest = new File(destDir);
        // Returns true or throws; entry names are resolved under destDir, and try-with-resources
        // closes the ZipFile.
        try (ZipFile zip = new ZipFile(zipPath)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(dest, entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // A file's entry can come before its folder's entry, or with no folder entry at
                // all, so the parent is created each time.
                out.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    // Copies in 8 KiB chunks until read returns -1 at the end of the entry; both
                    // streams are closed after each entry.
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        }
        return true;
    }
}
