/*
 * Serializable product search hit; text fields default to empty and ids to zero, while module and
 * nodeType must be passed and may be null.
 */
package cn.dorretix.android.bu.product.model

import java.io.Serializable

data class SearchProduct(
    val name: String = "",
    val img: String = "",
    val categoryId: Long = 0,
    val productId: Long = 0,
    val bucket: String = "",
    val module: SearchCategory.Brand?,
    val nodeType: SearchCategory.NodeType?
) : Serializable
