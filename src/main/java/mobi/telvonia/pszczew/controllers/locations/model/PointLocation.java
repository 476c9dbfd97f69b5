/*
 * Gson model for a point's coordinates, read from the "lat" and "lng" JSON keys. It offers both
 * boxed getters, which may return null, and primitive getters.
 */
package mobi.telvonia.pszczew.controllers.locations.model;

import com.google.gson.annotations.SerializedName;

/**
 * Coordinates of a point, in degrees.
 */
public class PointLocation {
    @SerializedName("lat")
    private Double latitude;
    @SerializedName("lng")
    private Double longitude;

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    /**
     * Unboxing throws NullPointerException when "lat" was missing from the JSON; getLatitude
     * returns the null instead.
     */
    public double getLat() {
        return latitude;
    }

    /**
     * Unboxing throws NullPointerException when "lng" was missing from the JSON.
     */
    public double getLng() {
        return longitude;
    }
}
