/*
 * A FrameLayout that shows a map by adding the view from MapViewClient.getMapView as a child
 * during construction.
 */
package cn.dorretix.android.third.map

import android.content.Context
import android.widget.FrameLayout
import cn.dorretix.android.third.map.map.MapViewClient

class MTMapView(context: Context, mapClient: MapViewClient) : FrameLayout(context) {

    private var mapViewClient: MapViewClient = mapClient

    init {
        addView(mapViewClient.getMapView())
    }

}
