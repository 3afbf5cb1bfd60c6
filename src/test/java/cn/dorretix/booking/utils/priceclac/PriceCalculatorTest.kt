/*
 * Prices booking selections with PriceCalculator, whose rules come from the global lists in
 * BookingConstants. The helpers build products with an optional single service item and coupons of
 * one type. Each test sets DISCOUNTS or COUPONS, calls calc(), then reads its totals. The second
 * constructor argument is -1 where there are no coupons, 0 where the best coupon is picked, and a
 * coupon's id where that coupon is chosen.
 */
package cn.dorretix.booking.utils.priceclac

import cn.dorretix.base.utils.GsonInstance
import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.model.Coupon
import cn.dorretix.booking.model.Discount
import cn.dorretix.booking.model.Discount.RuleItem
import cn.dorretix.booking.model.Discount.RulePayload
import cn.dorretix.booking.model.PickedProd
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/** The older booking's price rules: people and services priced in, discount rules, the best coupon. */
class PriceCalculatorTest {

    /**
     * price fills both price arguments and addPeople is the charge per extra person; a
     * servicePrice adds one service whose single item costs that much, and no servicePrice gives
     * no services.
     */
    private fun prod(id: Long, price: Float, people: Int = 1, addPeople: Float = 0f, servicePrice: Float? = null) = PickedProd(
        id, "p$id", null, 1, 9, people, 1, 1, false, 0, price, price, addPeople,
        servicePrice?.let { listOf(PickedProd.Service(id * 10, "s", listOf(
            PickedProd.Service.Item(id * 100, "i", id, 1, 9, 1, 1, 1, it, false, 0f, null)
        ))) } ?: emptyList(),
        emptyList(), emptyList(), emptyList(), emptyList(), null
    )

    /**
     * A coupon of one type whose value means an amount for a decrease coupon and a rate in tenths
     * for a discount coupon, as the chosen-coupon case shows (8 takes 40 off 200).
     */
    private fun coupon(id: Long, value: Float, type: Coupon.CouponType) =
        Coupon(id, value, null, null, null, Coupon.Template(id, "c$id", false, 0, null, null, type))

    @Before
    fun reset() {
        GsonInstance.init() // as the older app does at start; BookingConstants reads it
        // These globals survive between tests, so each test starts with no discounts, coupons,
        // store or date.
        BookingConstants.DISCOUNTS = emptyList()
        BookingConstants.COUPONS = emptyList()
        BookingConstants.CUR_STORE = null
        BookingConstants.SELECTED_DATE = null
    }

    @Test
    fun `extra people and service items add to the price, nothing off without rules`() {
        // 300 base + 2 extra people × 50 + 100 for the service item = 500.
        val calc = PriceCalculator(listOf(prod(1, 300f, people = 3, addPeople = 50f, servicePrice = 100f)), -1).apply { calc() }
        assertEquals(500f, calc.totalPrice)
        assertEquals(0f, calc.totalDiscount)
        assertEquals(500f, calc.leftPayPrice)
    }

    @Test
    fun `a discount rule takes its share of only the products it names`() {
        BookingConstants.DISCOUNTS = listOf(Discount(7, "20% off", 0, null, 0, Discount.Rule(null, listOf(
            RuleItem("ProductFilter", RulePayload.ProductFilter(listOf(1L), true)),
            RuleItem("DiscountApply", RulePayload.DiscountApply(Discount.Expr("0.8")))
        )), null, null))
        // The filter names only product 1, so 500 × (1 − 0.8) = 100 comes off and product 2 is
        // untouched: 700 − 100 = 600.
        val calc = PriceCalculator(listOf(prod(1, 500f), prod(2, 200f)), -1).apply { calc() }
        assertEquals(100f, calc.discountPrice)
        assertEquals(600f, calc.leftPayPrice)
        assertEquals(listOf(7L), calc.matchDiscountIds)
    }

    @Test
    fun `a rule's rate may add a function's result to a constant, and a product to the function`() {
        BookingConstants.DISCOUNTS = listOf(Discount(8, "25% off", 0, null, 0, Discount.Rule(null, listOf(
            RuleItem("ProductFilter", RulePayload.ProductFilter(listOf(1L), true)),
            RuleItem("DiscountApply", RulePayload.DiscountApply(Discount.Expr("0.1+max(0.05,0.5*1.3)")))
        )), null, null))
        // 0.1 + max(0.05, 0.5 × 1.3) = 0.1 + 0.65 = 0.75, so 500 × 0.25 = 125 comes off.
        assertEquals(125f, PriceCalculator(listOf(prod(1, 500f)), -1).apply { calc() }.discountPrice)
    }

    @Test
    fun `the coupon that takes most off wins, a decrease coupon no more than the product, a chosen coupon stays`() {
        BookingConstants.COUPONS = listOf(
            coupon(1, 300f, Coupon.CouponType.DECREASE_COUPON),
            coupon(2, 8f, Coupon.CouponType.DISCOUNT_COUPON)
        )
        // Coupon 1 takes 300, capped at the 200 product, and coupon 2 takes 200 × 0.2 = 40, so
        // coupon 1 wins and nothing is left to pay.
        val best = PriceCalculator(listOf(prod(1, 200f)), 0).apply { calc() }
        assertEquals(1L, best.couponInfo?.first?.id)
        assertEquals(200f, best.couponPrice)
        assertEquals(0f, best.leftPayPrice)
        assertEquals(true, best.decreaseLargeThanProd)

        // Choosing coupon 2 keeps it even though coupon 1 would take more: 200 − 40 = 160.
        val chosen = PriceCalculator(listOf(prod(1, 200f)), 2).apply { calc() }
        assertEquals(40f, chosen.couponPrice)
        assertEquals(160f, chosen.leftPayPrice)
    }
}
