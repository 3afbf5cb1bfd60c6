/*
 * Request body pairing one store with several product ids.
 */
package cn.dorretix.booking.api.requestbody

import java.io.Serializable

class BatchProductBody(val storeId:Long, val productIds:List<Long>): Serializable {
}
