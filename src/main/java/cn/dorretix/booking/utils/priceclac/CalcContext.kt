/*
 * Holds the state of one price calculation: the current discount rule, the product groups it
 * applies to, user variables and per-rule metadata. setItemDiscount and setDiscountMata both
 * record the current rule, so set currentDiscountRule before calling them. Totals are recomputed
 * from calcGroup on each read.
 */
package cn.dorretix.booking.utils.priceclac

import androidx.collection.ArrayMap
import cn.dorretix.base.utils.toFix
import cn.dorretix.booking.model.Discount

class CalcContext : Cloneable {
    var currentDiscountRule: Discount? = null
    var orderContext: OrderContext? = null
    var calcGroup: List<CalcGroup> = emptyList()
    var userVariable: MutableMap<String, String> = mutableMapOf()

    var discountMetaData = ArrayMap<Long, Map<String, String>>()


    val currentGroupProductIds: List<Long> get() {
        return calcGroup.map { it.productId() }
    }

    /**
     * Appends, so an item touched by several rules keeps one DiscountInfo per call.
     */
    fun setItemDiscount(item: CalcItem, decreasePrice: Float) {
        item.discountInfo.add(CalcItem.DiscountInfo(decreasePrice, currentDiscountRule))
    }

    val currentGroupProductNoDiscountPrice: Float get() {
        return calcGroup.filter { !it.isEntity() }.fold(0.0f) { acc, group -> acc + group.noDiscountPrice }
            .toFix(2)
    }

    val currentGroupProductTotalPrice: Float get() {
        return calcGroup.filter { !it.isEntity() }.fold(0.0f) { acc, group -> acc + group.price }
            .toFix(2)
    }

    val currentRetailPrice: Float get() {
        // Counts only entity groups, the reverse of the two totals above: a non-entity group
        // priced 10 plus an entity group with services at 3 and 2 gives a total of 10 and retail
        // 5.
        return calcGroup.filter { it.isEntity() }.fold(0.0f) { acc, group -> acc + group.retailPrice }
            .toFix(2)
    }

    // Merges the given metadata into the current rule's existing entries, skipping empty keys or values.
    fun setDiscountMata(meta: Discount.RulePayload.DiscountMetadataApply) {
        val curRule = currentDiscountRule ?: return
        val newMap = ArrayMap<String, String>()
        if (discountMetaData.containsKey(curRule.id)) {
            discountMetaData[curRule.id]?.forEach { t, u -> newMap[t] = u }
        }

        meta.data.forEach {
            if (!it.key.isNullOrEmpty() && !it.value.isNullOrEmpty())
                newMap[it.key] = it.value
        }
        discountMetaData[curRule.id] = newMap
    }

    public override fun clone(): CalcContext {
        return CalcContext().also {
            it.orderContext = orderContext
            it.calcGroup = calcGroup.toList()
            it.currentDiscountRule = currentDiscountRule
            it.userVariable = mutableMapOf()
            // Assigns the same map object, so metadata recorded through the clone also shows in
            // this context.
            it.discountMetaData = discountMetaData
        }
    }
}
