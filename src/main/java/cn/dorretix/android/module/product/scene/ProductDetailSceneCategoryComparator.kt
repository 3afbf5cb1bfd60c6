/*
 * Orders SubPackageProductVisible items ascending by categoryId using compareValues, which treats
 * null as less than any value.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.module.product.model.SubPackageProductVisible

class ProductDetailSceneCategoryComparator<T> : Comparator<SubPackageProductVisible> {
    override fun compare(p0: SubPackageProductVisible, p1: SubPackageProductVisible): Int {
        return compareValues(p0.categoryId, p1.categoryId)
    }
}
