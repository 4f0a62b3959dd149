// Stand-in for the Alibaba Cloud push (AMS) SDK's string helper (not served by Maven Central): only the members this app calls.
package com.alibaba.sdk.android.ams.common.util;

public final class StringUtil {
    private StringUtil() {
    }

    /** True for null or a zero-length string. */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
