/*
 * Base for positioning clients, supplying a default config plus start, stop and destroy controls.
 */
package cn.dorretix.android.third.map.locate

import cn.dorretix.android.third.map.LocateConfig

abstract class LocateClient {

    abstract fun defaultConfig(): LocateConfig

    abstract fun startLocation()
    abstract fun stopLocation()
    abstract fun onDestroy()
}
