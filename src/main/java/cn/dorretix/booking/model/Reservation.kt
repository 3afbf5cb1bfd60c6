/*
 * Holds one date's bookable slots as parsed by Gson, grouped into morning, afternoon and night
 * lists of Schedule entries, all Serializable.
 */
package cn.dorretix.booking.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Reservation(val date: String = "",
                  @SerializedName("reservation_list") val reservationList: ReservationList? = null
) : Serializable {

    enum class ReserveType {
        MORNING, AFTERNOON, NIGHT
    }

    class Schedule(val time: String = "",
                   var reserve: Int = 0,
                   val count: Int = 0) : Serializable

    class ReservationList(
            val morning: MutableList<Schedule>? = null,
            val afternoon: MutableList<Schedule>? = null,
            val night: MutableList<Schedule>? = null) : Serializable {

        /**
         * A period counts as enabled only if some Schedule in it has reserve exactly 1; a null or
         * empty list gives false, and the afternoon and night checks follow the same rule.
         */
        fun isMorningEnable(): Boolean {
            morning?.let {
                return it.any { x -> x.reserve == 1 }
            }
            return false
        }

        fun isAfternoonEnable(): Boolean {
            afternoon?.let {
                return it.any { x -> x.reserve == 1 }
            }
            return false
        }

        fun isNightEnable(): Boolean {
            night?.let {
                return it.any { x -> x.reserve == 1 }
            }
            return false
        }
    }
}
