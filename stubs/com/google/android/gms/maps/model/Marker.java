// Stand-in for com.google.android.gms.maps.model.Marker (Google Maps Android API, play-services-maps).
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

/** A marker kept by its GoogleMap; nothing is drawn. */
public final class Marker {
    private final GoogleMap map;
    private final String id;
    private LatLng position;
    private String title;
    private String snippet;

    public Marker(GoogleMap map, String id, MarkerOptions options) {
        this.map = map;
        this.id = id;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.snippet = options.getSnippet();
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    /** Asks the map's info window adapter for this marker's window again. */
    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    public void remove() {
        map.removeMarker(this);
    }
}
