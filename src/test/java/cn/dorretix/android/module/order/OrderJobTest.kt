/*
 * Robolectric tests of the orders tab and of refunds, run against the in-memory Backend, with a
 * companion of UI helpers that OrderServiceJobTest imports as well. windows() lists every shown
 * window, dialogs and popups included, through reflection; find searches them for an exact text;
 * click waits for a text and taps it; rowView scrolls the tab's list to the row holding a text.
 * ordersTab starts the main screen, logs in, routes to the tab and waits until the event bus has
 * nothing buffered. Tests that need other data write it into the backend orders before calling
 * ordersTab, so the first load already sees it; the h2000dp qualifier makes the screen 2000dp
 * tall.
 */
package cn.dorretix.android.module.order

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.Backend
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.module.order.scene.ReplenishAliAccountScene
import cn.dorretix.android.module.order.scene.RetailRefundDetailScene
import cn.dorretix.android.module.order.scene.RetailRefundListScene
import cn.dorretix.maintoapp.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The orders tab (list, cancel, delete) and refunds, from the orders tab of a logged-in user. */
@Config(qualifiers = "h2000dp")
class OrderJobTest : AppTest() {
    /**
     * Kept in a companion so the other order test class can import the helpers.
     */
    companion object {
        /** The windows shown (activity, dialogs, popups), the top one first. */
        fun windows(): List<View> {
            // WindowManagerGlobal is hidden from the public SDK, so its instance and its private
            // mViews list are reached by reflection.
            val global = Class.forName("android.view.WindowManagerGlobal")
            val instance = global.getMethod("getInstance").invoke(null)
            val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>
            // mViews gains each window's root as it is added, so reversing it puts the newest,
            // topmost window first.
            return views.filterIsInstance<View>().reversed()
        }

        /**
         * Depth-first, children in order; a view not shown skips its whole subtree, and only a
         * TextView whose whole text equals text matches, not one that merely contains it.
         */
        fun find(view: View?, text: String): View? = when {
            view == null || !view.isShown -> null
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
            else -> null
        }

        /** Clicks the shown view reading [text] once it shows, in [root] or else in the top window that has one. */
        fun click(text: String, root: View? = null) {
            // A lambda, so each poll reads the windows again and sees a dialog that opened while
            // waiting.
            val roots = { root?.let(::listOf) ?: windows() }
            // check throws IllegalStateException listing the texts of every root searched, so a
            // miss shows what was on screen.
            check(waitUntil { roots().any { find(it, text) != null } }) { "no \"$text\" in ${roots().map(::texts)}" }
            // The view is found again inside tap instead of reusing the one seen while waiting, in
            // case it was rebound in between.
            tap { roots().firstNotNullOf { find(it, text) } }
        }

        /** The page of the orders tab in view. */
        fun page(activity: Activity): View? {
            // Null when the activity has no such pager.
            val pager = activity.findViewById<ViewPager2>(R.id.viewPager2) ?: return null
            // The pager's inner RecyclerView holds one holder per page; the holder for currentItem
            // is the page in view, and null if that page is not bound yet.
            return (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView
        }

        fun tab(activity: Activity) = texts(page(activity))

        /** The row of the orders tab in view that reads [text], scrolled to. */
        fun rowView(activity: Activity, text: String): View? {
            // Null when no page is in view or the page has no list.
            val list = page(activity)?.findViewById<RecyclerView>(R.id.recycler) ?: return null
            // Walks every adapter position, not just bound rows: each step scrolls, idles the main
            // looper 50 ms so the row binds, then checks it. With seven orders and a match at
            // position 5 that is six steps; the list is left scrolled to the match.
            return (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { i ->
                list.scrollToPosition(i)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                list.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { find(it, text) != null }
            }
        }

        /**
         * Empty when no row reads text, which the tests use to check that an order is absent.
         */
        fun row(activity: Activity, text: String) = texts(rowView(activity, text))

        /** The orders tab of the main screen, the seed user logged in. */
        fun ordersTab(): Activity {
            val main = startMain()
            login()
            // The route comes after login, so the tab loads the seed user's orders.
            route(main, "mainto://app/main?tab=orders")
            // check throws if events are still buffered when waitUntil gives up.
            check(waitUntil { busIdle() }) { "event bus" }
            return main
        }

        /**
         * No event of the app's bus is still waiting for a listener (on logging in, listeners load their data), so a
         * test waits for it before acting.
         */
        private fun busIdle(): Boolean {
            // Reads the private _bus field of BUS and then that object's bufferSize field, both by
            // reflection; zero means no event is held back waiting for a listener.
            val flow = BUS.javaClass.getDeclaredField("_bus").apply { isAccessible = true }.get(BUS)
            return flow.javaClass.getDeclaredField("bufferSize").apply { isAccessible = true }.getInt(flow) == 0
        }

        /**
         * Returns the live backend record, so writing into it changes what the app loads next; !!
         * fails if the order does not exist.
         */
        fun order(orderNo: String) = Backend.state.find("orders", "orderNo", orderNo)!!
    }

    @Test
    fun ordersTabListsTheOrdersAndACancelledOneShowsClosed() {
        val main = ordersTab()
        assertTrue(screen(main).toString(), waitUntil { "Awaiting payment" in row(main, "Order no. S2025031500007") })
        click("取消订单")
        click("Confirm")
        assertTrue(screen(main).toString(), waitUntil { "Closed" in row(main, "Order no. S2025031500007") })
        // The backend stores the cancellation as status canceled, while the row reads Closed.
        assertEquals("canceled", order("S2025031500007")["status"])
        // orderState=close opens the closed filter, which must list the old closed order and the
        // newly cancelled one and must leave out paid order S2025030100001.
        route(main, "mainto://app/main?tab=orders&orderState=close")
        assertTrue(screen(main).toString(), waitUntil { "Closed" in row(main, "Order no. S2024122000006") })
        assertTrue(tab(main).toString(), "Closed" in row(main, "Order no. S2025031500007"))
        assertTrue(tab(main).toString(), row(main, "Order no. S2025030100001").isEmpty())
    }

    @Test
    fun anUnpaidOrderPastItsHourShowsClosedAndCanBeDeleted() {
        // Created 61 minutes ago, past the hour an unpaid order may wait, and set before the tab
        // loads it.
        order("S2025031500007")["_createdMinutesAgo"] = 61
        val main = ordersTab()
        assertTrue(screen(main).toString(), waitUntil { "Closed" in row(main, "Order no. S2025031500007") })
        assertTrue("去付款" !in row(main, "Order no. S2025031500007"))
        // Used as a pause: the condition is never true, so it runs out its whole timeout of 1 and
        // its result is ignored.
        waitUntil(1) { false }
        // The delete action sits behind the row's more button.
        rowView(main, "Order no. S2025031500007")!!.findViewById<View>(R.id.llMoreBtn).performClick()
        click("删除订单")
        click("Confirm")
        assertTrue(toast(), waitUntil { toast() == "Order deleted" })
        // Deleting removes the order from the backend, not just from the list.
        assertEquals(null, Backend.state.find("orders", "orderNo", "S2025031500007"))
        assertTrue(waitUntil { row(main, "Order no. S2025031500007").isEmpty() })
    }

    /** Fills in the Alipay account of the refund and confirms it twice. */
    private fun giveAlipayAccount(main: Activity) {
        current(main).view!!.findViewById<EditText>(R.id.etAlipayName).setText("林晓")
        current(main).view!!.findViewById<EditText>(R.id.etAlipayAccount).setText("linxiao@example.com")
        click("Confirm", current(main).view)
        click("Confirm")
    }

    @Test
    fun aRefundWithAReasonClosesTheOrder() {
        val main = ordersTab()
        route(main, "mainto://app/refund_shot?orderNo=S2025030100001")
        assertTrue(screen(main).toString(), waitUntil { "Cash ¥199.0, gift card ¥0.0" in screen(main) })
        tap { byId(main, R.id.flRefundFirstReason) }
        click("行程有变，无法到店")
        click("Confirm")
        click("Confirm")
        // A refund paid back at once ends with status closed_by_refund.
        assertTrue(waitUntil { order("S2025030100001")["status"] == "closed_by_refund" })
        assertTrue(toast(), waitUntil { toast() == "The refund will arrive shortly" })
        assertTrue(screen(main).toString(), waitUntil { "Closed" in row(main, "Order no. S2025030100001") })
    }

    @Test
    fun aRefundNeedsItsReasonsAndOneNotRefundedAtOnceTakesAnAlipayAccount() {
        // Turns off the direct refund, so once the reasons are accepted the app asks for an Alipay
        // account.
        order("S2025030100001")["_refundDirect"] = false
        val main = ordersTab()
        route(main, "mainto://app/refund_shot?orderNo=S2025030100001")
        assertTrue(waitUntil { "Order no.: S2025030100001" in screen(main) })
        // Confirming with no reason chosen is refused with a toast.
        click("Confirm")
        assertTrue(toast(), waitUntil { toast() == "Please choose a refund reason" })
        tap { byId(main, R.id.flRefundFirstReason) }
        click("对门店服务不满意")
        click("Confirm")
        click("Confirm")
        // A reason complaining about the store needs a second, narrower reason before it is
        // accepted.
        assertTrue(toast(), waitUntil { toast() == "Please choose what you are unhappy with" })
        tap { byId(main, R.id.clRefundSecondReason) }
        click("门店态度不好")
        click("Confirm")
        click("Confirm")
        assertTrue(waitUntil { current(main) is ReplenishAliAccountScene })
        giveAlipayAccount(main)
        assertTrue(toast(), waitUntil { toast() == "Refund sent to Alipay" })
        val refund = order("S2025030100001")["_refund"] as Map<*, *>
        // Both reason ids are kept in the order chosen, first reason then second, as Longs.
        assertEquals(listOf(3L, 31L), refund["reasonIds"])
        assertEquals("linxiao@example.com", refund["userAccount"])
        assertTrue(screen(main).toString(), waitUntil { "Refunding" in row(main, "Order no. S2025030100001") })
    }

    @Test
    fun aRefundWaitingForItsAccountTakesIt() {
        // Seeds an order already refunding, not paid back directly, with a reason but no account,
        // so the deep link opens the account page straight away.
        order("S2025030100001").putAll(mapOf("status" to "refunding", "_refundDirect" to false, "_refund" to mutableMapOf<String, Any?>("reasonIds" to listOf(1L))))
        val main = ordersTab()
        route(main, "mainto://app/replenish_alipay_account?orderNo=S2025030100001")
        assertTrue(waitUntil { current(main) is ReplenishAliAccountScene })
        giveAlipayAccount(main)
        assertTrue(toast(), waitUntil { toast() == "Refund sent to Alipay" })
        assertEquals("linxiao@example.com", (order("S2025030100001")["_refund"] as Map<*, *>)["userAccount"])
    }

    @Test
    fun aRetailItemIsRefundedOnce() {
        val main = ordersTab()
        route(main, "mainto://app/refund_list?orderNo=S2025030800003")
        // Takes the last bound row of the retail list; getChildAt(-1) gives null while the list is
        // empty, so the waits below keep polling.
        val retail = { current(main).view!!.findViewById<RecyclerView>(R.id.rvRefundRetail).let { it.getChildAt(it.childCount - 1) } }
        assertTrue(waitUntil { retail()?.let { "Request refund" in texts(it) } == true })
        retail()!!.findViewById<View>(R.id.tvRetailState).performClick()
        assertTrue(waitUntil { current(main) is RetailRefundDetailScene })
        tap { byId(main, R.id.flRefundReason) }
        click("不想要了")
        click("Confirm")
        giveAlipayAccount(main)
        assertTrue(toast(), waitUntil { toast() == "Refund sent to Alipay" })
        // Searches every order's retail items; single() requires that item to appear exactly once.
        val item = Backend.state.list("orders").flatMap { retails(it) }.single { it["retailOrderNo"] == "R2025030800001" }
        assertEquals("pending", item["refundStatus"])
        // Opening the list again and clicking the same item must be refused while its refund is
        // pending.
        route(main, "mainto://app/refund_list?orderNo=S2025030800003")
        assertTrue(waitUntil { current(main) is RetailRefundListScene && retail() != null })
        waitUntil(1) { false }
        retail()!!.findViewById<View>(R.id.tvRetailState).performClick()
        assertTrue(toast(), waitUntil { toast() == "A refund is already in progress" })
    }

    /**
     * Empty when the order has no withRetailOrder map or no retailOrderList, so orders without
     * retail items can be mapped without errors.
     */
    @Suppress("UNCHECKED_CAST")
    private fun retails(order: Map<String, Any?>) =
        ((order["withRetailOrder"] as? Map<*, *>)?.get("retailOrderList") as? List<Map<String, Any?>>).orEmpty()
}
