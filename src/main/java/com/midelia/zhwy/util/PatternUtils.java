/*
 * One precompiled digit pattern, reused on every call.
 */
package com.midelia.zhwy.util;

import java.util.regex.Pattern;

/**
 * Text patterns.
 */
public class PatternUtils {

    private static final Pattern NUMBER = Pattern.compile("\\d+");

    /** True when the text is digits only, such as a time in milliseconds. */
    public static boolean matcherNumber(String text) {
        // matches() needs the whole text to be digits, so "12a" and null both give false.
        return text != null && NUMBER.matcher(text).matches();
    }
}
