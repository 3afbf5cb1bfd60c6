/*
 * Carries a refund's order number, display strings and Float amounts; without @SerializedName,
 * JSON keys must match property names exactly.
 */
package cn.dorretix.order.model

import java.io.Serializable

class RefundOrder(
        val orderNO: String,
        val cover: String,
        val storeName: String,
        val reverse: String,
        val prods: String,
        val refundPrice: Float,
        val retailProds: String,
        val retailPrice: Float
) : Serializable
