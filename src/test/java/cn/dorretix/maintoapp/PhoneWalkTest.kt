/*
 * Drives the app under Robolectric through one long test and gathers the layout faults it meets
 * instead of throwing them, so one run reports every screen; only a refused tap, a missing view or
 * a failed wait stops it early. look adds to the shared faults list, while touch throws on the
 * same checks before it taps. Both rely on fault and target, which walk the view tree from a
 * window's root to rebuild where a touch would land. closeGuides runs after a screen change and
 * before look, since look and touch both read the first of windows(activity).
 */
package cn.dorretix.maintoapp

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.Backend
import cn.dorretix.android.base.cask.UserCertCask
import cn.dorretix.android.bu.user.cask.UserCask
import cn.dorretix.android.module.login.activity.SplashActivity
import cn.dorretix.android.module.login.scene.PwdLoginScene
import cn.dorretix.android.module.login.scene.StartLoginScene
import cn.dorretix.android.module.product.scene.ProductDetailScene
import cn.dorretix.android.module.product.scene.SearchScene
import cn.dorretix.android.service.store.scene.SelectCityScene
import cn.dorretix.android.module.login.scene.VerifyCodeScene
import cn.dorretix.maintoapp.activity.MainActivity
import cn.dorretix.maintoapp.scene.MainScene
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import cn.dorretix.android.module.home.R as HomeR
import cn.dorretix.android.module.login.R as LoginR
import cn.dorretix.android.module.mine.R as MineR
import cn.dorretix.android.module.product.R as ProductR
import cn.dorretix.android.service.agreement.R as AgreementR

/**
 * The app on a phone of 360 by 740 dp, walked by touch from the start: the consent, the tabs, the city, a search and a
 * product, the sign-in, the mine tab and its medal. On each screen every control shown in the top window is checked: it
 * is not 0 px and, unless a list or a scroll view moves it into view, lies on the screen where a touch at its centre
 * reaches it; each step is a touch at a control's centre, in the top window.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class PhoneWalkTest : AppTest() {

    /**
     * One line per fault, as "screen: class id texts reason"; it is asserted empty only at the
     * very end.
     */
    private val faults = mutableListOf<String>()

    /**
     * Walks parent links up from view; the walk ends where a parent is not a View (the
     * ViewRootImpl above a decor view), because the cast gives null there.
     */
    private fun contains(outer: View, view: View?): Boolean = view != null && (view === outer || contains(outer, view.parent as? View))

    /**
     * Only ancestors count, not the view itself; ViewPager2 is matched by its simple class name
     * alone.
     */
    private fun inScroller(view: View): Boolean = generateSequence(view.parent as? View) { it.parent as? View }.any {
        it is ScrollView || it is NestedScrollView || it is HorizontalScrollView || it is RecyclerView || it is AbsListView ||
            it is ViewPager || it.javaClass.simpleName == "ViewPager2"
    }

    /** The view that takes a touch at (x, y) of its window, as ViewGroup hands it on: the child drawn last first. */
    private fun target(view: View, x: Int, y: Int): View? {
        // Window coordinates, the same frame that centre uses, so x and y must come from
        // getLocationInWindow too.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // Right and bottom edges are exclusive: a 100 px wide view at x 0 holds x 0 to 99. A view
        // that misses the point has none of its children searched.
        if (view.visibility != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.width || y >= at[1] + view.height) return null
        // Children are tried from the highest z down, and among equal z from the last added; the
        // first child whose subtree yields a view wins.
        if (view is ViewGroup) {
            (0 until view.childCount).map { view.getChildAt(it) }.withIndex().sortedWith(compareBy({ it.value.z }, { it.index }))
                .reversed().firstNotNullOfOrNull { target(it.value, x, y) }?.let { return it }
        }
        // If no child takes the touch, the view keeps it only when it is clickable or
        // long-clickable; null lets the parent try its next child and then itself.
        return view.takeIf { it.isClickable || it.isLongClickable }
    }

    /**
     * Integer division rounds down: a view at (10, 20) of 101 by 40 px gives (60, 40).
     */
    private fun centre(view: View) = IntArray(2).also { view.getLocationInWindow(it) }.let { it[0] + view.width / 2 to it[1] + view.height / 2 }

    /** What keeps a finger from [view]: 0 px, off the screen, or another view taking its touch (a list or a scroll view moves its own). */
    private fun fault(view: View): String? {
        val seen = Rect()
        val (x, y) = centre(view)
        // The search starts at the whole window's root, so views of every branch can be found
        // covering this one.
        val taker = target(view.rootView, x, y)
        // The order matters: a 0 px view is reported even inside a list, and a view in a scroll
        // container is never reported off the screen or covered.
        return when {
            view.width == 0 || view.height == 0 -> "0 px"
            inScroller(view) -> null
            // False means no part is visible; a smaller rect means clipping, e.g. a 200 px tall
            // button with only 150 px shown counts as off the screen.
            !view.getGlobalVisibleRect(seen) || seen.width() < view.width || seen.height() < view.height -> "off the screen"
            taker == null -> "out of a touch's reach"
            // The view itself, a clickable descendant of it or a clickable ancestor of it taking
            // the tap is accepted; any other view is covering it.
            !contains(view, taker) && !contains(taker, view) -> "under ${taker.javaClass.simpleName} ${name(taker)}"
            else -> null
        }
    }

    /** Taps the guides away that the app lays over a screen the first time it shows: a tap anywhere closes each. */
    private fun closeGuides(activity: Activity) {
        settle()
        // Each pass closes one popup, so guides stacked one over another are tapped away in turn.
        while (windows(activity).first().javaClass.simpleName == "PopupDecorView") {
            // first throws NoSuchElementException when the popup holds no view with a click
            // listener, which fails the test here.
            touch(activity) { all(windows(activity).first()).first { it.hasOnClickListeners() } }
            settle()
        }
    }

    /**
     * An id created at run time that is not among the resources makes getResourceEntryName throw.
     */
    private fun name(view: View?) = view?.takeIf { it.id != View.NO_ID }?.let { it.resources.getResourceEntryName(it.id) }.orEmpty()

    /** Notes the faults of the controls shown in the top window. */
    private fun look(activity: Activity, where: String) {
        settle()
        // Only shown views with a click listener are checked, so plain containers and hidden views
        // add no faults.
        all(windows(activity).first()).filter { it.isShown && it.hasOnClickListeners() }.forEach { view ->
            fault(view)?.let { faults += "$where: ${view.javaClass.simpleName} ${name(view)} ${texts(view)} $it" }
        }
    }

    /** A finger's tap at the centre of [view], which must reach it: it is in the top window, on the screen and not under another view. */
    private fun touch(activity: Activity, find: () -> View?) {
        // Advances the main looper's clock by 600 ms before find runs, so tasks the last step
        // posted with shorter delays have already run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // A null from find fails the walk here with IllegalStateException.
        val view = checkNotNull(find())
        // A view outside this window is refused before its own faults are looked at; any fault
        // throws at once, unlike look, which only records it.
        val top = windows(activity).first()
        (if (view.rootView !== top) "under the window of ${texts(top)}" else fault(view))?.let { throw AssertionError("${name(view)} ${texts(view)}: $it") }
        val (x, y) = centre(view)
        val time = SystemClock.uptimeMillis()
        // The events share the down time. Each event time is time + 50 × action, so with
        // ACTION_DOWN 0 and ACTION_UP 1, the up comes 50 ms after the down.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            MotionEvent.obtain(time, time + 50L * action, action, x.toFloat(), y.toFloat(), 0).also { view.rootView.dispatchTouchEvent(it) }.recycle()
        }
        // A further 100 ms lets the click that the view posts on the up event run before the next
        // step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun everyControlOnTheWayInIsReachedByTouch() {
        // Set before the splash activity is built; the next wait needs a dialog from that
        // first-run screen.
        UserCertCask.appFirstAgreePrivacy = false
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertTrue(waitUntil { latestDialog() != null })
        look(splash.get(), "consent")
        touch(splash.get()) { latestDialog()!!.findViewById(AgreementR.id.btnConfirm) }
        // Robolectric records a started activity without launching it, so the test takes the
        // intent, tears the splash down and builds MainActivity from that intent itself.
        assertTrue(waitUntil { shadowOf(splash.get()).peekNextStartedActivity() != null })
        val intent = shadowOf(splash.get()).nextStartedActivity
        splash.pause().stop().destroy()
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        assertTrue(waitUntil { main.findViewById<View>(R.id.tab_mine) != null })
        closeGuides(main)
        look(main, "home tip")
        // The tip dialog is checked by look above first, then closed, and only then is the home
        // screen checked.
        touch(main) { latestDialog()!!.findViewById(HomeR.id.btnKnown) }
        closeGuides(main)
        look(main, "home")

        touch(main) { main.findViewById(R.id.tab_products) }
        closeGuides(main)
        look(main, "products")
        touch(main) { byId(main, ProductR.id.tvDefaultSearchWorld) }
        // The search asks for a city first.
        assertTrue(waitUntil { current(main) is SelectCityScene })
        look(main, "city")
        touch(main) { view(main, "杭州") }
        // On failure, the message names the scene that is showing instead.
        assertTrue("${current(main)}", waitUntil { current(main) is SearchScene })
        look(main, "search")
        (byId(main, ProductR.id.etSearch) as EditText).setText("职业")
        // The word is set directly on the field, not typed, so the keyboard is never involved.
        touch(main) { byId(main, ProductR.id.btnSearch) }
        look(main, "search results")
        touch(main) { view(main, "职业照", ProductR.id.tvCategory) }
        assertTrue(waitUntil { current(main) is ProductDetailScene })
        closeGuides(main)
        look(main, "product")
        // The back key: to the search, then to the tabs.
        repeat(2) { main.onBackPressed(); settle() }
        assertTrue(waitUntil { current(main) is MainScene })

        touch(main) { main.findViewById(R.id.tab_orders) }
        assertTrue(waitUntil { current(main) is StartLoginScene })
        look(main, "sign-in")
        // The password sign-in is only visited and left again through the up button; the sign-in
        // itself goes by code.
        touch(main) { byId(main, LoginR.id.btnPwdLogin) }
        assertTrue(waitUntil { current(main) is PwdLoginScene })
        look(main, "password sign-in")
        touch(main) { byId(main, R.id.ibHomeUp) }
        assertTrue(waitUntil { current(main) is StartLoginScene })
        (byId(main, LoginR.id.etPhone) as EditText).setText("13800000001")
        touch(main) { byId(main, LoginR.id.cbAgreePrivacy) }
        touch(main) { byId(main, LoginR.id.ibLogin) }
        passCaptcha()
        assertTrue(waitUntil { current(main) is VerifyCodeScene })
        look(main, "code")
        val boxes = main.findViewById<ViewGroup>(LoginR.id.codes)
        // Each digit goes to the EditText holding focus inside codes, so the walk relies on the
        // boxes passing focus on after every digit.
        Backend.state.smsCodes.getValue("13800000001").forEach { digit ->
            assertTrue(waitUntil { boxes.findFocus() is EditText })
            (boxes.findFocus() as EditText).setText(digit.toString())
        }
        assertTrue(waitUntil { current(main) is MainScene && UserCask.isLogin })

        touch(main) { main.findViewById(R.id.tab_mine) }
        closeGuides(main)
        // Medal dialogs may follow one another; each is checked and closed until none holding
        // btnDetail is left.
        while (dialogWith(MineR.id.btnDetail) != null) {
            look(main, "medal")
            touch(main) { dialogWith(MineR.id.btnDetail)!!.findViewById(MineR.id.ibClose) }
        }
        look(main, "mine")
        touch(main) { main.findViewById(R.id.tab_orders) }
        closeGuides(main)
        look(main, "orders")
        // The message lists every recorded fault, one per line.
        assertTrue(faults.joinToString("\n"), faults.isEmpty())
    }
}
