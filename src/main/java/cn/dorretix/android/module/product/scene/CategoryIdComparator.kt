/*
 * Orders SubPackageCategoryVisible items by ascending categoryId, so sorting with it places items
 * of equal category next to each other.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.module.product.model.SubPackageCategoryVisible

class CategoryIdComparator : Comparator<SubPackageCategoryVisible> {
    override fun compare(
        o1: SubPackageCategoryVisible,
        o2: SubPackageCategoryVisible
    ): Int {
        return compareValues(o1.categoryId, o2.categoryId)
    }
}
