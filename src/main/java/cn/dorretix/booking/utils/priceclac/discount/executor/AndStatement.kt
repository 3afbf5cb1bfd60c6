/*
 * Runs subRuleItems as a ChildStatement, so every item must pass; a payload of another type
 * returns true and does not break the chain.
 */
package cn.dorretix.booking.utils.priceclac.discount.executor

import cn.dorretix.booking.model.Discount
import cn.dorretix.booking.utils.priceclac.CalcContext

class AndStatement: ChildStatement() {
    override fun run(context: CalcContext, rule: Discount.RulePayload?): Boolean {
        if(rule is Discount.RulePayload.AndStatement){
            return super.run(context, Discount.RulePayload.ChildStatement(rule.subRuleItems))
        }
        return true
    }
}
