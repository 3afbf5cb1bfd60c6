/*
 * Base class for the job tests: it runs each test in a Robolectric sandbox against one shared
 * backend server, resets that server and the login before each test, and closes any main screens
 * afterwards. waitUntil and settle pump the main looper until a condition holds or the backend
 * goes quiet. The readers walk the windows on screen from the top one down, and tap, click and
 * view find and press views. Other helpers set up app state directly or drive multi-step flows,
 * and runPage runs a page's script in Rhino with the WebView's bridge.
 */
package cn.dorretix.maintoapp

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import cn.dorretix.android.base.cask.GuideCask
import cn.dorretix.android.base.cask.UserCertCask
import cn.dorretix.android.base.ui.BaseActivity
import cn.dorretix.android.base.ui.dialog.SceneDialog
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.bu.cart.model.ext.cartProds
import cn.dorretix.android.bu.cart.state.CartStore
import cn.dorretix.android.bu.user.cask.UserCask
import cn.dorretix.android.bu.store.model.City
import cn.dorretix.android.bu.store.state.CityStore
import cn.dorretix.android.bu.user.state.UserStore
import cn.dorretix.android.module.product.scene.SelectShopTimeScene
import cn.dorretix.android.module.product.scene.SubmitOrderScene
import cn.dorretix.maintoapp.activity.MainActivity
import com.bytedance.scene.SceneDelegate
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.mozilla.javascript.Context
import org.mozilla.javascript.ScriptableObject
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.ConscryptMode
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset

/**
 * What the job tests share: the backend stand-in, started before the app is created and back at its seed for each
 * test, waiting on the main looper, and reading the screen. The JDK's TLS (not Conscrypt) serves both ends, so the
 * app trusts the backend through the JVM trust store.
 */
@RunWith(AppTest.Runner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
abstract class AppTest {
    /** Loads the backend outside the Android sandboxes, so that every sandbox talks to the one server. */
    class Runner(test: Class<*>) : RobolectricTestRunner(test) {
        /**
         * Leaving the backend package out of instrumentation loads its classes through the
         * ordinary class loader, so its static server state is one instance shared by all
         * sandboxes rather than one per sandbox.
         */
        override fun createClassLoaderConfig(method: FrameworkMethod?): InstrumentationConfiguration =
            InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquirePackage("backend.").build()
    }

    companion object {
        /**
         * Starts the backend once per test class; each test's resetBackend restores its seed.
         */
        @BeforeClass
        @JvmStatic
        fun startBackend() = Backend.start()

        /** Runs the main looper (and lets background work finish) until [done] holds, for up to [seconds]. */
        fun waitUntil(seconds: Long = 30, done: () -> Boolean): Boolean {
            // The deadline is wall-clock time, while idleFor advances the looper's own clock by
            // 100 ms a round; the 20 ms sleep gives background threads real time to finish.
            val end = System.currentTimeMillis() + seconds * 1000
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                if (done()) return true
                Thread.sleep(20)
            }
            // One last check after the deadline, so a condition that became true during the final
            // sleep still counts.
            return done()
        }

        /** Runs the main looper until the app has sent the backend no request for a second: what a step set off is loaded. */
        fun settle() {
            val end = System.currentTimeMillis() + 30_000
            do {
                // Each round pumps the looper for a second; if no request reached the backend
                // during it, the counts match and the loop ends, and constant traffic ends it
                // after 30 s.
                val count = Backend.requestCount
                waitUntil(1) { false }
            } while (count != Backend.requestCount && System.currentTimeMillis() < end)
        }

        /**
         * Only the most recently created dialog, and null once that one is dismissed, even if an
         * older dialog is still showing.
         */
        fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

        /** The shown dialog holding view [id], wherever it stands: the home's personalisation tip may open after it. */
        fun dialogWith(id: Int): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }

        /** The shown dialog of type [T], wherever it stands. */
        inline fun <reified T : Dialog> shownDialog(): T? = ShadowDialog.getShownDialogs().lastOrNull { it is T && it.isShowing } as T?

        /** The texts of the shown views, depth first. */
        fun texts(view: View?): List<String> = when {
            // Hidden views contribute nothing, including their subtrees, and blank texts are
            // dropped.
            view == null || !view.isShown -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        fun screen(activity: Activity): List<String> =
            texts(activity.window.decorView) + texts(latestDialog()?.window?.decorView)

        /** The windows on screen, the top one first: the shown popups and dialogs, then the activity's. */
        fun windows(activity: Activity): List<View> {
            val global = Class.forName("android.view.WindowManagerGlobal")
            val roots = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<*>
            // Roots are kept in the order they were added, so reversing puts the newest window
            // first; the activity's decor view is appended and distinct drops its second copy.
            return (roots.filterIsInstance<View>().filter { it.isShown }.reversed() + activity.window.decorView).distinct()
        }

        /** The texts on screen, the top window's first. */
        fun shown(activity: Activity) = windows(activity).flatMap { texts(it) }

        /** [view] and all the views under it, depth first. */
        fun all(view: View): List<View> =
            listOf(view) + (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } }.orEmpty()

        /** The shown views, the top window's first. */
        fun views(activity: Activity) = windows(activity).flatMap(::all).filter { it.isShown }

        /** The shown view [id] in the top window that has one. */
        fun byId(activity: Activity, id: Int) = views(activity).firstOrNull { it.id == id }

        /** The shown view reading [text] (and [id], unless 0) in the top window that has one; the lists on screen scroll to find it. */
        fun view(activity: Activity, text: String, id: Int = 0): View {
            // Checked again after each scroll below, because scrolling binds new rows.
            val found = { views(activity).firstOrNull { it is TextView && it.text.toString() == text && (id == 0 || it.id == id) } }
            found()?.let { return it }
            // When the text isn't on screen, each list is scrolled one position at a time with up
            // to a second's wait after each, so a long list costs up to a second per row.
            views(activity).filterIsInstance<RecyclerView>().forEach { list ->
                for (i in 0 until (list.adapter?.itemCount ?: 0)) {
                    list.scrollToPosition(i)
                    if (waitUntil(1) { found() != null }) return found()!!
                }
            }
            // The message lists the texts on screen so a failure shows what was there instead.
            throw AssertionError("no '$text' in ${shown(activity)}")
        }

        /** Taps what [find] gives (or the row holding it) a moment after the last tap: the app drops a tap within 0.5 s. */
        fun tap(find: () -> View?) {
            // Advances the looper 600 ms first so this tap falls outside the app's 0.5 s drop
            // window after the previous one.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            var view = checkNotNull(find())
            // Climbs to the nearest ancestor with a click listener, so tapping a row's label taps
            // the row.
            while (!view.hasOnClickListeners()) view = view.parent as View
            view.performClick()
        }

        fun click(activity: Activity, text: String, id: Int = 0) = tap { view(activity, text, id) }

        /** The texts of the app's toasts, the latest last. */
        fun toasts() = shadowOf(RuntimeEnvironment.getApplication()).shownToasts
            .map { it.view?.findViewById<TextView>(cn.dorretix.android.arch.ui.R.id.tv_toast)?.text.toString() }

        fun toast() = toasts().lastOrNull()

        /** The seed users have accepted the current agreements (else a logged-in start first asks to, over the screens). */
        fun agreed() {
            // Maps each agreement key to its latest version, then gives every seed user its own
            // copy, so a change to one user's map leaves the others alone.
            val latest = Backend.state.list("agreements").associate { it["userProtocolKey"].toString() to it["latestVersion"] }
            Backend.state.list("users").forEach { it["_agreements"] = latest.toMutableMap() }
        }

        /** Types back the code the captcha stand-in shows and confirms it. */
        fun passCaptcha() {
            // The captcha is taken to be the most recent AlertDialog still showing.
            val captcha = { ShadowDialog.getShownDialogs().lastOrNull { it is AlertDialog && it.isShowing } as AlertDialog? }
            check(waitUntil { captcha() != null }) { "captcha" }
            val dialog = captcha()!!
            // The dialog shows the expected code as its message, so copying it into the first
            // EditText answers it.
            all(dialog.window!!.decorView).filterIsInstance<EditText>().first().setText(dialog.findViewById<TextView>(android.R.id.message).text)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }

        /** Runs the loaded page's script in Rhino, with the app's bridge as "android" and a bare DOM, then [js]. */
        fun runPage(web: WebView, js: String): String {
            val page = shadowOf(web).lastLoadedUrl
            // The page's HTML is fetched again over OkHttp, because the shadow WebView keeps only
            // the loaded URL.
            val html = OkHttpClient().newCall(Request.Builder().url(page).build()).execute().body!!.string()
            val cx = Context.enter()
            try {
                // With primitive wrapping off, strings and numbers returned from the bridge behave
                // as JS primitives rather than wrapped Java objects.
                cx.wrapFactory.isJavaPrimitiveWrap = false
                val scope = cx.initStandardObjects()
                ScriptableObject.putProperty(scope, "android", Context.javaToJS(shadowOf(web).getJavascriptInterface("android"), scope))
                ScriptableObject.putProperty(scope, "http", Context.javaToJS(Http(page.substringBefore("/index.html")), scope))
                // The shim supplies only what the page script uses: window, a location carrying
                // the page's hash, an XMLHttpRequest that answers synchronously through Http, and
                // a document whose elements are plain objects created on first lookup.
                cx.evaluateString(scope, """
                    var window = this; var location = {hash: '#${page.substringAfter('#')}', href: '$page'};
                    function XMLHttpRequest() { this.h = {}; }
                    XMLHttpRequest.prototype.open = function (m, u) { this.m = m; this.u = u; };
                    XMLHttpRequest.prototype.setRequestHeader = function (k, v) { this.h[k] = v; };
                    XMLHttpRequest.prototype.send = function (b) { this.responseText = String(http.call(this.m, this.u, this.h['x-stream-id'], b)); };
                    function El() { this.style = {}; this.children = []; }
                    El.prototype.appendChild = function (c) { this.children.push(c); };
                    var els = {};
                    var document = {body: new El(), createElement: function () { return new El(); },
                        getElementById: function (id) { return els[id] || (els[id] = new El()); }};
                """.trimIndent(), "shim", 1, null)
                // Only the first inline script block of the page is run.
                cx.evaluateString(scope, html.substringAfter("<script>").substringBefore("</script>"), "page", 1, null)
                return Context.toString(cx.evaluateString(scope, js, "test", 1, null))
            } finally {
                // Releases the Rhino context entered on this thread, even when a script throws.
                Context.exit()
            }
        }

        /**
         * Controllers of the main screens started during the current test, closed and cleared by
         * closeStarted.
         */
        private val started = mutableListOf<ActivityController<*>>()

        /** The main screen, started past the first-start consent, once its tabs show; closed after the test. */
        fun startMain(): MainActivity {
            UserCertCask.appFirstAgreePrivacy = true
            // The controller is recorded before the tabs are awaited, so closeStarted still closes
            // it if that check fails.
            return Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }.get()
                .also { main -> check(waitUntil { main.findViewById<View>(R.id.tab_mine) != null }) { "tabs" } }
        }

        /** The main screen of the logged-in user [phone], past the mine tab's guide. */
        fun startLoggedIn(phone: String = "13800000001"): MainActivity {
            // Marks the mine tab's guide as already seen.
            GuideCask.guideMine = true
            login(phone)
            return startMain()
        }

        /** The user leaves the main screen for another app and comes back to it. */
        fun leaveAndComeBack() {
            // Acts on the most recently started main screen; going through stop and restart makes
            // the screen's start and resume callbacks run again.
            started.last().pause().stop().restart().start().resume()
        }

        /** The scene on top of the activity's navigation (for a scene dialog, the scene under it). */
        fun current(activity: Activity): BaseScene {
            val delegate = BaseActivity::class.java.getDeclaredMethod("getSceneDelegate")
                .apply { isAccessible = true }.invoke(activity) as SceneDelegate
            // A scene dialog resolves to the scene hosting it, so callers see the page under the
            // dialog.
            return delegate.navigationScene!!.currentScene.let { if (it is SceneDialog) it.hostScene!! else it as BaseScene }
        }

        /** Opens a mainto://app/ link from the scene on top, as the program's own links do. */
        fun route(activity: Activity, uri: String) = current(activity).route(uri)

        /** 标准证件照 (product 101, one person) in seed user 10001's cart in Hangzhou. */
        fun idPhotoInCart() {
            // Adds the row straight to the backend's cart list, so the app sees it the next time
            // it loads the cart.
            Backend.state.list("cartItems").add(mutableMapOf("shopCartId" to "sc1", "isEntity" to false, "module" to "blue", "num" to 1,
                "peopleNum" to 1, "productId" to 101, "categoryId" to 101, "services" to emptyList<Any>(), "jxjyNum" to emptyList<Any>(),
                "packageId" to 0, "subPackageId" to 0, "userId" to 10001, "cityId" to 1))
        }

        /** Hangzhou chosen as the city. */
        fun hangzhouChosen() = GlobalScope.launch { with(CityStore) { CityStore.SINGLETON.mutation.selectCity(City(1, "杭州市")) } }

        /** The products tab's cart with 标准证件照, its blue products bought: the store and time page. */
        fun buyTheCart(main: Activity) {
            route(main, "mainto://app/main_all_products")
            // The cart dialog shows the cart that the app holds when it opens: the cart is held once its prices are worked out.
            waitUntil { byId(main, R.id.ib_cart_float) != null && CartStore.SINGLETON.state.cartInfo.cartProds().isNotEmpty() }
            byId(main, R.id.ib_cart_float)!!.performClick()
            // The cart dialog is open once its selected-info line names the product.
            assertTrue(shown(main).toString(), waitUntil { views(main).any { it is TextView && it.id == R.id.tvSelectedInfo && it.text == "标准证件照" } })
            byId(main, R.id.cbBlueSelectAll)!!.performClick()
            byId(main, R.id.btnBuy)!!.performClick()
            assertTrue(shown(main).toString(), waitUntil { current(main) is SelectShopTimeScene && "西湖店" in shown(main) })
        }

        /** The [day]'s [time] picked on the store and time page (tomorrow's by default). */
        fun pickSlot(main: Activity, time: String, day: LocalDate = LocalDate.now().plusDays(1)) {
            // The day cell is found by its number together with the tvDayOfMonth id, so another
            // text showing the same number is not clicked.
            click(main, day.dayOfMonth.toString(), R.id.tvDayOfMonth)
            // The condition never holds, so this always runs the looper for 2 s while the chosen
            // day's slots load.
            waitUntil(2) { false }
            click(main, time)
        }

        /** Tomorrow's [time] picked and the refund rules accepted where the page shows them: the order form. */
        fun toOrderForm(main: Activity, time: String) {
            pickSlot(main, time)
            click(main, "Confirm")
            // The page warns of the refund rules for a slot within 24 hours of the server's clock, read at UTC+8.
            if (LocalDate.now().plusDays(1).atTime(LocalTime.parse(time)).isBefore(LocalDateTime.now(ZoneOffset.ofHours(8)).plusHours(24))) {
                assertTrue(waitUntil { "Refund rules" in shown(main) })
                click(main, "Confirm")
            }
            assertTrue(waitUntil { current(main) is SubmitOrderScene })
            // The form's submit stays disabled while the prices are worked out.
            settle()
        }

        /** Logs in through the app's own password login (seed user 13800000001 by default). */
        fun login(phone: String = "13800000001", password: String = "abc12345") {
            var done = false
            // Calls the user store's password login off the main thread; done turns true once the
            // action returns, and the check also needs UserCask to report a login, failing with
            // "login" after 30 s.
            GlobalScope.launch { with(UserStore) { UserStore.SINGLETON.action.pbcLoginByPassword(phone, password) }; done = true }
            check(waitUntil { done && UserCask.isLogin }) { "login" }
        }
    }

    /** The page's own requests, from Rhino's XMLHttpRequest shim, over OkHttp with the page's origin. */
    class Http(private val origin: String) {
        /**
         * Forwards the page's x-stream-id header, or an empty one when the script set none; a
         * request without a body gets a null body, as OkHttp needs for GET.
         */
        fun call(method: String, path: String, token: String?, body: String?): String =
            OkHttpClient().newCall(Request.Builder().url(origin + path).header("x-stream-id", token ?: "")
                .method(method, body?.toRequestBody()).build()).execute().body!!.string()
    }

    /** Each test starts with the backend at its seed and the app logged out. */
    @Before
    fun resetBackend() {
        // Restores the backend's seed and clears the stored user and token, so no test starts
        // logged in.
        Backend.reset()
        UserCask.clear()
        UserCertCask.token = ""
    }

    /** A main screen left open would go on hearing the app's events in the next test. */
    @After
    fun closeStarted() {
        // runCatching keeps one controller that fails to close from stopping the rest.
        started.forEach { runCatching { it.pause().stop().destroy() } }
        started.clear()
    }
}
