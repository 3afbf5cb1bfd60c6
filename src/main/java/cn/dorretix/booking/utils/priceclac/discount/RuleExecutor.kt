/*
 * Wraps one Discount rule into a single ChildStatement run. Optional built-in filters come first,
 * then the rule's own pipe items, executed in order through RuleFinder until one returns false.
 */
package cn.dorretix.booking.utils.priceclac.discount

import cn.dorretix.booking.model.Discount
import cn.dorretix.booking.utils.priceclac.CalcContext
import cn.dorretix.booking.utils.priceclac.discount.finder.RuleFinder

class RuleExecutor(val rule: Discount, val context: CalcContext) {
    private var removeDiscountProduct = true
    private var removeRetailProduct = false

    init {
        // With no config, both removal flags end up true.
        removeDiscountProduct = rule.rule?.config?.removeDiscountProduct ?: true
        removeRetailProduct = rule.rule?.config?.removeRetailProduct ?: true

        applyConfig(removeDiscountProduct, removeRetailProduct)
    }

    private fun applyConfig(removeDiscountProduct: Boolean, removeRetailProduct: Boolean) {
        this.removeDiscountProduct = removeDiscountProduct
        this.removeRetailProduct = removeRetailProduct
    }

    fun apply() {
        // Set on the context before any item runs; the boolean that executor returns is discarded.
        context.currentDiscountRule = rule

        RuleFinder.executor(context, "ChildStatement", Discount.RulePayload.ChildStatement(ruleItems()))
    }

    /**
     * Order matters: the filters shrink calcGroup before the rule's own checks and applies see it.
     * With both flags false and a null pipe, the list is empty.
     */
    private fun ruleItems() = mutableListOf<Discount.RuleItem>().apply {
        if (removeDiscountProduct) {
            this.add(
                Discount.RuleItem(
                    "AlreadyDiscountFilter",
                    Discount.RulePayload.AlreadyDiscountFilter(true, true, true)
                )
            )
        }
        if (removeRetailProduct) {
            this.add(Discount.RuleItem("RetailFilter", null))
        }
        this.addAll(rule.rule?.pipe ?: listOf())
    }
}
