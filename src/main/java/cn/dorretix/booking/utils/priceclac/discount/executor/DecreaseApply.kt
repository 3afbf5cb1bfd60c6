/*
 * Spreads a total decrease across every product and service in calcGroup in proportion to price,
 * recording each share through setItemDiscount.
 */
package cn.dorretix.booking.utils.priceclac.discount.executor

import cn.dorretix.base.utils.toFix
import cn.dorretix.booking.model.Discount
import cn.dorretix.booking.utils.priceclac.CalcContext
import cn.dorretix.booking.utils.priceclac.CalcItem
import kotlin.math.abs

open class DecreaseApply : RuleItemApply() {
    override fun apply(context: CalcContext, rule: Discount.RulePayload?): Boolean {
        if (rule is Discount.RulePayload.DecreaseApply) {
            // Without count, the multiplier comes from the system variable allProductMinNum; a
            // value of zero or less returns false with nothing applied.
            var number = rule.count?.let {
                return@let loadData(context, it)
            } ?: loadData(
                context,
                Discount.Expr(null, "SystemVariableProvider" to "allProductMinNum")
            )

            if (number <= 0) {
                return false
            }

            // 组优惠总价格
            val decreasePrice = (loadData(context, rule.decrease) * number).toFix(2)

            // 组商品总价格
            val productPrice = context.currentGroupProductTotalPrice

            val productList = context.calcGroup
                .map { it.product }
                .toMutableList<CalcItem>()

            val servList = context.calcGroup
                .flatMap { it.services }

            productList.addAll(servList)

            var decrease = decreasePrice.toFloat()
            for (product in productList) {
                // Each share is price over currentGroupProductTotalPrice times the total, e.g.
                // prices 30 and 70 with a total of 100 and a decrease of 10 give 3 and 7.
                var dts = product.price / productPrice * decreasePrice // 单次商品优惠金额

                decrease -= dts
                // Once the remainder is within 0.01, it is folded into this item so float drift
                // leaves no leftover.
                if(abs(decrease) <= 0.01){
                    dts += decrease
                    decrease = 0f
                }
                context.setItemDiscount(product, dts.toFloat())
            }

            return true
        }
        return false
    }
}
