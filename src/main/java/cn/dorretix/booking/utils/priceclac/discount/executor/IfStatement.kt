/*
 * Runs cond as a ChildStatement, then runs the true branch if cond passes and otherwise the false
 * branch, returning that branch's result.
 */
package cn.dorretix.booking.utils.priceclac.discount.executor

import cn.dorretix.booking.model.Discount
import cn.dorretix.booking.utils.priceclac.CalcContext

class IfStatement : ChildStatement() {
    override fun run(context: CalcContext, rule: Discount.RulePayload?): Boolean {
        if (rule is Discount.RulePayload.IfStatement) {
            // If cond passes but the true branch is null, the false branch still runs; with no
            // branch to run, the result is false.
            return if (super.run(context, Discount.RulePayload.ChildStatement(rule.cond)) && rule.`true` != null) {
                super.run(context, Discount.RulePayload.ChildStatement(rule.`true`))
            } else if (rule.`false` != null) {
                super.run(context, Discount.RulePayload.ChildStatement(rule.`false`))
            } else {
                false
            }
        }
        return false
    }
}
