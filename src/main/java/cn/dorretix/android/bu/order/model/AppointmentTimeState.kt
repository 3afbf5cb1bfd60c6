/*
 * Holds a boolean state and a timestamp, defaulting to false and zero.
 */
package cn.dorretix.android.bu.order.model

import java.io.Serializable

data class AppointmentTimeState(
    val state: Boolean = false,
    val timestamp: Long = 0
): Serializable
