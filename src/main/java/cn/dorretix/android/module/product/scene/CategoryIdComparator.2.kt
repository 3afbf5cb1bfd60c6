package cn.dorretix.android.module.product.scene

import cn.dorretix.android.module.product.model.SubPackageCategoryVisible

class CategoryIdComparator : Comparator<SubPackageCategoryVisible> {
    override fun compare(left: SubPackageCategoryVisible, right: SubPackageCategoryVisible): Int {
        // Orders by categoryId ascending; compareValues puts null ids first and equal ids compare
        // as 0.
        return compareValues(left.categoryId, right.categoryId)
    }
}
