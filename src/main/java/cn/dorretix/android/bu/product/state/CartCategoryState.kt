/*
 * Immutable state holding cart categories, cart packages and direct categories, each an empty list
 * by default and replaced whole by the store.
 */
package cn.dorretix.android.bu.product.state

import cn.dorretix.android.arch.state.State
import cn.dorretix.android.bu.product.model.ProductCategory
import cn.dorretix.android.bu.product.model.ProductPackage

data class CartCategoryState(
    val categories: List<ProductCategory> = emptyList(),
    val packages : List<ProductPackage> = emptyList(),
    val directCategories: List<ProductCategory> = emptyList(),
) : State
