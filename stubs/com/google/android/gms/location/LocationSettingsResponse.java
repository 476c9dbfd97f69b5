// Stand-in for com.google.android.gms.location.LocationSettingsResponse (Play services location).
package com.google.android.gms.location;

/** Which location providers are usable. */
public class LocationSettingsResponse {
    private final boolean gpsUsable;
    private final boolean networkLocationUsable;

    public LocationSettingsResponse(boolean gpsUsable, boolean networkLocationUsable) {
        this.gpsUsable = gpsUsable;
        this.networkLocationUsable = networkLocationUsable;
    }

    /**
     * Play services reads this from getLocationSettingsStates(), not from the response itself.
     */
    public boolean isGpsUsable() {
        return gpsUsable;
    }

    public boolean isNetworkLocationUsable() {
        return networkLocationUsable;
    }
}
