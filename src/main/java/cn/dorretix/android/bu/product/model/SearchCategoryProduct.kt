/*
 * Product entry held in SearchCategory.products; each field defaults to zero or an empty string.
 */
package cn.dorretix.android.bu.product.model

import java.io.Serializable

data class SearchCategoryProduct(
        val categoryId: Long = 0,
        val fullName: String = "",
        val productId: Long = 0,
        val mainImg: String = "",
        val name: String = "",
        val sort: Int = 0
) : Serializable
