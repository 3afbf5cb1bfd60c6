/*
 * Gives each Coupon one id: the product-card id for product-coupon templates, otherwise the coupon
 * id, including when template is null.
 */
package cn.dorretix.android.bu.user.model.ext

import cn.dorretix.android.bu.user.model.Coupon

/**
 * 兼容卡券总ID与次卡ID
 */
val Coupon.id: Long
    get() = if (template?.type == Coupon.CouponType.PRODUCT_COUPON) productCardId else couponId

val Coupon.productCardId: Long
    get() = productCardId
