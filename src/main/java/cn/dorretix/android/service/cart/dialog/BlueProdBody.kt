package cn.dorretix.android.service.cart.dialog

import cn.dorretix.android.bu.cart.api.body.ProductBody
import cn.dorretix.android.bu.cart.model.CartProduct
import cn.dorretix.android.bu.cart.model.ext.toProductBody

/**
 * 蓝标商品数据映射
 */
internal val BlueProdBody: (CartProduct) -> ProductBody = { it.shopCart!!.toProductBody() }
