/*
 * Serializable record of one product in a sub-package category, carrying an integer list and a
 * name under its jxjy fields.
 */
package cn.dorretix.android.module.product.model

import java.io.Serializable

data class SubPackageProductGongGeVisible(
    val subPackageId: Long = 0,
    val categoryId: Long = 0,
    val categoryUniqueId: String = "",
    val productId: Long = 0,
    val jxjyNumList: List<Int> = listOf(),
    val jxjyName: String = ""
) : Serializable
