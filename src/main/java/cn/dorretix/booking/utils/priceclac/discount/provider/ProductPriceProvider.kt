/*
 * Picks one price from the current calculation groups. It takes a price of the requested type from
 * each group, sorts the prices and returns the one at a 1-based position.
 */
package cn.dorretix.booking.utils.priceclac.discount.provider

import cn.dorretix.booking.model.Discount
import cn.dorretix.booking.utils.priceclac.CalcContext
import cn.dorretix.booking.utils.priceclac.CalcGroup

/**
 * 商品价格提供器
 */
class ProductPriceProvider : DataProvider {
    override fun getData(context: CalcContext, data: Discount.Expr?): Float {
        val singleProvider = data?.priceProvider ?: return 0F
        // 拿到当前组
        val calcGroup = context.calcGroup
        // 取出每一组对应类型的价格
        var mPrices = calcGroup.map { item ->
            getPrice(item, singleProvider.type ?: "productWithService")
        }
        // 根据排序规则处理数组的排列
        mPrices = if (singleProvider.sort == "desc") {
            // Any sort value other than "desc" sorts ascending.
            mPrices.sortedDescending()
        } else {
            mPrices.sorted()
        }
        // Example: prices 30, 10, 20 with sort "desc" become 30, 20, 10, and position 2 gives 20;
        // position 0 or below, or past the end, gives 0.
        val index = singleProvider.position - 1
        if (index < 0) {
            return 0F
        }
        mPrices = mPrices.filterIndexed { idx, _ ->
            idx == index
        }
        return mPrices.firstOrNull() ?: 0F
    }

    private fun getPrice(item: CalcGroup, type: String?): Float {
        // An unrecognised type contributes 0 for that group.
        return when (type) {
            "productWithService" -> item.price
            "product" -> item.productPrice
            "service" -> item.servicePrice
            "productWithServiceNoDiscountPrice" -> item.noDiscountPrice
            "productNoDiscountPrice" -> item.productNoDiscountPrice
            "serviceNoDiscountPrice" -> item.servicesNoDiscountPrice
            else -> 0.0F
        }
    }
}
