/*
 * Backs WebView request interception with the offline H5 package. The path of an http or https URL
 * is looked up under the cache folder. When a file is there, it is returned as a response with a
 * MIME type guessed from its extension. Returning null hands the request back to the WebView.
 */
package com.midelia.zhwy.util;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebResourceResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * Serves H5 pages from the unpacked offline package (FileUtils.gethtmlCacheDir).
 */
public class HtmlUtil {

    private static HtmlUtil instance;

    private final Context context;

    private HtmlUtil(Context context) {
        // Only the application context is kept, so the singleton holds no activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized HtmlUtil getInstance(Context context) {
        if (instance == null) {
            instance = new HtmlUtil(context);
        }
        return instance;
    }

    /**
     * The offline package's copy of url (matched by its path), or null when loading from local is
     * off or the package has no such file, so the WebView loads it itself.
     */
    public WebResourceResponse loadFromLocal(String url, boolean isLoadLocal) {
        // The "http" prefix also admits https; other schemes always load normally.
        if (!isLoadLocal || url == null || !url.startsWith("http")) {
            return null;
        }
        String path = Uri.parse(url).getPath();
        if (path == null) {
            return null;
        }
        // Example: a URL with the path /app/index.html maps to htmlCache/app/index.html.
        File file = new File(FileUtils.gethtmlCacheDir(context), path);
        if (!file.isFile()) {
            return null;
        }
        try {
            // The stream goes to the WebView inside the response; every type is declared as UTF-8,
            // images included.
            return new WebResourceResponse(mimeType(file.getName()), "UTF-8", new FileInputStream(file));
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    private static String mimeType(String name) {
        // With no dot, lastIndexOf gives -1, so the whole name is taken as the extension and
        // usually falls to the default.
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "html":
            case "htm":
                return "text/html";
            case "js":
                return "application/javascript";
            case "css":
                return "text/css";
            case "json":
                return "application/json";
            case "png":
                return "image/png";
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "gif":
                return "image/gif";
            case "svg":
                return "image/svg+xml";
            default:
                return "application/octet-stream";
        }
    }
}
