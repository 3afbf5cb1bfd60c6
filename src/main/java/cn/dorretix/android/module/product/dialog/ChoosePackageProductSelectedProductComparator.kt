package cn.dorretix.android.module.product.dialog

import cn.dorretix.android.bu.product.model.Product

/**
 * Orders products by ascending productId, comparing the first argument against the second.
 */
internal class ChoosePackageProductSelectedProductComparator : Comparator<Product> {

    override fun compare(o: Product, o1: Product) = compareValues(o.productId, o1.productId)

}
