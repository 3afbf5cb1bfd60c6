package cn.dorretix.android.module.product.dialog

import cn.dorretix.android.bu.product.model.Product

/**
 * Orders products by descending sort, because the second argument is compared against the first.
 */
internal class ChoosePackageProductRenderProductTypeComparator : Comparator<Product> {

    override fun compare(o: Product, o1: Product) = compareValues(o1.sort, o.sort)

}
