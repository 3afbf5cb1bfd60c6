/*
 * Inverts a ChildStatement run of subRuleItems; because an empty list fails there, an empty
 * NotStatement passes. Other payloads return false.
 */
package cn.dorretix.booking.utils.priceclac.discount.executor

import cn.dorretix.booking.model.Discount
import cn.dorretix.booking.utils.priceclac.CalcContext

class NotStatement: ChildStatement() {
    override fun run(context: CalcContext, rule: Discount.RulePayload?): Boolean {
        if(rule is Discount.RulePayload.NotStatement){
            return !super.run(context, Discount.RulePayload.ChildStatement(rule.subRuleItems))
        }
        return false
    }
}
