/*
 * Maps an item to its categoryId as a sort key for selector-based comparisons such as compareBy.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.module.product.model.SubPackageCategoryVisible

/**
 * 按分类ID排序的选择器
 */
internal object CategoryIdSelector : (SubPackageCategoryVisible) -> Comparable<Long>? {
    override fun invoke(item: SubPackageCategoryVisible): Comparable<Long> = item.categoryId
}
