/*
 * Gson-mapped daily reservation counts per date, where data may be null and JSON server_time fills
 * serverTime.
 */
package cn.dorretix.booking.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ChristmasDailyCount(
    val data: List<DailyCount>?,
    @SerializedName("server_time") val serverTime: Long
) : Serializable {

    class DailyCount(val reserveDate: String, val num: Int) : Serializable
}
