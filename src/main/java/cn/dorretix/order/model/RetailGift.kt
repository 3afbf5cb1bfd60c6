/*
 * Models a retail gift with a code, host and expiry string plus the products it offers. Each
 * product carries its SKUs and its own host. cover() joins that host with the first SKU's image.
 */
package cn.dorretix.order.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RetailGift(
        val code: String?,
        val host: String?,
        @SerializedName("expire_time") val expireTime: String?,
        @SerializedName("retail_prods") val retailProds: List<RetailProduct>?
) : Serializable {

    class RetailProduct(
            @SerializedName("product_id") val productId: Long,
            @SerializedName("product_name") val productName: String?,
            @SerializedName("product_price") val productPrice: Float,
            @SerializedName("product_image") val productImage: String?,
            val sku: List<Sku>?,
            val host: String?
    ) : Serializable {

        class Sku(
                val id: Long,
                val name: String?,
                val image: String,
                @SerializedName("sell_price") val sellPrice: Float
        ) : Serializable

        fun cover(): String? {
            // A null or empty host ends the lookup with null before any SKU is read.
            if (host.isNullOrEmpty()) return null
            // Only the first SKU counts: e.g. host "h/" and image "a.jpg" give "h/a.jpg", while a
            // null or empty list or an empty image gives null.
            return if (sku?.firstOrNull() != null && sku.first().image.isNotEmpty()) {
                host + sku.first().image
            } else null
        }
    }
}
