/*
 * Dispatches a discount rule, named by a string, to the executor class of the same name and
 * returns that executor's Boolean result. Each call creates a new executor instance and passes it
 * the shared calculation context and the rule payload as received. Because executors are never
 * reused, their own fields do not last beyond one call, and anything carried from rule to rule has
 * to travel through the context. Names the dispatcher does not know produce false.
 */
package cn.dorretix.booking.utils.priceclac.discount.finder

import cn.dorretix.booking.model.Discount
import cn.dorretix.booking.utils.priceclac.CalcContext
import cn.dorretix.booking.utils.priceclac.discount.executor.AbortApply
import cn.dorretix.booking.utils.priceclac.discount.executor.AlreadyDiscountFilter
import cn.dorretix.booking.utils.priceclac.discount.executor.AndStatement
import cn.dorretix.booking.utils.priceclac.discount.executor.BetweenChecker
import cn.dorretix.booking.utils.priceclac.discount.executor.ChildStatement
import cn.dorretix.booking.utils.priceclac.discount.executor.DecreaseApply
import cn.dorretix.booking.utils.priceclac.discount.executor.DiscountApply
import cn.dorretix.booking.utils.priceclac.discount.executor.DiscountMetadataApply
import cn.dorretix.booking.utils.priceclac.discount.executor.IfStatement
import cn.dorretix.booking.utils.priceclac.discount.executor.MaxChecker
import cn.dorretix.booking.utils.priceclac.discount.executor.MinChecker
import cn.dorretix.booking.utils.priceclac.discount.executor.NotStatement
import cn.dorretix.booking.utils.priceclac.discount.executor.OnlyPlatformStatement
import cn.dorretix.booking.utils.priceclac.discount.executor.OrStatement
import cn.dorretix.booking.utils.priceclac.discount.executor.PackApply
import cn.dorretix.booking.utils.priceclac.discount.executor.ProductFilter
import cn.dorretix.booking.utils.priceclac.discount.executor.ProductOrServiceFilter
import cn.dorretix.booking.utils.priceclac.discount.executor.RetailFilter
import cn.dorretix.booking.utils.priceclac.discount.executor.SelectStatement
import cn.dorretix.booking.utils.priceclac.discount.executor.ServiceFilter
import cn.dorretix.booking.utils.priceclac.discount.executor.UserVariableApply

/**
 * Holds no state of its own, so it needs no setup before being called.
 */
object RuleFinder {
    /**
     * Matching compares the whole string exactly and is case-sensitive, so "productFilter", or
     * "ProductFilter" with a trailing space, matches no branch. Branch order does not matter
     * because each name appears only once.
     */
    fun executor(context: CalcContext, rule: String?, payload: Discount.RulePayload?): Boolean =
        when (rule) {
            "ProductFilter" -> {
                ProductFilter().execute(context, payload)
            }

            "AndStatement" -> {
                AndStatement().execute(context, payload)
            }

            "NotStatement" -> {
                NotStatement().execute(context, payload)
            }

            "ServiceFilter" -> {
                ServiceFilter().execute(context, payload)
            }

            "ProductOrServiceFilter" -> {
                ProductOrServiceFilter().execute(context, payload)
            }

            "MaxChecker" -> {
                MaxChecker().execute(context, payload)
            }

            "AlreadyDiscountFilter" -> {
                AlreadyDiscountFilter().execute(context, payload)
            }

            "DecreaseApply" -> {
                DecreaseApply().execute(context, payload)
            }

            "MinChecker" -> {
                MinChecker().execute(context, payload)
            }

            "PackApply" -> {
                PackApply().execute(context, payload)
            }

            "SelectStatement" -> {
                SelectStatement().execute(context, payload)
            }

            "DiscountApply" -> {
                DiscountApply().execute(context, payload)
            }

            "IfStatement" -> {
                IfStatement().execute(context, payload)
            }

            "BetweenChecker" -> {
                BetweenChecker().execute(context, payload)
            }

            "ChildStatement" -> {
                ChildStatement().execute(context, payload)
            }

            "OnlyPlatformStatement" ->{
                OnlyPlatformStatement().execute(context, payload)
            }

            "AbortApply" -> {
                AbortApply().execute(context, payload)
            }

            "DiscountMetadataApply" -> {
                DiscountMetadataApply().execute(context, payload)
            }

            "OrStatement" -> {
                OrStatement().execute(context, payload)
            }

            "RetailFilter" -> {
                RetailFilter().execute(context, payload)
            }

            "UserVariableApply" -> {
                // A new executor can be reached only after a branch with its exact name is added
                // here, since nothing looks classes up by name automatically.
                UserVariableApply().execute(context, payload)
            }

            else -> {
                // A null rule and any unregistered name both end up here and report false. To the
                // caller this looks the same as a rule that ran and evaluated to false.
                false
            }
        }
}
