/*
 * Books a store slot for the day after the test's clock date, submits the order, and pays for it
 * or fails to pay. Also refuses taken slots and moves an existing booking, all against the
 * in-memory Backend state. Each test seeds or edits Backend.state before the app starts, then
 * steers the UI through the AppTest helpers and polls with waitUntil until the screen text or
 * backend records match. newOrders compares the orders against the snapshot that openStoreAndTime
 * takes, so that helper must run before any new order is counted. taken inserts another user's
 * order that occupies a slot.
 */
package cn.dorretix.android.module.product

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import cn.dorretix.android.module.product.scene.SelectShopTimeScene
import cn.dorretix.android.module.product.scene.SubmitOrderSuccessScene
import cn.dorretix.maintoapp.AppTest
import cn.dorretix.maintoapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.time.LocalDate

/** Booking a slot at a store and submitting the order, moving a booking to another slot, and the slot rules. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BookingJobTest : AppTest() {
    /**
     * Computed once from the system clock, and every expected time string is built from it:
     * picking 10:00 expects reserveTime "<tomorrow> 10:00:00".
     */
    private val tomorrow = LocalDate.now().plusDays(1)

    /**
     * Order numbers that existed before the test acted; set only in openStoreAndTime, so newOrders
     * fails if called without it.
     */
    private lateinit var before: Set<Any?>

    /**
     * userId is compared as text so that Int and Long seeds match alike.
     */
    private fun newOrders() = Backend.state.list("orders").filter { it["userId"].toString() == "10001" && it["orderNo"] !in before }

    /**
     * The orderNo embeds the time, and the status wait_shooting makes the slot count as occupied
     * for user 10001.
     */
    private fun taken(storeId: Int, time: String) = Backend.state.list("orders").add(mutableMapOf(
        "userId" to 10002, "orderId" to Backend.state.nextId(), "orderNo" to "S-other-$time", "status" to "wait_shooting",
        "reserveTime" to "$tomorrow $time:00", "storeInfo" to mapOf("storeId" to storeId)))

    /** Logged in, in Hangzhou, with 标准证件照 in the cart: the cart's buy goes to the store and time choice. */
    private fun openStoreAndTime(): Activity {
        // Taken before any step that could create an order, so seeded orders never show up as new.
        before = Backend.state.list("orders").map { it["orderNo"] }.toSet()
        idPhotoInCart()
        login()
        hangzhouChosen()
        return startMain().also { buyTheCart(it) }
    }

    /** Tomorrow's [time] picked, the refund rules accepted and a gender chosen: the order form is ready to submit. */
    private fun formFilled(main: Activity, time: String) {
        toOrderForm(main, time)
        // Without a gender the submit is stopped by the form's own check, as the first test shows.
        byId(main, R.id.llGender)!!.performClick()
        click(main, "Confirm")
    }

    @Test
    fun aFreeSlotIsBookedAndTheOrderWaitsForPaymentThere() {
        val main = openStoreAndTime()
        toOrderForm(main, "10:00")
        // The message prints the screen text, so a wait that times out shows what was on screen.
        assertTrue(shown(main).toString(), waitUntil { "Time: $tomorrow 10:00" in shown(main) })
        assertTrue("Refund rules" !in shown(main))

        // The form's own check: no gender chosen, nothing is sent.
        byId(main, R.id.llSubmit)!!.performClick()
        assertTrue(toasts().toString(), waitUntil { "请选择性别" in toasts() })
        // Compared against an empty list so that a failure prints any order that slipped through.
        assertEquals(emptyList<Any>(), newOrders())

        byId(main, R.id.llGender)!!.performClick()
        click(main, "Confirm")
        (byId(main, R.id.rvSubmitOrder) as RecyclerView).scrollToPosition(3)
        waitUntil(1) { false }
        byId(main, R.id.llSubmit)!!.performClick()
        // The order exists in the backend before any payment is attempted.
        assertTrue(waitUntil { newOrders().isNotEmpty() })
        val order = newOrders().single()
        assertEquals("$tomorrow 10:00:00", order["reserveTime"])
        // storeId may come back as Int or Long, so it is compared through Number; 501 is the same
        // store whose slots the next test fills.
        assertEquals(501L, ((order["storeInfo"] as Map<*, *>)["storeId"] as Number).toLong())

        // Back from the payment app, which paid nothing: the order waits for payment in the orders tab.
        settle()
        leaveAndComeBack()
        assertTrue(shown(main).toString(), waitUntil { "Payment failed" in toasts() && "Order no. ${order["orderNo"]}" in shown(main) })
        assertTrue("Awaiting payment" in shown(main))
        // order is the live backend map, so this reads its status after the failed payment: still
        // submitted, not wait_shooting as a paid order gets.
        assertEquals("submitted", order["status"])
    }

    /** A free order: paid through zero_pay without a payment app, straight to the success page. */
    @Test
    fun aFreeOrderIsPaidAtOnce() {
        (Backend.state.find("cartCatalog", "productId", 101)!!["price"] as MutableMap<String, Any?>)["price"] = 0
        // Product 101 now costs 0, so the submit takes the free route.
        val main = openStoreAndTime()
        formFilled(main, "10:00")
        byId(main, R.id.llSubmit)!!.performClick()
        assertTrue(shown(main).toString(), waitUntil { current(main) is SubmitOrderSuccessScene && "Time: $tomorrow 10:00" in shown(main) })
        assertTrue(toasts().toString(), "Payment successful" in toasts())
        // A paid order moves to wait_shooting, and buying through the cart empties cartItems.
        assertEquals("wait_shooting", newOrders().single()["status"])
        assertEquals(emptyList<Any>(), Backend.state.list("cartItems"))
    }

    @Test
    fun aTakenSlotCannotBeChosenAndOneTakenMeanwhileIsRefused() {
        // Store 501's 10:00 is taken before the page loads, so picking it leaves no time chosen
        // and Confirm warns instead.
        taken(501, "10:00")
        val main = openStoreAndTime()
        pickSlot(main, "10:00")
        click(main, "Confirm")
        assertTrue(waitUntil { "请选择时间" in toasts() })

        formFilled(main, "11:00")
        // 11:00 was free when chosen and is taken only after the form is filled, so the refusal
        // must come from the backend at submit time.
        taken(501, "11:00")
        byId(main, R.id.llSubmit)!!.performClick()
        assertTrue(toasts().toString(), waitUntil { "该时段已约满，请选择其他时间" in toasts() })
        assertEquals(emptyList<Any>(), newOrders())
    }

    @Test
    fun changeReservationMovesTheBookingToAnotherFreeSlot() {
        // The seeded order is edited in place before the app starts, so the app reads the new
        // reserveTime.
        val order = Backend.state.find("orders", "orderNo", "S2025030800003")!!
        // Two days ahead: both slots lie beyond the 24 hours of the refund warning at any hour.
        val day = tomorrow.plusDays(1)
        order["reserveTime"] = "$day 10:00:00"
        login()
        hangzhouChosen()
        val main = startMain()
        // The orders tab must list the order before the change link is routed.
        route(main, "mainto://app/main_orders")
        assertTrue(waitUntil { "Order no. S2025030800003" in shown(main) })
        route(main, "mainto://app/change_reservation?orderNo=S2025030800003")
        assertTrue(shown(main).toString(), waitUntil { current(main) is SelectShopTimeScene && "11:00" in shown(main) })
        // The day is passed because the slot lies two days ahead, not tomorrow.
        pickSlot(main, "11:00", day)
        click(main, "Confirm")
        // The first Confirm shows a confirmation with the new time; the second commits it.
        assertTrue(waitUntil { "Booking time: $day 11:00" in shown(main) })
        click(main, "Confirm")
        assertTrue(shown(main).toString(), waitUntil { "$day 11:00" in shown(main) && current(main) !is SelectShopTimeScene })
        assertEquals("$day 11:00:00", order["reserveTime"])
        // The backend counts the change on the order.
        assertEquals(1L, (order["modifyCount"] as Number).toLong())
    }
}
