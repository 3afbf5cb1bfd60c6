/*
 * A key selector that maps a SubPackageCategoryVisible to its subPackageId, so entries can be
 * sorted or compared by sub-package.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.module.product.model.SubPackageCategoryVisible

@Suppress("UselessCallOnNotNull", "UNCHECKED_CAST")
private object UnSelectSubPackageIdKey : (SubPackageCategoryVisible) -> Comparable<*> {
    override fun invoke(sku: SubPackageCategoryVisible) = sku.subPackageId
}
