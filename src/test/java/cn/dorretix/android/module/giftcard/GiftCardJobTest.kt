package cn.dorretix.android.module.giftcard

import android.Manifest
import android.app.Activity
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.Backend
import backend.GiftCardApi
import cn.dorretix.android.base.ui.widget.TabUnderIndicatorLayout
import cn.dorretix.android.module.giftcard.scan.ScanCodeScene
import cn.dorretix.android.module.giftcard.scene.GiftCardBuyScene
import cn.dorretix.android.module.giftcard.scene.GiftCardBuySuccessScene
import cn.dorretix.android.module.giftcard.scene.GiftCardMainScene
import cn.dorretix.android.module.giftcard.scene.GiftCardTopicListScene
import cn.dorretix.maintoapp.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Gift cards bound by code or bought, shown in my cards with their balance and in the records. */
class GiftCardJobTest : AppTest() {
    /**
     * Returns the same activity, so the call can wrap startMain().
     */
    private fun giftCards(main: Activity): Activity {
        route(main, "mainto://app/gift_card/main")
        check(waitUntil { current(main) is GiftCardMainScene && main.findViewById<View>(R.id.btnGiftCodeBind)?.isShown == true })
        return main
    }

    private fun bind(main: Activity, code: String) {
        // tap gets a lambda, so the view is looked up when the tap happens.
        tap { main.findViewById(R.id.btnGiftCodeBind) }
        // The dialog is looked up anew on each call, so the one showing at that moment is used.
        val dialog = { dialogWith(R.id.etGiftCode) }
        check(waitUntil { dialog() != null })
        dialog()!!.findViewById<EditText>(R.id.etGiftCode).setText(code)
        // Doesn't wait for the result. Each test waits for its own toast.
        dialog()!!.findViewById<View>(R.id.btnBind).performClick()
    }

    /** From the gift cards page to the first topic's buy page, with its ¥500 face value chosen. */
    private fun choose500(main: Activity) {
        main.findViewById<View>(R.id.btnGiftCodeBuy).performClick()
        // The topic list is ready once its left cover shows. That cover opens the first topic.
        assertTrue(waitUntil { current(main) is GiftCardTopicListScene && main.findViewById<View>(R.id.svGiftCardCoverLeft)?.isShown == true })
        main.findViewById<View>(R.id.svGiftCardCoverLeft).performClick()
        // The buy page is ready when the face-value list has its six items. Item 1 is the ¥500
        // value, as the order's payMoney later confirms.
        assertTrue(waitUntil { current(main) is GiftCardBuyScene && main.findViewById<ViewGroup>(R.id.rvParValue).childCount == 6 })
        main.findViewById<ViewGroup>(R.id.rvParValue).getChildAt(1).findViewById<View>(R.id.flParValue).performClick()
    }

    /**
     * The gift cards page's balance and the buy page's payable sum share tvTotalMoney.
     */
    private fun total(main: Activity) = main.findViewById<TextView>(R.id.tvTotalMoney).text.toString()

    @Test
    fun aCardBoundByCodeShowsInMyCardsAndItsRecord() {
        agreed()
        login()
        val main = giftCards(startMain())
        bind(main, "GC20258888")
        // The toast carries the bound card's balance.
        assertTrue(toasts().toString(), waitUntil { "绑定成功，礼品卡余额 500 元" in toasts() })
        assertTrue(waitUntil { total(main) == "500" && "Valid until 2028-12-31" in screen(main) })
        // Tab 1 holds the records, which list the new card beside one that was already there.
        main.findViewById<TabUnderIndicatorLayout>(R.id.tabLayout).getTabAt(1).select()
        assertTrue(screen(main).toString(), waitUntil { "Valid until 2028-12-31" in screen(main) && "Valid until 2024-01-10" in screen(main) })
    }

    @Test
    fun aWrongOrBoundCodeIsRefusedWithTheBackendsMessage() {
        agreed()
        login()
        val main = giftCards(startMain())
        bind(main, "WRONG")
        assertTrue(toasts().toString(), waitUntil { "礼品卡卡密不正确" in toasts() })
        // The second code belongs to a card that is already bound, so the refusal message differs.
        bind(main, "GC20227001")
        assertTrue(toasts().toString(), waitUntil { "该礼品卡已被绑定" in toasts() })
        // Neither code added to the balance.
        assertEquals("0", total(main))
    }

    @Test
    fun aCardBeingGivenIsLeftOutOfMyCardsAndItsGiftCanBeTakenBack() {
        // Stages card 7002 as the user's, bound, and in giving. A card in that state is left out
        // of the balance.
        Backend.state.list("giftCards").first { it["giftCardId"].toString() == "7002" }.putAll(mapOf("giftCardUserId" to 10001L,
            "status" to "used", "giveStatus" to "giving", "orderBuyChannel" to "online_personal", "bindAt" to "2025-03-01 10:00:00"))
        agreed()
        login()
        val main = giftCards(startMain())
        // A card being given shows the tips bar instead of counting toward the total.
        assertTrue(waitUntil { main.findViewById<View>(R.id.flGivingTips).isShown })
        assertEquals("0", total(main))
        main.findViewById<View>(R.id.flGivingTips).performClick()
        assertTrue(waitUntil { main.findViewById<View>(R.id.btnCancelGive)?.isShown == true })
        main.findViewById<View>(R.id.btnCancelGive).performClick()
        assertTrue(waitUntil { dialogWith(R.id.btnConfirm) != null })
        dialogWith(R.id.btnConfirm)!!.findViewById<View>(R.id.btnConfirm).performClick()
        assertTrue(toasts().toString(), waitUntil { "Cancelled" in toasts() })
        // Cancelling sets the card's giveStatus to canceled in the backend.
        assertEquals("canceled", Backend.state.list("giftCards").first { it["giftCardId"].toString() == "7002" }["giveStatus"])
    }

    @Test
    fun aCardBoughtAndPaidShowsWithItsBalance() {
        agreed()
        login()
        // The payment needs the WeChat package to be installed. Here it is given a signature as
        // well.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm"; signatures = arrayOf(Signature("00")) })
        val main = giftCards(startMain())
        choose500(main)
        main.findViewById<View>(R.id.ivGiftCardConstitution).performClick()
        main.findViewById<View>(R.id.btnPay).performClick()
        assertTrue(waitUntil { dialogWith(R.id.btnConfirm) != null })
        // Confirms the first dialog, then waits for the payment dialog with its WeChat Pay row and
        // confirms there.
        dialogWith(R.id.btnConfirm)!!.findViewById<View>(R.id.btnConfirm).performClick()
        assertTrue(waitUntil { dialogWith(R.id.llWxPay)?.findViewById<View>(R.id.llWxPay)?.isShown == true })
        dialogWith(R.id.llWxPay)!!.findViewById<View>(R.id.btnConfirm).performClick()
        // single() fails unless exactly one order was created. Its payMoney is the ¥500 chosen.
        val order = Backend.state.list("giftCardOrders").single()
        assertEquals(500.0, (order["payMoney"] as Number).toDouble(), 0.0)
        // The payment provider's notice marks the order paid; the screen comes back from the payment app.
        GiftCardApi.markPaid(order["orderNum"].toString())
        // Must come after markPaid, because the order is checked again when the screen returns.
        leaveAndComeBack()
        // One card of ¥500 was bought, and the gift cards page then shows it in the balance.
        assertTrue(screen(main).toString(), waitUntil { current(main) is GiftCardBuySuccessScene && "1 card(s) of ¥500 bought" in screen(main) })
        main.findViewById<View>(R.id.btnToGiftIndex).performClick()
        assertTrue(screen(main).toString(), waitUntil { current(main) is GiftCardMainScene && total(main) == "500" })
    }

    @Test
    fun aCountTypedOverFiftyIsCutToFiftyCardsAndTheirTotal() {
        agreed()
        login()
        val main = giftCards(startMain())
        choose500(main)
        (byId(main, R.id.etCurrentNum) as EditText).setText("100")
        assertEquals(listOf("50", "Pay ¥25000"), listOf(R.id.etCurrentNum, R.id.tvTotalMoney).map { (byId(main, it) as TextView).text.toString() })
    }

    @Test
    fun theScanPageLetsTheCameraGoWhileTheAppIsLeftAndTakesItBackOnReturn() {
        agreed()
        login()
        // The camera permission is granted beforehand, so the scan page opens the camera without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val main = giftCards(startMain())
        tap { main.findViewById(R.id.btnGiftCodeBind) }
        check(waitUntil { dialogWith(R.id.tvScanCodeToBind) != null })
        dialogWith(R.id.tvScanCodeToBind)!!.findViewById<View>(R.id.tvScanCodeToBind).performClick()
        check(waitUntil { current(main) is ScanCodeScene })
        // Robolectric draws no TextureView: the preview's surface is handed over as the device does.
        val texture = views(main).filterIsInstance<TextureView>().single()
        texture.setSurfaceTexture(SurfaceTexture(0))
        // The listener is called directly with a 1080 by 1920 surface, as the view would call it
        // on a device.
        texture.surfaceTextureListener!!.onSurfaceTextureAvailable(texture.surfaceTexture!!, 1080, 1920)
        // Reads the scene's private camera field by reflection on each call, so it returns
        // whichever camera the scene holds at that moment.
        val camera = { ScanCodeScene::class.java.getDeclaredField("camera").apply { isAccessible = true }.get(current(main)) as Camera? }
        val first = camera()!!
        leaveAndComeBack()
        // Leaving released the first camera, and returning opened one that is previewing.
        assertTrue(shadowOf(first).isReleased)
        assertTrue(shadowOf(camera()!!).isPreviewing)
    }
}
