/*
 * Computes named counts and totals from the calculation context for discount rules. getData strips
 * an optional WithPack suffix, computes the base name via calcSystemVariable, then adds the
 * order's pack count. Unknown names, a null or empty name and an empty group list all yield 0.
 */
package cn.dorretix.booking.utils.priceclac.discount.provider

import cn.dorretix.booking.model.Discount
import cn.dorretix.booking.utils.priceclac.CalcContext

/**
 * 系统变量提供器
 * serviceNum：服务数
 * totalPeopleNum：总服务人数
 * packNum：打包数
 * productAndServiceNum：商品和服务总数
 * allProductMinNum：所有商品的最小数量
 * maxPeopleNum：所有商品参加人数最大值的一项
 * productCount：商品总数
 * minPeopleNum：最小商品参加人数
 * productNum：商品总数
 * allPrice：所有组的价格总和
 */
class SystemVariableProvider : DataProvider {
    override fun getData(context: CalcContext, data: Discount.Expr?): Float {
        if (data?.singleValue?.isNotEmpty() == true) {
            // Example: "serviceNumWithPack" with 3 distinct services and pacNum 2 computes
            // "serviceNum" as 3 and returns 5; a null orderContext adds 0.
            if (data.singleValue?.endsWith("WithPack") == true) {
                val index = data.singleValue?.indexOf("WithPack")
                val substring = data.singleValue?.substring(0, index as Int)
                var result = calcSystemVariable(context, substring)
                result += (context.orderContext?.pacNum ?: 0)
                return result
            }

            return calcSystemVariable(context, data.singleValue)
        }

        return 0f
    }

    /**
     * 计算系统变量
     */
    private fun calcSystemVariable(context: CalcContext, data: String?): Float {

        if (data == null) return 0f

        return when (data) {

            "serviceNum" -> {
                if (context.calcGroup.isEmpty()) {
                    0f
                } else {
                    // Service ids are collected from every group and de-duplicated, so a service
                    // shared by two groups counts once.
                    val list = arrayListOf<Any>()
                    context.calcGroup.forEach { item ->
                        list.addAll(item.serviceIds())
                    }
                    list.distinct().size.toFloat()
                }
            }

            "totalPeopleNum" -> {
                if (context.calcGroup.isEmpty()) {
                    0f
                } else {
                    var total = 0
                    // Adds each group's peopleNum without weighting by quantity.
                    context.calcGroup.forEach { item ->
                        total += item.product.node.peopleNum
                    }
                    total.toFloat()
                }
            }

            "totalPeopleCount" -> {
                if (context.calcGroup.isEmpty()) {
                    0f
                } else {
                    var total = 0
                    // Unlike totalPeopleNum, each group's people count is multiplied by its
                    // product quantity: groups of (2 people, 3 units) and (1 person, 4 units) give
                    // 10.
                    context.calcGroup.forEach { item ->
                        total += item.product.node.peopleNum * item.product.node.num
                    }
                    total.toFloat()
                }
            }

            "packNum" -> {
                // This is the same pack count that the WithPack suffix adds.
                if (context.orderContext == null) {
                    0f
                } else context.orderContext?.pacNum?.toFloat() ?: 0f
            }

            "productAndServiceNum" -> {
                if (context.calcGroup.isEmpty()) {
                    0f
                } else {

                    // Counts distinct ids across the services of all groups together with the
                    // current group's product ids.
                    val list = arrayListOf<Any>()
                    context.calcGroup.forEach { item ->
                        list.addAll(item.serviceIds())
                    }
                    list.addAll(context.currentGroupProductIds)
                    return list.distinct().size.toFloat()
                }
            }

            "allProductMinNum" -> {
                if (context.calcGroup.isEmpty()) {
                    0f
                } else context.calcGroup.minBy {
                    it.product.node.num
                }?.product?.node?.num?.toFloat() ?: 0f
            }

            "maxPeopleNum" -> {
                if (context.calcGroup.isEmpty()) {
                    0f
                } else context.calcGroup.maxBy {
                    it.product.node.peopleNum
                }?.product?.node?.peopleNum?.toFloat() ?: 0f
            }

            "productCount" -> {
                if (context.calcGroup.isEmpty()) {
                    0f
                } else {
                    // productCount sums quantities, while productNum below counts distinct product
                    // ids; both are 0 when there are no groups.
                    var total = 0
                    context.calcGroup.forEach { item ->
                        total += item.product.node.num
                    }
                    return total.toFloat()
                }
            }

            "minPeopleNum" -> {
                if (context.calcGroup.isEmpty()) {
                    0f
                } else context.calcGroup.minBy {
                    it.product.node.peopleNum
                }?.product?.node?.peopleNum?.toFloat() ?: 0f
            }

            "productNum" -> {
                if (context.calcGroup.isEmpty()) {
                    0f
                } else {
                    // Only the emptiness check looks at calcGroup; the count itself comes from
                    // currentGroupProductIds.
                    context.currentGroupProductIds.distinct().size.toFloat()
                }
            }

            "allPrice" -> {
                if (context.calcGroup.isEmpty()) {
                    0f
                } else {
                    var total = 0f
                    // Sums each group's price field, the same value ProductPriceProvider uses for
                    // type productWithService.
                    context.calcGroup.forEach { item ->
                        total += item.price
                    }
                    total
                }
            }

            "platform" -> {
                // A fixed constant that does not depend on the context.
                2f
            }


            else -> {
                0f
            }

        }
    }
}
