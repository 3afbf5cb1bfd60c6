/*
 * Runs a list of rule items in order through RuleFinder and passes only if every one passes.
 */
package cn.dorretix.booking.utils.priceclac.discount.executor

import cn.dorretix.booking.model.Discount
import cn.dorretix.booking.utils.priceclac.CalcContext
import cn.dorretix.booking.utils.priceclac.discount.finder.RuleFinder

open class ChildStatement : RuleItemStatement() {
    override fun run(context: CalcContext, rule: Discount.RulePayload?): Boolean {
        if (rule is Discount.RulePayload.ChildStatement) {
            if (rule.subRuleItems.isNullOrEmpty()) {
                return false
            }

            // all stops at the first false, so later items, including applies, are not executed.
            return rule.subRuleItems.all {
                RuleFinder.executor(context, it.name, it.payload)
            }

        }
        return true
    }
}
