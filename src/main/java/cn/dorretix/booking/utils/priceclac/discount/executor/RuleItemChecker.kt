/*
 * Base for checker rule items: execute delegates to the protected check, so callers holding a
 * RuleItemExecutor reach the subclass logic, and DataProviderLoader gives subclasses data loading.
 */
package cn.dorretix.booking.utils.priceclac.discount.executor

import cn.dorretix.booking.model.Discount
import cn.dorretix.booking.utils.priceclac.CalcContext
import cn.dorretix.booking.utils.priceclac.discount.provider.DataProviderLoader

abstract class RuleItemChecker : RuleItemExecutor, DataProviderLoader {

    override fun execute(context: CalcContext, rule: Discount.RulePayload?): Boolean {
        return check(context, rule)
    }

    protected abstract fun check(context: CalcContext, rule: Discount.RulePayload?): Boolean
}
