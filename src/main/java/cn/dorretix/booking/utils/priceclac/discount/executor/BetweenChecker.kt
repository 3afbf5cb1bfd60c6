/*
 * Checks that a loaded value lies within optional bounds, both inclusive; each bound is loaded
 * only when present.
 */
package cn.dorretix.booking.utils.priceclac.discount.executor

import cn.dorretix.booking.model.Discount
import cn.dorretix.booking.utils.priceclac.CalcContext

class BetweenChecker : RuleItemChecker() {
    override fun check(context: CalcContext, rule: Discount.RulePayload?): Boolean {
        if (rule is Discount.RulePayload.BetweenChecker) {
            val data = loadData(context, rule.data)

            // With data 5, min 3 and max 5 the result is true; with neither bound set, or with a
            // payload of another type, the check fails.
            val res = if (rule.max != null && rule.min != null) {
                val min = loadData(context, rule.min)
                val max = loadData(context, rule.max)
                data >= min && data <= max
            } else if (rule.max != null) {
                data <= loadData(context, rule.max)
            } else if (rule.min != null) {
                data >= loadData(context, rule.min)
            } else {
                false
            }

            return res
        }
        return false
    }
}
