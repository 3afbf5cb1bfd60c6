/*
 * Turns a rate in (0, 1] into an amount off and reuses DecreaseApply to spread it over the group;
 * other rates and other payloads return false.
 */
package cn.dorretix.booking.utils.priceclac.discount.executor

import cn.dorretix.booking.model.Discount
import cn.dorretix.booking.utils.priceclac.CalcContext

class DiscountApply : DecreaseApply() {
    override fun apply(context: CalcContext, rule: Discount.RulePayload?): Boolean {
        if (rule is Discount.RulePayload.DiscountApply) {
            val discount = loadData(context, rule.discount)
            if(discount > 0 && discount <= 1){
                // 优惠比例
                val tradingPrice = 1f - discount
                // 组优惠总价格
                val discountPrice = context.currentGroupProductTotalPrice * tradingPrice

                return super.apply(context, Discount.RulePayload.DecreaseApply(
                    Discount.Expr(discountPrice.toString(), null),
                    Discount.Expr("1")
                ))

            }
            return false
        }
        return false
    }
}
