/*
 * Wraps a LocateClient and passes startLocation, stopLocation and onDestroy straight to it, adding
 * no state of its own.
 */
package cn.dorretix.android.third.map

import cn.dorretix.android.third.map.locate.LocateClient

class Locate(locateClient: LocateClient) {

    private var locateClient: LocateClient? = locateClient

    fun startLocation() {
        locateClient?.startLocation()
    }

    fun stopLocation() {
        locateClient?.stopLocation()
    }

    fun onDestroy() {
        locateClient?.onDestroy()
    }
}
