/*
 * Drives one unpaid seed order through two payment attempts from the orders tab, checking both the
 * screen and the order record the backend holds. The order map is fetched once before login, and
 * every later assertion reads that same map. The first attempt hands off to an external app that
 * never answers, so only a failure toast follows. Before the second attempt's resume, the test
 * marks the order paid on the server, and the app must then land on the success scene.
 */
package cn.dorretix.android.service.pay

import android.app.Activity
import backend.Backend
import backend.PayApi
import cn.dorretix.android.module.product.scene.SubmitOrderSuccessScene
import cn.dorretix.maintoapp.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * An unpaid order is paid from the orders tab through PayDialog; the payment apps are absent, so it comes back
 * unpaid and stays payable until the payment provider (the test) reports it paid. (A free order: BookingJobTest.)
 */
class PayJobTest : AppTest() {
    /** The order's pay button, tapped again while the list settles, until the pay dialog shows. */
    private fun openPayDialog(main: Activity) =
        assertTrue(shown(main).toString(), waitUntil { "WeChat Pay" in shown(main) || click(main, "去付款").let { false } })

    @Test
    fun anUnpaidOrderStaysPayableUntilTheProviderReportsItPaid() {
        // The !! fails at once if the seed lacks this order number; the status checks below read
        // this one map rather than fetching it again.
        val order = Backend.state.find("orders", "orderNo", "S2025031500007")!!
        login()
        val main = startMain()
        route(main, "mainto://app/main_orders")
        assertTrue(waitUntil { "Order no. S2025031500007" in shown(main) && "去付款" in shown(main) })

        // Alipay: handed to an alipays:// mini-app that is not here; back in the app the order is still unpaid.
        openPayDialog(main)
        assertTrue("Total ¥199.0" in shown(main))
        click(main, "Alipay")
        click(main, "Pay")
        // Robolectric records the started intent instead of launching it, so its data scheme shows
        // which provider the payment was handed to.
        assertTrue(shadowOf(main).nextStartedActivity.data.toString().startsWith("alipays://"))
        // The failure toast is only awaited after this pause and resume, which mimic the user
        // returning from the payment app.
        leaveAndComeBack()
        assertTrue(waitUntil { "Payment failed" in toasts() })
        assertTrue(shown(main).toString(), "Awaiting payment" in shown(main) && "去付款" in shown(main))
        assertEquals("submitted", order["status"])

        // WeChat: the provider reports the payment while the user is away; back in the app the order shows paid.
        openPayDialog(main)
        click(main, "Pay")
        // Marking the order paid before the resume means the app's check on return already finds
        // it paid.
        PayApi.markPaid("S2025031500007")
        leaveAndComeBack()
        assertTrue(shown(main).toString(), waitUntil { current(main) is SubmitOrderSuccessScene && "Time: 2030-08-08 10:00" in shown(main) })
        assertEquals("wait_shooting", order["status"])
    }
}
