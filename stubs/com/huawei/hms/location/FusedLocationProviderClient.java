// Stand-in for Huawei HMS Location Kit (not served by Maven Central): only the members this app calls. Fixes come from the platform LocationManager (GPS provider).
package com.huawei.hms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.huawei.hmf.tasks.Task;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Location updates through the platform LocationManager; GPS for high accuracy, else network. */
public class FusedLocationProviderClient {
    private final LocationManager locationManager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressLint("MissingPermission")
    public synchronized Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        if (locationManager == null) return Task.failure(new IllegalStateException("no location service"));
        // Updates come from a single platform provider: GPS for high accuracy or when network
        // location is off, otherwise network; the HMS client combines satellite, Wi‑Fi and cell
        // positioning itself.
        String provider = request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY
                || !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        LocationListener old = listeners.remove(callback);
        if (old != null) locationManager.removeUpdates(old);
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        try {
            locationManager.requestLocationUpdates(provider, request.getInterval(), request.getSmallestDisplacement(),
                    listener, looper != null ? looper : Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            return Task.failure(e);
        }
        listeners.put(callback, listener);
        // The returned task is already complete, so success listeners run at once, before any fix
        // arrives, where the HMS task completes later.
        return Task.success(null);
    }

    public synchronized Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null && locationManager != null) locationManager.removeUpdates(listener);
        return Task.success(null);
    }
}
