/*
 * Works out an order's price breakdown: the total before deductions, the retail part, the amounts
 * taken off by ordinary discounts, header discounts and a coupon, and what is left to pay. Each
 * ordering method clears the shared result fields, then runs the discount and coupon calculators
 * in a fixed sequence. Every later step gets a context that leaves out the products already
 * claimed by earlier steps. calc scores the orderings by total deduction, makes sure the fields
 * hold the winner's results, and setPrices turns them into the public amounts. Only totalPrice and
 * retailPrice are set at construction; the rest need calc first.
 */
package cn.dorretix.booking.utils.priceclac

import androidx.collection.ArrayMap

import cn.dorretix.base.utils.toFix
import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.model.Coupon
import cn.dorretix.booking.model.PickedProd
import cn.dorretix.booking.utils.priceclac.coupon.CouponCalculator
import cn.dorretix.booking.utils.priceclac.discount.DiscountCalculator

//处理逻辑
//1.selectCouponId为-1（不使用优惠券）：
//  a.先计算普通优惠
//  b.后计算header优惠
//2.其它情况：
//  按三种顺序分别计算普通优惠、优惠券、header优惠，取抵扣总额最大的一种
class PriceCalculator(private val pickedProds: List<PickedProd>, private val selectCouponId: Long = 0) {

    //待支付
    var leftPayPrice = 0f

    //总价（未扣除优惠）
    var totalPrice = 0f

    //零售
    var retailPrice = 0f

    //总折扣
    var totalDiscount = 0f

    //优惠券抵扣金额
    var couponPrice = 0f

    //普通优惠抵扣金额
    var discountPrice = 0f

    //header优惠抵扣金额
    var headerPrice = 0f

    //是否选择了比订单大的优惠券
    var decreaseLargeThanProd = false

    //普通优惠计算结果
    private var discountInfo = listOf<DiscountCalculator.DiscountCalcInfo>()

    //header优惠计算结果
    private var headerInfo = listOf<DiscountCalculator.DiscountCalcInfo>()

    //优惠券计算结果
    var couponInfo: Triple<Coupon, Float, List<Long>>? = null

    //优惠可能会在计算上下文中动态追加一些数据，执行完计算后保存一份
    var discountMetaData = ArrayMap<String, String>()

    /**
     * Built with nothing excluded, so it covers every picked product. It must be declared before
     * the init block, because Kotlin runs property initializers and init blocks in source order.
     */
    var context: CalcContext = buildContext(emptyList())

    init {
        retailPrice = context.currentRetailPrice
        totalPrice = context.currentGroupProductNoDiscountPrice + retailPrice
    }

    //普通优惠计算是否中止，中止时不再计算header优惠
    private var discountHasAbort = false

    //开始计算
    fun calc() {
        //不使用优惠券，只计算普通优惠和header优惠
        if (selectCouponId == -1L) {
            // calcCoupons clears couponInfo when the id is -1, so only discount and header amounts
            // count here.
            calcDiscountHeaderCoupon()
            setPrices()
            return
        }

        //选择最优的优惠逻辑
        val prices = ArrayList<Float>()
        // 1、优惠券>优惠>整单优惠
        var couponHeaderTotalPrice = calcCouponDiscountHeader()
        prices.add(couponHeaderTotalPrice)
        // 2、优惠>优惠券>整单优惠
        val discountCouponHeaderTotalPrice = calcDiscountCouponHeader()
        prices.add(discountCouponHeaderTotalPrice)
        // 3、优惠>整单优惠>优惠券
        val discountHeaderCouponTotalPrice =
            if (selectCouponId > 0) 0f else calcDiscountHeaderCoupon()
        prices.add(discountHeaderCouponTotalPrice)
        // The list always holds three values, so maxOrNull cannot return null here.
        val maxPrice = prices.maxOrNull()

        //最后一次执行的计算结果仍保留，若其它方案更优则重新计算一次
        if (maxPrice != discountHeaderCouponTotalPrice) {
            if (maxPrice == discountCouponHeaderTotalPrice) {
                calcDiscountCouponHeader()
            } else if (maxPrice == couponHeaderTotalPrice) {
                calcCouponDiscountHeader()
            }
        }

        setPrices()
    }

    /**
     * 优惠>整单优惠>优惠券
     */
    private fun calcDiscountHeaderCoupon(): Float {
        // Clears the results of any earlier ordering, so exclusions and metadata do not carry
        // over.
        this.resetCalcInfo()

        calcDiscount(false)

        // If the ordinary discount pass stops early, the header pass is skipped and headerInfo
        // stays empty.
        if (!discountHasAbort) {
            calcDiscount(true)
        }

        // The coupon sees neither the products claimed by ordinary discounts nor those claimed by
        // header discounts.
        calcCoupons()

        val couponDiscount = this.couponInfo?.second ?: 0f
        val discountDiscount = discountInfo.map { it.calcDiscount() }.sum()
        val headerDiscount = headerInfo.map { it.calcDiscount() }.sum()

        return couponDiscount + discountDiscount + headerDiscount
    }

    /**
     * 优惠>优惠券>整单优惠
     */
    private fun calcDiscountCouponHeader(): Float {
        this.resetCalcInfo()

        calcDiscount(false)

        calcCoupons()

        if (!discountHasAbort) {
            calcDiscount(true)
        }

        val couponDiscount = this.couponInfo?.second ?: 0f
        val discountDiscount = discountInfo.map { it.calcDiscount() }.sum()
        val headerDiscount = headerInfo.map { it.calcDiscount() }.sum()

        return couponDiscount + discountDiscount + headerDiscount
    }

    /**
     * 优惠券>优惠>整单优惠
     */
    private fun calcCouponDiscountHeader(): Float {
        this.resetCalcInfo()

        calcCoupons()

        calcDiscount(false)

        if (!discountHasAbort) {
            calcDiscount(true)
        }

        val couponDiscount = this.couponInfo?.second ?: 0f
        val discountDiscount = discountInfo.map { it.calcDiscount() }.sum()
        val headerDiscount = headerInfo.map { it.calcDiscount() }.sum()
        return couponDiscount + discountDiscount + headerDiscount
    }

    /**
     * Excludes the products the coupon has claimed, plus those claimed by the other discount
     * stage. It runs the calculator on the products that remain, then stores the result in
     * headerInfo or discountInfo. discountHasAbort is overwritten on each call, so after a header
     * pass it reflects that pass.
     */
    private fun calcDiscount(isCalcHeader: Boolean) {
        val selectedIds = ArrayList<Long>()
        selectedIds.addAll(this.couponInfo?.third ?: emptyList())
        if (isCalcHeader) {
            this.discountInfo.forEach { selectedIds.addAll(it.prodIds) }
        } else {
            this.headerInfo.forEach { selectedIds.addAll(it.prodIds) }
        }

        val discountCalculator = DiscountCalculator(buildContext(selectedIds), isCalcHeader)

        discountCalculator.calculate()
        discountCalculator.discountInfo.map { it.calcDiscount() }.sum()

        this.discountHasAbort = discountCalculator.hasAbort

        if (isCalcHeader) {
            this.headerInfo = discountCalculator.discountInfo
        } else {
            this.discountInfo = discountCalculator.discountInfo
        }

        // Every metadata entry's map is merged into one map, and later keys overwrite earlier
        // ones.
        discountCalculator.context.discountMetaData.entries.forEach {
            this.discountMetaData.putAll(it.value)
        }
    }

    private fun calcCoupons() {
        if (selectCouponId == -1L) {
            this.couponInfo = null
            return
        }

        // If a positive id matches no coupon, the code falls back to all coupons. An id of 0 or
        // any other negative value also uses all coupons.
        val coupons = if (selectCouponId > 0) {
            BookingConstants.COUPONS.filter { it.id == selectCouponId }.let {
                it.ifEmpty { BookingConstants.COUPONS }
            }
        } else {
            BookingConstants.COUPONS
        }

        val allSelectedProdIds = ArrayList<Long>()
        this.discountInfo.forEach { allSelectedProdIds.addAll(it.prodIds) }
        this.headerInfo.forEach { allSelectedProdIds.addAll(it.prodIds) }

        // In the coupon-first ordering both lists are still empty, so the coupon is matched
        // against every product.
        val couponCalculator = CouponCalculator(coupons, buildContext(allSelectedProdIds))
        this.couponInfo = couponCalculator.calculate()
        // resetCalcInfo does not clear this flag. It keeps the value from the last calcCoupons
        // call that got past the -1 check.
        decreaseLargeThanProd = couponCalculator.decreaseLargeThanProd
    }

    private fun resetCalcInfo() {
        this.discountInfo = emptyList()
        this.headerInfo = emptyList()
        this.couponInfo = null
        this.discountHasAbort = false
        discountMetaData.clear()
    }

    //根据已选优惠，创建计算上下文
    private fun buildContext(
        discountProdIds: List<Long>
    ): CalcContext {
        val context = CalcContext()
        // Products whose ids are in discountProdIds are dropped. Non-entity products are grouped
        // with all their service items. Entity products are grouped with their retail SKUs, each
        // wrapped as a service item that carries the SKU's num and calcPrice().
        context.calcGroup = pickedProds.filter {
            !discountProdIds.contains(it.id)
        }.map { prod ->
            if (!prod.isEntity) {
                CalcGroup(
                    CalcItem.fromPickProd(prod),
                    prod.services.flatMap { it.items }.map { CalcItem.fromPickServiceItem(it) }
                )
            } else {
                CalcGroup(
                    CalcItem.fromPickProd(prod),
                    prod.retail.flatMap { it.skus }.map {
                        //fake 一个service item
                        PickedProd.Service.Item(
                            it.id,
                            it.name,
                            prod.id,
                            0,
                            0,
                            0,
                            0,
                            it.num,
                            it.calcPrice(),
                            true,
                            0f,
                            null
                        )
                    }.map { CalcItem.fromPickServiceItem(it) }
                )
            }
        }
        return context
    }

    //已匹配的普通优惠和header优惠的id
    val matchDiscountIds: List<Long> get() {
        // Ordinary discount ids come first, then header ids, and duplicates are kept.
        val discountIds = this.discountInfo.map { it.discount.id }
        val headDiscountIds = this.headerInfo.map { it.discount.id }
        return discountIds + headDiscountIds
    }


    private fun setPrices() {
        //各类优惠抵扣金额
        discountPrice = discountInfo.map { it.calcDiscount() }.sum().toFix(2)
        headerPrice = headerInfo.map { it.calcDiscount() }.sum().toFix(2)
        couponPrice = this.couponInfo?.second?.toFix(2) ?: 0f

        //总抵扣与待支付
        this.totalDiscount = couponPrice + discountPrice + headerPrice
        this.leftPayPrice = this.totalPrice - this.totalDiscount
    }

}
