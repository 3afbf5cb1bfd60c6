/*
 * Wraps an AMap MapView behind MapViewClient. The host forwards lifecycle calls and embeds
 * getMapView(), and camera moves go through animateMapStatus, addMarker and zoom. The last centre
 * set by animateMapStatus or addMarker is kept in latLng, and the current level is kept in zoom,
 * so zoom() can re-centre on that point. Gestures and on-map controls start disabled.
 */
package cn.dorretix.android.third.map.gaode

import android.content.Context
import android.os.Bundle
import android.widget.FrameLayout

import cn.dorretix.android.third.map.map.MapViewClient
import cn.dorretix.android.third.map.model.MTMapMarker

import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions

/**
 * @title   ：高德地图客户端类实现
 */
class GMapViewClient(context: Context): MapViewClient {

    private val gaoDeMapView: MapView = MapView(context)
    private var latLng: LatLng? = null
    /**
     * The current zoom level. Only zoom() changes it, and it keeps the value between 3 and 20.
     */
    override var zoom: Float = 16F
        private set

    companion object {
        fun setPrivacyAgree(context: Context) {
            MapsInitializer.updatePrivacyShow(context, true, true)
            MapsInitializer.updatePrivacyAgree(context, true)
        }
    }

    init {
        // 地图配置
        initUiSetting()
    }

    /**
     * 设置界面及交互设置
     */
    private fun initUiSetting() {
        gaoDeMapView.map.uiSettings.isZoomControlsEnabled = false
        gaoDeMapView.map.uiSettings.isMyLocationButtonEnabled = false
        gaoDeMapView.map.uiSettings.isCompassEnabled = false
        gaoDeMapView.map.uiSettings.isScaleControlsEnabled = false
        // Gestures stay off until isAllGesturesEnabled(true) is called.
        gaoDeMapView.map.uiSettings.setAllGesturesEnabled(false)
    }

    // 地图生命周期接口
    override fun onCreate(savedInstanceState: Bundle?) {
        gaoDeMapView.onCreate(savedInstanceState)
    }

    override fun onResume() {
        gaoDeMapView.onResume()
    }

    override fun onPause() {
        gaoDeMapView.onPause()
    }

    override fun onDestroy() {
        gaoDeMapView.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        gaoDeMapView.onSaveInstanceState(outState)
    }

    override fun getMapView(): FrameLayout {
        // The cast relies on MapView being a FrameLayout subclass.
        return gaoDeMapView as FrameLayout
    }

    // 地图操作
    override fun animateMapStatus(latLng: cn.dorretix.android.third.map.model.LatLng) {
        this.latLng = coverToGLatLng(latLng)
        gaoDeMapView.map.animateCamera(CameraUpdateFactory.newLatLngZoom(this.latLng, zoom))
    }

    override fun addMarker(marker: MTMapMarker) {
        // Remembers the marker position so a later zoom() re-centres on it. The marker is added
        // with default options, and the camera moves there at the current zoom.
        latLng = LatLng(marker.position.latitude, marker.position.longitude)
        gaoDeMapView.map.addMarker(MarkerOptions().position(latLng))
        gaoDeMapView.map.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(latLng, zoom)))
    }

    override fun isAllGesturesEnabled(isEnable: Boolean) {
        gaoDeMapView.map.uiSettings?.setAllGesturesEnabled(isEnable)
    }

    override fun zoom(zoom: Float) {
        // Clamps to 3..20, so 25 becomes 20 and 1 becomes 3.
        this.zoom =  if (zoom < 3F) 3F else if (zoom > 20F) 20F else zoom
        // Without a remembered centre, only the zoom level changes.
        gaoDeMapView.map.animateCamera(latLng?.let { CameraUpdateFactory.newLatLngZoom(it, this.zoom) } ?: CameraUpdateFactory.zoomTo(this.zoom))
    }


    /**
     * Copies latitude and longitude from the library's own LatLng into AMap's LatLng.
     */
    private fun coverToGLatLng(latLng: cn.dorretix.android.third.map.model.LatLng): LatLng {
        return LatLng(latLng.latitude, latLng.longitude)
    }
}
