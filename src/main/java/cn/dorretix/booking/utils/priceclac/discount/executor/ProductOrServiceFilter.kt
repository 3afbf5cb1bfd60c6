/*
 * Matches on product first: items whose productId is in the rule list are then passed to the
 * inherited filterService with the same list, and calcGroup may be replaced by the items that
 * pass.
 */
package cn.dorretix.booking.utils.priceclac.discount.executor

import cn.dorretix.booking.model.Discount
import cn.dorretix.booking.utils.priceclac.CalcContext
import cn.dorretix.booking.utils.priceclac.CalcGroup

class ProductOrServiceFilter : ServiceFilter(){

    override fun filter(context: CalcContext, rule: Discount.RulePayload?): Boolean {
        if(rule is Discount.RulePayload.ProductOrServiceFilter){
            if(rule.list.isNullOrEmpty()) return false
            val removeIfNotSuitable = rule.removeIfNotSuitable != false
            val ok = mutableListOf<CalcGroup>()
            // Items whose product id is not listed never reach ok, so when removeIfNotSuitable
            // holds they leave calcGroup.
            context.calcGroup.filter { it.productId() in rule.list }.map {
                if(filterService(it, rule.list, removeIfNotSuitable, removeIfNotSuitable)){
                    ok += it
                }
            }
            if(removeIfNotSuitable) {
                context.calcGroup = ok
            }
        }
        // Returns the inherited hasSuitable flag for every payload type, including non-matching
        // ones; filterService sets the flag and this method does not clear it.
        return hasSuitable
    }
}
