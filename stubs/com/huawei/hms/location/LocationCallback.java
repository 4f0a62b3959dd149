// Stand-in for Huawei HMS Location Kit (not served by Maven Central): only the members this app calls. Fixes come from the platform LocationManager (GPS provider).
package com.huawei.hms.location;

/** Receives fixes. */
public abstract class LocationCallback {
    public void onLocationResult(LocationResult locationResult) {
    }
}
