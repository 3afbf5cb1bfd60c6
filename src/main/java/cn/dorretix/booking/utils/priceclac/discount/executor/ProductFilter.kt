/*
 * Narrows the context's calcGroup to items whose productId is in the rule's list and reports
 * whether any item remains.
 */
package cn.dorretix.booking.utils.priceclac.discount.executor

import cn.dorretix.booking.model.Discount
import cn.dorretix.booking.utils.priceclac.CalcContext

class ProductFilter : RuleItemFilter(){

    override fun filter(context: CalcContext, rule: Discount.RulePayload?): Boolean {
        if(rule is Discount.RulePayload.ProductFilter){
            if(rule.list.isNullOrEmpty()) return false
            // A null removeIfNotSuitable counts as true; only an explicit false skips filtering
            // and returns false with calcGroup untouched.
            return if(rule.removeIfNotSuitable!= false) {
                val filters = rule.list
                context.calcGroup = context.calcGroup.filter {
                    filters.contains(it.productId())
                }
                context.calcGroup.isNotEmpty()
            } else false
        }
        return false
    }
}
