/*
 * Hands a DiscountMetadataApply payload to context.setDiscountMata and returns true; any other
 * payload type returns false without touching the context.
 */
package cn.dorretix.booking.utils.priceclac.discount.executor

import cn.dorretix.booking.model.Discount
import cn.dorretix.booking.utils.priceclac.CalcContext

class DiscountMetadataApply : RuleItemApply() {
    override fun apply(context: CalcContext, rule: Discount.RulePayload?): Boolean {
        if(rule is Discount.RulePayload.DiscountMetadataApply){
            context.setDiscountMata(rule)
            return true
        }
        return false
    }
}
