/*
 * Shared map constants: a default zoom level, package names of two map apps, and argument keys for
 * a store's name, address and coordinates.
 */
package cn.dorretix.android.service.map.utils

object Constant {
    const val MAP_ZOOM_LEVEL = 15f
    const val MAP_PACKAGE_BD = "com.baidu.BaiduMap"
    const val MAP_PACKAGE_GD = "com.autonavi.minimap"

    const val ARG_STORE_NAME = "store_name"
    const val ARG_STORE_ADDRESS = "store_address"
    const val ARG_STORE_LATITUDE = "store_latitude"
    const val ARG_STORE_LONGITUDE = "store_longitude"
}
