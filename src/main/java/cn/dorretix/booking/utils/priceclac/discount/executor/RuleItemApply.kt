/*
 * Base for apply-type rule items: execute forwards straight to apply, and DataProviderLoader gives
 * subclasses such as PackApply loadData for reading rule values from the context.
 */
package cn.dorretix.booking.utils.priceclac.discount.executor

import cn.dorretix.booking.model.Discount
import cn.dorretix.booking.utils.priceclac.CalcContext
import cn.dorretix.booking.utils.priceclac.discount.provider.DataProviderLoader

abstract class RuleItemApply : RuleItemExecutor, DataProviderLoader {

    override fun execute(context: CalcContext, rule: Discount.RulePayload?): Boolean {
        return apply(context, rule)
    }

    protected abstract fun apply(context: CalcContext, rule: Discount.RulePayload?): Boolean
}
