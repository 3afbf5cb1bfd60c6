/*
 * Gson-mapped time window with store and product include and exclude id lists plus a separate
 * disabled range; the JSON key excludStore fills excludeStore.
 */
package cn.dorretix.booking.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TimeLimit(val store: List<Long>?,
                @SerializedName("excludStore") val excludeStore: List<Long>?,
                val prod: List<Long>?,
                val excludeProd: List<Long>?,
                val startTime: Long,
                val endTime: Long,
                val disabledStartTime: Long,
                val disabledEndTime: Long) : Serializable
