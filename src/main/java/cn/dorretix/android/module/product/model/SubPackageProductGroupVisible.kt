/*
 * Serializable record linking a product in a sub-package category to a list of service ids, empty
 * by default.
 */
package cn.dorretix.android.module.product.model

import java.io.Serializable

data class SubPackageProductGroupVisible(
    val subPackageId: Long = 0,
    val categoryId: Long = 0,
    val categoryUniqueId: String = "",
    val productId: Long = 0,
    val serviceIdList: List<Long> = listOf()
) : Serializable
