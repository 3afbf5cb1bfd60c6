/*
 * Serializable start and end times, each defaulting to zero.
 */
package cn.dorretix.android.base.model

import java.io.Serializable

data class Act520Config(
    val startTime: Long = 0,
    val endTime: Long = 0,
) : Serializable
