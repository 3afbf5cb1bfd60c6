/*
 * Defines one source of numeric discount inputs, which turns the calculation context and an
 * expression into a float.
 */
package cn.dorretix.booking.utils.priceclac.discount.provider

import cn.dorretix.booking.model.Discount
import cn.dorretix.booking.utils.priceclac.CalcContext

/**
 * 数据提供器
 */
interface DataProvider {
    fun getData(context: CalcContext, data: Discount.Expr?): Float
}
