/*
 * One serializable date with its reservation slots, an empty list when none are given.
 */
package cn.dorretix.android.bu.order.model

import java.io.Serializable
import java.time.LocalDate

data class AppointmentTime(
    val date: LocalDate?,
    val reservationList: List<AppointmentTimeReservationInfo> = listOf(),
) : Serializable
