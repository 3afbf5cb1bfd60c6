/*
 * Request body naming the gift-card order to look up.
 */
package cn.dorretix.booking.api.requestbody

import java.io.Serializable

class GiftCardOrderBody(val orderNum:String): Serializable {
}
