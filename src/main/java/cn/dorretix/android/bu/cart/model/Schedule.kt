/*
 * Serializable record of one reservation slot with a count, time string and flags.
 */
package cn.dorretix.android.bu.cart.model

import java.io.Serializable

data class Schedule(
    val count: Int = 0,
    val reserve: Boolean = false,
    val time: String = "",
    val isConfessionSeasonPoint: Boolean = false,
    val isActivityTime: Boolean = false
) : Serializable
