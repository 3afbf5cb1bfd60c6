/*
 * Carries the length in milliseconds of one visible spell reported by Exposure.
 */
package cn.dorretix.android.arch.ui.exposure

data class ExposureInfo(
    val duration: Long
)
