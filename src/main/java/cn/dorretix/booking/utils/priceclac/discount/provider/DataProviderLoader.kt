/*
 * Turns a discount expression into a number by choosing a named data provider and delegating to
 * DataProviderFinder. A plain numeric singleValue is returned at once. Otherwise singleValue,
 * provider and priceProvider are checked in that order, and each later one replaces the earlier
 * choice, so priceProvider wins whenever it is set.
 */
package cn.dorretix.booking.utils.priceclac.discount.provider

import cn.dorretix.booking.model.Discount
import cn.dorretix.booking.utils.priceclac.CalcContext
import cn.dorretix.booking.utils.priceclac.discount.finder.DataProviderFinder

interface DataProviderLoader {

    // 判断表达式是否以 pre 开头且其后全部为英文字母
    fun checkIsVariable(expression: String?, pre: Char): Boolean {
        return expression?.let {
            if (it[0] == pre) {
                val value = it.subSequence(1, it.length)
                for (v in value) {
                    if ((v in 'a'..'z') || (v in 'A'..'Z')) {
                        continue
                    } else {
                        return false
                    }
                }
                return true
            }
            return false
        } ?: false
    }

    fun loadData(context: CalcContext, expr: Discount.Expr?): Float {
        return expr?.let {
            // With nothing to resolve, the result is 0 and no provider is looked up.
            if (it.singleValue.isNullOrEmpty() && it.provider == null && it.priceProvider == null) {
                return 0F
            }
            var providerInfo: Pair<String, Any> = Pair("", "")
            // 先判断单值是否是一个纯数字数据
            if (it.singleValue?.isNotEmpty() == true) {
                // Example: "12.5" is returned as 12.5, and "#serviceNum" goes to
                // SystemVariableProvider as "serviceNum". "~vip" goes to UserVariableProvider as
                // "vip", and anything else, such as "a*2", is passed whole to MathDataProvider.
                val floatValue = (it.singleValue as String).toFloatOrNull()
                when {
                    floatValue != null -> {
                        return floatValue
                    }
                    checkIsVariable(it.singleValue, '#') -> {
                        providerInfo = Pair(
                            "SystemVariableProvider", Discount.Expr(
                                (it.singleValue as String).substring(1)
                            )
                        )
                    }
                    checkIsVariable(it.singleValue, '~') -> {
                        providerInfo = Pair(
                            "UserVariableProvider", Discount.Expr(
                                (it.singleValue as String).substring(1)
                            )
                        )
                    }
                    else -> {
                        providerInfo = Pair("MathDataProvider", Discount.Expr(it.singleValue as String))
                    }
                }
            }
            // A named provider pair overrides any choice made from singleValue; its first element
            // is the provider name and its second becomes the new expression's singleValue.
            it.provider?.let { singleProvider ->
                providerInfo = Pair(
                    singleProvider.first, Discount.Expr(
                        singleProvider.second
                    )
                )
            }
            // The whole original expression is passed on, because ProductPriceProvider reads its
            // priceProvider field rather than singleValue.
            it.priceProvider?.let { _ ->
                providerInfo = Pair("ProductPriceProvider", it)
            }
            // By this point one of the branches above has replaced the placeholder pair. The cast
            // is needed because the pair's second element is typed as Any.
            DataProviderFinder.getData(context, providerInfo.first, providerInfo.second as Discount.Expr?)
        } ?: 0F
    }
}
