/*
 * Request body describing a retail product by id, name and image, with its SKU list, where each
 * SKU carries sell, online and buy prices plus a quantity.
 */
package cn.dorretix.booking.api.requestbody

import java.io.Serializable

class RetailBody(
    val productId: Long,
    val productName: String,
    val productImage: String,
    val sku: List<SkuBody>
) : Serializable {

    class SkuBody(
        val id: Long,
        val sellPrice: Float,
        val onlinePrice: Float,
        val buyPrice: Float,
        val num: Int,
        val name: String
    ) : Serializable
}
