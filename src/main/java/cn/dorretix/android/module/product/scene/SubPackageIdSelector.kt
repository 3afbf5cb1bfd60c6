/*
 * Maps an item to its subPackageId as a sort key, mirroring CategoryIdSelector for selector-based
 * comparisons.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.module.product.model.SubPackageCategoryVisible

internal object SubPackageIdSelector : (SubPackageCategoryVisible) -> Comparable<Long>? {
    override fun invoke(item: SubPackageCategoryVisible): Comparable<Long> = item.subPackageId
}
