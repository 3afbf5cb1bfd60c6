/*
 * Serializable category tree node: children reuse this type and cards attach below it; parentPos
 * is the only var, so it can be set after construction.
 */
package cn.dorretix.android.bu.product.model

import java.io.Serializable

data class AllProductCategory(
    val categoryId: Long = 0,
    val name: String = "",
    val subName: String = "",
    val images: List<Image> = emptyList(),
    val children: List<AllProductCategory> = emptyList(),
    val action: Action?,
    val cards: List<AllProductCard> = emptyList(),
    val firstLevelHeader: Boolean = false,
    val firstLevelImage: Boolean = false,
    var parentPos: Int = 0
) : Serializable
