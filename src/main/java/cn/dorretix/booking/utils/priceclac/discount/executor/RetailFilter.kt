/*
 * Keeps only calcGroup items whose product node is not an entity, ignores the payload, and returns
 * true even when nothing is left.
 */
package cn.dorretix.booking.utils.priceclac.discount.executor

import cn.dorretix.booking.model.Discount
import cn.dorretix.booking.utils.priceclac.CalcContext

class RetailFilter : RuleItemFilter(){

    override fun filter(context: CalcContext, rule: Discount.RulePayload?): Boolean {
        context.calcGroup = context.calcGroup.filter { !it.product.node.isEntity }
        return true
    }
}
