/*
 * Filters calcGroup items by their service ids against the rule list. filterService decides for
 * each item whether it stays and may trim its services, while the instance-level hasSuitable flag
 * records whether any item matched at all. These methods set that flag and never clear it, and
 * filter returns it after the pass.
 */
package cn.dorretix.booking.utils.priceclac.discount.executor

import cn.dorretix.booking.model.Discount
import cn.dorretix.booking.utils.priceclac.CalcContext
import cn.dorretix.booking.utils.priceclac.CalcGroup

open class ServiceFilter : RuleItemFilter(){

    protected var hasSuitable: Boolean = false

    override fun filter(context: CalcContext, rule: Discount.RulePayload?): Boolean {
        if(rule is Discount.RulePayload.ServiceFilter){
            if(rule.list.isNullOrEmpty()) return false
            val removeProductIfNotSuitable = rule.removeProductIfNotSuitable != false
            val removeServiceIfNotSuitable = rule.removeServiceIfNotSuitable != false
            val ok = mutableListOf<CalcGroup>()
            // map is used only for its side effect of collecting kept items into ok.
            context.calcGroup.map {
                if(filterService(it, rule.list, removeProductIfNotSuitable, removeServiceIfNotSuitable)){
                    ok += it
                }
            }
            // When both flags are explicitly false, every item is kept anyway, because
            // filterService then returns true for each item.
            if(removeProductIfNotSuitable || removeServiceIfNotSuitable) {
                context.calcGroup = ok
            }
        }
        return hasSuitable
    }

    /**
     * Returns true to keep the item; with list [1,2], services {1,2} keep it untouched, {1,3}
     * trims its services to id 1 when removeService holds and returns !removeProduct, and {3}
     * returns !removeProduct.
     */
    protected fun filterService(item: CalcGroup, list: List<Long>, removeProduct: Boolean, removeService: Boolean) : Boolean{
        item.serviceIds().intersect(list).takeIf { it.isNotEmpty() }?.let {
            hasSuitable = true
            // Full match is judged by size, so a list with duplicates such as [1,1] yields the set
            // {1} and never counts as full.
            if(it.size == list.size) {
                return true
            }
            if(removeService) {
                item.services = item.services.filter { c ->
                    c.node.id in list
                }
            }
        }
        return !removeProduct
    }
}
