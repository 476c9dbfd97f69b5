// Stand-in for com.google.android.gms.maps.UiSettings (Google Maps Android API, play-services-maps).
package com.google.android.gms.maps;

/** The map's control switches; kept, nothing is drawn. */
public final class UiSettings {
    private boolean myLocationButtonEnabled = true;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }
}
