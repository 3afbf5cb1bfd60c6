/*
 * Wraps a location callback so that, when a result carries coordinates, they are first passed to
 * Statist; the wrapped block is then always called with the same value, null included.
 */
package cn.dorretix.android.module.home.scene

import cn.dorretix.android.third.map.model.LocateInfo
import cn.dorretix.android.third.statistic.Statist

class BuildLocateCallback(
    private val block: (LocateInfo?) -> Unit
) : (LocateInfo?) -> Unit {
    override fun invoke(info: LocateInfo?) {
        info?.info?.apply {
            Statist.setGps(latitude, longitude)
        }
        block(info)
    }
}
