// Stand-in for com.google.android.gms.location.FusedLocationProviderClient (Play services location).
// Hands requests on to android.location.LocationManager: GPS for high accuracy, else network.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves location through LocationManager. getLastLocation returns the newest fix by timestamp
 * among the enabled providers, where the real client returns the last location of its fused
 * provider. Updates come from a single provider: GPS for high accuracy, otherwise network, falling
 * back to passive. The request's fastest interval becomes the minimum time between updates and its
 * interval is ignored, unlike the real client, which fuses its sources and aims for the requested
 * interval.
 */
@SuppressLint("MissingPermission")
public class FusedLocationProviderClient {
    /** One LocationManager listener per callback, shared by every client as the real service does. */
    private static final Map<LocationCallback, LocationListener> LISTENERS = new HashMap<>();

    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Location> getLastLocation() {
        Location best = null;
        for (String provider : locationManager.getProviders(true)) {
            Location l = locationManager.getLastKnownLocation(provider);
            if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
        }
        return Tasks.forResult(best);
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        String provider = request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        if (!locationManager.getAllProviders().contains(provider)) provider = LocationManager.PASSIVE_PROVIDER;
        final int wanted = request.getNumUpdates();
        LocationListener listener = new LocationListener() {
            private int delivered;

            @Override
            public void onLocationChanged(Location location) {
                if (delivered >= wanted) return;
                delivered++;
                if (delivered >= wanted) removeLocationUpdates(callback);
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
        LISTENERS.put(callback, listener);
        locationManager.requestLocationUpdates(provider, request.getFastestInterval(), 0f, listener,
                looper != null ? looper : Looper.myLooper());
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = LISTENERS.remove(callback);
        if (listener != null) locationManager.removeUpdates(listener);
        return Tasks.forResult(null);
    }
}
