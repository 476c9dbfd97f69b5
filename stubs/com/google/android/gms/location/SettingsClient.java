// Stand-in for com.google.android.gms.location.SettingsClient (Play services location).
// Answers from android.location.LocationManager: succeeds when GPS or network location is on.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {
    private final LocationManager locationManager;

    SettingsClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Ignores the request's needs and fails with IllegalStateException; Play services checks them
     * and fails with ApiException.
     */
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!gps && !network) {
            return Tasks.forException(new IllegalStateException("Location settings are not satisfied"));
        }
        return Tasks.forResult(new LocationSettingsResponse(gps, network));
    }
}
