/*
 * Holds a user's review of an order, read from snake_case JSON. It builds one display string from
 * the reviewed products and services. isCommentExpand is screen state kept out of serialization.
 */
package cn.dorretix.booking.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class OrderReview(
        val id: Long,
        @SerializedName("user_id") val userId: Long,
        @SerializedName("user_name") val userName: String?,
        @SerializedName("user_icon") val userIcon: String?,
        val comment: String?,
        val photos: List<String>?,
        val domain: String?,
        val products: List<ReviewProd>?,
        @SerializedName("created_at") val createdAt: String?,
        @SerializedName("is_delete") val isDelete: Boolean) : Serializable {
    @Transient
    var isCommentExpand: Boolean = true

    class ReviewProd(
            @SerializedName("product_name") val productName: String?,
            val services: List<ReviewService>?) : Serializable {
        /**
         * Serializable, so a review that holds services can be serialized.
         */
        class ReviewService(val name: String?) : Serializable
    }

    /**
     * A product with no services adds just its name, and one with services adds name-service once
     * per service. For example, A with no services and B with x and y give A、B-x、B-y.
     */
    fun consProdName(): String {
        val builder = StringBuilder()
        products?.forEach {
            val pNm = it.productName
            val services = it.services
            if (services.isNullOrEmpty()) builder.append(pNm).append('、')
            else services.forEach { s ->
                builder.append(pNm).append('-')
                builder.append(s.name)
                builder.append('、')
            }
        }
        // With no products the builder is empty and endsWith is false, so nothing is deleted and
        // an empty string is returned.
        if (builder.endsWith('、')) builder.deleteCharAt(builder.length - 1)
        return builder.toString()
    }

}
