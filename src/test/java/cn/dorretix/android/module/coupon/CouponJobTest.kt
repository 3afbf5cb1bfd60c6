package cn.dorretix.android.module.coupon

import android.app.Activity
import android.view.View
import android.widget.EditText
import backend.Backend
import androidx.core.os.bundleOf
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.bu.user.model.SelectedCouponInfo
import cn.dorretix.android.bu.user.model.SelectedCouponResult
import cn.dorretix.android.module.coupon.scene.CouponTabsScene
import cn.dorretix.android.module.coupon.scene.SelectCouponTabsScene
import com.bytedance.scene.interfaces.PushOptions
import cn.dorretix.maintoapp.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 12: coupons listed, a code redeemed from the coupon tabs, picked at checkout. */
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
        main.findViewById<View>(R.id.btnExchange).performClick()
        check(waitUntil { latestDialog()?.findViewById<EditText>(R.id.etCode) != null })
        val dialog = latestDialog()!!
        dialog.findViewById<EditText>(R.id.etCode).setText(code)
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
    }

    @Test
    fun job12_aRedeemedCodeShowsInTheList() {
        val main = couponTabs()
        redeem(main, "SPRING50")
        assertTrue(screen(main).toString(), waitUntil { "全部门店、全部产品可用，立减50元" in screen(main) })
        assertEquals("10001", Backend.state.list("couponCodes").first { it["code"] == "SPRING50" }["_usedBy"].toString())
    }

    @Test
    fun atCheckoutThePickerHandsBackTheTickedUsableCoupon() {
        val main = couponTabs()
        redeem(main, "SPRING50")
        check(waitUntil { "全部门店、全部产品可用，立减50元" in screen(main) })
        val id = Backend.state.list("coupons").last()["couponId"].toString().toLong()
        var picked: SelectedCouponResult? = null
        // As the checkout opens it: the combination's usable coupons worked out by the price calculator.
        current(main).route("mainto://app/select_coupon", bundleOf("selected_coupon_info" to SelectedCouponInfo(0, -1, false, mutableListOf(id), mutableListOf())),
            PushOptions.Builder().setPushResultCallback { picked = it as SelectedCouponResult }.build())
        assertTrue(waitUntil { current(main) is SelectCouponTabsScene && main.findViewById<View>(R.id.cbUsage)?.isShown == true })
        main.findViewById<View>(R.id.cbUsage).performClick()
        main.findViewById<View>(R.id.btnConfirm).performClick()
        assertTrue(waitUntil { picked != null })
        assertEquals(SelectedCouponResult(0, id, false), picked)
    }

    @Test
    fun anUnknownOrUsedCodeIsRefusedWithTheBackendsMessage() {
        Backend.state.list("couponCodes").first { it["code"] == "SPRING50" }["_usedBy"] = 10002L
        val main = couponTabs()
        redeem(main, "NOPE")
        assertTrue(toasts().toString(), waitUntil { "兑换码不存在" in toasts() })
        redeem(main, "SPRING50")
        assertTrue(toasts().toString(), waitUntil { "兑换码已被使用" in toasts() })
        assertTrue(Backend.state.list("coupons").none { it["userId"].toString() == "10001" && it["status"] == "unused" })
    }
}
