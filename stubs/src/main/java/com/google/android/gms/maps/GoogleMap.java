/*
 * Stand-in for the maps SDK, a map renderer that no registry here serves: it draws nothing and
 * keeps the state that the app gives it, so that a run can read the map.
 */
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private InfoWindowAdapter infoWindowAdapter;
    private CameraUpdate camera;
    private boolean myLocationEnabled;

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    /**
     * The markers on the map, in the order they were added; a removed one is gone from it.
     */
    public List<Marker> getMarkers() {
        return markers;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // Unchecked here; the SDK throws SecurityException without location permission.
        myLocationEnabled = enabled;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    public void animateCamera(CameraUpdate update) {
        // Moves at once; the SDK animates.
        camera = update;
    }

    /**
     * Where the last animateCamera moved the camera, null before any.
     */
    public CameraUpdate getCamera() {
        return camera;
    }
}
