package cn.dorretix.android.module.product

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import cn.dorretix.android.base.cask.UserCertCask
import cn.dorretix.android.bu.store.cask.LocationCask
import cn.dorretix.android.bu.store.model.City
import cn.dorretix.android.bu.store.state.CityState
import cn.dorretix.android.bu.store.state.CityStore
import cn.dorretix.android.bu.store.state.ShopStore
import cn.dorretix.android.module.product.scene.ProductDetailScene
import cn.dorretix.android.service.store.scene.CanShootCityScene
import cn.dorretix.maintoapp.AppTest
import cn.dorretix.maintoapp.activity.MainActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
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
import cn.dorretix.maintoapp.R as AppR

/** Jobs 5 (browse and search the products) and 6 (product and package detail), and the rules they rest on. */
class ProductJobTest : AppTest() {
    private val hangzhou = City(1, "杭州市", "hangzhou", true)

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

    /** The logged-in seed user's main screen, past the home's agreement update. */
    private fun startLoggedIn(): MainActivity {
        login()
        val main = start()
        if (waitUntil(10) { "Agree" in seen(main) }) click(main, "Agree")
        check(waitUntil { "Agree" !in seen(main) })
        return main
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

    /** The view showing [text], scrolling the lists on screen until one shows it. */
    private fun view(activity: Activity, text: String): View {
        val found = { windows(activity).firstNotNullOfOrNull { find(it) { v -> v is TextView && v.text.toString() == text } } }
        found()?.let { return it }
        windows(activity).flatMap(::all).filterIsInstance<RecyclerView>().filter { it.isShown }.forEach { list ->
            for (i in 0 until (list.adapter?.itemCount ?: 0)) {
                list.scrollToPosition(i)
                if (waitUntil(1) { found() != null }) return found()!!
            }
        }
        throw AssertionError("no '$text' in ${seen(activity)}")
    }

    /** Taps what [find] gives (or the row holding it) a moment after the last tap: the app drops a tap within 0.5 s. */
    private fun tap(find: () -> View?) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        var view = checkNotNull(find())
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    private fun click(activity: Activity, text: String) = tap { view(activity, text) }

    /** The city the user chose in an earlier session ([city] null: none), as the app keeps it; no location known. */
    private fun cityChosen(city: City?) {
        LocationCask.userSelectedCity = city
        LocationCask.userLocationCity = null
        LocationCask.userLocation = null
        CityStore.SINGLETON.tryCommit { mutate(CityState(state.cities, null, null, city)) }
        check(waitUntil { CityStore.SINGLETON.state.run { userSelectedCity == city && userLocation == null } })
    }

    /** The city's stores are known, as once a page has listed them (a detail asks for them beside its own request). */
    private fun storesKnown(cityId: Long) {
        GlobalScope.launch { with(ShopStore) { ShopStore.SINGLETON.action.getCityShops(cityId) } }
        check(waitUntil { ShopStore.SINGLETON.state.cityShops.run { isNotEmpty() && all { it.storeCityId == cityId } } })
    }

    @Suppress("UNCHECKED_CAST")
    private fun history(userId: String) = (Backend.state.obj("searchHistory")[userId] as List<Map<*, *>>).map { it["content"] }

    @Test
    fun job5_productsTabListsTheBrandsCategoriesAndSearchFindsProductsByKeyword() {
        cityChosen(hangzhou)
        val main = startLoggedIn()
        tap { main.findViewById(AppR.id.tab_products) }
        assertTrue(seen(main).toString(), waitUntil { seen(main).containsAll(listOf("蓝标影棚", "金标影棚", "标准证件照", "高级形象照")) })
        click(main, "职业照")
        assertTrue(seen(main).toString(), waitUntil { "职业照套餐" in seen(main) })

        tap { byId(main, R.id.tvDefaultSearchWorld) }
        assertTrue(waitUntil { byId<EditText>(main, R.id.etSearch)?.hint == "证件照" })
        byId<EditText>(main, R.id.etSearch)!!.setText("职业")
        tap { byId(main, R.id.btnSearch) }
        assertTrue(seen(main).toString(), waitUntil { "职业妆造" in seen(main) })
        assertFalse("标准证件照" in seen(main))
        assertEquals(listOf("职业"), history("10001"))
    }

    @Test
    fun searchHistoryIsEachUsersOwnAndIsDeletedOneByOneOrAll() {
        Backend.state.obj("searchHistory").putAll(mapOf(
            "10001" to mutableListOf(
                mutableMapOf("searchTermId" to "st1", "content" to "婚纱"), mutableMapOf("searchTermId" to "st2", "content" to "全家福")),
            "10002" to mutableListOf(mutableMapOf("searchTermId" to "st3", "content" to "毕业照")),
        ))
        cityChosen(hangzhou)
        val main = startLoggedIn()
        tap { main.findViewById(AppR.id.tab_products) }
        assertTrue(waitUntil { byId<View>(main, R.id.tvDefaultSearchWorld) != null })
        tap { byId(main, R.id.tvDefaultSearchWorld) }
        assertTrue(seen(main).toString(), waitUntil { "婚纱" in seen(main) && "全家福" in seen(main) })
        assertFalse("毕业照" in seen(main))

        view(main, "婚纱").performLongClick()
        click(main, "婚纱")
        assertTrue(waitUntil { "婚纱" !in seen(main) })
        assertEquals(listOf("全家福"), history("10001"))

        repeat(2) { tap { byId(main, R.id.tv_clear_history) } }
        assertTrue(waitUntil { "全家福" !in seen(main) })
        assertEquals(emptyList<Any>(), history("10001"))
        assertEquals(listOf("毕业照"), history("10002"))
    }

    @Test
    fun theChosenCityDecidesWhichBrandsAndProductsShow() {
        cityChosen(null)
        val main = start()
        tap { main.findViewById(AppR.id.tab_products) }
        assertTrue(waitUntil { "蓝标影棚" in seen(main) })
        assertFalse("高级形象照" in seen(main))
        tap { byId(main, R.id.tvCityName) }
        assertTrue(waitUntil { "杭州" in seen(main) })
        click(main, "杭州")
        assertTrue(seen(main).toString(), waitUntil { "Swipe for 金标影棚" in seen(main) && "高级形象照" in seen(main) })
    }

    @Test
    fun aProductWithoutStoresInTheCityShowsAsInTheDefaultCityAndOffersOnlyTheCitiesThatCanShootIt() {
        cityChosen(City(2, "上海市", "shanghai", true))
        val main = start()
        storesKnown(2L)
        route(main, "mainto://app/product_detail?id=201&module=himo_gold")
        assertTrue(seen(main).toString(), waitUntil {
            "¥699.0" in seen(main) && byId<View>(main, R.id.llEmptyStoreCity) != null
        })
        tap { byId(main, R.id.btnAllowAppointmentCity) }
        assertTrue(waitUntil { current(main) is CanShootCityScene && "杭州" in seen(main) })
        assertFalse("上海" in seen(main))
        click(main, "杭州")
        assertTrue(seen(main).toString(), waitUntil {
            current(main) is ProductDetailScene && "¥699.0" in seen(main) && byId<View>(main, R.id.llEmptyStoreCity) == null
        })
    }

    @Test
    fun job6_productAndPackageDetailsShowTheirPrices() {
        cityChosen(hangzhou)
        val main = start()
        route(main, "mainto://app/product_detail?id=101&module=himo_blue")
        assertTrue(seen(main).toString(), waitUntil { seen(main).containsAll(listOf("标准证件照", "¥199.0", "¥259.0")) })
        route(main, "mainto://app/package_detail?id=301&module=himo_blue")
        assertTrue(seen(main).toString(), waitUntil { seen(main).containsAll(listOf("职业照套餐", "¥499.0", "¥549.0")) })
    }

    @Test
    fun choosingAnotherSubPackageShowsItsPriceAndAsksForItsProducts() {
        Backend.state.list("cartSubPackages").add(mutableMapOf("productSubPackageId" to 3012, "productPackageId" to 301,
            "name" to "职业照单拍", "type" to "normal", "discount" to 0, "minPrice" to 379, "minOriginalPrice" to 399,
            "status" to "on", "rule" to "{\"decrease\":\"20\"}"))
        @Suppress("UNCHECKED_CAST")
        val categories = Backend.state.find("productPackages", "productPackageId", 301)!!["subPackageCategories"] as MutableMap<String, Any?>
        categories["3012"] = listOf(302)
        cityChosen(hangzhou)
        val main = startLoggedIn()
        storesKnown(1L)
        route(main, "mainto://app/package_detail?id=301&module=himo_blue")
        assertTrue(waitUntil { "职业照套餐" in seen(main) })
        tap { byId(main, R.id.etSelectedPackageName) }
        assertTrue(seen(main).toString(), waitUntil { seen(main).containsAll(listOf("Confirm Blue", "¥499.0", "¥50.0")) })

        click(main, "职业照单拍")
        assertTrue(seen(main).toString(), waitUntil { "¥379.0" in seen(main) && "¥20.0" in seen(main) })
        click(main, "Confirm Blue")
        assertTrue(waitUntil { byId<EditText>(main, R.id.etSelectedPackageName)?.text.toString() == "职业照单拍" })
        assertTrue(seen(main).toString(), waitUntil { "Choose 职业照" in seen(main) })
    }
}
