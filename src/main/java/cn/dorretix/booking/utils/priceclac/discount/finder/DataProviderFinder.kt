/*
 * Resolves a numeric value for a discount expression by matching the provider name exactly against
 * four fixed names, then handing the context and expression unchanged to a new instance of the
 * matching provider.
 */
package cn.dorretix.booking.utils.priceclac.discount.finder

import cn.dorretix.booking.model.Discount
import cn.dorretix.booking.utils.priceclac.CalcContext
import cn.dorretix.booking.utils.priceclac.discount.provider.MathDataProvider
import cn.dorretix.booking.utils.priceclac.discount.provider.ProductPriceProvider
import cn.dorretix.booking.utils.priceclac.discount.provider.SystemVariableProvider
import cn.dorretix.booking.utils.priceclac.discount.provider.UserVariableProvider

object DataProviderFinder {
    fun getData(context: CalcContext, name: String?, data: Discount.Expr?): Float =
        when (name) {
            "ProductPriceProvider" -> {
                ProductPriceProvider().getData(context, data)
            }

            "SystemVariableProvider" -> {
                SystemVariableProvider().getData(context, data)
            }

            "MathDataProvider" -> {
                MathDataProvider().getData(context, data)
            }

            "UserVariableProvider" -> {
                UserVariableProvider().getData(context, data)
            }

            else -> {
                // A null or unmatched name returns 0.0f instead of failing, including a case
                // variant such as "mathDataProvider", so a misspelt provider just contributes
                // zero.
                0.0f
            }
        }
}
