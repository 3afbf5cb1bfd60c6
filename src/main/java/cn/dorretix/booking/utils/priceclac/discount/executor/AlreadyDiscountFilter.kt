/*
 * Narrows context.calcGroup by dropping entries that already used a coupon or carry a discount. A
 * payload of any other type passes through with true.
 */
package cn.dorretix.booking.utils.priceclac.discount.executor

import cn.dorretix.booking.model.Discount
import cn.dorretix.booking.utils.priceclac.CalcContext

class AlreadyDiscountFilter : RuleItemFilter() {
    override fun filter(context: CalcContext, rule: Discount.RulePayload?): Boolean {
        if(rule is Discount.RulePayload.AlreadyDiscountFilter){
            // A null flag counts as true; only an explicit false keeps those items.
            val removeProduct = rule.removeProduct != false
            val removeService = rule.removeService != false
            val removeUsePreferentialProduct = rule.removeUsePreferentialProduct != false

            return context.calcGroup.run {
                context.calcGroup =
                    filter {
                        if (removeUsePreferentialProduct && it.product.isUseCoupon) {
                            return@filter false
                        }
                        if (removeProduct && it.product.hasDiscount()) {
                            return@filter false
                        }
                        // Runs only for entries that survived the two checks above, and replaces
                        // their services list while keeping the entry itself.
                        if (removeService) {
                            it.services =
                                it.services.filter { serviceProduct ->
                                    !serviceProduct.hasDiscount()
                                }
                        }
                        true
                    }
                true
            }
        }
        return true
    }

}
