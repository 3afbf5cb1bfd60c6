/*
 * Orders products with the larger sort value first, so a product with sort 4 comes before one with
 * sort 1.
 */
package cn.dorretix.android.service.chooseproduct.dialog

import cn.dorretix.android.bu.product.model.Product

class RenderBaseDataComparator2 : Comparator<Product>{
    override fun compare(first: Product, second: Product): Int {
        return second.run {
            sort
        }.compareTo(first.run {
            sort
        })
    }
}
