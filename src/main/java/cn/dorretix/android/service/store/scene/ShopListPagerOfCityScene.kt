/*
 * Shows the shops of one city as a list filtered by brand tabs. After the view is created, the
 * city id comes from the user's selected city, then the located city, and the city selector opens
 * when neither is present. Brands are fetched through the shop store. Each non-empty brand state
 * builds the tabs once and loads shops for every brand's store type, and later tab clicks narrow
 * the request. Loaded shops replace the adapter data. Appointment clicks either push the product
 * scene or route to a web page, and clicks and item exposures are reported as statistic events.
 */
package cn.dorretix.android.service.store.scene

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.ui.ext.dp2px
import cn.dorretix.android.base.ui.ext.resString
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.itemdecorator.MarginLinearItemDecorator
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.RVExposureTracker
import cn.dorretix.android.bu.store.model.Shop
import cn.dorretix.android.bu.store.model.ShopBrandType
import cn.dorretix.android.bu.store.model.StoreType
import cn.dorretix.android.bu.store.state.CityStore
import cn.dorretix.android.bu.store.state.ShopStore
import cn.dorretix.android.bu.store.state.ShopStore.Companion.getShopBrands
import cn.dorretix.android.service.store.R
import cn.dorretix.android.service.store.adapter.ShopOfCityAdapter
import cn.dorretix.android.service.store.databinding.StoreSceneShopPagerBinding
import cn.dorretix.android.third.statistic.Statist
import com.bytedance.scene.interfaces.PushOptions
import com.bytedance.scene.interfaces.PushResultCallback
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 城市门店门店列表scene
 *
 * @FileName:
 *          cn.dorretix.android.service.store.scene.ShopListPagerOfCityScene.kt
 */
class ShopListPagerOfCityScene : BaseScene() {

    /**
     * Title text resource shown for this scene.
     */
    override val titleRes: Int = R.string.store_list_pager_title

    private val binding: StoreSceneShopPagerBinding by viewBind(StoreSceneShopPagerBinding::inflate)

    /**
     * Both stores are obtained by their SINGLETON keys, so their state is shared with other scenes
     * that use the same keys.
     */
    private val cityStore: CityStore by storeViewModels(CityStore.SINGLETON)
    private val shopStore: ShopStore by storeViewModels(ShopStore.SINGLETON)

    private lateinit var adapter: ShopOfCityAdapter

    /**
     * Zero means no city yet; requestStore refuses to query with it and opens the selector
     * instead.
     */
    private var cityId: Long = 0
    private val shopBrands: MutableList<ShopBrandType> = mutableListOf()
    private val shops: MutableList<Shop> = mutableListOf()

    /**
     * Index of the last clicked brand tab, used as the loc part of the spm strings; it stays 0
     * until a tab is clicked.
     */
    private var curIndex: Int = 0

    override fun initView(): StoreSceneShopPagerBinding {
        // Starts with an empty city name until renderCityName fills it.
        binding.tvCityName.text = resString(
            R.string.store_current_city,
            ""
        )

        binding.recycler.layoutManager =
            LinearLayoutManager(binding.context)
        // Item spacing for the list in dp, converted to pixels.
        binding.recycler.addItemDecoration(
            MarginLinearItemDecorator(
                dp2px(12f),
                dp2px(10f),
                dp2px(25f)
            )
        )
        adapter = ShopOfCityAdapter()
        binding.recycler.adapter = adapter
        // Only store types listed in the two branches react; any other type, or a null type, does
        // nothing.
        adapter.onAppointmentClick = { item, position ->
            when{
                item.storeType==StoreType.BLUE || item.storeType==StoreType.GOLD  || item.storeType==StoreType.FAMILY-> {
                    collectAppointmentClickData(item, position)
                    push(
                        ShopProductScene::class.java,
                        bundleOf(
                            "shop_id" to item.storeId,
                            "shop_name" to item.storeName,
                            "shop_photo" to item.storePhoto,
                            "shop_type" to item.storeType?.serial
                        )
                    )
                }
                item.storeType == StoreType.MANTU_GUOFENG || item.storeType == StoreType.MAN_TU -> {
                    route("mainto://app/web?url=https://m.shop.example/#/home")
                }
            }
        }

        binding.tvChangeCity.setOnClickListener {
            openCitySelector()
        }

        // Exposure callbacks are tied to this scene's lifecycle and report the adapter position
        // and how long the item was visible.
        RVExposureTracker(binding.recycler).startTrack(this.lifecycle) { position, duration ->
            trackContentShowUp(position, duration)
        }
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requestCallback()
    }

    /**
     * Runs two child coroutines: one reads the current city once, and the other keeps collecting
     * brand state for the life of the scope.
     */
    private fun requestCallback() {
        asyncScope.launch {
            launch {
                val state = cityStore.state
                // Selected city wins over located city; if both are absent cityId stays 0.
                cityId = state.userSelectedCity?.cityId ?: state.userLocatedCity?.cityId ?: 0
                if (cityId > 0) {
                    renderCityName()
                    requestBrand()
                } else {
                    openCitySelector()
                }
            }

            launch {
                // collectLatest drops unfinished handling of an older state when a newer one
                // arrives; states with no brands are ignored.
                shopStore.flow.collectLatest { state ->
                    if (state.shopBrandType.isNotEmpty()) {
                        shopBrands.clear()
                        shopBrands.addAll(state.shopBrandType)
                        renderTabLayout()

                        // The initial load asks for every brand with a non-empty store type, which
                        // matches what tab 0 requests.
                        val storeType =
                            shopBrands.filter { it.storeType.isNotEmpty() }.map { it.storeType }
                        requestStore(storeType)
                    }
                }
            }
        }
    }

    private fun openCitySelector() {
        val resultCallback = object :
            PushResultCallback {
            override fun onResult(result: Any?) {
                // Only a positive Long result counts as a chosen city; cancelling or any other
                // result pops this scene.
                if (result is Long && result > 0) {
                    cityId = result
                    renderCityName()
                    // Moves the tabs back to the first one before brands are fetched again for the
                    // new city.
                    if (binding.tlBrand.tabCount > 0) {
                        binding.tlBrand.selectTab(0)
                    }
                    requestBrand()
                } else {
                    pop()
                }
            }
        }
        val pushOptions = PushOptions.Builder()
            .setPushResultCallback(resultCallback)
            .build()
        route("mainto://app/select_city", pushOptions)
    }

    /**
     * Uses the same selected-then-located order as the cityId lookup, and falls back to an empty
     * name.
     */
    private fun renderCityName() {
        val cityName = cityStore.state.run {
            userSelectedCity?.showName
                ?: userLocatedCity?.showName
                ?: ""
        }
        binding.tvCityName.text = resString(R.string.store_current_city, cityName)
    }

    /**
     * Only triggers the fetch; the result arrives through the shopStore flow collected in
     * requestCallback.
     */
    private fun requestBrand() {
        asyncScope.launch {
            shopStore.action.getShopBrands()
        }
    }

    private fun renderTabLayout() {
        // Tabs are built only once, so later brand emissions update shopBrands but keep the
        // existing tab labels.
        if (binding.tlBrand.childViewCount > 0) {
            return
        }
        val tabs = shopBrands.map { item -> item.storeName }.map { name ->
            binding.tlBrand.newTab().setText(name)
        }
        binding.tlBrand.removeAllTabs()
        binding.tlBrand.addTabs(ArrayList(tabs))
        binding.tlBrand.selectTab(0)
        // Index 0 requests all non-empty brand types; any other index requests only that brand's
        // type, for example index 2 requests shopBrands[2].storeType.
        binding.tlBrand.tabClick = { _, index ->
            curIndex = index
            if (index == 0) {
                val storeType =
                    shopBrands.filter { it.storeType.isNotEmpty() }.map { it.storeType }
                requestStore(storeType)
            } else {
                requestStore(arrayListOf(shopBrands[index].storeType))
            }

        }
    }

    @SuppressLint("CheckResult")
    private fun requestStore(storeTypes: List<String>) {
        // Guard so that no request is sent without a city.
        if (cityId == 0L) {
            openCitySelector()
            return
        }
        asyncScope.launch {
            RespProcessor<List<Shop>>()
                .onData {
                    // The list is replaced rather than appended, so each response shows only the
                    // latest brand filter.
                    shops.clear()
                    shops.addAll(it)
                    render()
                }
                .request {
                    ShopStore.getShopsOfCity(arrayListOf(cityId), storeTypes = storeTypes)
                }
        }
    }

    /**
     * An empty result shows the empty view and hides the list.
     */
    private fun render() {
        binding.llEmpty.visibility = if (shops.isEmpty()) View.VISIBLE else View.GONE
        binding.recycler.visibility = if (shops.isEmpty()) View.GONE else View.VISIBLE
        adapter.replace(shops)
    }

    /**
     *{
    "cur_spm":"1001.1009.1001_loc1.2",
     "store_name":"门店名称",
     "store_id":"门店id",
     "store_city":"城市id",
     "brand_name":"品牌名称"
     }
     *
     */
    private fun collectAppointmentClickData(item: Shop, position: Int) {

        // Reads the city from the singleton's selectedCity rather than from cityId, so the
        // reported city comes from store state.
        val city = CityStore.SINGLETON.state.selectedCity
        // cur_spm uses 1-based tab and row numbers: with curIndex 0 and position 2 it becomes
        // "1001.1009.1001_loc1.3". GOLD shops get one brand name and all other types get the
        // other.
        Statist.onEvent(
            "store_choose", mapOf(
                "store_name" to item.storeName,
                "store_id" to item.storeId,
                "store_city" to city?.cityId,
                "brand_name" to if (item.storeType == StoreType.GOLD) "大师" else "蓝标",
                "cur_spm" to "1001.1009.1001_loc${curIndex + 1}.${position + 1}"
            )

        )

    }

    /**
     * 列表项曝光埋点
     */
    private fun trackContentShowUp(position: Int, duration: Long) {
        //越界保护
        if (position > adapter.data.size - 1) return

        // The bound check above lets exposure callbacks for positions past the current data be
        // skipped after the list shrinks.
        val shop = adapter.data[position]
        // Only BLUE and GOLD shops report a shop id, and only the two web-routed types report a
        // content url; other types send 0 and an empty string.
        var shopId: Long = 0
        var productDetail = ""
        when {
            shop.storeType == StoreType.BLUE || shop.storeType == StoreType.GOLD -> {
                shopId = shop.storeId
            }
            shop.storeType == StoreType.MANTU_GUOFENG || shop.storeType == StoreType.MAN_TU -> {
                productDetail = "https://m.shop.example/#/home"
            }
        }
        // The spm is built from the companion constants and gives the same string layout as the
        // click event, for example "1001.1009.1001_loc2.1" for tab 1 and row 0.
        Statist.onEvent(
            "content_show_up", mapOf(
                "content_id" to shopId,
                "content_type" to "门店",
                "content_url" to productDetail,
                "test_flag" to "",
                "cur_spm" to "1001.${SPM_B}.${SPM_C_LOC}${curIndex + 1}.${position + 1}",
                "duration" to duration,
            )

        )
    }

    /**
     * B and C segments of the spm strings used in the exposure event.
     */
    companion object {
        private const val SPM_B = "1009"
        private const val SPM_C_LOC = "1001_loc"
    }

}
