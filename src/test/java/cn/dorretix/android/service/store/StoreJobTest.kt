/*
 * Exercises store choice from the home screen: picking a city, how its store list is ordered and
 * labelled, a store's products and detail, and a booking's store on a map with a navigation-app
 * choice. Each test first clears the location cask and the city and shop stores through userAt,
 * then starts the main screen. What the list shows therefore depends only on the location passed
 * there. Store order is read off the flattened screen texts, where each store name is followed by
 * its distance label when a location is known.
 */
package cn.dorretix.android.service.store

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import androidx.recyclerview.widget.RecyclerView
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import cn.dorretix.android.module.home.R as HomeR
import cn.dorretix.android.service.map.R as MapR

/** Choose a city and a store, the store's products and detail, the store on a map. */
class StoreJobTest : AppTest() {
    /** No city chosen or located, no store list seen yet; the user is at [location] (null: not known). */
    private fun userAt(location: Pair<Double, Double>?) {
        // The cask fields and both stores are reset together so the main screen cannot start with
        // an earlier test's city or store list.
        LocationCask.userSelectedCity = null
        LocationCask.userLocationCity = null
        LocationCask.userLocation = location
        // Keeps the loaded cities and puts [location] in the state, leaving the other fields null;
        // the check below confirms that selectedCity is null and userLocation matches.
        CityStore.SINGLETON.tryCommit { mutate(CityState(state.cities, null, location, null)) }
        ShopStore.SINGLETON.tryCommit { mutate(ShopState()) }
        // The commits land asynchronously, so this waits until both stores show them; check throws
        // IllegalStateException if they don't within 30 s.
        check(waitUntil {
            CityStore.SINGLETON.state.run { selectedCity == null && userLocation == location } &&
                ShopStore.SINGLETON.state.shopBrandType.isEmpty()
        })
    }

    /** The home's store entry: with no city chosen it asks for one first. */
    private fun openStoreList(activity: Activity, city: String) {
        // The home's store entry appears only once the home has loaded, so it is awaited before
        // the tap.
        assertTrue(waitUntil { activity.findViewById<View>(HomeR.id.nearbyShop) != null })
        tap { activity.findViewById(HomeR.id.nearbyShop) }
        assertTrue(waitUntil { city in shown(activity) })
        click(activity, city)
    }

    @Test
    fun choosingACityListsItsStoresNearestFirstAndAStoreShowsItsProductsAndDetail() {
        userAt(30.27 to 120.14)
        val main = startMain()
        openStoreList(main, "上海")
        // The first city is only a way in; the list must show that city's store before the change
        // below.
        assertTrue(shown(main).toString(), waitUntil { current(main) is ShopListPagerOfCityScene && "静安店" in shown(main) })
        assertTrue("Current city: 上海" in shown(main))

        click(main, "Change city")
        assertTrue(waitUntil { "杭州" in shown(main) })
        click(main, "杭州")
        assertTrue(shown(main).toString(), waitUntil { "湖滨旗舰店" in shown(main) })
        // Keeps only the three store names and the km labels in screen order, so each name is
        // followed by its distance: from 30.27, 120.14 the 0.7 km store comes before the 2.8 km
        // one, and the other city's store is absent.
        val stores = shown(main).filter { it in listOf("西湖店", "湖滨旗舰店", "静安店") || it.endsWith("km") }
        assertEquals(listOf("西湖店", "0.7km", "湖滨旗舰店", "2.8km"), stores)
        // The chosen city is persisted in the cask as id 1, the id the shared helpers also give
        // this city.
        assertEquals(1L, LocationCask.userSelectedCity?.cityId)

        click(main, "西湖店")
        assertTrue(shown(main).toString(), waitUntil { current(main) is ShopProductScene && "¥199.0/set" in shown(main) })
        // The detail page is reached by a route with the store's id rather than by a tap.
        route(main, "mainto://app/shop_detail?id=502")
        assertTrue(shown(main).toString(), waitUntil {
            "杭州市上城区湖滨路2号" in shown(main) && "Opening hours: 10:00-20:00" in shown(main)
        })
    }

    @Test
    fun withoutALocationTheStoresGoByTheirWeightAndShowNoDistance() {
        userAt(null)
        val main = startMain()
        openStoreList(main, "杭州")
        assertTrue(shown(main).toString(), waitUntil { "西湖店" in shown(main) })
        val shown = shown(main)
        // indexOf gives -1 for a missing name: a missing first store falls outside 0 until n, and
        // a missing second store makes the range 0 until -1 empty, so either absence fails the
        // assertion.
        assertTrue(shown.toString(), shown.indexOf("湖滨旗舰店") in 0 until shown.indexOf("西湖店"))
        assertFalse(shown.any { it.endsWith("km") })
    }

    @Test
    fun theStoreOfABookingOpensOnAMapThatOffersTheInstalledMapApp() {
        userAt(null)
        agreed()
        login()
        val main = startMain()
        route(main, "mainto://app/shooting_remind?order_no=S2025030100001")
        assertTrue(waitUntil { current(main) is ShootingRemindScene && "2030-06-01 10:00" in shown(main) })
        tap { byId(main, HomeR.id.llShowAddress) }
        (byId(main, HomeR.id.recycler) as RecyclerView).scrollToPosition(1)
        // The map's tap is wired once the store's location is on the map.
        assertTrue(waitUntil { byId(main, HomeR.id.mapClickView)?.hasOnClickListeners() == true })
        // Waits until the backend has had no request for a second, so loads the map sets off after
        // the listener appears don't overlap the tap.
        settle()
        tap { byId(main, HomeR.id.mapClickView) }
        assertTrue(waitUntil { current(main) is StoreMapScene })
        assertTrue(shown(main).toString(), shown(main).containsAll(listOf("西湖店", "杭州市西湖区文三路1号")))

        // Registering the package with Robolectric's package manager is what lets the navigation
        // button find the map app and list it by name.
        shadowOf(main.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.autonavi.minimap"
            applicationInfo = ApplicationInfo().apply { packageName = "com.autonavi.minimap" }
        })
        tap { byId(main, MapR.id.ivStoreNav) }
        assertTrue(shown(main).toString(), waitUntil { "Amap" in shown(main) })
    }
}
