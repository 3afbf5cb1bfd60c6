/*
 * Applies a pack rule by adding a loaded count to the order context's pacNum and returns true for
 * any PackApply payload, even without an order context.
 */
package cn.dorretix.booking.utils.priceclac.discount.executor

import cn.dorretix.booking.model.Discount
import cn.dorretix.booking.utils.priceclac.CalcContext

class PackApply : RuleItemApply(){

    override fun apply(context: CalcContext, rule: Discount.RulePayload?): Boolean {
        if(rule is Discount.RulePayload.PackApply){
            // A loaded 0 becomes 1, so 0 adds 1 and 2.7 adds 2 after toInt truncation.
            val num = loadData(context, rule.num).takeIf { it != 0f } ?: 1f
            context.orderContext?.let {
                it.pacNum += num.toInt()
            }
            return true
        }
        return false
    }
}
