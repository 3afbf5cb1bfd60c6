// Stand-in for the map SDK's map view (com.amap.api.maps.MapView): a FrameLayout owning an AMap; the camera position
// is kept across onSaveInstanceState/onCreate.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class MapView extends FrameLayout {
    private final AMap map = new AMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        double[] camera = savedInstanceState == null ? null : savedInstanceState.getDoubleArray("amap_camera");
        if (camera != null) map.cameraPosition = new CameraPosition(new LatLng(camera[0], camera[1]), (float) camera[2]);
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition position = map.cameraPosition;
        if (position != null) outState.putDoubleArray("amap_camera", new double[]{position.target.latitude, position.target.longitude, position.zoom});
    }

    /**
     * Empty here, where the SDK's MapView resumes its map rendering; onPause below is likewise
     * empty where the SDK pauses it.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.markers.clear();
    }
}
