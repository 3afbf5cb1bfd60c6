/*
 * Gson maps "blue" and "gold" to these constants, each with a typeId.
 */
package cn.dorretix.booking.model

import com.google.gson.annotations.SerializedName

enum class Storetype(val typeId: Long) {
    @SerializedName("blue") BLUE(21L),
    @SerializedName("gold") GOLD(22L)
}
