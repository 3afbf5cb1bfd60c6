/*
 * Lets the user pick a city from an alphabetical list, a keyword search or the device location,
 * then hands the chosen city's id back to the previous scene. The shared CityStore feeds the
 * screen: each state emission refreshes the located city, the list and the side letter bar, and
 * search filters the store's current cities. Location starts only on a button press, through a
 * permission and location-service check, and a match is written back to the store. Selecting a
 * city saves it unless the scene was opened with source "look_photo", then sets the result, pops
 * the scene and logs a statistics event.
 */
package cn.dorretix.android.service.store.scene

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.collection.arrayMapOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.base.BaseApp
import cn.dorretix.android.base.ui.dialog.Alert
import cn.dorretix.android.base.ui.ext.isLocationEnabled
import cn.dorretix.android.base.ui.ext.permitted
import cn.dorretix.android.base.ui.ext.resString
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.bu.store.model.City
import cn.dorretix.android.bu.store.state.CityStore
import cn.dorretix.android.bu.store.state.CityStore.Companion.getCitiesIfEmpty
import cn.dorretix.android.bu.store.state.CityStore.Companion.locatedCity
import cn.dorretix.android.bu.store.state.CityStore.Companion.selectCity
import cn.dorretix.android.service.store.R
import cn.dorretix.android.service.store.adapter.SearchCityAdapter
import cn.dorretix.android.service.store.adapter.SelectCityAdapter
import cn.dorretix.android.service.store.databinding.StoreSceneSelectCityBinding
import cn.dorretix.android.service.store.dialog.CitySideSlideDialog
import cn.dorretix.android.service.store.utils.Constant
import cn.dorretix.android.third.map.gaode.GLocateClient
import cn.dorretix.android.third.map.gaode.GMapViewClient
import cn.dorretix.android.third.map.locate.LocateClient
import cn.dorretix.android.third.map.locateConfig
import cn.dorretix.android.third.map.model.LocateInfo
import cn.dorretix.android.third.statistic.Statist
import com.bytedance.scene.ktx.requireNavigationScene
import kotlinx.coroutines.launch

/**
 * 选择城市页面
 */
class SelectCityScene : BaseScene() {
    private val binding by viewBind<StoreSceneSelectCityBinding>()

    /**
     * Shared singleton store, so a selection or located city saved here is seen by every other
     * screen using CityStore.
     */
    private val cityStore by StoreViewModel(this, CityStore.SINGLETON)

    private val selectCityAdapter by lazy { SelectCityAdapter() }

    private val searchCityAdapter by lazy { SearchCityAdapter() }

    /**
     * Lazy because it needs sceneContext, which exists only once the scene is attached.
     */
    private val citySideSlideDialog by lazy { CitySideSlideDialog(sceneContext!!) }

    /**
     * Filled both from store state and from a location callback; setLocateTip and the current-city
     * click read it, and it stays null until one of them supplies a city.
     */
    private var locatedCity: City? = null

    override val titleRes: Int = R.string.store_title_select_city

    /**
     * Stays empty when there are no arguments; with arguments but no "source" key it becomes
     * "appointment".
     */
    private var source = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            source = it.getString("source", "appointment")
        }
        // Collecting never finishes, so it runs in its own child coroutine; otherwise
        // getCitiesIfEmpty would never be reached.
        asyncScope.launch {
            launch {
                cityStore.flow.collect { state ->
                    locatedCity = state.userLocatedCity
                    render(state.cities)
                }
            }
            cityStore.action.getCitiesIfEmpty()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view teardown, so the lazy location client is created here if locate() was
        // never called.
        locate.stopLocation()
        locate.onDestroy()
    }

    /**
     * 初始化视图
     */
    override fun initView(): StoreSceneSelectCityBinding = binding.apply {
        //城市列表
        val lmCities = LinearLayoutManager(context)
        rvCities.layoutManager = lmCities
        selectCityAdapter.onCityClick = this@SelectCityScene::onCitySelect
        rvCities.adapter = selectCityAdapter

        //搜索城市列表
        rvSearchCity.layoutManager = LinearLayoutManager(rvSearchCity.context)
        // Clears the query and hides the search overlay before selecting, so the screen isn't left
        // in search mode.
        searchCityAdapter.onCityClick = { city ->
            etSearch.setText("")
            etSearch.clearFocus()
            stateSearch.isVisible = false
            onCitySelect(city)
        }
        rvSearchCity.adapter = searchCityAdapter

        //搜索
        etSearch.setOnEditorActionListener { v, actionId, event -> true }
        // Focus alone controls the search overlay, cancel button and clear button, which is why
        // other handlers hide search by clearing focus.
        etSearch.setOnFocusChangeListener { view, hasFocus ->
            stateSearch.isVisible = hasFocus
            btnSearchCancel.isVisible = hasFocus
            ibClear.isVisible = hasFocus
        }
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                search()
            }
        })
        //侧滑
        sideSlideBar.setOnTouchLetterChanged { letter ->
            when (letter.toString()) {
                "★" -> {
                    lmCities.scrollToPositionWithOffset(0, 0)
                }
                else -> {
                    citySideSlideDialog.message = letter.toString()
                    citySideSlideDialog.show()
                    // Finds the adapter position whose header equals the touched letter; first()
                    // throws if none matches, so the bar's letters must come from this same
                    // headersMap, as render does.
                    val positions = selectCityAdapter.headersMap.filter {
                        it.value == letter.toString()
                    }.keys.first()
                    lmCities.scrollToPositionWithOffset(positions, 0)
                }
            }
        }
        sideSlideBar.setOnTouchUp {
            citySideSlideDialog.dismiss()
        }
        //清空
        ibClear.setOnClickListener { etSearch.setText("") }
        //取消搜索
        btnSearchCancel.setOnClickListener {
            // search() returns early on an empty keyword, so the old results must be cleared here
            // explicitly; clearing focus hides the overlay through the focus listener.
            etSearch.setText("")
            etSearch.clearFocus()
            searchCityAdapter.replace(listOf())
        }
        //当前城市
        tvCurCity.setOnClickListener {
            // Does nothing until a located city is known.
            locatedCity?.let { city ->
                onCitySelect(city)
            }
        }
        //重新定位
        btnRefreshLocate.setOnClickListener {
            locate()
        }
    }

    /**
     * 渲染
     */
    private fun render(cities: List<City>) {
        // Resets the tip to the located city's name, or the no-data text when none is known.
        setLocateTip(isLocating = false, isLocatedFail = false)
        selectCityAdapter.update(cities)  //城市列表
        //侧滑字母
        val letters = mutableListOf<String>()
        // "★" goes first so the side bar's top entry matches the scroll-to-top branch in initView.
        letters.add(0, "★")
        letters.addAll(selectCityAdapter.headersMap.values)
        binding.sideSlideBar.updateLetters(letters)
    }

    /**
     * 搜索
     */
    private fun search() = binding.apply {
        // An empty query returns early and leaves the previous results and overlay as they were.
        val keyword = etSearch.text?.toString()?.trim() ?: ""
        if (keyword.isEmpty()) {
            return@apply
        }
        // Name matching is case-sensitive and pinyin matching is not; for example "bei" matches a
        // city whose pinyin is "Beijing".
        val result =
            cityStore.state.cities.filter { it.name.contains(keyword) || it.pinyin.contains(keyword, true) }
        stateSearch.isVisible = true
        if (keyword.isBlank()) {
            searchCityAdapter.replace(listOf())
            stateSearch.showEmpty()
            return@apply
        }
        if (result.isNotEmpty()) {
            stateSearch.showContent()
            searchCityAdapter.replace(result)
        } else {
            searchCityAdapter.replace(listOf())
            stateSearch.showEmpty()
        }
    }

    /**
     * 定位
     */
    private fun locate() {
        binding.apply {
            // Missing permission and disabled location service both go through permissionHandler;
            // only when both are fine does location start directly.
            if (!sceneContext!!.permitted(permission = ACCESS_FINE_LOCATION) || !sceneContext!!.isLocationEnabled()) {
                permissionHandler.apply {
                    explain(R.string.base_reason_alert_content_location_recommend_store, R.string.base_to_settings_alert_content_location)
                    onGranted {
                        val lm =
                            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                        // Even after permission is granted, GPS may be off; in that case an alert
                        // offers the system location settings instead of starting.
                        val isGpsProviderEnable = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                        if (isGpsProviderEnable) {
                            locate.startLocation()
                            setLocateTip(isLocating = true, isLocatedFail = false)
                        } else {
                            Alert.Builder(context).apply {
                                setTitle(R.string.base_open_location_service_alert_title)
                                setContent(R.string.base_open_location_service_alert_content)
                                setConfirmText(R.string.base_reason_to_settings_alert_confirm)
                                setCancelText(R.string.base_reason_to_settings_alert_cancel)
                                setOnCancelClick {
                                    it.dismiss()
                                }
                                setOnConfirmClick {
                                    it.dismiss()
                                    val locationPermission = Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                                    requireNavigationScene().startActivityForResult(locationPermission, Constant.REQ_PERMISSION_CODE) { resultCode: Int, data: Intent? ->
                                        Logger.d("跳转权限页面返回 $resultCode - $data")
                                        // Calls locate() again on return from settings so every
                                        // check runs once more rather than assuming GPS is now on.
                                        locate()
                                    }
                                }.show()
                                create()
                            }
                        }
                    }
                    request(ACCESS_FINE_LOCATION, true)
                }
            } else {
                locate.startLocation()
                setLocateTip(isLocating = true, isLocatedFail = false)
            }
        }
    }

    /**
     * Priority order: an active request shows "locating" even if a city is known; a known city
     * beats failure; failure beats no data.
     */
    private fun setLocateTip(isLocating: Boolean, isLocatedFail: Boolean) {
        binding.tvCurCity.text = when {
            isLocating -> resString(R.string.store_locating)
            locatedCity != null -> locatedCity!!.showName
            isLocatedFail -> resString(R.string.store_locate_fail)
            else -> resString(R.string.store_locate_no_data)
        }
    }

    /**
     * 切换城市
     * @param city 城市
     */
    private fun onCitySelect(city: City) {
        asyncScope.launch {
            // A "look_photo" caller gets the city id back, but the store's selected city is left
            // unchanged.
            if (source != "look_photo") {
                cityStore.mutation.selectCity(city)
            }
            // The previous scene receives only the city id, not the City object.
            navigator.setResult(this@SelectCityScene, city.cityId)
            pop()
        }
        trackCityClick(city.name)
    }

    /**
     * 定位地图对象
     */
    private val locate: LocateClient by lazy {
        // For each city in the store, a successful result whose city name matches exactly is saved
        // with its latitude and longitude pair. The tip is refreshed once per city, so an empty
        // list leaves it on "locating"; with no match, a previously known locatedCity still wins
        // over the failure text.
        val clientOption: (LocateInfo?) -> Unit = { info ->
            cityStore.state.cities.forEach { city ->
                if (info?.result == true && city.name == info.info?.city) {
                    asyncScope.launch {
                        cityStore.mutation.locatedCity(city, info.info!!.latitude to info.info!!.longitude)
                    }
                    locatedCity = city
                }
                setLocateTip(isLocating = false, isLocatedFail = true)
            }
        }
        // Privacy agreement is set on both map clients before the location client is built below.
        GLocateClient.setPrivacyAgree(BaseApp.APP_CONTEXT)
        GMapViewClient.setPrivacyAgree(BaseApp.APP_CONTEXT)
        val locateConfig = locateConfig {
            interval = 0
        }
        GLocateClient(sceneContext!!, locateConfig) {

            // Coordinates go to statistics whenever info is present, even before the result flag
            // or city name is checked.
            it?.info?.let { info -> Statist.setGps(info.latitude, info.longitude) }

            clientOption.invoke(it)
        }
    }

    override fun onBackPressed(): Boolean {
        // Back first closes an open search overlay and only leaves the scene when no search is
        // showing.
        return if (binding.stateSearch.isVisible) {
            binding.etSearch.clearFocus()
            binding.stateSearch.isVisible = false
            true
        } else {
            super.onBackPressed()
        }
    }

    /**
     * 选择城市埋点
     * @param selCity 选择的城市
     */
    private fun trackCityClick(selCity: String) {
        // Both names lose every "市", not only a trailing one, before logging; for example "北京市" is
        // logged as "北京".
        var preCity = cityStore.state.defaultUsedCity.showName

        if (preCity.endsWith("市")) {
            preCity = preCity.replace("市", "")
        }

        var city = selCity
        if (city.endsWith("市")) {
            city = city.replace("市", "")
        }

        Statist.onEvent(
            "city_click",
            arrayMapOf(
                "page_name" to "选择城市",
                "pre_city" to preCity,
                "city" to city
            )
        )
    }

}
