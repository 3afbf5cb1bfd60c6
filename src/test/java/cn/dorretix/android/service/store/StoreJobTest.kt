package cn.dorretix.android.service.store

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.android.base.cask.UserCertCask
import cn.dorretix.android.bu.store.cask.LocationCask
import cn.dorretix.android.bu.store.state.CityState
import cn.dorretix.android.bu.store.state.CityStore
import cn.dorretix.android.bu.store.state.ShopState
import cn.dorretix.android.bu.store.state.ShopStore
import cn.dorretix.android.module.home.scene.ShootingRemindScene
import cn.dorretix.android.service.map.scene.StoreMapScene
import cn.dorretix.android.service.store.scene.ShopListPagerOfCityScene
import cn.dorretix.android.service.store.scene.ShopProductScene
import cn.dorretix.maintoapp.AppTest
import cn.dorretix.maintoapp.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import cn.dorretix.android.module.home.R as HomeR
import cn.dorretix.android.service.map.R as MapR

/** Job 7: choose a city and a store, the store's products and detail, the store on a map. */
class StoreJobTest : AppTest() {
    private lateinit var app: ActivityController<MainActivity>

    /** The main screen as startMain gives it, closed after the test so that its scenes stop listening to the stores. */
    private fun start(): MainActivity {
        UserCertCask.appFirstAgreePrivacy = true
        app = Robolectric.buildActivity(MainActivity::class.java).setup()
        return app.get()
    }

    @After
    fun close() {
        if (::app.isInitialized) app.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The windows on screen: the shown dialogs, the latest first, then the activity. */
    private fun windows(activity: Activity) = ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed()
        .map { it.window!!.decorView } + activity.window.decorView

    private fun seen(activity: Activity) = windows(activity).flatMap { texts(it) }

    private fun all(view: View): List<View> =
        listOf(view) + (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } }.orEmpty()

    private fun find(root: View, test: (View) -> Boolean) = all(root).firstOrNull { it.isShown && test(it) }

    private fun <T : View> byId(activity: Activity, id: Int) =
        @Suppress("UNCHECKED_CAST") (windows(activity).firstNotNullOfOrNull { find(it) { v -> v.id == id } } as T?)

    /** Taps what [find] gives (or the row holding it) a moment after the last tap: the app drops a tap within 0.5 s. */
    private fun tap(find: () -> View?) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        var view = checkNotNull(find())
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    private fun click(activity: Activity, text: String) = tap {
        windows(activity).firstNotNullOfOrNull { find(it) { v -> v is TextView && v.text.toString() == text } }
            ?: throw AssertionError("no '$text' in ${seen(activity)}")
    }

    /** No city chosen or located, no store list seen yet; the user is at [location] (null: not known). */
    private fun userAt(location: Pair<Double, Double>?) {
        LocationCask.userSelectedCity = null
        LocationCask.userLocationCity = null
        LocationCask.userLocation = location
        CityStore.SINGLETON.tryCommit { mutate(CityState(state.cities, null, location, null)) }
        ShopStore.SINGLETON.tryCommit { mutate(ShopState()) }
        check(waitUntil {
            CityStore.SINGLETON.state.run { selectedCity == null && userLocation == location } &&
                ShopStore.SINGLETON.state.shopBrandType.isEmpty()
        })
    }

    /** The home's store entry: with no city chosen it asks for one first. */
    private fun openStoreList(activity: Activity, city: String) {
        assertTrue(waitUntil { activity.findViewById<View>(HomeR.id.nearbyShop) != null })
        tap { activity.findViewById(HomeR.id.nearbyShop) }
        assertTrue(waitUntil { city in seen(activity) })
        click(activity, city)
    }

    @Test
    fun job7_choosingACityListsItsStoresNearestFirstAndAStoreShowsItsProductsAndDetail() {
        userAt(30.27 to 120.14)
        val main = start()
        openStoreList(main, "上海")
        assertTrue(seen(main).toString(), waitUntil { current(main) is ShopListPagerOfCityScene && "静安店" in seen(main) })
        assertTrue("Current city: 上海" in seen(main))

        click(main, "Change city")
        assertTrue(waitUntil { "杭州" in seen(main) })
        click(main, "杭州")
        assertTrue(seen(main).toString(), waitUntil { "湖滨旗舰店" in seen(main) })
        val stores = seen(main).filter { it in listOf("西湖店", "湖滨旗舰店", "静安店") || it.endsWith("km") }
        assertEquals(listOf("西湖店", "0.7km", "湖滨旗舰店", "2.8km"), stores)
        assertEquals(1L, LocationCask.userSelectedCity?.cityId)

        click(main, "西湖店")
        assertTrue(seen(main).toString(), waitUntil { current(main) is ShopProductScene && "¥199.0/set" in seen(main) })
        route(main, "mainto://app/shop_detail?id=502")
        assertTrue(seen(main).toString(), waitUntil {
            "杭州市上城区湖滨路2号" in seen(main) && "Opening hours: 10:00-20:00" in seen(main)
        })
    }

    @Test
    fun withoutALocationTheStoresGoByTheirWeightAndShowNoDistance() {
        userAt(null)
        val main = start()
        openStoreList(main, "杭州")
        assertTrue(seen(main).toString(), waitUntil { "西湖店" in seen(main) })
        val shown = seen(main)
        assertTrue(shown.toString(), shown.indexOf("湖滨旗舰店") in 0 until shown.indexOf("西湖店"))
        assertFalse(shown.any { it.endsWith("km") })
    }

    @Test
    fun theStoreOfABookingOpensOnAMapThatOffersTheInstalledMapApp() {
        userAt(null)
        login()
        val main = start()
        route(main, "mainto://app/shooting_remind?order_no=S2025030100001")
        assertTrue(waitUntil { current(main) is ShootingRemindScene && "2030-06-01 10:00" in seen(main) })
        tap { byId(main, HomeR.id.llShowAddress) }
        byId<RecyclerView>(main, HomeR.id.recycler)!!.scrollToPosition(1)
        assertTrue(waitUntil { byId<View>(main, HomeR.id.mapClickView) != null })
        tap { byId(main, HomeR.id.mapClickView) }
        assertTrue(waitUntil { current(main) is StoreMapScene })
        assertTrue(seen(main).toString(), seen(main).containsAll(listOf("西湖店", "杭州市西湖区文三路1号")))

        shadowOf(main.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.autonavi.minimap"
            applicationInfo = ApplicationInfo().apply { packageName = "com.autonavi.minimap" }
        })
        tap { byId(main, MapR.id.ivStoreNav) }
        assertTrue(seen(main).toString(), waitUntil { "Amap" in seen(main) })
    }
}
