/*
 * Creates an Exposure for a view, which starts observing at once, then runs the block on it to
 * configure it.
 */
@file:JvmName("ExposureKt")

package cn.dorretix.android.arch.ui.exposure

import android.view.View

fun exposure(
    target: View,
    outerListener: ExposureOuterListener? = null,
    block : Exposure.() ->  Unit
) {
    Exposure(target, outerListener).block()
}
