/*
 * Coupon flows: codes redeemed on the coupon tabs and refused codes, a coupon picked at checkout
 * with its effect on the order, expiry marking, and the picker adapter and status names.
 * couponTabs() agrees to the agreements, logs in, starts main and routes to the coupon tabs link.
 * redeem only submits a code, so each test waits for the screen, the toasts or Backend.state
 * itself. spring50ForTheCart and toTheCouponPicker chain the cart, city, redeem and checkout steps
 * that the picker tests need.
 */
package cn.dorretix.android.module.coupon

import android.app.Activity
import android.view.View
import android.widget.EditText
import backend.Backend
import cn.dorretix.android.bu.user.model.Coupon
import cn.dorretix.android.module.coupon.adapter.SelectValidCouponAdapter
import cn.dorretix.android.module.coupon.scene.CouponTabsScene
import cn.dorretix.android.module.coupon.scene.SelectCouponListScene
import cn.dorretix.android.module.coupon.scene.SelectCouponTabsScene
import cn.dorretix.android.module.coupon.utils.statusName
import cn.dorretix.android.module.product.scene.SubmitOrderScene
import cn.dorretix.maintoapp.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** Coupons listed, a code redeemed from the coupon tabs, picked at checkout. */
class CouponJobTest : AppTest() {
    private fun couponTabs(): Activity {
        agreed()
        login()
        val main = startMain()
        route(main, "mainto://app/coupon_tabs")
        check(waitUntil { current(main) is CouponTabsScene })
        return main
    }

    /** Redeems [code] through the exchange alert. */
    private fun redeem(main: Activity, code: String) {
        // The exchange button opens an alert holding etCode. The code is typed and confirmed
        // there, and the result is not awaited here.
        main.findViewById<View>(R.id.btnExchange).performClick()
        check(waitUntil { dialogWith(R.id.etCode) != null })
        val dialog = dialogWith(R.id.etCode)!!
        dialog.findViewById<EditText>(R.id.etCode).setText(code)
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
    }

    @Test
    fun aRedeemedCodeShowsInTheList() {
        val main = couponTabs()
        redeem(main, "SPRING50")
        assertTrue(screen(main).toString(), waitUntil { "全部门店、全部产品可用，立减50元" in screen(main) })
        // Redeeming stores the redeeming user's id in the code's _usedBy, compared as text so the
        // number type does not matter.
        assertEquals("10001", Backend.state.list("couponCodes").first { it["code"] == "SPRING50" }["_usedBy"].toString())
    }

    /** An ID photo in the cart, Hangzhou chosen, and SPRING50 redeemed on the coupon tabs, with the usable coupons that the redeem refreshes loaded (the order form reads them). */
    private fun spring50ForTheCart(): Activity {
        idPhotoInCart()
        hangzhouChosen()
        val main = couponTabs()
        redeem(main, "SPRING50")
        check(waitUntil { "全部门店、全部产品可用，立减50元" in screen(main) })
        // settle lets the refresh that the redeem triggers finish before checkout reads the usable
        // coupons.
        settle()
        return main
    }

    /** As the user goes: the cart's buy, a free slot tomorrow, the refund rules, then the order form's coupon row. */
    private fun toTheCouponPicker(main: Activity) {
        buyTheCart(main)
        toOrderForm(main, "10:00")
        click(main, "优惠券")
        assertTrue(shown(main).toString(), waitUntil { current(main) is SelectCouponTabsScene && byId(main, R.id.cbUsage) != null })
    }

    @Test
    fun atCheckoutThePickerHandsBackTheTickedUsableCoupon() {
        val main = spring50ForTheCart()
        // The newest stored coupon is the one SPRING50 just granted. Its id is read before the
        // picker so the handed-back selection can be checked against it.
        val id = Backend.state.list("coupons").last()["couponId"].toString().toLong()
        toTheCouponPicker(main)
        assertTrue(shown(main).toString(), waitUntil { "(1) usable coupons" in shown(main) })
        byId(main, R.id.cbUsage)!!.performClick()
        byId(main, R.id.btnConfirm)!!.performClick()
        assertTrue(waitUntil { current(main) is SubmitOrderScene })
        val checkout = current(main) as SubmitOrderScene
        // The order form receives exactly one selection: that coupon id, with notUseCoupon false.
        assertEquals(listOf(id to false), checkout.selectedCouponInfoList.map { it.selectedCouponId to it.notUseCoupon })
        // The pay button shows the price after the 50 off.
        assertTrue(shown(main).toString(), waitUntil { "Pay ¥149.00" in shown(main) })
    }

    @Test
    fun anUnknownOrUsedCodeIsRefusedWithTheBackendsMessage() {
        // Marking SPRING50 as used by another user before the app starts makes the second redeem
        // hit the already-used case.
        Backend.state.list("couponCodes").first { it["code"] == "SPRING50" }["_usedBy"] = 10002L
        val main = couponTabs()
        redeem(main, "NOPE")
        assertTrue(toasts().toString(), waitUntil { "兑换码不存在" in toasts() })
        redeem(main, "SPRING50")
        assertTrue(toasts().toString(), waitUntil { "兑换码已被使用" in toasts() })
        // Neither refused code gave user 10001 an unused coupon.
        assertTrue(Backend.state.list("coupons").none { it["userId"].toString() == "10001" && it["status"] == "unused" })
    }

    @Test
    fun aCouponEndingInFiveDaysIsMarkedExpiringInThePicker() {
        val main = spring50ForTheCart()
        // The end time is five days after the real clock's now, written in the backend's
        // "yyyy-MM-dd HH:mm:ss" pattern, so the picker marks the coupon as expiring.
        Backend.state.list("coupons").last()["stopUsage"] = LocalDateTime.now().plusDays(5).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        toTheCouponPicker(main)
        assertTrue(shown(main).toString(), waitUntil { "Expiring" in shown(main) })
    }

    @Test
    fun thePickerListShrinksWithAShorterCouponList() {
        // Builds the adapter directly with a new list scene. No activity is started.
        val adapter = SelectValidCouponAdapter(SelectCouponListScene())
        adapter.updateCoupons(listOf(Coupon(couponId = 1, jump = null), Coupon(couponId = 2, jump = null)))
        // The second update holds one coupon fewer than the first, so the adapter must drop the
        // stale row.
        adapter.updateCoupons(listOf(Coupon(couponId = 1, jump = null)))
        // The usable title, the not-usable title and the one coupon.
        assertEquals(3, adapter.dataCount)
    }

    @Test
    fun unusedAndUsedCouponsAreNamedSo() {
        val context = RuntimeEnvironment.getApplication()
        // statusName turns each status into its text through the context's resources.
        assertEquals("Unused", Coupon(status = Coupon.CouponStatus.UNUSED, jump = null).statusName(context))
        assertEquals("Used", Coupon(status = Coupon.CouponStatus.USED, jump = null).statusName(context))
    }
}
