/*
 * Models a store parsed by Gson, with its booking window, business settings and an optional Extend
 * block of contact and location details. Equality and hashing rest on id alone, latLang reads
 * coordinates out of Extend.location, and openTime formats the appointment window for display.
 */
package cn.dorretix.booking.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.regex.Pattern

class Store(val id: Long,
            @SerializedName("area_id") val areaId: Long,
            val name: String = "",
            @SerializedName("store_type") val storeType: Storetype = Storetype.BLUE,
            @SerializedName("start_appointment_time") val startAppointmentTime: String?,
            @SerializedName("stop_appointment_time") val stopAppointmentTime: String?,
            @SerializedName("start_business") val startBusiness: String,
            val sort: Int,
            @SerializedName("use_pos_status") val usePosStatus: String,
            @SerializedName("reservation_duration") val reservationDuration: Long,
            @SerializedName("reservation_reserve") var reservationReserve: Int,
            @SerializedName("price_area_id") val priceAreaId: Int,
            @SerializedName("open_hours") val openHours: String?,
            val extend: Extend?) : Serializable {

    companion object {
        /**
         * Compiled once and shared by every Store for splitting location strings on a comma.
         */
        val locationPattern: Pattern = Pattern.compile(",")
    }

    /**
     * Equality uses id only, so two stores with the same id but different fields compare equal;
     * hashCode is overridden to match.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other is Store && other.id == id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * Returns (0.0, 0.0) when extend is null or location is blank; otherwise the text after the
     * first comma becomes latitude, so "121.5,31.2" gives (31.2, 121.5).
     */
    fun latLang(): Pair<Double, Double> {
        var lat = 0.0
        var lng = 0.0

        extend?.let {
            if (!it.location.isBlank()) {
                // location is stored as "lng,lat"
                val split = it.location.split(locationPattern, 2)
                lat = split[1].toDouble()
                lng = split[0].toDouble()
            }
        }

        return Pair(lat, lng)
    }

    /**
     * Takes the first five characters of each time, so "09:00:00" and "21:00:00" give
     * "09:00-21:00"; a null end still keeps the dash, as in "09:00-".
     */
    fun openTime(): String {
        val time = StringBuilder()
        startAppointmentTime?.let { time.append(it.substring(0, 5)) }
        time.append('-')
        stopAppointmentTime?.let { time.append(it.substring(0, 5)) }
        return time.toString()
    }

    class Extend(val phone: String = "",
                 val photo: String = "",
                 val address: String = "",
                 val location: String = "",
                 @SerializedName("coupon_limit") val couponLimit: Int,
                 @SerializedName("not_open") val notOpen: Boolean) : Serializable
}
