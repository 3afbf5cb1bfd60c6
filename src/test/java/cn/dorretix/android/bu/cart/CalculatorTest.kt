/*
 * Builds a cart, a price rule, package rules, coupons and a shop from JSON, and checks the prices
 * that Calculator returns for the best coupon and for a chosen one. A fixed LocalDateTime is
 * passed to every call, so validity checks do not depend on the real clock.
 */
package cn.dorretix.android.bu.cart

import cn.dorretix.android.base.utils.MoshiUtils
import cn.dorretix.android.bu.cart.model.Cart
import cn.dorretix.android.bu.cart.model.CartProduct
import cn.dorretix.android.bu.cart.model.ext.packageRules
import cn.dorretix.android.bu.cart.utils.Calculator
import cn.dorretix.android.bu.product.model.ProductSubPackage
import cn.dorretix.android.bu.store.model.Shop
import cn.dorretix.android.bu.user.model.Coupon
import cn.dorretix.maintoapp.AppTest
import com.squareup.moshi.Types
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test

/** The cart's price, the bundled formula (assets/android.js) evaluated by the app's JavaScript engine. */
class CalculatorTest : AppTest() {
    /**
     * Reads a JSON array into a list of T through the shared Moshi instance with a parameterized
     * List type. Reified T gives the element class at run time, and !! makes a null parse fail the
     * test.
     */
    private inline fun <reified T> list(json: String): List<T> =
        MoshiUtils.SINGLETON.adapter<List<T>>(Types.newParameterizedType(List::class.java, T::class.java)).fromJson(json)!!

    // 101 for two: (199 + 99) + retouch service (50 + 20) + photographer (100 + 30) = 498; 302 alone: 399.
    private val prods = list<CartProduct>("""[
        {"productId": 101, "name": "标准证件照", "miniPeopleNum": 1, "price": {"price": 199, "addPeoplePrice": 99},
         "groupServices": [{"services": [{"serviceId": 9001, "miniPeopleNum": 1, "price": {"price": 50, "addPeoplePrice": 20}}]}],
         "gonggeServices": {"services": [{"key": 1, "now": 100, "addPeople": 30, "jxjyNum": 1, "minPeople": 1}]},
         "shopCartId": "sc1", "shopCart": {"shopCartId": "sc1", "num": 1, "peopleNum": 2, "jxjyNum": [1],
            "services": [{"serviceId": 9001, "num": 1, "peopleNum": 2}]}},
        {"productId": 302, "name": "职业照", "miniPeopleNum": 1, "price": {"price": 399, "addPeoplePrice": 150},
         "shopCartId": "sc2", "shopCart": {"shopCartId": "sc2", "num": 1, "peopleNum": 1}}]""")
    /**
     * The rule takes 100 off once the total reaches 800. The cart's 498 + 399 = 897 crosses that
     * threshold.
     */
    private val rules = """[{"id": 7, "name": "满800减100", "type": "decrease", "threshold": 800, "decrease": 100}]"""
    /**
     * Coupon 1 is a flat 50 off. Coupon 2 is a discount of 8 limited to product 101 and capped at
     * 80 off. Coupon 3 is a flat 200 off that only applies to store 999.
     */
    private val coupons = list<Coupon>("""[
        {"couponId": 1, "discount": 50, "template": {"type": "decrease_coupon"}},
        {"couponId": 2, "discount": 8, "template": {"type": "discount_coupon", "limit": {"productIds": [101], "maxDeduction": 80}}},
        {"couponId": 3, "discount": 200, "template": {"type": "decrease_coupon", "limit": {"storeIds": [999]}}}]""")
    /**
     * The store id is 501, not 999, so coupon 3 never applies to this shop.
     */
    private val shop = MoshiUtils.SINGLETON.adapter(Shop::class.java).fromJson("""{"storeId": 501}""")!!
    private val time = LocalDateTime.of(2030, 6, 1, 10, 0)

    @Test
    fun bestPriceTakesTheRulesThenTheCouponWorthMostThatApplies() {
        // The fourth argument is empty and the sixth is "[]". In the last test the sixth position
        // takes packageRules, so "[]" here means no package rules.
        val result = Calculator.calcBestPrice(time, shop, prods, emptyList(), rules, "[]", coupons)!!
        assertEquals(897f, result.oriPrice)
        assertEquals(100f, result.ruleDiscount)
        // 20% off 498 is 99.6, capped at 80: more than the 50 off; the 200 off is for another store.
        assertEquals(2L, result.couponCalcInfo!!.couponId)
        assertEquals(80f, result.couponDiscount)
        // 897 minus the rule's 100 minus coupon 2's 80 gives 717.
        assertEquals(717f, result.price)
        assertEquals(listOf(498f, 399f), result.productSplit.map { it.prodOriPrice })
        // usableCoupons keeps coupons 1 and 2, in their input order, and leaves out coupon 3
        // because of its store limit.
        assertEquals(listOf(1L, 2L), Calculator.usableCoupons(time, shop, prods, coupons, "[]").map { it.id })
    }

    @Test
    fun aCouponForAnotherStoreIsShownUnusableAndTakesNothing() {
        // Forcing coupon 3 marks it as unusable and takes no coupon discount: 897 − 100 = 797.
        val result = Calculator.calcSpecifyCoupon(time, shop, prods, emptyList(), rules, "[]", coupons[2])!!
        assertEquals(false, result.couponCalcInfo!!.canUse)
        assertEquals(797f, result.price)
    }

    @Test
    fun subPackagesWithAQuotedNameOrAnEmptyRuleStillGetAPrice() {
        // One sub-package name contains quote characters and the other rule is an empty string.
        // The price stays at 717, the same as with "[]", so neither package changes this cart's
        // price.
        val packageRules = Cart(blue = Cart.CartModule(subPackages = listOf(
            ProductSubPackage(productSubPackageId = 5, name = "\"精修\"套餐", imgSelect = null, rule = "{\"decrease\":\"9\"}"),
            ProductSubPackage(productSubPackageId = 6, name = "单拍", imgSelect = null, rule = "")))).packageRules()
        assertEquals(717f, Calculator.calcBestPrice(time, shop, prods, emptyList(), rules, packageRules, coupons)?.price)
    }
}
