/*
 * Serializable reservation slot; every field except the nullable date defaults to empty, false or
 * zero.
 */
package cn.dorretix.android.bu.order.model

import java.io.Serializable
import java.time.LocalDateTime

data class AppointmentTimeReservationInfo(
    val date: LocalDateTime?,
    val time: String = "",
    val reserve: Boolean = false,
    val count: Int = 0,
    val timestamp: Long = 0L,
) : Serializable
