// Stand-in for the XPopup library (not served by Maven Central): only the members this app calls.
package com.lxj.xpopup.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

/** Permission check helper: isGranted tells whether every given permission is held. */
public class XPermission {
    private final Context context;

    private XPermission(Context context) {
        this.context = context;
    }

    public static XPermission create(Context context, String... permissions) {
        return new XPermission(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public boolean isGranted(String... permissions) {
        for (String permission : permissions) {
            if (context.checkPermission(permission, Process.myPid(), Process.myUid())
                    != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }
}
