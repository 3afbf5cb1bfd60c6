/*
 * Serializable availability flags for one timestamp; every field defaults to zero or false.
 */
package cn.dorretix.android.bu.cart.model

import java.io.Serializable

data class DayAppointEnable(
    val timestamp: Long = 0,
    val state: Boolean = false,
    val isStoreClose: Boolean = false
) : Serializable
