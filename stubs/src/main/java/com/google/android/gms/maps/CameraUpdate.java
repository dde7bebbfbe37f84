/*
 * Stand-in for the maps SDK, a map renderer that no registry here serves: it draws nothing and
 * keeps the state that the app gives it, so that a run can read the map.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public class CameraUpdate {
    /**
     * Readable here; the SDK's CameraUpdate exposes neither.
     */
    public final LatLng target;
    public final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
