package cn.dorretix.android.bu.cart.model

import java.io.Serializable

/**
 * 计算可用优惠券时使用的优惠券 id 与类型
 */
data class CalcUsableCoupon(val id: Long, val type: String): Serializable
