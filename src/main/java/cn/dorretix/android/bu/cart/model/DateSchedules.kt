/*
 * Serializable value for one day's reservation slots and flags; every field defaults, so it builds
 * without arguments.
 */
package cn.dorretix.android.bu.cart.model

import java.io.Serializable
import java.time.LocalDate

data class DateSchedules(
    val date: LocalDate? = null,
    val isStoreClose: Boolean = false,
    val reservationList: List<Schedule> = emptyList(),
    val isConfessionSeasonDate: Boolean = false,
    val isActivityDate: Boolean = false
) : Serializable
