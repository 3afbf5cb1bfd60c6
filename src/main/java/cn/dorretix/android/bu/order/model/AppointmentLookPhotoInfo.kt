/*
 * Serializable holder of a look-photo reservation time, an appointment window and store details;
 * only the reservation time gets formatted for display.
 */
package cn.dorretix.android.bu.order.model

import cn.dorretix.android.base.utils.toYmfHm
import java.io.Serializable
import java.time.LocalDateTime
import java.time.LocalTime

data class AppointmentLookPhotoInfo(
    val lookPhotoReserveTime: LocalDateTime?,
    val appointmentStartTime: LocalTime?,
    val appointmentEndTime: LocalTime?,
    val storeId: Long = 0,
    val storeCityId: Long = 0,
    val storeName: String = "",
    val storeType: String = "",
    val storeLocation: String = "",
    val address: String = "",
    val phone: String = ""
) : Serializable {

    fun getTodayLookPhotoTime(): String {
        // A null reservation time yields an empty string instead of formatted text.
        val lookPhotoTime = lookPhotoReserveTime ?: return ""
        return lookPhotoTime.toYmfHm()
    }

}
