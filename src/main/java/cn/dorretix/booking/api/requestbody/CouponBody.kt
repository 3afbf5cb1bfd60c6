/*
 * Request body pairing product ids with the store they belong to.
 */
package cn.dorretix.booking.api.requestbody

import java.io.Serializable

class CouponBody(val productIds: List<Long>, val storeId: Long): Serializable {
}
