/*
 * Runs pipe only when the platform read from the #platform expression, converted with toInt(), is
 * in only; an empty or missing only or pipe list fails.
 */
package cn.dorretix.booking.utils.priceclac.discount.executor

import cn.dorretix.booking.model.Discount
import cn.dorretix.booking.utils.priceclac.CalcContext

// 只在某些平台执行
class OnlyPlatformStatement : ChildStatement() {
    override fun run(context: CalcContext, rule: Discount.RulePayload?): Boolean {
        if (rule is Discount.RulePayload.OnlyPlatformStatement) {
            if (rule.only.isNullOrEmpty()) {
                return false
            }
            if (rule.pipe.isNullOrEmpty()) {
                return false
            }

            val platform = loadData(context, Discount.Expr("#platform"))
            if (rule.only.contains(platform.toInt())) {
                return super.run(context, Discount.RulePayload.ChildStatement(rule.pipe))
            }
            // Another platform returns true, so skipping does not fail the enclosing chain.
            return true
        }
        return true
    }

}
