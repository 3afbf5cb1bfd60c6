/*
 * Records which product card was applied and how much money it deducted.
 */
package cn.dorretix.android.bu.order.model

import java.io.Serializable

data class ProductCardPreferential(
    val productCardId: Long = 0,
    val productCardDeductionMoney: Float = 0f,
) : Serializable
