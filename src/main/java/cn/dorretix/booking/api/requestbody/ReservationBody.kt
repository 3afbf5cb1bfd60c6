/*
 * Reservation query body in which every field has a default: empty dates, store id 0 and no
 * product groups.
 */
package cn.dorretix.booking.api.requestbody

import java.io.Serializable

class ReservationBody(val dateStart: String = "", val dateEnd: String = "", val storeId: Long = 0L, val productGroup: List<SelectDateBody>? = null) : Serializable
