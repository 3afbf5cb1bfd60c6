/*
 * Per-product selection with people count, quantity and an optional service list that defaults to
 * null, nested inside ReservationBody.productGroup.
 */
package cn.dorretix.booking.api.requestbody

import java.io.Serializable

class SelectDateBody(
    val id: Long,
    val people: Int,
    val num: Int,
    val services: List<ServiceBody>? = null
) : Serializable {

    class ServiceBody(val id: Long, val people: Int, val num: Int) : Serializable
}
