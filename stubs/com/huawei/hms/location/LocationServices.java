// Stand-in for Huawei HMS Location Kit (not served by Maven Central): only the members this app calls. Fixes come from the platform LocationManager (GPS provider).
package com.huawei.hms.location;

import android.content.Context;

/** Entry to the location clients. */
public class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
