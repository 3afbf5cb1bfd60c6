/*
 * Chooses a branch by value: the loaded data is matched against the rule's cond keys, and the
 * first matching branch runs through the inherited ChildStatement logic.
 */
package cn.dorretix.booking.utils.priceclac.discount.executor

import cn.dorretix.booking.model.Discount
import cn.dorretix.booking.utils.priceclac.CalcContext

class SelectStatement : ChildStatement() {

    override fun run(context: CalcContext, rule: Discount.RulePayload?): Boolean {
        if (rule is Discount.RulePayload.SelectStatement) {
            val data = loadData(context, rule.data)
            val range = rule.cond?.filter {
                // Keys are parsed as floats, so "2" and "2.0" both match a loaded 2.0, while
                // unparsable keys never match; a null cond or no match returns false.
                it.key?.toFloatOrNull() == data
            } ?: return false
            range.entries.firstOrNull()?.let {
                return super.run(context, Discount.RulePayload.ChildStatement(it.value))
            }
        }
        return false
    }


}
