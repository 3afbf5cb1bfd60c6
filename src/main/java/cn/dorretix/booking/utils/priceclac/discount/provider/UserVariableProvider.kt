/*
 * Looks up singleValue in the context's user variables and parses it as a float; a missing, empty
 * or non-numeric entry gives 0.
 */
package cn.dorretix.booking.utils.priceclac.discount.provider

import cn.dorretix.booking.model.Discount
import cn.dorretix.booking.utils.priceclac.CalcContext

/**
 * 用户变量提供器
 */
class UserVariableProvider : DataProvider {
    override fun getData(context: CalcContext, data: Discount.Expr?): Float {
        if (data?.singleValue?.isNotEmpty() == true) {
            return context.userVariable.getOrDefault(data.singleValue, "").toFloatOrNull() ?: 0F
        }
        return 0F
    }
}
