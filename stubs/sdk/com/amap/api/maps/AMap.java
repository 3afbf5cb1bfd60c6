// Stand-in for the map SDK's map controller (com.amap.api.maps.AMap): holds the map type, the camera position the
// camera moves set, and the markers added. No tiles are drawn on this host.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new ArrayList<>();
    private int mapType = MAP_TYPE_NORMAL;
    CameraPosition cameraPosition;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /**
     * Takes the new position at once, where the SDK's AMap animates there, so its camera position
     * changes over time.
     */
    public void animateCamera(CameraUpdate update) {
        if (update.position.target != null) cameraPosition = update.position;
        // A zoom alone keeps the centre.
        else if (cameraPosition != null) cameraPosition = new CameraPosition(cameraPosition.target, update.position.zoom);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }
}
