/*
 * A comparator that orders SubPackageSkuVisible items by ascending subPackageId using
 * compareValues. For example, ids 2 and 5 give a negative result, so 2 comes first.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.module.product.model.SubPackageSkuVisible

class ShopCartSkuSubPackageOrder<T> : Comparator<SubPackageSkuVisible> {
    override fun compare(a: SubPackageSkuVisible, b: SubPackageSkuVisible): Int {
        return compareValues(a.subPackageId, b.subPackageId)
    }
}
