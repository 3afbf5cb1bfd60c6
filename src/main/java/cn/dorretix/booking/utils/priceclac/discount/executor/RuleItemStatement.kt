/*
 * Base for statement rule items such as OrStatement: execute forwards to run, and
 * DataProviderLoader gives subclasses loadData for values drawn from the context.
 */
package cn.dorretix.booking.utils.priceclac.discount.executor

import cn.dorretix.booking.model.Discount
import cn.dorretix.booking.utils.priceclac.CalcContext
import cn.dorretix.booking.utils.priceclac.discount.provider.DataProviderLoader

abstract class RuleItemStatement : RuleItemExecutor, DataProviderLoader {

    override fun execute(context: CalcContext, rule: Discount.RulePayload?): Boolean {
        return run(context, rule)
    }

    protected abstract fun run(context: CalcContext, rule: Discount.RulePayload?): Boolean
}
