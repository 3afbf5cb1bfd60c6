/*
 * Runs each discount rule from BookingConstants.DISCOUNTS whose haHeaderDiscountRule() matches
 * isCalcHeader, and records how much each product was reduced by that rule. For each rule,
 * RuleExecutor works on context.clone(), and the clone's calcGroup is then read back into a
 * DiscountCalcInfo. A rule that sets abort, or that leaves no discounted product, adds no entry.
 */
package cn.dorretix.booking.utils.priceclac.discount

import androidx.collection.ArrayMap
import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.model.Discount
import cn.dorretix.booking.utils.priceclac.CalcContext

class DiscountCalculator(val context: CalcContext, private val isCalcHeader: Boolean) {
    internal val discountInfo = mutableListOf<DiscountCalcInfo>()
    /**
     * Becomes true once any rule sets abort; calculate() never resets it.
     */
    var hasAbort = false

    fun getDiscountInfo() = discountInfo

    fun calculate() {
        BookingConstants.DISCOUNTS
            .filter {
                if (isCalcHeader) {
                    return@filter it.haHeaderDiscountRule()
                }
                !it.haHeaderDiscountRule()
            }
            .forEach { rule ->
            context.clone().let { local ->
                RuleExecutor(rule, local).apply()

                local.orderContext?.let {
                    if (it.abort) {
                        hasAbort = true
                        // Skips only this rule; the outer loop goes on with later rules.
                        return@forEach
                    }
                }

                // 折扣金额结果
                var discount = ArrayMap<Long, Float>() // 产品折扣金额

                // 合并所有CalcProduct
                local.calcGroup
                    .filter {
                        // 保留有优惠的产品
                        it.product.hasDiscount()
                    }
                    .run {
                        if (isEmpty()) {
                            return@forEach
                        }
                        // When the same productId appears twice, both reductions are added, e.g.
                        // 100→80 and 50→45 give 25.
                        forEach {
                            if (discount.containsKey(it.productId())) {
                                discount[it.productId()] =
                                    discount[it.productId()]!! + it.noDiscountPrice - it.price
                            } else {
                                discount[it.productId()] = it.noDiscountPrice - it.price
                            }
                        }
                    }

                discountInfo += DiscountCalcInfo(rule, discount)
            }
        }
    }

    class DiscountCalcInfo(val discount: Discount, val info: ArrayMap<Long, Float>) {
        fun calcDiscount(): Float {
            // An empty map gives 0.
            return info.map { it.value }.sum()
        }

        val prodIds: List<Long> get() {
            return info.map { it.key }
        }
    }
}
