// Stand-in for Huawei HMS Location Kit (not served by Maven Central): only the members this app calls. Fixes come from the platform LocationManager (GPS provider).
package com.huawei.hms.location;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

/** Fixes delivered together; the last is the newest. */
public class LocationResult {
    private final List<Location> locations;

    private LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public static LocationResult create(List<Location> locations) {
        return new LocationResult(locations == null ? new ArrayList<>() : locations);
    }

    public List<Location> getLocations() {
        return locations;
    }

    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }
}
