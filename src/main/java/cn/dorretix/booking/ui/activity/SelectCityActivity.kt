/*
 * Lets the user pick a city and hands it back to the caller as the "extra_city" extra with
 * RESULT_OK. The city can come from a tap in the lettered list, from the search screen, or from
 * the located-city row. onCreate builds the adapter, dialogs, permission helper and locater.
 * initView then fills the list and side bar from BookingConstants.CITIES, and parseIntent seeds
 * curCity from BookingConstants.USER_CITY. Tapping locate checks permission and GPS before
 * starting the locater. The locater's listener matches the reported city against CITIES, stores
 * USER_CITY and USER_LOCATION in BookingConstants, stops itself and refreshes the label.
 */
package cn.dorretix.booking.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.dorretix.amap.AmapLocater
import cn.dorretix.base.ui.BaseActivity
import cn.dorretix.base.ui.dialog.BaseAlertDialog
import cn.dorretix.base.utils.isGPSOn
import cn.dorretix.base.utils.RxBus
import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.R
import cn.dorretix.booking.databinding.BookingActivitySelectCityBinding
import cn.dorretix.booking.model.City
import cn.dorretix.booking.ui.adapter.SelectCityAdapter
import cn.dorretix.booking.ui.dialog.CitySideSlideDialog

import com.tbruyelle.rxpermissions2.RxPermissions

import kotlin.LazyThreadSafetyMode

class SelectCityActivity : BaseActivity() {

    /**
     * City returned by the located-city row; it stays null when there is no stored user city and
     * no location match, and onLocateCityClick then returns a null extra.
     */
    private var curCity: City? = null

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        BookingActivitySelectCityBinding.inflate(layoutInflater)
    }

    private lateinit var rxPermissions: RxPermissions

    private lateinit var locateGPSDialog: BaseAlertDialog

    private lateinit var locatePermissionDialog: BaseAlertDialog

    private lateinit var locater: AmapLocater

    private lateinit var selectCityAdapter: SelectCityAdapter

    private lateinit var citySideSlideDialog: CitySideSlideDialog

    /**
     * Index entries for the side bar: the star first, then the adapter's headsMap values in that
     * map's iteration order.
     */
    private val headers = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        selectCityAdapter = SelectCityAdapter()
        citySideSlideDialog = CitySideSlideDialog(this)

        rxPermissions = RxPermissions(this)

        // initLocator must run here because onDestroy calls endLocate on the lateinit locater.
        initView()
        initDialog()
        initLocator()
        parseIntent()
    }

    override fun onDestroy() {
        super.onDestroy()
        locater.endLocate()
    }

    private fun initView() {
        // Besides returning the city, a list tap stores it as the global user city and broadcasts
        // "bus_msg_change_city" before finishing.
        selectCityAdapter.onCityClick = {
            val result = Intent()
            result.putExtra("extra_city", it)
            setResult(Activity.RESULT_OK, result)
            //设置成用户选择的城市
            BookingConstants.USER_CITY = it
            RxBus.Instance().send("bus_msg_change_city")
            finish()
        }
        val linearLayoutManager = LinearLayoutManager(binding.root.context)
        binding.rvCities.adapter = selectCityAdapter
        binding.rvCities.layoutManager = linearLayoutManager
        // The letters come from headsMap's values in initView, so each non-star letter has a
        // matching key; for example, with headsMap {0:"A", 5:"B"}, touching "B" scrolls to
        // position 5.
        binding.sideSlideBar.onTouchLetterChanged = { letter ->
            when (letter.toString()) {
                "\u2605" -> {
                    linearLayoutManager.scrollToPositionWithOffset(0, 0)
                }
                else -> {
                    citySideSlideDialog.message = letter.toString()
                    citySideSlideDialog.show()

                    val map = selectCityAdapter.headsMap.filter {
                        it.value == letter.toString()
                    }
                    (linearLayoutManager).scrollToPositionWithOffset(map.keys.first(), 0)
                }
            }
        }

        // Hides the letter overlay shown while the finger moves along the bar.
        binding.sideSlideBar.onTouchUp = {
            citySideSlideDialog.dismiss()
        }

        // Must run before the headers are built, because they are read from headsMap, which this
        // fills.
        selectCityAdapter.updateData(BookingConstants.CITIES)

        // The star entry at the top jumps back to the start of the list
        headers.apply {
            clear()
            add(0, "\u2605")
            addAll(selectCityAdapter.headsMap.values.toMutableList())
            binding.sideSlideBar.updateLetters(this)
        }
    }

    private fun initDialog() {
        locatePermissionDialog = BaseAlertDialog.Builder(this).setTitle(R.string.booking_dialog_title_grant_locate_permission)
            .setContent(R.string.booking_dialog_content_grant_locate_permission).setOnCancelClick {
                locatePermissionDialog.dismiss()
            }.setOnConfirmClick {
                // The package URI opens this app's own details page, where location permission can
                // be granted by hand.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", packageName, null)
                }
                startActivity(intent)
                locatePermissionDialog.dismiss()
            }.create()

        locateGPSDialog = BaseAlertDialog.Builder(this).setTitle(R.string.booking_dialog_title_grant_locate_permission)
            .setContent(R.string.booking_dialog_content_gps_off).setOnCancelClick {
                locateGPSDialog.dismiss()
            }.setOnConfirmClick {
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                locateGPSDialog.dismiss()
            }.create()
    }

    private fun initLocator() {
        locater = AmapLocater.Builder(this).setLocateListener {
            // Only errorCode 0 stores anything; on any other code the locater is still stopped and
            // the label refreshed.
            if (it.errorCode == 0) {
                //设置定位地址
                BookingConstants.USER_LOCATION = it

                val cities = BookingConstants.CITIES
                // Exact name match against the located city; the first match wins, and with no
                // match curCity keeps its earlier value while USER_LOCATION stays set.
                for (index in cities.indices) {
                    if (cities[index].name == it.city) {
                        curCity = cities[index]
                        //设置成用户地址
                        BookingConstants.USER_CITY = curCity
                        BookingConstants.USER_LOCATION = it
                        break
                    }
                }
            }
            // One fix per tap: the locater is stopped after every callback.
            locater.endLocate()
            setLocateTip(false)
        }.build()
    }


    private fun parseIntent() {
        //初始化成已定位到地址
        curCity = BookingConstants.USER_CITY
        setLocateTip(false)
    }

    private fun setLocateTip(isLocating: Boolean) {
        binding.tvCurCity.text = if (isLocating) {
            "正在定位"
        } else {
            // When curCity is set, the text shown is the global USER_CITY's showName rather than
            // curCity's own.
            if (null != curCity) {
                BookingConstants.USER_CITY?.showName
            } else if (null != BookingConstants.USER_LOCATION) {
                BookingConstants.USER_LOCATION?.city
            } else {
                "定位失败"
            }
        }
    }

    fun onSearchCityClick(view: View) {
        startActivityForResult(Intent(this, SearchCityActivity::class.java), BookingConstants.REQUEST_CODE_SEARCH_CITY)
    }

    fun onLocateClick(view: View) {
        // Each failed check shows its dialog and returns without locating; the permission is not
        // requested here, only pointed to in settings.
        if (!rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            locatePermissionDialog.show()
            return
        }
        if (!isGPSOn()) {
            locateGPSDialog.show()
            return
        }
        setLocateTip(true)
        locater.startLocate()
    }

    fun onLocateCityClick(view: View) {
        // Unlike a list tap, this returns curCity without writing it to USER_CITY or sending a bus
        // message.
        val result = Intent()
        result.putExtra("extra_city", curCity)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful search result is forwarded as this screen's result; if data is null,
        // the screen stays open.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == BookingConstants.REQUEST_CODE_SEARCH_CITY) {
                val result = Intent()
                if (null != data) {
                    curCity = data.getSerializableExtra("extra_city") as City
                    result.putExtra("extra_city", curCity)
                    setResult(Activity.RESULT_OK, result)
                    finish()
                }
            }
        }
    }
}
