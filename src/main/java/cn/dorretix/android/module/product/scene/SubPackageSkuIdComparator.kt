/*
 * Orders SubPackageSkuVisible items by ascending subPackageId using compareValues. Items with
 * equal ids compare as 0, so a stable sort keeps their order.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.module.product.model.SubPackageSkuVisible

private class SubPackageSkuIdComparator<T> : Comparator<SubPackageSkuVisible> {
    override fun compare(o1: SubPackageSkuVisible, o2: SubPackageSkuVisible): Int {
        val subPackageId1 = o1.subPackageId
        val subPackageId2 = o2.subPackageId
        return compareValues(subPackageId1, subPackageId2)
    }
}
