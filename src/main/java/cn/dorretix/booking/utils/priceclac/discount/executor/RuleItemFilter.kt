/*
 * Base for filter rule items that narrow context.calcGroup: execute forwards to filter, and unlike
 * the other bases here it does not implement DataProviderLoader.
 */
package cn.dorretix.booking.utils.priceclac.discount.executor

import cn.dorretix.booking.model.Discount
import cn.dorretix.booking.utils.priceclac.CalcContext

abstract class RuleItemFilter : RuleItemExecutor {

    override fun execute(context: CalcContext, rule: Discount.RulePayload?): Boolean {
        return filter(context, rule)
    }

    protected abstract fun filter(context: CalcContext, rule: Discount.RulePayload?): Boolean
}
