/*
 * Mutable location settings: a mode that stays null until set, and an interval starting at 0.
 */
package cn.dorretix.android.third.map

import cn.dorretix.android.third.map.model.LocateMode

class LocateConfig {
    /**
     * 定位模式
     */
    var locationMode: LocateMode? = null

    /**
     * 定位间隔
     */
    var interval: Long = 0
}
