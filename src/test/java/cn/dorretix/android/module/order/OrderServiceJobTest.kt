/*
 * Robolectric tests of the services an order leads to: pick-up codes, the birthday gift, the
 * shooting reminder, sharing to the community, the survey before downloading photos, and booking a
 * photo viewing. They reach these through the orders tab or deep links, reusing OrderJobTest's
 * companion helpers, and check both the screen and the in-memory backend records. Viewing bookings
 * go through lookPhotoTimes, which picks the date held in day, three days after the test's own
 * date, so expected times follow the clock rather than a fixed date. Like the order tests, they
 * run on a 2000dp-tall screen.
 */
package cn.dorretix.android.module.order

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import cn.dorretix.android.module.community.scene.CommunityPublishScene
import cn.dorretix.android.module.home.scene.ShootingRemindScene
import cn.dorretix.android.module.order.OrderJobTest.Companion.click
import cn.dorretix.android.module.order.OrderJobTest.Companion.ordersTab
import cn.dorretix.android.module.order.OrderJobTest.Companion.order
import cn.dorretix.android.module.order.OrderJobTest.Companion.rowView
import cn.dorretix.android.module.order.OrderJobTest.Companion.windows
import cn.dorretix.android.module.order.scene.AppointmentPhotoSuccessScene
import cn.dorretix.android.module.order.scene.ExchangeBirthdayScene
import cn.dorretix.android.module.order.scene.RetailPickUpScene
import cn.dorretix.android.service.map.scene.StoreMapScene
import cn.dorretix.android.service.web.scene.WebScene
import cn.dorretix.maintoapp.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate

/** Pick-up codes, the birthday gift, the shooting reminder, photo viewing, sharing and the NPS survey. */
@Config(qualifiers = "h2000dp")
class OrderServiceJobTest : AppTest() {
    @Test
    fun aRetailOrderShowsItsPickUpCode() {
        val main = ordersTab()
        // The pick-up page is opened by deep link for retail order R2025030800001.
        route(main, "mainto://app/retail_pick_code?retailOrderNo=R2025030800001")
        assertTrue(screen(main).toString(), waitUntil { "水晶相框" in screen(main) })
        // The code comes from the backend's single pick-up record; it must show as text and also
        // be drawn into the image view as a bitmap.
        val code = Backend.state.list("pickUps").single()["code"].toString()
        assertTrue(screen(main).toString(), code in screen(main))
        assertTrue(current(main).view!!.findViewById<ImageView>(R.id.ivPickUpCode).drawable is BitmapDrawable)
    }

    /** Taps [text] in the order row reading [orderNo], once the orders tab shows that row. */
    private fun clickInRow(main: Activity, orderNo: String, text: String) {
        // The click is searched only inside that row, so the same label in another order's row is
        // never tapped.
        assertTrue(waitUntil { rowView(main, orderNo) != null })
        click(text, rowView(main, orderNo))
    }

    /** Opens the birthday gift from the "more" menu of the order row reading [orderNo]. */
    private fun exchangeBirthdayGift(main: Activity, orderNo: String) {
        assertTrue(waitUntil { rowView(main, orderNo) != null })
        // A pause that always runs out its full timeout of 1, before the more button is clicked.
        waitUntil(1) { false }
        rowView(main, orderNo)!!.findViewById<View>(R.id.llMoreBtn).performClick()
        click("兑换生日礼遇")
        assertTrue(waitUntil { current(main) is ExchangeBirthdayScene })
    }

    @Test
    fun theBirthdayGiftIsExchangedOnce() {
        order("S2025030800003")["birthGiftStatus"] = "waiting" // a second order offers it too: one gift per user
        val main = ordersTab()
        exchangeBirthdayGift(main, "Order no. S2025030100001")
        assertTrue(screen(main).toString(), waitUntil { "生日定制相框" in screen(main) })
        tap { byId(main, R.id.confirmBtn) }
        // Exchanging takes longer, so the wait allows 10 instead of the default.
        assertTrue(waitUntil(10) { current(main) is RetailPickUpScene })
        // The exchange creates the only pick-up record, and the page must show its code.
        val code = Backend.state.list("pickUps").single()["code"].toString()
        assertTrue(screen(main).toString(), waitUntil { code in screen(main) })
        assertEquals("exchanged", order("S2025030100001")["birthGiftStatus"])
        route(main, "mainto://app/main?tab=orders")
        assertTrue(waitUntil { "Pick-up code" in OrderJobTest.row(main, "Order no. S2025030100001") })
        exchangeBirthdayGift(main, "Order no. S2025030800003")
        // The second order offers the gift as well, but the user's one gift is spent, so
        // exchanging is refused with a toast.
        assertTrue(toast(), waitUntil { toast() == "生日礼遇已兑换" })
    }

    @Test
    fun theShootingReminderShowsTheStoreAndItsPhone() {
        val main = ordersTab()
        clickInRow(main, "Order no. S2025030100001", "拍前提醒")
        assertTrue(waitUntil { current(main) is ShootingRemindScene })
        assertTrue(screen(main).toString(), waitUntil { "杭州市西湖区文三路1号" in screen(main) })
        assertTrue(screen(main).toString(), "2030-06-01 10:00" in screen(main))
        tap { byId(main, R.id.clCustomService) }
        // The store's phone shows in a separate window, so every window is searched.
        assertTrue(waitUntil { windows().any { "Store phone: 0571-88880001" in texts(it) } })
        click("400-000-0000")
        // Tapping a number starts a dial intent with a tel: uri.
        assertEquals("tel:400-000-0000", shadowOf(main).nextStartedActivity.data.toString())
        tap { byId(main, R.id.llShowAddress) }
        // The map entry sits at position 1 of the list and is only bound once scrolled to.
        current(main).view!!.findViewById<RecyclerView>(R.id.recycler).scrollToPosition(1)
        assertTrue(waitUntil { current(main).view!!.findViewById<View>(R.id.mapClickView) != null })
        tap { byId(main, R.id.mapClickView) }
        assertTrue(waitUntil { current(main) is StoreMapScene })
        assertTrue(screen(main).toString(), waitUntil { "杭州市西湖区文三路1号" in screen(main) })
    }

    @Test
    fun aServedOrderIsSharedToTheCommunity() {
        val main = ordersTab()
        clickInRow(main, "Order no. S2025011000005", "发布圈圈")
        assertTrue(waitUntil { current(main) is CommunityPublishScene })
    }

    @Test
    fun downloadingThePhotosAsksTheSurveyFirst() {
        val main = ordersTab()
        clickInRow(main, "Order no. S2025011000005", "下载成片")
        // On failure the message lists the text of every window.
        assertTrue(windows().map { texts(it) }.toString(), waitUntil { windows().any { "摄影师: 阿杰" in texts(it) } })
        click("Submit")
        // Submitting with no ratings given is refused.
        assertTrue(toast(), waitUntil { toast() == "Please rate the staff" })
        // Each label's parent is its rating row, which holds the score buttons cbScoreA, cbScoreB
        // and cbScoreC.
        for ((staff, score) in listOf("总体满意度: " to R.id.cbScoreA, "摄影师: 阿杰" to R.id.cbScoreC, "化妆师: 小雨" to R.id.cbScoreA)) {
            val row = windows().firstNotNullOf { OrderJobTest.find(it, staff) }.parent as View
            row.findViewById<View>(score).performClick()
        }
        (windows().firstNotNullOf { OrderJobTest.find(it, "摄影师: 阿杰") }.parent as View).findViewById<View>(R.id.cbScoreB).performClick()
        val survey = windows().first { "Submit" in texts(it) }
        survey.findViewById<View>(R.id.llOrderServiceFinished).performClick()
        survey.findViewById<View>(R.id.llShareInvolved).performClick()
        click("Submit")
        assertTrue(toast(), waitUntil { toast() == "Thanks for your feedback" })
        val answer = order("S2025011000005")["_nps"] as Map<*, *>
        assertEquals(10.0, (answer["npsAll"] as Number).toDouble(), 0.0)
        // Only the two staff go into staffs; the overall rating is stored separately as npsAll.
        assertEquals(2, (answer["staffs"] as List<*>).size)
        assertEquals(mapOf("阿杰" to 7.5, "小雨" to 10.0), (answer["staffs"] as List<*>).map { it as Map<*, *> }
            .associate { it["staffName"] to (it["score"] as Number).toDouble() })
        // The survey closes, and the photos open in a web scene.
        assertTrue(waitUntil { windows().none { "Submit" in texts(it) } })
        assertTrue(current(main) is WebScene)
    }

    @Test
    fun anOrderNotYetConfirmedAsksToConfirmTheServiceInstead() {
        val main = ordersTab()
        // This order's service is not yet confirmed, so its survey asks for confirmation instead
        // of ratings.
        clickInRow(main, "Order no. S2025021000004", "下载成片")
        assertTrue(waitUntil { windows().any { "Submit" in texts(it) } })
        val dialog = windows().first { "Submit" in texts(it) }
        click("Submit", dialog)
        assertTrue(toast(), waitUntil { toast() == "Please confirm the service is complete" })
        dialog.findViewById<View>(R.id.llayout_complete_service).performClick()
        dialog.findViewById<View>(R.id.llayout_participated).performClick()
        click("Submit", dialog)
        assertTrue(toast(), waitUntil { toast() == "Service confirmed" })
        assertTrue(order("S2025021000004")["serviceCompletedAt"] != null)
        // Ticking the participation option stores _joinShare as 1.
        assertEquals(1L, order("S2025021000004")["_joinShare"])
        assertTrue(current(main) is WebScene)
    }

    /**
     * Opens the in-store viewing booking for S2025030500002, waits until time slots load, and
     * clicks the day whose number matches day; it returns the same activity so calls can be
     * chained.
     */
    private fun lookPhotoTimes(activity: Activity): Activity {
        route(activity, "mainto://app/appointment_look_photo?orderNo=S2025030500002")
        assertTrue(screen(activity).toString(), waitUntil { "Book photo viewing" in screen(activity) })
        tap { byId(activity, R.id.btnAppointmentStoreViewPhoto) }
        assertTrue(waitUntil { current(activity).view!!.findViewById<RecyclerView>(R.id.rvSchedules).adapter!!.itemCount > 0 })
        click(day.dayOfMonth.toString())
        return activity
    }

    /**
     * JUnit makes a new instance for every test, so each test computes the date again.
     */
    private val day = LocalDate.now().plusDays(3)

    @Test
    fun aPhotoViewingIsBookedInStore() {
        val main = lookPhotoTimes(ordersTab())
        // 15:00 is looked for only in the scene, not in other windows.
        click("15:00", current(main).view)
        click("Confirm")
        assertTrue(waitUntil { current(main) is AppointmentPhotoSuccessScene })
        val booked = (order("S2025030500002")["lookPhotoInfo"] as Map<*, *>)["appointmentLookPhotoInfo"] as Map<*, *>
        // The stored time is the ISO date followed by the time with seconds, as in 2030-06-04
        // 15:00:00 for a day of 2030-06-04.
        assertEquals("$day 15:00:00", booked["lookPhotoReserveTime"])
        assertEquals(502L, booked["storeId"])
        assertTrue(screen(main).toString(), waitUntil { "湖滨旗舰店" in screen(main) && "$day 15:00" in screen(main) })
        val guessYouLike = current(main).view!!.findViewById<RecyclerView>(R.id.recycler)
        assertTrue("no guess-you-like section with rows", waitUntil { byId(main, R.id.llGuessYouLike) != null && guessYouLike.isShown && guessYouLike.childCount > 0 })
    }

    @Test
    fun aViewingSlotTakenByAnotherOrderCannotBeChosen() {
        // Another order already holds 15:00 on that day at the same store 502.
        order("S2025030100001")["lookPhotoInfo"] = mutableMapOf<String, Any?>("appointmentLookPhotoInfo" to mapOf("storeId" to 502L, "lookPhotoReserveTime" to "$day 15:00:00"))
        val main = lookPhotoTimes(ordersTab())
        click("15:00", current(main).view)
        click("Confirm", current(main).view)
        assertTrue(toast(), waitUntil { toast() == "请选择时间" })
        // The refused booking leaves the order with no viewing saved.
        assertEquals(null, (order("S2025030500002")["lookPhotoInfo"] as Map<*, *>)["appointmentLookPhotoInfo"])
    }
}
