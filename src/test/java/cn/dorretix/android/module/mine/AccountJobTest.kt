/*
 * Walks the phone-number change from the mine tab's settings: the code sent to the old phone, then
 * the new number and its code, with refusals for a wrong code, a code the server will not send, an
 * order in progress, and the appeal path with an uploaded proof. changePhone() sets main, so a
 * test must call it, directly or through sendCodeToTheOldPhone or toTheNewPhonePage, before on()
 * is used. Backend state is changed before the app reads it: orders are finished or closed,
 * coupons removed, and the SMS token map replaced. Assertions read the codes, users, uploads and
 * audits that the backend stored.
 */
package cn.dorretix.android.module.mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import backend.Backend
import cn.dorretix.android.module.mine.dialog.ChangePhoneNoticeDialog
import cn.dorretix.android.module.mine.scene.AccountSecurityScene
import cn.dorretix.android.module.mine.scene.AppealDetailScene
import cn.dorretix.android.module.mine.scene.AppealIndexScene
import cn.dorretix.android.module.mine.scene.AppealNewPhoneScene
import cn.dorretix.android.module.mine.scene.AppealNewPhoneSmsScene
import cn.dorretix.android.module.mine.scene.AppealOriginalPhoneScene
import cn.dorretix.android.module.mine.scene.AppealSubmitSuccessScene
import cn.dorretix.android.module.mine.scene.ChangeNewPhoneScene
import cn.dorretix.android.module.mine.scene.ChangeNewPhoneSmsScene
import cn.dorretix.android.module.mine.scene.ChangeOriginPhoneScene
import cn.dorretix.android.module.mine.scene.ChangePhoneSuccessScene
import cn.dorretix.android.module.mine.scene.SettingScene
import cn.dorretix.maintoapp.AppTest
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Account security, the phone change from the settings of the mine tab. */
class AccountJobTest : AppTest() {
    /**
     * Set by changePhone. on() and typeCode read it, so neither works before a flow has started.
     */
    private lateinit var main: Activity
    /**
     * A getter, so each read looks user 10001 up again and sees changes the app caused. !! fails
     * if the user is missing.
     */
    private val user get() = Backend.state.find("users", "userId", 10001)!!

    @Before
    fun agreementsAccepted() = agreed()

    /**
     * Searches only the current scene's view tree, so a view with the same id in another scene is
     * not found.
     */
    private fun <T : View> on(id: Int): T = current(main).view!!.findViewById(id)

    /**
     * The code input is the edit_text_view inside the codes view.
     */
    private fun typeCode(code: String) = on<View>(R.id.codes).findViewById<EditText>(R.id.edit_text_view).setText(code)

    /** The mine tab's settings, account security, then the bound phone. */
    private fun changePhone() {
        main = startLoggedIn()
        main.findViewById<View>(cn.dorretix.maintoapp.R.id.tab_mine).performClick()
        // Waits for the greeting on the mine tab, then closes whatever dialog was shown last, if
        // any.
        assertTrue(screen(main).toString(), waitUntil { "Hi, 林晓" in screen(main) })
        latestDialog()?.dismiss()
        // The right icon of the mine tab opens the settings.
        main.findViewById<View>(R.id.llRightIcon).performClick()
        assertTrue(waitUntil { current(main) is SettingScene })
        on<View>(R.id.flAccountSecurity).performClick()
        assertTrue(waitUntil { current(main) is AccountSecurityScene })
        // Its click waits 2 s from the clock's start (a device's uptime): the test's clock starts near zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        on<View>(R.id.clBindPhone).performClick()
    }

    private fun sendCodeToTheOldPhone() {
        // Finishing all of the user's orders removes the order in progress that otherwise stops
        // the change.
        Backend.state.list("orders").filter { it["userId"].toString() == "10001" }.forEach { it["status"] = "finished" }
        changePhone()
        assertTrue(waitUntil { current(main) is ChangeOriginPhoneScene })
        on<View>(R.id.tvSendSmsCode).performClick()
        passCaptcha()
        // The code for the old number appears in the backend's smsCodes only once the send has
        // gone through the captcha.
        assertTrue(waitUntil { Backend.state.smsCodes["13800000001"] != null })
        settle()
    }

    private fun toTheNewPhonePage() {
        sendCodeToTheOldPhone()
        // Types the code the backend generated for the old phone.
        typeCode(Backend.state.smsCodes["13800000001"]!!)
        on<View>(R.id.btnSubmit).performClick()
        assertTrue(waitUntil { current(main) is ChangeNewPhoneScene })
    }

    @Test
    fun thePhoneIsChangedWithTheCodesSentToTheOldAndTheNewPhone() {
        toTheNewPhonePage()
        on<EditText>(R.id.etPhone).setText("13700000003")
        on<View>(R.id.btnSubmit).performClick()
        passCaptcha()
        assertTrue(waitUntil { current(main) is ChangeNewPhoneSmsScene && "Enter the code sent to 13700000003" in screen(main) })
        typeCode(Backend.state.smsCodes["13700000003"]!!)
        on<View>(R.id.btnSubmit).performClick()

        assertTrue(waitUntil { current(main) is ChangePhoneSuccessScene })
        // The stored user's phone is now the new number.
        assertEquals("13700000003", user["phone"])
    }

    @Test
    fun aCodeTheServerRefusesToSendForTheNewPhoneOpensNoCodeEntry() {
        toTheNewPhonePage()
        // The server keeps no token from the verification, so it refuses to send the code.
        Backend.state.data["smsTokens"] = object : HashMap<String, Any?>() { override fun put(key: String, value: Any?): Any? = null }
        on<EditText>(R.id.etPhone).setText("13700000003")
        on<View>(R.id.btnSubmit).performClick()
        passCaptcha()
        // The refusal shows as a toast, and the new-phone scene stays current.
        assertTrue(waitUntil { toast() == "请先完成安全验证" })
        settle()
        assertTrue(current(main) is ChangeNewPhoneScene)
    }

    @Test
    fun aWrongSmsCodeIsRefused() {
        sendCodeToTheOldPhone()
        // "000000" is taken as not matching the code that was sent.
        typeCode("000000")
        on<View>(R.id.btnSubmit).performClick()

        assertTrue(waitUntil { toast()?.startsWith("验证码错误") == true })
        assertTrue(current(main) is ChangeOriginPhoneScene)
        // After the refusal the code input is cleared.
        assertEquals("", on<EditText>(R.id.edit_text_view).text.toString())
    }

    @Test
    fun anOrderInProgressStopsThePhoneChange() {
        // The orders are left as seeded, so the change stops on the has-order dialog, whose title
        // is looked up in the app's resources.
        changePhone()

        val title = main.getString(R.string.mine_dialog_title_has_order)
        assertTrue(waitUntil { ShadowDialog.getShownDialogs().any { it.isShowing && title in texts(it.window?.decorView) } })
        assertTrue(current(main) is AccountSecurityScene)
    }

    @Test
    fun anAppealWithTheOperatorsProofIsSubmitted() {
        // Granting storage reading lets the photo pick go ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // No completed order, no coupon: the appeal asks only for the operator's proof.
        Backend.state.list("orders").filter { it["userId"].toString() == "10001" }.forEach { it["status"] = "closed" }
        Backend.state.list("coupons").removeAll { it["userId"].toString() == "10001" }
        changePhone()
        assertTrue(waitUntil { current(main) is ChangeOriginPhoneScene })
        on<View>(R.id.tvGotoAppeal).performClick()
        // The appeal opens with a notice dialog, and its submit leads to the original-phone step.
        assertTrue(waitUntil { current(main) is AppealIndexScene && shownDialog<ChangePhoneNoticeDialog>() != null })
        shownDialog<ChangePhoneNoticeDialog>()!!.findViewById<View>(R.id.btnSubmit).performClick()
        assertTrue(waitUntil { current(main) is AppealOriginalPhoneScene })
        on<EditText>(R.id.etPhone).setText("13800000001")
        on<View>(R.id.btnSubmit).performClick()
        assertTrue(waitUntil { current(main) is AppealNewPhoneScene })
        on<EditText>(R.id.etPhone).setText("13700000003")
        on<View>(R.id.btnSubmit).performClick()
        passCaptcha()
        assertTrue(waitUntil { current(main) is AppealNewPhoneSmsScene && Backend.state.smsCodes["13700000003"] != null })
        typeCode(Backend.state.smsCodes["13700000003"]!!)
        on<View>(R.id.btnSubmit).performClick()
        assertTrue(waitUntil { current(main) is AppealDetailScene })

        on<View>(R.id.flUploadTelecomOperatorsImage).performClick()
        latestDialog()!!.findViewById<View>(R.id.tvSelectPhoto).performClick()
        // A 64-byte file in the cache directory serves as the picked picture, and its file URI is
        // returned as the picker's result.
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "proof.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val pick = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // Uploaded, and the upload's loading closed.
        assertTrue(waitUntil { Backend.state.list("uploads").isNotEmpty() && !current(main).modal.isShowing })
        on<View>(R.id.btnSubmit).performClick()

        assertTrue(waitUntil { current(main) is AppealSubmitSuccessScene })
        // Exactly one audit is stored, holding the old and the new number.
        val audit = Backend.state.list("accountAudits").single()
        assertEquals(listOf("13800000001", "13700000003"), listOf(audit["oldPhone"], audit["newPhone"]))
        val proof = (audit["reviewMaterial"] as Map<*, *>)["cancelOrOpenProof"].toString()
        // The stored proof is a path or URL ending with the key of the single upload.
        assertTrue(proof, proof.endsWith("/" + Backend.state.list("uploads").single()["key"]))
    }
}
