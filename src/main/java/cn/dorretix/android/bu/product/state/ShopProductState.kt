package cn.dorretix.android.bu.product.state

import cn.dorretix.android.arch.state.State
import cn.dorretix.android.bu.product.model.ShopProdPackage

/**
 * 店铺产品列表的状态。
 */
data class ShopProductState(
    val shopProductPackage: ShopProdPackage? = null
) : State
