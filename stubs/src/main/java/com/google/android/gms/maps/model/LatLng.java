/*
 * Stand-in for the maps SDK, a map renderer that no registry here serves: it draws nothing and
 * keeps the state that the app gives it, so that a run can read the map.
 */
package com.google.android.gms.maps.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        // Kept as given; the SDK clamps latitude and wraps longitude.
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
