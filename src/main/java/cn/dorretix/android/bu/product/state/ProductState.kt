package cn.dorretix.android.bu.product.state

import cn.dorretix.android.arch.state.State
import cn.dorretix.android.bu.product.model.ProductCategory
import cn.dorretix.android.bu.product.model.ProductPackage

/**
 * 产品列表的状态。
 */
data class ProductState(
    val productCategory: ProductCategory? = null,
    val productPackage: ProductPackage? = null
) : State
