/*
 * Serializable product tag that can nest child tags into a tree.
 */
package cn.dorretix.android.bu.product.model

import java.io.Serializable

data class ProdTag (
    val tagId: Long = 0,
    val tagName: String = "",
    val brandType: String = "",
    val categoryIds: List<Long> = emptyList(),
    val children: List<ProdTag>? = emptyList(),
) : Serializable
