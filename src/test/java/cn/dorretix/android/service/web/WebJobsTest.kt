/*
 * Exercises flows that leave the current screen: a push tap into the main screen, the splash's
 * update check and its download service, and web pages calling the app through their JS bridge.
 * Robolectric shadows stand in for the system: started activities and services are taken from the
 * application's queues, then delivered or run by hand. A push intent is delivered to the existing
 * main activity with callActivityOnNewIntent. Update tests change the backend's first version
 * record before the splash is built, and all dialog checks run inside splashWithVersion's block,
 * while the splash activity is still alive. Page tests open the web scene by route and call the
 * bridge with runPage.
 */
package cn.dorretix.android.service.web

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.widget.ProgressBar
import androidx.test.platform.app.InstrumentationRegistry
import backend.Backend
import cn.dorretix.android.base.cask.UserCertCask
import cn.dorretix.android.module.login.activity.SplashActivity
import cn.dorretix.android.service.appupdate.dialog.CheckVersionDialog
import cn.dorretix.android.service.appupdate.utils.Constant
import cn.dorretix.android.service.web.scene.WebScene
import cn.dorretix.appupdate.services.DownloadApkService
import cn.dorretix.maintoapp.AppTest
import cn.dorretix.maintoapp.activity.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.umeng.message.PushAgent
import com.umeng.message.entity.UMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URLEncoder

/** A push's deep link, the update check, a web page and its JS bridge, and a page's share. */
class WebJobsTest : AppTest() {
    /**
     * A getter, so every use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A hash-routed page used both as a push target and as the page that is opened by route.
     */
    private val page = "https://m.photostudio.example/index.html#/member/level"

    /**
     * The id of the selected bottom-navigation item, compared with tab ids to tell which tab is
     * showing.
     */
    private fun tab(main: Activity) = main.findViewById<BottomNavigationView>(cn.dorretix.maintoapp.R.id.bottomNav).selectedItemId

    /** Opens [url] in the web scene of a logged-in main screen and answers its view's bridge. */
    private fun openPage(main: Activity, url: String): android.webkit.WebView {
        // The page URL is encoded because it travels as a query parameter; its '#' would otherwise
        // end the route's own URI.
        route(main, "mainto://app/web?url=" + URLEncoder.encode(url, "UTF-8"))
        check(waitUntil { current(main) is WebScene })
        // single() fails if the scene holds no WebView or more than one.
        return views(main).filterIsInstance<android.webkit.WebView>().single()
    }

    /** The launch up to the update check, with [version] on the backend. */
    private fun splashWithVersion(version: Map<String, Any?>, block: (CheckVersionDialog) -> Unit) {
        // putAll overwrites only the given keys of the first version record and leaves the rest of
        // it as it is.
        Backend.state.list("appVersions")[0].putAll(version)
        UserCertCask.appFirstAgreePrivacy = true
        // use ends the activity controller once block returns, so the dialog must be checked
        // inside block.
        Robolectric.buildActivity(SplashActivity::class.java).use {
            it.setup()
            assertTrue(waitUntil { latestDialog() is CheckVersionDialog })
            block(latestDialog() as CheckVersionDialog)
        }
    }

    /** Runs the download service that the update button started. */
    private fun runDownload() {
        // Each nextStartedService call removes a service from the queue, so services started
        // before the download are consumed while searching; if none matches, the sequence ends at
        // null and first throws.
        val service = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == DownloadApkService::class.java.name }
        // The service is built with the captured intent, and startCommand runs its start with
        // flags 0 and start id 1.
        Robolectric.buildService(DownloadApkService::class.java, service).create().startCommand(0, 1)
    }

    /** The dialog's update is tapped and its download fails: the dialog offers the update again. */
    private fun downloadFailsAndTheUpdateIsOfferedAgain(dialog: CheckVersionDialog) {
        dialog.findViewById<View>(cn.dorretix.android.service.appupdate.R.id.btn_update).performClick()
        runDownload()
        // The update button showing again is the sign that the failure was handled; the flag must
        // be cleared too.
        assertTrue(waitUntil { dialog.findViewById<View>(cn.dorretix.android.service.appupdate.R.id.btn_update).isShown })
        assertFalse(Constant.isDownloading)
    }

    /**
     * A tap on a push notification: the push SDK hands it to the click handler the app set. Its agent is a singleton
     * made with the first application of the JVM, so the tap is handed over with this test's.
     */
    private fun tapPush(type: String, params: String): Intent {
        // The click handler is a private field read by reflection; getDeclaredField finds it only
        // because PushAgent declares it itself.
        val handler = PushAgent::class.java.getDeclaredField("clickHandler").apply { isAccessible = true }
            .get(PushAgent.getInstance(app)) as PushAgent.NotificationClickHandler
        handler.handleMessage(app, UMessage(mapOf("type" to type, "params" to params)))
        // Takes and removes the activity intent the handler started, so the test can deliver it
        // itself.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun aPushOfTypeOrdersOpensTheOrdersTab() {
        agreed()
        login()
        val main = startMain()
        val intent = tapPush("orders", "")
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        // The intent goes to the main activity that is already running rather than to a new
        // instance, as a tap would when the app is open.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, intent)
        assertTrue(waitUntil { tab(main) == cn.dorretix.maintoapp.R.id.tab_orders })
    }

    @Test
    fun aPushOfTypeUrlOpensItsWebPage() {
        // No agreement or login is needed for a url push to open its page.
        val main = startMain()
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, tapPush("url", page))
        assertTrue(waitUntil { current(main) is WebScene })
        assertEquals(page, shadowOf(views(main).filterIsInstance<android.webkit.WebView>().single()).lastLoadedUrl)
    }

    @Test
    fun aNewerVersionShowsTheUpdateDialogWhoseUpdateDownloadsIt() {
        splashWithVersion(mapOf("softwareVersion" to "1.2.0")) { dialog ->
            assertTrue(texts(dialog.window!!.decorView).toString(), texts(dialog.window!!.decorView).any { "1.2.0" in it })
            assertTrue(dialog.findViewById<View>(cn.dorretix.android.service.appupdate.R.id.btnClose).isShown)
            dialog.findViewById<View>(cn.dorretix.android.service.appupdate.R.id.btn_update).performClick()
            runDownload()
            // The flag is already set when startCommand returns.
            assertTrue(Constant.isDownloading)
            // peekNextStartedActivity looks at the queued ACTION_VIEW intent without removing it.
            assertTrue(waitUntil { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_VIEW })
            // The downloaded file in filesDir holds what the backend served for that version.
            assertTrue(File(app.filesDir, "latest.apk").readText().contains("1.2.0"))
            // The dialog's bar follows the download to its end.
            assertTrue(waitUntil { dialog.findViewById<ProgressBar>(cn.dorretix.android.service.appupdate.R.id.progress_bar).progress == 100 })
            // After the bar reaches 100 the downloading flag is cleared.
            assertFalse(Constant.isDownloading)
        }
    }

    @Test
    fun aForcedUpdateCannotBeDismissed() {
        // With a minimum version set, the close button is hidden and back does not dismiss the
        // dialog.
        splashWithVersion(mapOf("softwareVersion" to "1.2.0", "minSoftwareVersion" to "1.1.0")) { dialog ->
            assertFalse(dialog.findViewById<View>(cn.dorretix.android.service.appupdate.R.id.btnClose).isShown)
            dialog.onBackPressed()
            assertTrue(dialog.isShowing)
            // The file is gone from the server: the failed download offers the update again.
            Backend.state.list("appVersions")[0]["downloadUrl"] = "https://cdn.studio.example/app/removed.apk"
            downloadFailsAndTheUpdateIsOfferedAgain(dialog)
            // After the failure the progress bar is hidden again.
            assertFalse(dialog.findViewById<View>(cn.dorretix.android.service.appupdate.R.id.progress_bar).isShown)
        }
    }

    @Test
    fun aVersionWithNoDownloadLinkFailsItsDownloadAndOffersTheUpdateAgain() {
        // The same failure path as a removed file is expected when the record's downloadUrl is
        // empty.
        splashWithVersion(mapOf("softwareVersion" to "1.2.0", "downloadUrl" to "")) { downloadFailsAndTheUpdateIsOfferedAgain(it) }
    }

    @Test
    fun aPagesBridgeGetsTheUserAndNavigatesToARoute() {
        agreed()
        login()
        val main = startMain()
        val web = openPage(main, page)
        assertEquals(page, shadowOf(web).lastLoadedUrl)
        // runPage evaluates the script in the page and returns its result; the user bridge answers
        // with the logged-in user's name.
        assertEquals("林晓", runPage(web, "app.user().name"))
        runPage(web, "app.go(app.page().links[0].route)")
        // The first link's route leaves the web scene and selects the orders tab.
        assertTrue(waitUntil { current(main) !is WebScene && tab(main) == cn.dorretix.maintoapp.R.id.tab_orders })
    }

    @Test
    fun aPagesShareHandsTheLinkToWeChatAndAnswersThePage() {
        agreed()
        login()
        val main = startMain()
        // Installing the package makes the share target available to the app.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        val web = openPage(main, page)
        runPage(web, "app.share('wx')")
        // The share is started for a result, so its answer comes back to the main activity.
        val sent = shadowOf(main).nextStartedActivityForResult
        assertEquals("com.tencent.mm", sent.intent.`package`)
        assertTrue(sent.intent.getStringExtra(Intent.EXTRA_TEXT)!!.contains(page))
        // A RESULT_OK with no data is returned, then the page must be called back through
        // android.onShareResult.
        shadowOf(main).receiveResult(sent.intent, Activity.RESULT_OK, null)
        assertTrue(waitUntil { shadowOf(web).lastEvaluatedJavascript?.startsWith("android.onShareResult") == true })
    }
}
