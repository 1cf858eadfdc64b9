/*
 * Measures and deletes folder trees recursively: getCacheSize adds up file lengths and formats the
 * total, and deleteFolderFile removes contents depth first.
 */
package com.midelia.zhwy.util;

import java.io.File;
import java.math.BigDecimal;

/**
 * Cache size and cleaning.
 */
public class DataCleanManager {

    /**
     * Size of file or folder as text: "0K", "12.3K", "4.5M", "1.2G".
     */
    public static String getCacheSize(File file) throws Exception {
        return formatSize(getFolderSize(file));
    }

    /**
     * Deletes the contents of the folder at path, and the folder itself when deleteThisPath.
     */
    public static void deleteFolderFile(String path, boolean deleteThisPath) {
        File file = new File(path);
        File[] children = file.listFiles();
        // File.delete removes a folder only when it is empty, so the children are deleted before
        // the folder itself.
        if (children != null) {
            for (File child : children) {
                deleteFolderFile(child.getPath(), true);
            }
        }
        if (deleteThisPath) {
            file.delete();
        }
    }

    private static long getFolderSize(File file) {
        File[] children = file.listFiles();
        // listFiles gives null for a plain file and for a missing or unreadable path; the length
        // is then used, which is 0 for a missing path.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    private static String formatSize(long bytes) {
        double size = bytes / 1024.0;
        if (size < 1) {
            return "0K";
        }
        String[] units = {"K", "M", "G", "T"};
        int unit = 0;
        // Example: 1,572,864 bytes is 1536 K, which one division turns into 1.5, giving "1.5M";
        // anything under 1024 bytes gives "0K".
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return new BigDecimal(size).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
