// Stand-in for the map SDK's camera position (com.amap.api.maps.model.CameraPosition): the centre and zoom level.
package com.amap.api.maps.model;

/**
 * No tilt or bearing, unlike the SDK's.
 */
public class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static CameraPosition fromLatLngZoom(LatLng target, float zoom) {
        return new CameraPosition(target, zoom);
    }
}
