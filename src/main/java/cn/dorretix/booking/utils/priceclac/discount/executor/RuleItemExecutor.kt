/*
 * The common entry point for rule items: execute takes the calculation context and an optional
 * payload and returns a success flag.
 */
package cn.dorretix.booking.utils.priceclac.discount.executor

import cn.dorretix.booking.model.Discount
import cn.dorretix.booking.utils.priceclac.CalcContext

interface RuleItemExecutor {

    fun execute(context: CalcContext, rule: Discount.RulePayload?): Boolean
}
