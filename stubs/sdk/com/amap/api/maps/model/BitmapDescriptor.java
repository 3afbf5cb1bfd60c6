// Stand-in for the map SDK's marker image (com.amap.api.maps.model.BitmapDescriptor): a drawable resource.
package com.amap.api.maps.model;

public class BitmapDescriptor {
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
