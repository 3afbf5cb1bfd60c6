/*
 * Shows a city picker. It collects CityStore state, shows its cities as a letter-grouped list with
 * a side letter bar, filters search results by name or pinyin, and can locate the device to
 * suggest a current city. The "city_list" argument can narrow the list to some city ids. The
 * "source" argument decides whether a chosen city is also written to the store. Every selection
 * path ends in onCitySelect, which sets the navigator result to the city id and pops the scene.
 */
package cn.dorretix.android.service.store.scene

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.base.BaseApp
import cn.dorretix.android.base.ui.dialog.Alert
import cn.dorretix.android.base.ui.ext.resString
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.bu.store.model.City
import cn.dorretix.android.bu.store.state.CityStore
import cn.dorretix.android.bu.store.state.CityStore.Companion.getCitiesIfEmpty
import cn.dorretix.android.bu.store.state.CityStore.Companion.locatedCity
import cn.dorretix.android.bu.store.state.CityStore.Companion.selectCity
import cn.dorretix.android.service.store.R
import cn.dorretix.android.service.store.adapter.CanShootCityAdapter
import cn.dorretix.android.service.store.adapter.SearchCanShootCityAdapter
import cn.dorretix.android.service.store.databinding.StoreSceneCanShootCityBinding
import cn.dorretix.android.service.store.dialog.CitySideSlideDialog
import cn.dorretix.android.third.map.gaode.GLocateClient
import cn.dorretix.android.third.map.gaode.GMapViewClient
import cn.dorretix.android.third.map.locate.LocateClient
import cn.dorretix.android.third.map.locateConfig
import cn.dorretix.android.third.map.model.LocateInfo
import cn.dorretix.android.third.statistic.Statist
import kotlinx.coroutines.launch

/**
 * 选择城市。
 */
class CanShootCityScene : BaseScene() {

    private val binding by viewBind<StoreSceneCanShootCityBinding>()
    private val cityStore: CityStore by StoreViewModel(this, CityStore.SINGLETON)
    private val selectCityAdapter by lazy { CanShootCityAdapter() }
    private val searchCityAdapter by lazy { SearchCanShootCityAdapter() }
    /**
     * Lazy and reads sceneContext!!, so the first letter touch must happen while the scene is
     * attached.
     */
    private val citySideSlideDialog by lazy { CitySideSlideDialog(sceneContext!!) }

    /**
     * Written from two places: each store emission (userLocatedCity) and a name match in the
     * locate callback. Read by the current-city click and by setLocateTip.
     */
    private var locatedCity: City? = null

    override val titleRes = R.string.store_title_select_city

    /**
     * Stays "" when there are no arguments; otherwise it becomes the "source" argument, which
     * defaults to "appointment". Only "look_photo" changes behaviour, in onCitySelect.
     */
    private var source = ""

    /**
     * Created on first access. Creation first sets the privacy agreement on both map clients and
     * then builds a GLocateClient with interval 0. Its callback sends any returned coordinates to
     * Statist before calling onLocated.
     */
    private val locate: LocateClient by lazy {
        // Runs once per city in the current state. A city whose name equals the located city name
        // is stored through the locatedCity mutation with a (latitude, longitude) pair. Each other
        // city logs the error and sets the fail tip. The tip still shows a found city, because
        // setLocateTip prefers a non-null locatedCity. For example, with cities [A, B] and a
        // result naming A, B's branch runs last but the label shows A. With no cities, the tip
        // stays on "locating".
        val onLocated: ((LocateInfo?) -> Unit) = { info ->
            cityStore.state.cities
                .forEach { city ->
                    if (info?.result == true && city.name == info.info?.city) {
                        asyncScope.launch { cityStore.mutation.locatedCity(city, info.info!!.latitude to info.info!!.longitude) }
                        locatedCity = city
                        setLocateTip(false, true)
                    } else {
                        Logger.d("${info?.exception?.errorInfo}, ${info?.exception?.errorCode}")
                        setLocateTip(false, true)
                    }
                }
        }
        GLocateClient.setPrivacyAgree(BaseApp.APP_CONTEXT)
        GMapViewClient.setPrivacyAgree(BaseApp.APP_CONTEXT)

        val config = locateConfig {
            interval = 0
        }
        GLocateClient(sceneContext!!,
            config,
            { result ->
                result?.info?.let { successInfo ->
                    Statist.setGps(successInfo.latitude, successInfo.longitude)
                }
                onLocated(result)
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            source = it.getString("source", "appointment")
        }
        asyncScope.launch {
            // Collecting runs in a child coroutine so it does not block the fetch below. Each
            // emission overwrites locatedCity and redraws the list.
            launch {
                cityStore.flow
                    .collect { state ->
                        locatedCity = state.userLocatedCity
                        render(state.cities)
                    }
            }
            cityStore.action.getCitiesIfEmpty()
        }
    }
    override fun initView(): StoreSceneCanShootCityBinding {
        // Kept in a local so the letter bar callbacks can scroll this list.
        val cityListLayoutManager = LinearLayoutManager(binding.context)
        binding.rvCities.apply {
            layoutManager = cityListLayoutManager
            selectCityAdapter.onCityClick = { city ->
                onCitySelect(city)
            }
            adapter = selectCityAdapter
        }
        binding.rvSearchCity.apply {
            layoutManager = LinearLayoutManager(context)
            // Closes the search panel and clears its input before the shared selection path runs.
            searchCityAdapter.onCityClick = { city ->
                binding.etSearch.setText("")
                binding.etSearch.clearFocus()
                binding.stateSearch.visibility = View.GONE
                onCitySelect(city)
            }
            adapter = searchCityAdapter
        }
        // Swallows the keyboard action; searching happens live through the text watcher.
        binding.etSearch.setOnEditorActionListener { _, _, _ ->
            return@setOnEditorActionListener true
        }
        // The search panel and its cancel and clear buttons are shown only while the input has
        // focus.
        binding.etSearch.setOnFocusChangeListener { _, hasFocus ->
            binding.stateSearch.visibility = if (hasFocus) View.VISIBLE else View.GONE
            binding.btnSearchCancel.visibility = if (hasFocus) View.VISIBLE else View.GONE
            binding.ibClear.visibility = if (hasFocus) View.VISIBLE else View.GONE
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                search()
            }
        })
        binding.sideSlideBar.apply {
            setOnTouchLetterChanged { letter ->
                val letterText = letter.toString()
                // "★" is the entry that render puts first; it jumps to the top of the list.
                if (letterText == "★") {
                    cityListLayoutManager.scrollToPositionWithOffset(0, 0)
                } else {
                    citySideSlideDialog.message = letterText
                    citySideSlideDialog.show()
                    // headersMap maps list positions to letters. The first position whose letter
                    // matches is scrolled to. first() throws if no entry matches, and render
                    // builds the bar from these same values.
                    selectCityAdapter.headersMap.filter { entry ->
                        entry.value == letterText
                    }.keys.first().let { index ->
                        cityListLayoutManager.scrollToPositionWithOffset(index, 0)
                    }
                }
            }
            setOnTouchUp {
                citySideSlideDialog.dismiss()
            }
        }
        binding.ibClear.setOnClickListener {
            binding.etSearch.setText("")
        }
        binding.btnSearchCancel.setOnClickListener {
            binding.etSearch.setText("")
            binding.etSearch.clearFocus()
            // Unlike the clear button, cancel also drops focus and empties the results.
            searchCityAdapter.replace(emptyList())
        }
        binding.tvCurCity.setOnClickListener {
            // Does nothing until a located city is known.
            locatedCity?.let { city ->
                onCitySelect(city)
            }
        }
        binding.btnRefreshLocate.setOnClickListener {
            locate()
        }
        return binding
    }

    private fun render(cities: List<City>) {
        // Resets the label to the known city name, or to the no-data text.
        setLocateTip(false, false)

        val cityListFormBundle = getCityIdListFormBundle()
        // If "city_list" is present and not empty, only those ids are listed. For example, ids [1,
        // 3] against cities 1, 2 and 3 show 1 and 3.
        val streetShopCityList = if (!cityListFormBundle.isNullOrEmpty()) {
            cities.filter {
                getCityIdListFormBundle()!!.contains(it.cityId)
            }
        } else {
            cities
        }
        selectCityAdapter.update(streetShopCityList)
        // The letter bar is "★" followed by the adapter's header letters, in headersMap order.
        val headerKeys = mutableListOf<String>().apply {
            add(0, "★")
            addAll(selectCityAdapter.headersMap.values.toMutableList())
        }
        binding.sideSlideBar.updateLetters(headerKeys)
    }

    /**
     * 搜索城市。
     */
    private fun search() = binding.apply {
        // An empty or whitespace-only keyword leaves the panel and results unchanged.
        val keyword = etSearch.text?.toString()?.trim() ?: ""
        if (keyword.isNotEmpty()) {
            // Searches every city in the store, not the list narrowed by "city_list".
            val cities = cityStore.state.cities
            val findCities = cities.filter {
                // Name matching is case-sensitive and pinyin matching is not; for example, "bei"
                // matches the pinyin "Beijing".
                it.name.contains(keyword) || it.pinyin.contains(keyword, true)
            }
            stateSearch.visibility = View.VISIBLE
            if (keyword.isNotBlank()) {
                if (findCities.isNotEmpty()) {
                    stateSearch.showContent()
                    searchCityAdapter.replace(findCities, getCityIdListFormBundle() ?: emptyList())
                } else {
                    searchCityAdapter.replace(emptyList())
                    stateSearch.showEmpty()
                }
            } else {
                searchCityAdapter.replace(emptyList())
                stateSearch.showEmpty()
            }
        }
    }

    private fun getCityIdListFormBundle(): List<Long>? {
        // Null when there are no arguments or no "city_list" long array.
        return arguments?.getLongArray("city_list")?.toList()
    }

    /**
     * 定位。
     */
    private fun locate() = binding.apply {
        // The explanation texts and the granted callback are registered before request, so they
        // are in place when the permission result arrives.
        permissionHandler.explain(
            R.string.base_reason_alert_content_location_recommend_store,
            R.string.base_to_settings_alert_content_location
        )
        permissionHandler.onGranted {
            val locationManager =
                binding.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Checks the GPS provider switch, not the permission. Locating starts only when that
            // switch is on.
            val locationPermission = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            if (locationPermission) {
                locate.startLocation()
                setLocateTip(true, false)
            } else { // 未打开位置开关
                // With GPS off, an alert offers to open the system location settings instead of
                // locating.
                Alert.Builder(binding.context).apply {
                    setTitle(R.string.base_open_location_service_alert_title)
                    setContent(R.string.base_open_location_service_alert_content)
                    setConfirmText(R.string.base_reason_to_settings_alert_confirm)
                    setCancelText(R.string.base_reason_to_settings_alert_cancel)
                    setOnCancelClick {
                        it.dismiss()
                    }
                    setOnConfirmClick {
                        it.dismiss()
                        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        binding.context.startActivity(intent)
                    }.show()
                }.create()
            }
        }
        permissionHandler.request(Manifest.permission.ACCESS_FINE_LOCATION, true)
    }

    /**
     * Precedence: locating text first, then the known city's showName, then fail or no-data text
     * depending on isLocatedFail.
     */
    private fun setLocateTip(isLocating: Boolean, isLocatedFail: Boolean) {
        binding.tvCurCity.text = when {
            isLocating -> resString(R.string.store_locating)
            locatedCity != null -> locatedCity!!.showName
            else -> if (isLocatedFail) {
                resString(R.string.store_locate_fail)
            } else {
                resString(R.string.store_locate_no_data)
            }
        }
    }

    private fun onCitySelect(city: City) {
        asyncScope.launch {
            // A "look_photo" caller only receives the id; other sources also save the selection in
            // the store.
            if (source != "look_photo") {
                cityStore.mutation.selectCity(city)
            }
            navigator.setResult(this@CanShootCityScene, city.cityId)
            pop()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops and releases the location client together with the view.
        locate.stopLocation()
        locate.onDestroy()
    }
    override fun onBackPressed(): Boolean {
        // Back first closes an open search panel and consumes the press; only otherwise does the
        // default handling run.
        if (binding.stateSearch.visibility == View.VISIBLE) {
            binding.etSearch.clearFocus()
            binding.stateSearch.visibility = View.GONE
            return true
        } else {
            return super.onBackPressed()
        }
    }
}
