/*
 * Holds a category name and its engName, both defaulting to empty.
 */
package cn.dorretix.android.bu.product.model

import java.io.Serializable

data class ShopCategoryName(
    val name: String = "",
    val engName: String = ""
) : Serializable
