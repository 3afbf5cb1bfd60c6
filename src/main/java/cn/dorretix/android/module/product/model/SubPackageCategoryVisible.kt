/*
 * Serializable record placing one product category, with an optional product, inside a sub-package
 * of a package.
 */
package cn.dorretix.android.module.product.model

import cn.dorretix.android.bu.product.model.Product
import cn.dorretix.android.bu.product.model.ProductCategory
import cn.dorretix.android.bu.product.model.ProductSubPackage
import java.io.Serializable

data class SubPackageCategoryVisible(
    val packageId: Long = 0,
    val subPackageId: Long = 0,
    val subPackage: ProductSubPackage,
    val categoryId: Long = 0,
    val categoryUniqueId: String = "",
    val category: ProductCategory,
    val product: Product?
) : Serializable
