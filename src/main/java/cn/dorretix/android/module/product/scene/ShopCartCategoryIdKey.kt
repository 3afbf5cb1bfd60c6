/*
 * A key selector that maps a SubPackageCategoryVisible to its categoryId, so entries can be sorted
 * or compared by category.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.module.product.model.SubPackageCategoryVisible

@Suppress("UselessCallOnNotNull", "UNCHECKED_CAST")
private object ShopCartCategoryIdKey : (SubPackageCategoryVisible) -> Comparable<*> {
    override fun invoke(sku: SubPackageCategoryVisible) = sku.categoryId
}
