/*
 * Stand-in for the maps SDK, a map renderer that no registry here serves: it draws nothing and
 * keeps the state that the app gives it, so that a run can read the map.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public class CameraUpdateFactory {

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        // Works before map init, unlike the SDK's.
        return new CameraUpdate(latLng, zoom);
    }
}
