/*
 * Serializable store and appointment details; every field except storeType, the two window times
 * and lookPhotoReserveTime defaults to zero or an empty string, so callers may omit them.
 */
package cn.dorretix.android.bu.order.model

import java.io.Serializable
import java.time.LocalDateTime
import java.time.LocalTime

data class AppointmentStoreInfo(
    val storeAddress: String = "",
    val storeCityId: Long = 0,
    val storeId: Long = 0,
    val storeLocation: String = "",
    val storeMapUrl: String = "",
    val storeName: String = "",
    val storePhone: String = "",
    val storeType: StoreInfo.StoreType?,
    val reservationReserve: Int = 0,
    val appointmentStartTime: LocalTime?,
    val appointmentEndTime: LocalTime?,
    val lookPhotoReserveTime: LocalDateTime?,
) : Serializable
