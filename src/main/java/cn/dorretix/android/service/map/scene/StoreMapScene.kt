/*
 * Shows a full-screen AMap view centred on one store with a marker, along with the store's name
 * and address and a navigation button. Store data arrives through the scene arguments, which
 * initView reads. On each click the button rechecks which map apps are installed, then opens
 * MapMenuBottomDialog or shows a toast if neither app is present. The lifecycle overrides forward
 * each scene event to the MapView, starting with onCreate in onViewCreated.
 */
package cn.dorretix.android.service.map.scene

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import cn.dorretix.android.arch.ui.ext.checkApkExist
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.BaseApp
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.service.map.R
import cn.dorretix.android.service.map.databinding.MapSceneStoreMapBinding
import cn.dorretix.android.service.map.dialog.MapMenuBottomDialog
import cn.dorretix.android.service.map.utils.Constant
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions

class StoreMapScene : BaseScene() {

    private val binding by viewBind(MapSceneStoreMapBinding::inflate)

    override val isFullScreen: Boolean = true

    private var storeName = ""
    private var storeAddress = ""
    /**
     * These stay at 0.0 when no arguments bundle is given, which places the camera and marker at
     * 0,0.
     */
    private var latitude = 0.0
    private var longitude = 0.0

    private var isInstallGdMap = false
    private var isInstallBdMap = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mapView.onCreate(savedInstanceState)
    }

    override fun initView() = binding.apply {
        arguments?.getString("store_name")?.let { this@StoreMapScene.storeName = it }
        arguments?.getString("store_address")?.let { this@StoreMapScene.storeAddress = it }
        // Bundle.getDouble never returns null, so ?.let only guards against a null bundle; a
        // missing key yields 0.0 and overwrites the field.
        arguments?.getDouble("store_latitude")?.let { this@StoreMapScene.latitude = it }
        arguments?.getDouble("store_longitude")?.let { this@StoreMapScene.longitude = it }

        mapView.map.apply {
            mapType = AMap.MAP_TYPE_NORMAL
            uiSettings.apply {
                isZoomControlsEnabled = false
                isMyLocationButtonEnabled = false
                setAllGesturesEnabled(true)
            }
            // The fields are filled above first because the camera and marker read latitude and
            // longitude.
            animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), Constant.MAP_ZOOM_LEVEL))
            addMarker(
                MarkerOptions().apply {
                    position(LatLng(latitude, longitude))
                    icon(BitmapDescriptorFactory.fromResource(R.drawable.map_ic_store_location))
                }
            )
        }
        toolbar.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Adds the status bar height to the existing margin because the scene is full screen;
            // since this uses +=, running it twice would shift the toolbar twice.
            topMargin += BaseApp.STATUS_HEIGHT
        }
        tvStoreName.text = storeName
        tvStoreAddress.text = storeAddress
        ivStoreNav.debounceClick {
            // The checks run on every click, so an app installed while the scene is open is picked
            // up; the dialog repeats the checks to decide which options to show.
            checkInstallMap{
                MapMenuBottomDialog(binding.context, storeName, latitude, longitude).show()
            }
        }
    }

    private fun checkInstallMap(block: () -> Unit) {
        isInstallGdMap = binding.context.checkApkExist("com.autonavi.minimap")
        isInstallBdMap = binding.context.checkApkExist("com.baidu.BaiduMap")
        if(!isInstallGdMap && !isInstallBdMap){
            Toaster.toast(R.string.map_non_map_app)
        } else {
            block.invoke()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onDestroyView() {
        binding.mapView.onDestroy()
        super.onDestroyView()
    }

}
