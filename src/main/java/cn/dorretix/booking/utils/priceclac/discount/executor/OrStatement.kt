/*
 * Evaluates an OR rule by dispatching each sub-rule through RuleFinder.executor by its name and
 * payload; the result is true when at least one sub-rule returns true.
 */
package cn.dorretix.booking.utils.priceclac.discount.executor

import cn.dorretix.booking.model.Discount
import cn.dorretix.booking.utils.priceclac.CalcContext
import cn.dorretix.booking.utils.priceclac.discount.finder.RuleFinder

class OrStatement: RuleItemStatement(){

    override fun run(context: CalcContext, rule: Discount.RulePayload?): Boolean {
        if(rule is Discount.RulePayload.OrStatement){
            // A null or empty sub-rule list counts as failure.
            if(rule.subRuleItems.isNullOrEmpty())return false
            var ok = false
            rule.subRuleItems.forEach {
                // The executor call sits left of ||, so it is never short-circuited and every
                // sub-rule runs, with its side effects, even after one has succeeded.
                ok = RuleFinder.executor(context, it.name, it.payload) || ok
            }
            return ok
        }
        return false
    }
}
