// Stand-in for the czxing QR scanner (not served by Maven Central): only the members this app calls. No camera or decoder here: it scans nothing.
package me.devilsen.czxing.util;

import android.content.Context;

/** Size conversions. */
public class BarCodeUtil {

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
