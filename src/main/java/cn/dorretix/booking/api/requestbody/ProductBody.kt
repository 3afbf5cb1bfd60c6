/*
 * Request payloads describing a chosen product with quantities, optional services and optional
 * JXJY entries, where Gson sends each ServiceBody people value under the JSON name peopleNum.
 */
package cn.dorretix.booking.api.requestbody

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ProductBody(
    val productId: Long,
    val peopleNum: Int,
    val num: Int,
    val services: List<ServiceBody>?,
    val jxjy: List<JXJY>?,
    var useCoupon: Boolean
) : Serializable {


    class ServiceBody(val id: Long, @SerializedName("peopleNum") val people: Int, val num: Int) :
        Serializable

    class JXJY(val peopleNum: Int, val jxjyNum: Int) : Serializable
}
