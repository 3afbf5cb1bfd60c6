/*
 * Orders products in descending order of their sort value, so a product with sort 5 comes before
 * one with sort 2.
 */
package cn.dorretix.android.service.chooseproduct.dialog

import cn.dorretix.android.bu.product.model.Product

class HandlerProductRequiredRetailProdComparator :Comparator<Product>{
    override fun compare(first: Product, second: Product): Int {
        return second.run {
            sort
        }.compareTo(first.run {
            sort
        })
    }
}
