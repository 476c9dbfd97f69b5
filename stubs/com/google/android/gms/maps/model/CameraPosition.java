// Stand-in for com.google.android.gms.maps.model.CameraPosition (Google Maps Android API, play-services-maps).
package com.google.android.gms.maps.model;

/** Where the camera looks and how far it is zoomed. */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
