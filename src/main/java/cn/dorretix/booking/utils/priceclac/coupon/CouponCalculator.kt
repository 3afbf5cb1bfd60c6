/*
 * Picks the single best coupon for the current booking from a list, working over the product
 * groups held in the CalcContext. calculate runs calcCoupon on each coupon of the three supported
 * types. calcCoupon filters by store, weekday and product limits, prices each matched group and
 * records the coupon's total saving in couponInfo. Because matchedProds rewrites each group's
 * services while matching, calculate restores the saved service lists after every coupon. After
 * ranking, the top entry is returned and decreaseLargeThanProd is set from the prices recorded for
 * decrease coupons.
 */
package cn.dorretix.booking.utils.priceclac.coupon

import cn.dorretix.base.utils.toFix
import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.model.Coupon
import cn.dorretix.booking.utils.priceclac.CalcContext
import cn.dorretix.booking.utils.priceclac.CalcGroup
import kotlin.math.min

class CouponCalculator(private val coupons: List<Coupon>, private val context: CalcContext) {

    /**
     * Per usable coupon: the coupon, its total saving after toFix(2), and the ids of the product
     * groups that saving was taken from.
     */
    private val couponInfo = mutableListOf<Triple<Coupon, Float, List<Long>>>()
    /**
     * For each usable decrease coupon, the total price of the one group it was applied to, read
     * later to set decreaseLargeThanProd.
     */
    private val decreaseProdPrice = mutableListOf<Pair<Coupon, Float>>()


    /**
     * Set by calculate: true when the returned coupon is a decrease coupon whose face value
     * exceeds its recorded product price, otherwise false; left unchanged when calculate returns
     * null.
     */
    var decreaseLargeThanProd = false


    /**
     * Returns null when there are no coupons or when none yields a positive saving.
     */
    fun calculate(): Triple<Coupon, Float, List<Long>>? {
        if (coupons.isEmpty()) return null
        couponInfo.clear()
        //筛选出三种优惠券
        val filterCoupons = coupons.filter {
            it.template?.type == Coupon.CouponType.DECREASE_COUPON
                    || it.template?.type == Coupon.CouponType.DISCOUNT_COUPON
                    || it.template?.type == Coupon.CouponType.PRODUCT_COUPON
        }
        //这里按照抵用券 > 折扣券 > 产品券 降序排序，然后按 stopUsage 从早到晚排，最后按照 抵用的钱数从高到地 排
        val originalServices = context.calcGroup.map { it to it.services }
        filterCoupons.forEach {
            calcCoupon(it)
            // Restore every group's services so the next coupon is matched and priced against the
            // untouched lists.
            originalServices.forEach { (group, services) -> group.services = services }
        }

        if (couponInfo.isEmpty()) return null

        // Each sort is stable and the last one decides first, so the final order is saving
        // descending, ties broken by earlier stopUsage, then by type rank (decrease 2, discount 1,
        // product 0). For example, a product coupon and a decrease coupon both saving 30 with
        // equal stopUsage leave the decrease coupon first.
        if (couponInfo.size > 1) {
            couponInfo.sortByDescending {
                when (it.first.template?.type) {
                    Coupon.CouponType.DECREASE_COUPON -> {
                        2
                    }
                    Coupon.CouponType.DISCOUNT_COUPON -> {
                        1
                    }
                    Coupon.CouponType.PRODUCT_COUPON -> {
                        0
                    }
                    else -> -1
                }
            }
        }

        if (couponInfo.size > 1) {
            couponInfo.sortBy { it.first.stopUsage }
        }


        if (couponInfo.size > 1) {
            couponInfo.sortByDescending { it.second }
        }

        var tempCouponInfo = couponInfo.first()

        // If the decrease coupon has no recorded price the lookup gives 0, so any positive face
        // value counts as larger.
        decreaseLargeThanProd = if (tempCouponInfo.first.template?.type == Coupon.CouponType.DECREASE_COUPON) {
            //当前最高优先级的优惠券是抵用券且面额大于产品总价
            val productPrice = decreaseProdPrice.firstOrNull { it.first == tempCouponInfo.first }?.second ?: 0f
            (tempCouponInfo.first.discount > productPrice)
        } else {
            false
        }

        return couponInfo.first()
    }


    private fun calcCoupon(coupon: Coupon) {
        // A coupon failing its store or weekday limit adds nothing to couponInfo.
        if (!matchStore(coupon) || !matchWeekday(coupon)) return
        val matchedProds = matchedProds(coupon)
        if (matchedProds.isEmpty()) return

        var discountGroups = mutableListOf<Triple<Long, Float, Float>>()

        for (prod in matchedProds) {

            val now = prod.product.basePrice

            val addPeoplePrice = calculateLimitAddPeoplePrice(coupon, prod)

            val gongGePrice = calculateLimitJxjyPrice(coupon, prod)

            // Only the most expensive service counts toward the group's total; a group with no
            // services adds 0.
            val servicePrice = prod.services?.maxByOrNull { it.basePrice }?.basePrice ?: 0f

            val totalPrice = now + addPeoplePrice + gongGePrice + servicePrice

            // Product coupons fall to the else branch and save the group's whole total.
            var discountPrice = when (coupon.template?.type) {
                // The discount is on a ten-point scale: a discount of 8 on a total of 200 saves
                // 200 × 0.2 = 40.
                Coupon.CouponType.DISCOUNT_COUPON -> totalPrice * (1 - coupon.discount / 10f)
                Coupon.CouponType.DECREASE_COUPON -> {
                    //抵用券需要优惠券面额大于产品则为产品价格
                    if (coupon.discount > totalPrice) totalPrice else coupon.discount
                }
                else -> totalPrice
            }

            discountPrice += 0

            // A positive maxDeduction caps the saving of each group; zero or a negative value
            // means no cap.
            coupon.template?.limit?.product?.let {
                //产品限制
                if (it.maxDeduction > 0 && discountPrice > it.maxDeduction) {
                    discountPrice = it.maxDeduction
                }
            }
            discountGroups.add(Triple(prod.productId(), totalPrice, discountPrice))
        }

        // Decrease and product coupons apply to one group only, the one with the highest total
        // price, and keep that group's saving; discount coupons sum savings over every matched
        // group.
        if (coupon.template?.type == Coupon.CouponType.DECREASE_COUPON || coupon.template?.type == Coupon.CouponType.PRODUCT_COUPON) {
            //抵用券及产品券
            if (discountGroups.size > 1) {
                discountGroups.sortByDescending { it.second }
            }
            discountGroups = mutableListOf(discountGroups.first())
        }

        var discountTotalPrice = 0f
        discountGroups.forEach {
            discountTotalPrice += it.third
        }
        // A zero total drops the coupon, and for decrease coupons no price is recorded.
        if (discountTotalPrice > 0) {
            discountTotalPrice = discountTotalPrice.toFix(2)
            couponInfo.add(Triple(coupon, discountTotalPrice, discountGroups.map { it.first }))

            if (coupon.template?.type == Coupon.CouponType.DECREASE_COUPON) {
                //抵用券需要获取到产品总价
                val productPrice = discountGroups.firstOrNull()?.second ?: 0f
                decreaseProdPrice.add(coupon to productPrice)
            }
        }
    }

    /**
     * Extra-person cost counted in the total. With AUTO_DEFINED num 4, node peopleNum 5,
     * minPeopleNum 2 and node addPeoplePrice 50, it is 50 × (4 − 2) = 100; with peopleNum 4 or
     * less the product's addPeoplePrice is used instead.
     */
    private fun calculateLimitAddPeoplePrice(coupon: Coupon, prod: CalcGroup): Float {
        //判断产品限制中加加人功能的数量
        val peopleLimit = coupon.template?.limit?.product?.people
        when (peopleLimit?.type) {
            Coupon.ProductPeopleLimitType.MIN -> {
                return prod.product.node.addPeoplePrice
            }
            Coupon.ProductPeopleLimitType.MAX -> {
                return prod.product.addPeoplePrice
            }
            Coupon.ProductPeopleLimitType.AUTO_DEFINED -> {
                return if (prod.product.node.peopleNum > peopleLimit.num) {
                    prod.product.node.addPeoplePrice * (peopleLimit.num - prod.product.node.minPeopleNum)
                } else {
                    prod.product.addPeoplePrice
                }
            }
            else -> {

            }
        }
        // Without a people limit, product coupons still include the node's addPeoplePrice, while
        // other types count none.
        return if (coupon.template?.type == Coupon.CouponType.PRODUCT_COUPON) {
            prod.product.node.addPeoplePrice
        } else {
            0f
        }
    }


    /**
     * Jxjy part of the total. When the coupon's jxjy limit is absent or names another product, it
     * is the product's whole jxjySubGongGePrice if actionScope is set, else 0. Otherwise it is the
     * price for the chosen people count minus the tier discount, never above jxjySubGongGePrice.
     */
    private fun calculateLimitJxjyPrice(coupon: Coupon, prod: CalcGroup): Float {

        val totalGongGeSubPrice = prod.product.jxjySubGongGePrice

        val jxjyLimit = coupon.template?.limit?.product

        val isActionScope = jxjyLimit?.actionScope ?: false

        if (jxjyLimit?.jxjy == null || jxjyLimit?.jxjy?.productId != prod.productId()) {
            return if (!isActionScope) {
                0f
            } else {
                totalGongGeSubPrice
            }
        }
        // The people count follows the limit type and falls back to the node's minimum when no
        // type is given.
        val peopleType = jxjyLimit.people?.type
        var peopleNum = 0
        when (peopleType) {
            Coupon.ProductPeopleLimitType.MAX -> {
                peopleNum = prod.product.node.maxPeopleNum
            }
            Coupon.ProductPeopleLimitType.MIN -> {
                peopleNum = prod.product.node.minPeopleNum
            }
            Coupon.ProductPeopleLimitType.AUTO_DEFINED -> {
                peopleNum = jxjyLimit.people.num
            }
            else -> {
                peopleNum = prod.product.node.minPeopleNum
            }
        }

        val jxjyNum = jxjyLimit.jxjy.num

        val gongGeSubPrice = getGongGeSubPrice(prod, jxjyNum)

        val price = getJxjyPrice(prod, jxjyNum, peopleNum) - gongGeSubPrice

        return min(price, totalGongGeSubPrice)
    }


    /**
     * Coupons with no store limit or no listed ids pass, as does any coupon when no current store
     * is set; an unknown limit type fails.
     */
    private fun matchStore(coupon: Coupon): Boolean {
        val couponStoreType = coupon.template?.limit?.store ?: return true
        val storeIds = couponStoreType.needs ?: return true
        if (storeIds.isEmpty()) return true
        val curStore = BookingConstants.CUR_STORE ?: return true
        return when (couponStoreType.type) {
            Coupon.StoreLimitType.STORE_TYPE -> {
                storeIds.contains(curStore.storeType.typeId)
            }
            Coupon.StoreLimitType.MULTI_STORE -> {
                storeIds.contains(curStore.id)
            }
            Coupon.StoreLimitType.PRICE_AREA -> {
                storeIds.contains(curStore.priceAreaId.toLong())
            }
            else -> false
        }
    }

    private fun matchWeekday(coupon: Coupon): Boolean {
        // 返回周几  1是周一  所以取值的时候若是7则取0
        val weekday = BookingConstants.SELECTED_DATE?.dayOfWeek?.value?.rem(7) ?: return true
        val weekdayList: List<Int> = coupon.template?.limit?.reservationPeriod ?: return true
        return weekdayList.contains(weekday)
    }

    /**
     * Returns the groups the coupon applies to, never including entity nodes. With no product
     * limit, or with all three id lists empty, every non-entity group matches with its services
     * untouched.
     */
    private fun matchedProds(coupon: Coupon): List<CalcGroup> {
        val productLimit = coupon.template?.limit?.product ?: return context.calcGroup.filter { !it.product.node.isEntity }
        if (productLimit.childProduct.isNullOrEmpty()
            && productLimit.productGroup.isNullOrEmpty()
            && productLimit.serviceProduct.isNullOrEmpty()
        )
            return context.calcGroup.filter { !it.product.node.isEntity }

        // The template is non-null here because productLimit was read through it.
        val isActionScope = coupon.template!!.actionScope

        val retList = mutableListOf<CalcGroup>()
        context.calcGroup.filter { !it.product.node.isEntity }.forEach {

            val inGroup = !productLimit.productGroup.isNullOrEmpty()
                    && it.product.node.indexArray.intersect(productLimit.productGroup!!).isNotEmpty()

            val inChild = !productLimit.childProduct.isNullOrEmpty()
                    && productLimit.childProduct!!.contains(it.productId())

            // As a side effect, the services of every checked group, matched or not, are trimmed
            // to those listed in the limit, or emptied if none are; calculate restores them
            // afterwards.
            val inService = if (productLimit.serviceProduct.isNullOrEmpty()) {
                false
            } else {
                val serviceIds = productLimit.serviceProduct.intersect(it.serviceIds())
                if (serviceIds.isNotEmpty()) {
                    //重新复制服务及服务价格
                    it.services = it.services.filter { service -> serviceIds.contains(service.node.id) }
                } else {
                    it.services = emptyList()
                }
                serviceIds.isNotEmpty()
            }

            // This runs after the service trimming, so a group matched by group or child id
            // without action scope ends with no services even if it also matched by service.
            if (inGroup || inChild) {
                if (!isActionScope) {
                    //这里是作用在商品本身的情况，只将商品金额计入优惠即可，服务不参与
                    it.services = emptyList()
                }
            }

            if ((inGroup || inChild || inService)) {
                retList.add(it)
            }

        }
        return retList
    }


    /**
     * Returns the discount of the highest tier whose jxjyNum threshold is at most jxjyNum − 1 +
     * photoNum. With thresholds 3, 5 and 8, a target of 6 picks the tier at 5, a target of 9 picks
     * 8, and a target of 2 is below every tier and gives 0.
     */
    private fun getGongGeSubPrice(calcGroup: CalcGroup, jxjyNum: Int): Float {
        val product = calcGroup.product.node
        if (product.gongGe.isNullOrEmpty()) return 0f
        val discountList = product.gongGeDiscount ?: return 0f
        val sortedList = discountList.sortedBy { it.jxjyNum }
        val targetNum = jxjyNum - 1 + product.photoNum
        // 找到门槛不超过目标张数的最高档位
        var index = -1
        for (i in 0 until discountList.size) {
            val discount = sortedList[i]
            if (targetNum < discount.jxjyNum && i == 0) {
                break
            }
            if (i == sortedList.size - 1 && targetNum >= discount.jxjyNum) {
                index = i
            } else if (targetNum < discount.jxjyNum) {
                index = i - 1
                break
            }
        }
        if (index == -1) {
            return 0f
        }
        return sortedList[index].discount
    }


    /**
     * Sums over every spec: (first spec's now + (peopleNum − spec minPeople) × spec addPeople) ×
     * jxjyNum. With a first now of 100, specs (minPeople 2, addPeople 20) and (3, 10), 4 people
     * and jxjyNum 2, the result is 280 + 220 = 500.
     */
    private fun getJxjyPrice(calcGroup: CalcGroup, jxjyNum: Int, peopleNum: Int): Float {

        val gongGeList = calcGroup.product.node.gongGe
        if (gongGeList.isNullOrEmpty()) return 0f

        val gongGePriceList = gongGeList.map {
            //第一个价格
            val firstPrice = gongGeList[0].now

            //获取当前规格下需要增加的人数价格
            val std = (peopleNum - it.minPeople) * it.addPeople

            (firstPrice + std) * jxjyNum
        }
        var gongGeNowPrice = 0f
        gongGePriceList.forEach { gongGeNowPrice += it }
        return gongGeNowPrice
    }



}
