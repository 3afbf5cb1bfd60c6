/*
 * Copies each entry of the rule's data with a non-null key and value into context.userVariable,
 * overwriting existing keys, and returns true for any UserVariableApply payload.
 */
package cn.dorretix.booking.utils.priceclac.discount.executor

import cn.dorretix.booking.model.Discount
import cn.dorretix.booking.utils.priceclac.CalcContext

class UserVariableApply : RuleItemApply() {

    override fun apply(context: CalcContext, rule: Discount.RulePayload?): Boolean {
        if (rule is Discount.RulePayload.UserVariableApply) {
            // Skipping null keys and values first makes the !! assertions below always hold.
            rule.data.filter { it.key != null && it.value != null }.forEach { k, v ->
                context.userVariable[k!!] = v!!
            }
            return true
        }
        return false
    }
}
