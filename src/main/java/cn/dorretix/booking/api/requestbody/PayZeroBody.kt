/*
 * Request body for payZero: the main order number and optional retail order numbers.
 */
package cn.dorretix.booking.api.requestbody

import java.io.Serializable

class PayZeroBody(
    val orderNum:String,
    val retailOrderNum:List<String>?
):Serializable{
}
