/*
 * Request body pairing an order number with per-category review entries.
 */
package cn.dorretix.order.api.requestBody

import java.io.Serializable

class ReviewOrderBody(val orderNum: String,
                      val shareData: List<CategoryBody>): Serializable {

    /**
     * Product ids, photos and comment are nullable; only categoryId and starLevel must be given.
     */
    class CategoryBody(val categoryId: Long,
                       val productIds : List<Long>?,
                       val photos: List<String>?,
                       val starLevel: Int,
                       val comment: String?): Serializable
}
