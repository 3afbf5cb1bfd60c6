/*
 * Request body listing the cities whose stores getStores returns.
 */
package cn.dorretix.booking.api.requestbody

import java.io.Serializable

class CityIdsBody(val cityIds: List<Long>) : Serializable {
}
