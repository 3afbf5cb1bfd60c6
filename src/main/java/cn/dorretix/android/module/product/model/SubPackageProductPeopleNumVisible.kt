/*
 * Serializable record of a product's people count within a sub-package category, where configId
 * defaults to -1 and num to 1.
 */
package cn.dorretix.android.module.product.model

import java.io.Serializable

data class SubPackageProductPeopleNumVisible(
    val subPackageId: Long = 0,
    val categoryId: Long = 0,
    val categoryUniqueId: String = "",
    val productId: Long = 0,
    val configId: Int = -1,
    val num: Int = 1,
) : Serializable
