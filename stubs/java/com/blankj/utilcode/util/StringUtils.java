package com.blankj.utilcode.util;

/**
 * Stand-in for utilcodex's StringUtils (the served AAR can't be linked here: its resources style
 * on AppCompat's theme, which the build doesn't have). Only the member the code calls.
 */
public final class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
