package cn.dorretix.android.service.cart.dialog

import cn.dorretix.android.bu.cart.model.CartProduct

/**
 * 剔除无 shopCart 的商品
 */
internal val BlueProdsHasShopCart: (CartProduct) -> Boolean = { it.shopCart != null }
