/*
 * Pairs package, sub-package and category identifiers with a category and an optional product in
 * one serializable value.
 */
package cn.dorretix.android.module.product.model

import cn.dorretix.android.bu.product.model.Product
import cn.dorretix.android.bu.product.model.ProductCategory

import java.io.Serializable

/**
 * Only category and product lack defaults, so every construction must pass both, though product
 * may be null.
 */
data class SubPackageProductVisible(
    val packageId: Long = 0,
    val subPackageId: Long = 0,
    val categoryId: Long = 0,
    val categoryUniqueId: String = "",
    val category: ProductCategory,
    val categoryName: String = "",
    val product: Product?,
) : Serializable
