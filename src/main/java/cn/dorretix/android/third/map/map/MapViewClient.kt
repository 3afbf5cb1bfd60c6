/*
 * Contract for a provider-backed map view. The host forwards its lifecycle calls, embeds
 * getMapView() in its layout, and moves the camera through animateMapStatus, addMarker and zoom.
 */
package cn.dorretix.android.third.map.map

import android.os.Bundle
import android.widget.FrameLayout

import cn.dorretix.android.third.map.model.LatLng
import cn.dorretix.android.third.map.model.MTMapMarker

/**
 * @title   ：地图客户端类
 */
interface MapViewClient {

    val zoom: Float
    fun isAllGesturesEnabled(isEnable: Boolean)
    // map view lifecycle
    fun onCreate(savedInstanceState: Bundle?)
    fun onResume()
    fun onPause()
    fun onDestroy()
    fun onSaveInstanceState(outState: Bundle)

    fun getMapView(): FrameLayout

    // 地图操作
    fun animateMapStatus(latLng: LatLng)
    fun addMarker(marker: MTMapMarker)
    fun zoom(zoom: Float)
}
