// Stand-in for the czxing QR scanner (not served by Maven Central): only the members this app calls. No camera or decoder here: it scans nothing.
package me.devilsen.czxing.compat;

import android.app.Activity;
import android.os.Build;

/** Permission requests. */
public class ActivityCompat {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(permissions, requestCode);
        }
    }
}
