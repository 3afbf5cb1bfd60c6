/*
 * Function object that, when applied to a LocateConfig, sets its interval to zero.
 */
package cn.dorretix.android.module.home.scene

import cn.dorretix.android.third.map.LocateConfig

object BuildLocateConfig : (LocateConfig) -> Unit {
    override fun invoke(it: LocateConfig) {
        it.interval = 0
    }
}
