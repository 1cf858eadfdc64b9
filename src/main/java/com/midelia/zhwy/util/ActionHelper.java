/*
 * Maps a pushed action code to the page type that displays it.
 */
package com.midelia.zhwy.util;

/**
 * The kind of H5 page ("type" extra of the web pages) that shows a pushed message of an action.
 */
public class ActionHelper {

    public static String WebType(String action) {
        if ("ABNORMAL_REMIND".equals(action) || "ONE_KEY_HELP".equals(action)) {
            return "alarm";
        }
        // A null action passes both checks above and gets notice.
        if (action != null && action.startsWith("CAR_")) {
            return "parking";
        }
        return "notice";
    }
}
