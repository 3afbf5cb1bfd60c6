/*
 * Passes when the loaded data is at least the loaded min, equality included; any other payload
 * type fails the check.
 */
package cn.dorretix.booking.utils.priceclac.discount.executor

import cn.dorretix.booking.model.Discount
import cn.dorretix.booking.utils.priceclac.CalcContext

class MinChecker : RuleItemChecker() {
    override fun check(context: CalcContext, rule: Discount.RulePayload?): Boolean {
        if (rule is Discount.RulePayload.MinChecker) {
            return loadData(context, rule.data) >= loadData(context, rule.min)
        }
        return false
    }
}
