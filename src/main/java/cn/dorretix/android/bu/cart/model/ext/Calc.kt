package cn.dorretix.android.bu.cart.model.ext

import cn.dorretix.android.bu.cart.model.CalcResult

/** 优惠后价格相比之前是否有优惠 */
val CalcResult.hasDiscount: Boolean get() = oriPrice - price > 0F
