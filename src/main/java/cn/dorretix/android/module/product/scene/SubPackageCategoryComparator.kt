/*
 * Orders SubPackageProductVisible items by ascending categoryId through compareValues. Equal ids
 * return 0, so a stable sort keeps their original order.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.module.product.model.SubPackageProductVisible

private class SubPackageCategoryComparator<T> : Comparator<SubPackageProductVisible> {
    override fun compare(o1: SubPackageProductVisible, o2: SubPackageProductVisible): Int {
        val categoryId1 = o1.categoryId
        val categoryId2 = o2.categoryId
        return compareValues(categoryId1, categoryId2)
    }
}
