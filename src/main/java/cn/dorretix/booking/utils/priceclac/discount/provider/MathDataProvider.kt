/*
 * Evaluates singleValue as a math expression with MathExecutor. A productPrice function and any
 * variable names are resolved back through DataProviderLoader.loadData into product-price, system
 * or user values.
 */
package cn.dorretix.booking.utils.priceclac.discount.provider

import cn.dorretix.booking.model.Discount
import cn.dorretix.booking.utils.priceclac.CalcContext
import cn.dorretix.booking.utils.priceclac.discount.math.CustomFunction
import cn.dorretix.booking.utils.priceclac.discount.math.MathExecutor

/**
 * 数学表达式数据提供器
 */
class MathDataProvider : DataProvider, DataProviderLoader {
    private val executor = MathExecutor()
    override fun getData(context: CalcContext, data: Discount.Expr?): Float {
        // Registers a three-argument productPrice function whose third argument is parsed as an
        // integer; the price is handed back to the executor as text.
        executor.addFunctions(CustomFunction("productPrice", { args ->
            loadData(
                context,
                Discount.Expr(priceProvider = Discount.ProductPriceProvider(args[0], args[1], args[2].toInt()))
            ).toString()
        }, 3))
        return executor.execute(data?.singleValue) { expr ->
            if (expr[0] != '#' && expr[0] != '~') {
                ""
            } else {
                return@execute loadData(context, Discount.Expr(expr)).toString()
            }
        }
    }
}
