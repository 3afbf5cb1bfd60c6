/*
 * Gson-mapped review data for an order, grouped into categories that each hold products and
 * photos. Categories and photos also carry Transient fields for input the user enters on the
 * client. Gson skips transient fields by default and Java serialization does not write them, so
 * those values never travel with the object.
 */
package cn.dorretix.order.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ReviewOrder(
        @SerializedName("top_tip")
        val topTip: String?,
        val domain: String,
        val categories: List<ReviewCategory>?)
    : Serializable {

    class ReviewCategory(
            @SerializedName("category_id") val categoryId: Long,
            @SerializedName("category_name") val categoryName: String?,
            @SerializedName("category_img_url") val categoryImage: String?,
            @SerializedName("category_host") val categoryHost: String?,
            val products: List<ReviewProduct>?,
            val photos: List<ReviewPhoto>?)
        : Serializable {

        /**
         * After Java deserialization no initializer runs, so rating comes back as 0 and review as
         * null, not "".
         */
        @Transient
        var rating = 0
        @Transient
        var review: String? = ""

        /**
         * 商品列表+套餐列表
         */
        fun productsInfoString(): String {
            // Joins entries with '、': a product without services adds its name, and one with
            // services adds "name-service" for each service, so A with x and y plus B gives
            // "A-x、A-y、B"; null or empty products give "".
            val stringBuilder = StringBuilder()
            products?.forEach { product ->
                val subProducts = product.services
                if (subProducts == null || subProducts.isEmpty()) {
                    stringBuilder.append(product.productName).append('、')
                } else {
                    subProducts.forEach { subProduct ->
                        stringBuilder.append("${product.productName}-${subProduct.name}").append('、')
                    }
                }
            }
            // Removes the separator left after the last entry.
            if (stringBuilder.endsWith("、")) stringBuilder.deleteCharAt(stringBuilder.length - 1)
            return stringBuilder.toString()
        }

        class ReviewProduct(
                @SerializedName("product_name")
                val productName: String?,
                @SerializedName("product_id")
                val productId: Long,
                val services: List<ReviewService>?)
            : Serializable {

            class ReviewService(val name: String?) : Serializable
        }

        class ReviewPhoto(
                val id: Long,
                val path: String?)
            : Serializable {

            @Transient
            var isSelected = false
        }
    }
}
