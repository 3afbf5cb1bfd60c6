/*
 * Gson-mapped, Serializable product record with its price, image and an optional list of Sku
 * variants, each carrying its own sell price.
 */
package cn.dorretix.booking.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RetailProduct(@SerializedName("product_id") val productId: Long,
                    @SerializedName("product_name") val productName: String?,
                    @SerializedName("product_price") val productPrice: Float,
                    @SerializedName("product_image") val productImage: String?,
                    val sku: List<Sku>?) : Serializable {

    /**
     * Unlike the product's image, a variant's image is declared non-null.
     */
    class Sku(val id: Long,
              val name: String?,
              val image: String,
              @SerializedName("sell_price") val sellPrice: Float) : Serializable
}
