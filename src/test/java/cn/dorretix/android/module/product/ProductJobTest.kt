/*
 * Covers the products tab and keyword search with its per-user history. It also covers how the
 * chosen city filters brands and products, the prices on product and package details, and
 * switching sub-packages, all against the in-memory Backend. cityChosen writes both LocationCask
 * and CityStore, so the app starts as if the city had been picked in an earlier session.
 * storesKnown can prime ShopStore with a city's shops before a detail link is routed. Screens are
 * checked by polling their visible text, and backend effects by reading Backend.state directly,
 * such as the searchHistory object keyed by user id.
 */
package cn.dorretix.android.module.product

import android.app.Activity
import android.widget.EditText
import backend.Backend
import cn.dorretix.android.bu.store.cask.LocationCask
import cn.dorretix.android.bu.store.model.City
import cn.dorretix.android.bu.store.state.CityState
import cn.dorretix.android.bu.store.state.CityStore
import cn.dorretix.android.bu.store.state.ShopStore
import cn.dorretix.android.module.product.scene.ProductDetailScene
import cn.dorretix.android.service.store.scene.CanShootCityScene
import cn.dorretix.maintoapp.AppTest
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import cn.dorretix.maintoapp.R as AppR

/** Browsing and searching the products, product and package details, and the rules they rest on. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProductJobTest : AppTest() {
    /**
     * City id 1 is the id that storesKnown(1L) asks shops for.
     */
    private val hangzhou = City(1, "杭州市", "hangzhou", true)

    /** The logged-in seed user's main screen, past the home's agreement update. */
    private fun startLoggedIn(): Activity {
        login()
        val main = startMain()
        // The agreement prompt may not appear, so its wait is short and Agree is clicked only if
        // shown; check then fails the setup if the prompt stays.
        if (waitUntil(10) { "Agree" in shown(main) }) click(main, "Agree")
        check(waitUntil { "Agree" !in shown(main) })
        return main
    }

    /** The city the user chose in an earlier session ([city] null: none), as the app keeps it; no location known. */
    private fun cityChosen(city: City?) {
        // The location fields are cleared so that no located city competes with the chosen one.
        LocationCask.userSelectedCity = city
        LocationCask.userLocationCity = null
        LocationCask.userLocation = null
        // Keeps the known cities, passes null for the two middle fields and the chosen city last.
        CityStore.SINGLETON.tryCommit { mutate(CityState(state.cities, null, null, city)) }
        // Waits until the store reflects the commit before the app is started.
        check(waitUntil { CityStore.SINGLETON.state.run { userSelectedCity == city && userLocation == null } })
    }

    /** The city's stores are known, as once a page has listed them (a detail asks for them beside its own request). */
    private fun storesKnown(cityId: Long) {
        // Starts the store's fetch in a coroutine without waiting for it; the check below is what
        // orders it before the caller routes anywhere.
        GlobalScope.launch { with(ShopStore) { ShopStore.SINGLETON.action.getCityShops(cityId) } }
        // Every shop must belong to cityId, so a list left from another city does not count.
        check(waitUntil { ShopStore.SINGLETON.state.cityShops.run { isNotEmpty() && all { it.storeCityId == cityId } } })
    }

    @Suppress("UNCHECKED_CAST")
    private fun history(userId: String) = (Backend.state.obj("searchHistory")[userId] as List<Map<*, *>>?)?.map { it["content"] }

    @Test
    fun productsTabListsTheBrandsCategoriesAndSearchFindsProductsByKeyword() {
        cityChosen(hangzhou)
        val main = startLoggedIn()
        tap { main.findViewById(AppR.id.tab_products) }
        assertTrue(shown(main).toString(), waitUntil { shown(main).containsAll(listOf("蓝标影棚", "金标影棚", "标准证件照", "高级形象照")) })
        click(main, "职业照")
        assertTrue(shown(main).toString(), waitUntil { "职业照套餐" in shown(main) })

        tap { byId(main, R.id.tvDefaultSearchWorld) }
        // Tapping the default word opens the search page with that word as the hint, not as typed
        // text.
        assertTrue(waitUntil { (byId(main, R.id.etSearch) as EditText?)?.hint == "证件照" })
        (byId(main, R.id.etSearch) as EditText).setText("职业")
        tap { byId(main, R.id.btnSearch) }
        assertTrue(shown(main).toString(), waitUntil { "职业妆造" in shown(main) })
        // The keyword search leaves out products that do not match it.
        assertFalse("标准证件照" in shown(main))
        // The search is saved once to user 10001's history on the backend.
        assertTrue(waitUntil { history("10001") == listOf("职业") })
    }

    @Test
    fun searchHistoryIsEachUsersOwnAndIsDeletedOneByOneOrAll() {
        // Seeds two users' histories; only 10001's entries may reach the logged-in user's search
        // page.
        Backend.state.obj("searchHistory").putAll(mapOf(
            "10001" to mutableListOf(
                mutableMapOf("searchTermId" to "st1", "content" to "婚纱"), mutableMapOf("searchTermId" to "st2", "content" to "全家福")),
            "10002" to mutableListOf(mutableMapOf("searchTermId" to "st3", "content" to "毕业照")),
        ))
        cityChosen(hangzhou)
        val main = startLoggedIn()
        tap { main.findViewById(AppR.id.tab_products) }
        assertTrue(waitUntil { byId(main, R.id.tvDefaultSearchWorld) != null })
        tap { byId(main, R.id.tvDefaultSearchWorld) }
        assertTrue(shown(main).toString(), waitUntil { "婚纱" in shown(main) && "全家福" in shown(main) })
        assertFalse("毕业照" in shown(main))

        // A long press puts the entries into delete mode, and a click on the same entry then
        // deletes it.
        view(main, "婚纱").performLongClick()
        click(main, "婚纱")
        assertTrue(waitUntil { "婚纱" !in shown(main) })
        assertEquals(listOf("全家福"), history("10001"))

        // Clearing takes two taps, the second confirming; only 10001's history is emptied, and
        // 10002's stays.
        repeat(2) { tap { byId(main, R.id.tv_clear_history) } }
        assertTrue(waitUntil { "全家福" !in shown(main) })
        assertEquals(emptyList<Any>(), history("10001"))
        assertEquals(listOf("毕业照"), history("10002"))
    }

    @Test
    fun theChosenCityDecidesWhichBrandsAndProductsShow() {
        // With no chosen city and no location, the tab shows a selection that lacks 高级形象照.
        cityChosen(null)
        val main = startMain()
        tap { main.findViewById(AppR.id.tab_products) }
        assertTrue(waitUntil { "蓝标影棚" in shown(main) })
        assertFalse("高级形象照" in shown(main))
        tap { byId(main, R.id.tvCityName) }
        assertTrue(waitUntil { "杭州" in shown(main) })
        click(main, "杭州")
        // Choosing 杭州 brings in the gold brand and its products.
        assertTrue(shown(main).toString(), waitUntil { "Swipe for 金标影棚" in shown(main) && "高级形象照" in shown(main) })
    }

    @Test
    fun aProductWithoutStoresInTheCityShowsAsInTheDefaultCityAndOffersOnlyTheCitiesThatCanShootIt() {
        // In Shanghai, id 2, the shops are loaded but product 201 has none there, so the detail
        // shows the empty-store block.
        cityChosen(City(2, "上海市", "shanghai", true))
        val main = startMain()
        storesKnown(2L)
        route(main, "mainto://app/product_detail?id=201&module=himo_gold")
        assertTrue(shown(main).toString(), waitUntil {
            "¥699.0" in shown(main) && byId(main, R.id.llEmptyStoreCity) != null
        })
        tap { byId(main, R.id.btnAllowAppointmentCity) }
        // Only cities that can shoot the product are offered: 杭州 is, 上海 is not.
        assertTrue(waitUntil { current(main) is CanShootCityScene && "杭州" in shown(main) })
        assertFalse("上海" in shown(main))
        click(main, "杭州")
        assertTrue(shown(main).toString(), waitUntil {
            // After 杭州 is chosen the detail comes back at the same price without the empty-store
            // block.
            current(main) is ProductDetailScene && "¥699.0" in shown(main) && byId(main, R.id.llEmptyStoreCity) == null
        })
    }

    @Test
    fun productAndPackageDetailsShowTheirPrices() {
        cityChosen(hangzhou)
        val main = startMain()
        // 职业照 is in the package 职业照套餐: its detail shows the package block with the package's price.
        route(main, "mainto://app/product_detail?id=302&module=himo_blue")
        assertTrue(shown(main).toString(), waitUntil { shown(main).containsAll(listOf("职业照", "¥399.0", "¥459.0", "1 packages", "职业照套餐", "¥499.0")) })
        route(main, "mainto://app/package_detail?id=301&module=himo_blue")
        // The package detail shows both of its own prices.
        assertTrue(shown(main).toString(), waitUntil { shown(main).containsAll(listOf("职业照套餐", "¥499.0", "¥549.0")) })
    }

    @Test
    fun choosingAnotherSubPackageShowsItsPriceAndAsksForItsProducts() {
        // A second sub-package, 3012, of package 301: minPrice 379 and a rule that decreases by
        // 20.
        Backend.state.list("cartSubPackages").add(mutableMapOf("productSubPackageId" to 3012, "productPackageId" to 301,
            "name" to "职业照单拍", "type" to "normal", "discount" to 0, "minPrice" to 379, "minOriginalPrice" to 399,
            "status" to "on", "rule" to "{\"decrease\":\"20\"}"))
        @Suppress("UNCHECKED_CAST")
        val categories = Backend.state.find("productPackages", "productPackageId", 301)!!["subPackageCategories"] as MutableMap<String, Any?>
        // Maps the new sub-package to product 302, so choosing it asks for 职业照.
        categories["3012"] = listOf(302)
        cityChosen(hangzhou)
        val main = startLoggedIn()
        storesKnown(1L)
        route(main, "mainto://app/package_detail?id=301&module=himo_blue")
        assertTrue(waitUntil { "职业照套餐" in shown(main) })
        tap { byId(main, R.id.etSelectedPackageName) }
        // The chooser opens on the current sub-package's 499 and 50.
        assertTrue(shown(main).toString(), waitUntil { shown(main).containsAll(listOf("Confirm Blue", "¥499.0", "¥50.0")) })

        click(main, "职业照单拍")
        // The new sub-package shows its minPrice 379 and the 20 from its rule.
        assertTrue(shown(main).toString(), waitUntil { "¥379.0" in shown(main) && "¥20.0" in shown(main) })
        click(main, "Confirm Blue")
        // Confirm writes the chosen name into the field, and the page then asks for that
        // sub-package's product.
        assertTrue(waitUntil { (byId(main, R.id.etSelectedPackageName) as EditText?)?.text.toString() == "职业照单拍" })
        assertTrue(shown(main).toString(), waitUntil { "Choose 职业照" in shown(main) })
    }
}
