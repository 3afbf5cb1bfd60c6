/*
 * Robolectric tests that drive the mine tab and the pages it leads to in a logged-in app, against
 * the in-memory Backend, and check both what the screen shows and what the backend state records.
 * Each test gets its app from AppTest's startLoggedIn or startMain, and openMine, openProfileItem
 * and openSettings bring it to a known scene and wait there before the test acts. Views are found
 * through on(), which only works once one of those openers has set main. Most checks are wrapped
 * in waitUntil because the screen and the backend change some time after the click, not at once.
 */
package cn.dorretix.android.module.mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.Backend
import cn.dorretix.android.base.cask.UserCertCask
import cn.dorretix.android.module.login.activity.SplashActivity
import cn.dorretix.android.module.mine.dialog.LevelProgressDialog
import cn.dorretix.android.module.mine.dialog.MemberBenefitsDialog
import cn.dorretix.android.module.mine.dialog.NewMedalDialog
import cn.dorretix.android.module.mine.dialog.SelectPreferenceDialog
import cn.dorretix.android.module.mine.scene.AboutScene
import cn.dorretix.android.module.mine.scene.EditProfileItemScene
import cn.dorretix.android.module.mine.scene.MilestoneScene
import cn.dorretix.android.module.mine.scene.PersonalizeSwitchScene
import cn.dorretix.android.module.mine.scene.PrivacySettingScene
import cn.dorretix.android.module.mine.scene.ProfileScene
import cn.dorretix.android.module.mine.scene.SettingScene
import cn.dorretix.android.service.agreement.cask.UserAgreementCask
import cn.dorretix.android.service.agreement.dialog.UserAgreementUpdateDialog
import cn.dorretix.android.service.web.scene.WebScene
import cn.dorretix.maintoapp.AppTest
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The profile, member level (benefits, milestones, medals), settings and invoices, from the mine tab. */
class MineJobTest : AppTest() {
    /**
     * Set by the openers or by the test itself; on() and the helpers read it, so using it before
     * assignment throws lateinit's UninitializedPropertyAccessException.
     */
    private lateinit var main: Activity
    /**
     * A getter, so every read looks up seed user 10001 again and assertions see the backend record
     * as it is now; the !! fails the test if that user is missing.
     */
    private val user get() = Backend.state.find("users", "userId", 10001)!!

    /**
     * Runs before every test, so every launch starts with the agreements already accepted.
     */
    @Before
    fun agreementsAccepted() = agreed()

    /**
     * Looks only inside the view of main's current scene, so an id also used by the activity or
     * another scene is not matched; view!! fails while the scene has no view.
     */
    private fun <T : View> on(id: Int): T = current(main).view!!.findViewById(id)

    private fun openMine() {
        main = startLoggedIn()
        main.findViewById<View>(cn.dorretix.maintoapp.R.id.tab_mine).performClick()
        // The failure message is the screen's text, so a miss shows what was on screen instead.
        assertTrue(screen(main).toString(), waitUntil { "Hi, 林晓" in screen(main) })
    }

    @Test
    fun theMineTabShowsLevelBenefitsAndNewMedals() {
        openMine()
        // A lambda, so each poll searches the shown dialogs again; it matches only a
        // NewMedalDialog that is showing and carries that medal's title.
        val medal = { ShadowDialog.getShownDialogs().firstOrNull { it is NewMedalDialog && it.isShowing && "初次相遇" in texts(it.window?.decorView) } }
        assertTrue(waitUntil { medal() != null })
        // Showing the medal clears its alert flag in the backend; single() also requires exactly
        // one medal record for the user.
        assertTrue(waitUntil { Backend.state.list("userMedals").single()["alert"] == false })
        medal()!!.dismiss()

        // ViewPager2 keeps its pages in an inner RecyclerView as its first child, so the level
        // cards are read from there.
        val pages = main.findViewById<ViewPager2>(R.id.pager).getChildAt(0) as RecyclerView
        assertTrue(waitUntil { pages.childCount > 0 })
        val tip = pages.getChildAt(0).findViewById<TextView>(R.id.tvTipNextLevel)
        // With 120 of 500 points, 500 - 120 = 380 points are left, the same numbers the progress
        // dialog shows as 120/500.
        assertEquals("380 more points or 1 more visits to reach Silver", tip.text.toString())
        tip.performClick()
        assertTrue(shownDialog<LevelProgressDialog>() != null && "120/500" in screen(main))
        shownDialog<LevelProgressDialog>()!!.dismiss()

        val benefits = main.findViewById<RecyclerView>(R.id.rvBenefits)
        // Benefits come by descending sort, side by side: the first two show at once, the fourth is the yearly retouch.
        assertTrue(waitUntil { texts(benefits).containsAll(listOf("加急出片", "专属预约")) })
        // RecyclerView only binds rows near the viewport, so the fourth benefit (position 3) must
        // be scrolled to before its text exists.
        benefits.scrollToPosition(3)
        assertTrue(waitUntil { "会员精修" in texts(benefits) })
        // Walks up from the label's text view to the ancestor with id draweeLabel and clicks that;
        // first() throws if no ancestor has the id.
        generateSequence(view(main, "会员精修")) { it.parent as? View }.first { it.id == R.id.draweeLabel }.performClick()
        assertTrue(waitUntil { "到店出示取件码领取" in texts(shownDialog<MemberBenefitsDialog>()?.window?.decorView) })
    }

    @Test
    fun aMilestoneIsReceivedOnce() {
        openMine()
        // Nothing in the program opens the milestone page (the mine tab links to the web one): it is pushed here.
        current(main).push(MilestoneScene::class.java)
        // The 50-point milestone is reached by the user's 50 points.
        assertTrue(waitUntil { current(main) is MilestoneScene && "To redeem" in screen(main) })
        val button = view(main, "To redeem") as TextView
        button.performClick()
        // The redeem confirmation is a dialog; dialogWith finds the one holding btnConfirm.
        dialogWith(R.id.btnConfirm)!!.findViewById<View>(R.id.btnConfirm).performClick()

        assertTrue(waitUntil { button.text == "Redeemed" && !button.isEnabled })
        // Exactly one milestone id, stored as a string, means the milestone was received once.
        assertEquals(listOf("61"), user["_receivedMilestones"])
    }

    /**
     * Opens the profile by deep link and clicks one item; opens is the scene class to wait for, or
     * null for items that show a dialog or start another activity instead.
     */
    private fun openProfileItem(item: Int, opens: Class<*>? = EditProfileItemScene::class.java) {
        main = startLoggedIn()
        route(main, "mainto://app/profile")
        assertTrue(waitUntil { current(main) is ProfileScene && "林晓" in screen(main) })
        settle()
        on<View>(item).performClick()
        if (opens != null) assertTrue(waitUntil { opens.isInstance(current(main)) })
    }

    /**
     * Every profile item holds its EditText under the same id content, so the item id decides
     * which field is filled.
     */
    private fun type(item: Int, text: String) = on<View>(item).findViewById<EditText>(R.id.content).setText(text)

    @Test
    fun aNewNameIsSavedAndShownAgain() {
        openProfileItem(R.id.itemName)
        type(R.id.itemName, "林小晓")
        on<View>(R.id.btnSubmit).performClick()

        assertTrue(waitUntil { current(main) is ProfileScene && "林小晓" in screen(main) })
        assertEquals("林小晓", user["name"])
    }

    @Test
    fun anEmailInAWrongFormatIsRefused() {
        openProfileItem(R.id.itemContact)
        // The address lacks a domain after the @, so the app must refuse it before saving.
        type(R.id.itemEmail, "lin.xiao@")
        on<View>(R.id.btnSubmit).performClick()

        assertTrue(waitUntil { toast() == "邮箱格式错误" })
        assertTrue(current(main) is EditProfileItemScene)
        // The refused address never reaches the backend, which keeps the seed's empty email.
        assertEquals("", user["email"])
    }

    @Test
    fun aPreferencePickedInItsDialogIsSavedAndShown() {
        openProfileItem(R.id.itemPreference, opens = null)
        val dialog = { ShadowDialog.getShownDialogs().firstOrNull { it is SelectPreferenceDialog && it.isShowing } }
        // Waits until the dialog is showing and its list has bound rows; the ?: 0 covers the time
        // before the dialog appears.
        assertTrue(waitUntil { (dialog()?.findViewById<RecyclerView>(R.id.rvPreferences)?.childCount ?: 0) > 0 })
        dialog()!!.findViewById<RecyclerView>(R.id.rvPreferences).getChildAt(0).performClick()
        dialog()!!.findViewById<View>(R.id.btnSubmit).performClick()

        assertTrue(waitUntil { "证件照" in screen(main) })
        // Preferences are saved as a list of maps under tags.preference; only their names are
        // compared.
        assertEquals(listOf("证件照"), ((user["tags"] as Map<*, *>)["preference"] as List<*>).map { (it as Map<*, *>)["name"] })
    }

    @Test
    fun aPickedPictureIsCroppedAndUploadedAsTheAvatar() {
        // Granted before the click, since the test expects the picker intent straight after it,
        // with no permission prompt between.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        openProfileItem(R.id.ivAvatar, opens = null)
        // A real 800x600 PNG, so the crop screen has a file it can decode.
        val picture = File(main.cacheDir, "picked.png").apply {
            outputStream().use { Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Robolectric hands out started activities in order: first the picker, then the cropper.
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // Feeds the picked file's uri back to main as the picker's result, which makes main start
        // the cropper.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        val cropping = shadowOf(main).nextStartedActivityForResult
        // The crop activity is built and run from the very intent main started; its button1 ends
        // the crop, and its result code and intent are passed back to main.
        val crop = Robolectric.buildActivity(UCropActivity::class.java, cropping.intent).setup().get()
        crop.findViewById<View>(android.R.id.button1).performClick()
        shadowOf(main).receiveResult(cropping.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)

        // The cropped picture is uploaded under the user's avatar key, and its address saved to the profile.
        assertTrue(waitUntil { user["headSculpture"].toString().startsWith("https://cdn.studio.example/avatar/10001_") })
        // single() requires exactly one upload; the saved address is the CDN base followed by that
        // upload's key.
        assertEquals("https://cdn.studio.example/" + Backend.state.list("uploads").single()["key"], user["headSculpture"])
    }

    /**
     * Any dialog left on top, such as the new medal, is dismissed so the click reaches the
     * settings icon.
     */
    private fun openSettings() {
        openMine()
        latestDialog()?.dismiss()
        main.findViewById<View>(R.id.llRightIcon).performClick()
        assertTrue(waitUntil { current(main) is SettingScene })
    }

    @Test
    fun aLoggedInUserAcceptsTheUpdatedAgreements() {
        // Without _agreements the user has accepted no version, so the app must ask again after
        // login.
        user.remove("_agreements")
        login()
        main = startMain()
        val prompt = { ShadowDialog.getShownDialogs().firstOrNull { it is UserAgreementUpdateDialog.AgreementDialog && it.isShowing } }
        assertTrue(waitUntil { "Agree" in texts(prompt()?.window?.decorView) })
        prompt()!!.findViewById<View>(R.id.btnConfirm).performClick()

        // Maps each agreement key to its latest version; the user's record must equal it, meaning
        // every agreement was accepted at its latest version.
        val latest = Backend.state.list("agreements").associate { it["userProtocolKey"].toString() to it["latestVersion"] }
        assertTrue(waitUntil { user["_agreements"] == latest })
    }

    @Test
    fun personalisedRecommendationsAreTurnedOff() {
        openSettings()
        on<View>(R.id.flPrivacy).performClick()
        assertTrue(waitUntil { current(main) is PrivacySettingScene })
        on<View>(R.id.flPersonalize).performClick()
        // The switch starts selected, that is, recommendations on.
        assertTrue(waitUntil { current(main) is PersonalizeSwitchScene && on<View>(R.id.ibSwitch).isSelected })
        on<View>(R.id.ibSwitch).performClick()

        assertTrue(waitUntil { !on<View>(R.id.ibSwitch).isSelected })
        assertEquals(false, user["_individuation"])
    }

    @Test
    fun settingsOpenTheAgreementsTheBackendNamesAndAboutChecksTheVersion() {
        // The launch reads the agreements' addresses.
        UserCertCask.appFirstAgreePrivacy = true
        // The splash activity is built separately only to fill UserAgreementCask; the test then
        // starts over with openSettings.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertTrue(waitUntil { UserAgreementCask.serviceAgreementUrl == "https://m.studio.example/agreement/user" })
        openSettings()
        on<View>(R.id.flServiceUsageAgreement).performClick()
        assertTrue(waitUntil { current(main) is WebScene })
        // The web scene receives the address in its url argument, matching the one read at launch.
        assertEquals("https://m.studio.example/agreement/user", current(main).arguments?.getString("url"))
        // Popping the web scene must land back on the settings list before About can be clicked.
        current(main).pop()
        assertTrue(waitUntil { current(main) is SettingScene })
        on<View>(R.id.flAbout).performClick()
        assertTrue(waitUntil { current(main) is AboutScene })
        on<View>(R.id.btnCheckVersion).performClick()
        assertTrue(waitUntil { toast() == "You have the latest version" })
    }

    @Test
    fun theInvoiceCentreIssuesAnInvoiceOnItsWebPage() {
        openMine()
        latestDialog()?.dismiss()
        main.findViewById<View>(R.id.lvInvoice).performClick()
        assertTrue(waitUntil { current(main) is WebScene })
        // single() requires exactly one WebView among the shown views.
        val web = views(main).filterIsInstance<WebView>().single()
        assertTrue(shadowOf(web).lastLoadedUrl.endsWith("#/invoiceTabs"))

        // A script expression returning, as JSON, the text of every child of els.content; it is
        // appended to each call so the result shows the buttons after the action.
        val buttons = "JSON.stringify(els.content.children.map(function (b) { return b.textContent; }))"
        val offered = runPage(web, "app.render(); $buttons")
        // Takes the order number from the first "开票 <no>" button; \S+ stops at the first
        // whitespace.
        val orderNo = Regex("开票 (\\S+)").find(offered)!!.groupValues[1]
        // Invoices that order under the name the page's app.user() reports.
        val after = runPage(web, "app.invoice('$orderNo', app.user().name); $buttons")

        // The button now reads "已开票", the order number and the name, and the backend order has an
        // invoiceId.
        assertTrue(after, "已开票 $orderNo 林晓" in after)
        assertTrue(Backend.state.find("orders", "orderNo", orderNo)!!["invoiceId"] != null)
    }
}
