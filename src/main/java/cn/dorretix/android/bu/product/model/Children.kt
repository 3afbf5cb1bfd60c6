/*
 * Flat Serializable entry for one catalogue item, a category or a package as set by type, carrying
 * names, image host and path, prices and an optional jump target.
 */
package cn.dorretix.android.bu.product.model

import java.io.Serializable

data class Children(
    val parentId: Long = 0L,
    val categoryId: Long = 0L,
    val packageId: Long = 0L,
    val sort: Long = 0L,
    val module: String = "",
    val type: ProductType = ProductType.CATEGORY,
    val name: String = "",
    val engName: String = "",
    val host: String = "",
    val img: String = "",
    val frontendOriginalPrice: Double = 0.0,
    val frontendPrice: Double = 0.0,
    val jump: JumpInfo?
) : Serializable
