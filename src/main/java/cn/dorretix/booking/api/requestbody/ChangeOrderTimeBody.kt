/*
 * Request body naming the order and its new reservation time.
 */
package cn.dorretix.booking.api.requestbody

import java.io.Serializable

class ChangeOrderTimeBody(val orderNo: String, val reserveTime: String): Serializable {
}
