/*
 * Sets the abort flag on orderContext when one exists and always returns true; DiscountCalculator
 * reads that flag to skip the rule.
 */
package cn.dorretix.booking.utils.priceclac.discount.executor

import cn.dorretix.booking.model.Discount
import cn.dorretix.booking.utils.priceclac.CalcContext

class AbortApply : RuleItemApply() {
    override fun apply(context: CalcContext, rule: Discount.RulePayload?): Boolean {
        context.orderContext?.run {
            abort = true
        }
        return true
    }
}
