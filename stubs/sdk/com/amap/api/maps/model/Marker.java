// Stand-in for the map SDK's marker on a map (com.amap.api.maps.model.Marker).
package com.amap.api.maps.model;

public class Marker {
    public final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }
}
