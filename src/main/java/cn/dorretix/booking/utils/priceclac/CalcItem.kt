/*
 * Computes the price of one booking node, which is either a product or a service item. The unit
 * price is the base price plus a surcharge for people above the minimum plus gongGe (jxjy)
 * charges, less a tiered gongGe discount. That unit price is multiplied by num, and then the
 * entries in discountInfo, which are filled in from outside, are subtracted. The companion
 * factories build nodes from picked products or service items, and checkRule validates the people
 * count against the node and gongGe limits.
 */
package cn.dorretix.booking.utils.priceclac

import cn.dorretix.booking.model.Coupon
import cn.dorretix.booking.model.Discount
import cn.dorretix.booking.model.PickedProd
import cn.dorretix.booking.utils.priceclac.discount.ProdNodeType

class CalcItem(val node: Node, var isUseCoupon: Boolean) {

    /**
     * When built by the factories, product nodes get productId -1 and service nodes get parentId
     * -1.
     */
    class Node(
            val id: Long,
            val minPeopleNum: Int,
            val maxPeopleNum: Int,
            val peopleNum: Int,
            val num: Int,
            val photoNum: Int,
            val isEntity: Boolean,
            val parentId: Long,
            val price: Float,
            val addPeoplePrice: Float,//per person
            val productId: Long,//minus 1 if this node is product
            val nodeType: ProdNodeType,
            val gongGe: List<GongGe>?,
            val gongGeDiscount: List<GongGeDiscount>?,
            val indexArray: List<Long>,
    )

    class GongGe(
            val key: Int,
            val name: String?,
            val now: Float,
            val addPeople: Float,
            val jxjyNum: Int,
            val maxPeople: Int,
            val minPeople: Int,
    ) {
        companion object {
            fun fromPickedGonGe(picked: PickedProd.GongGe): GongGe {
                return with(picked) {
                    GongGe(key, name, now, addPeople, jxjyNum, maxPeople, minPeople)
                }
            }
        }
    }

    class GongGeDiscount(
            val jxjyNum: Int,
            val discount: Float,
    ) {
        companion object {
            fun fromPickedGongGeDiscount(picked: PickedProd.GongGeDiscount): GongGeDiscount {
                return with(picked) {
                    GongGeDiscount(jxjyNum, discount)
                }
            }
        }
    }

    /**
     * The discount amount is subtracted from the item price, and rule may be null.
     */
    class DiscountInfo(
            val discount: Float,//甩出去的钱
            val rule: Discount?,
    )

    var retailPrice = 0f
    /**
     * The entries are summed by getDiscountPrice and subtracted in price; hasDiscount reports
     * whether any were added.
     */
    var discountInfo: MutableList<DiscountInfo> = ArrayList()
    var coupons: List<Coupon> = ArrayList()

    fun checkRule(): Boolean {
        if (node.gongGe != null && node.gongGeDiscount != null) {
            // When both gongGe lists are present, a node that is not a product fails outright.
            if (node.nodeType != ProdNodeType.PRODUCT) return false//only product can have gongGe
            // Because forEach is inline, return false exits checkRule itself and not just the
            // lambda.
            node.gongGe?.forEach { gg ->
                if (node.peopleNum > gg.maxPeople || node.peopleNum < gg.minPeople) return false
            }
        }
        return node.peopleNum <= node.maxPeopleNum && node.peopleNum >= node.minPeopleNum
    }

    val basePrice: Float get() {
        return node.price
    }

    val addPeoplePrice: Float get() {
        // For example, with 50 per person, peopleNum 4 and minPeopleNum 2, the surcharge is 100.
        // The result is negative below the minimum, which checkRule rejects.
        return node.addPeoplePrice * (node.peopleNum - node.minPeopleNum)
    }

    private fun getJxjyPrice(): Float {
        return if (node.gongGe.isNullOrEmpty()) {
            0f
        } else {
            // Each entry uses the first gongGe's now as its base, adds its own per-person
            // surcharge, and multiplies by jxjyNum. With now 100, addPeople 20, minPeople 2,
            // peopleNum 3 and jxjyNum 2, the entry gives ((1*20)+100)*2 = 240.
            node.gongGe!!.map { ((node.peopleNum - it.minPeople) * it.addPeople + node.gongGe!![0].now) * it.jxjyNum }.sum()
        }
    }

    private fun getGongGeSubPrice(): Float {
        if (node.gongGe.isNullOrEmpty()) return 0f
        // The tier is chosen against the jxjy count plus photoNum. With tiers 3→10 and 5→30, a
        // count of 4 gives 10 and a count below 3 gives 0.
        val necessaryServiceCount = node.gongGe!!.map { it.jxjyNum }.sum() + node.photoNum
        // highest discount tier whose threshold has been reached
        return node.gongGeDiscount
                ?.sortedBy { it.jxjyNum }
                ?.lastOrNull { it.jxjyNum <= necessaryServiceCount }
                ?.discount ?: 0f
    }

    val jxjySubGongGePrice: Float get() {
        return getJxjyPrice() - getGongGeSubPrice()
    }

    val noDiscountPrice: Float get() {
        // num multiplies the whole unit price, while price subtracts the discounts once, after
        // this multiplication.
        return (basePrice + addPeoplePrice + jxjySubGongGePrice) * node.num
    }
    
    val price get() = noDiscountPrice - getDiscountPrice()

    private fun getDiscountPrice(): Float {
        var sum = 0f
        discountInfo.forEach {
            sum += it.discount
        }
        return sum
    }

    fun hasDiscount() = discountInfo.isNotEmpty()

    companion object {
        // A product node keeps its full gongGe list and indexArray, and isUseCoupon starts false.
        fun fromPickProd(prod: PickedProd): CalcItem {
            return with(prod) {
                CalcItem(Node(id,
                        minPeopleNum,
                        maxPeopleNum,
                        peopleNum,
                        num,
                        photoNum,
                        isEntity,
                        parentId,
                        price,
                        addPeoplePrice,
                        -1,
                        ProdNodeType.PRODUCT,
                        gongGe.map(GongGe::fromPickedGonGe),
                        gongGeDiscount?.map(GongGeDiscount::fromPickedGongGeDiscount),
                        indexArray
                ), false)
            }
        }

        // A service node has no gongGe, so the jxjy terms are 0 and checkRule only tests the
        // node's own people limits.
        fun fromPickServiceItem(picked: PickedProd.Service.Item): CalcItem {
            return with(picked) {
                CalcItem(Node(id,
                        minPeopleNum,
                        maxPeopleNum,
                        peopleNum,
                        num,
                        photoNum,
                        isEntity,
                        -1,
                        price,
                        addPeoplePrice,
                        productId,
                        ProdNodeType.SERVICE,
                        null,
                        null,
                        emptyList(),
                ), false)
            }
        }
    }

}
