/*
 * The screen's state is the chosen city and the last loaded store list. getStores fetches the
 * stores of that city, and showStores filters the cached list locally on every search edit, so
 * typing sends no request. Picking a new city through the city screen runs the fetch again. A
 * store click returns the current city and the store, then closes the screen.
 */
package cn.dorretix.booking.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager

import cn.dorretix.base.ui.BaseActivity
import cn.dorretix.base.utils.viewBinding
import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.api.StoreService
import cn.dorretix.booking.api.requestbody.CityIdsBody
import cn.dorretix.booking.databinding.BookingActivitySelectStoreBinding
import cn.dorretix.booking.model.City
import cn.dorretix.booking.model.Store
import cn.dorretix.booking.ui.adapter.SearchStoreAdapter

/**
 * Picks a store of a city (the one passed in extra_city, else the user's city): its stores, nearest
 * first, narrowed by the search text; the city changes through SelectCityActivity. Returns the city
 * and the store in extra_city and extra_store.
 */
class SelectStoreActivity : BaseActivity() {

    private val binding by viewBinding(BookingActivitySelectStoreBinding::inflate)
    private val adapter = SearchStoreAdapter()
    private var city: City? = null
    /**
     * Holds the stores from the last successful response and stays empty until the first load, so
     * the search can filter without a new request.
     */
    private var stores = emptyList<Store>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The extra takes priority. With neither the extra nor a user city, city stays null and
        // getStores only clears the city label.
        city = intent.getSerializableExtra(BookingConstants.EXTRA_CITY) as City? ?: BookingConstants.USER_CITY

        adapter.userLocation = BookingConstants.USER_LOCATION
        // The city sent back is the one current at click time, which may have been changed through
        // the city screen.
        adapter.onStoreClick = { store ->
            setResult(Activity.RESULT_OK, Intent()
                .putExtra(BookingConstants.EXTRA_CITY, city)
                .putExtra(BookingConstants.EXTRA_STORE, store))
            finish()
        }
        binding.rvResult.layoutManager = LinearLayoutManager(this)
        binding.rvResult.adapter = adapter
        binding.tvCurLocation.text = BookingConstants.USER_LOCATION?.address
        binding.tvCurCity.setOnClickListener {
            startActivityForResult(Intent(this, SelectCityActivity::class.java), BookingConstants.REQUEST_CODE_CITY)
        }
        // Each text change filters the cached list again, and no request is made.
        binding.etSearch.doAfterTextChanged { showStores() }
        // Reload repeats the request for the current city.
        binding.layoutNetError.btnReload.setOnClickListener { getStores() }
        getStores()
    }

    private fun getStores() {
        // The label is set before the null check, so it is cleared when there is no city.
        binding.tvCurCity.text = city?.showName
        val city = city ?: return
        compose(
            StoreService.INSTANCE.getStores(CityIdsBody(listOf(city.id)))
                .doOnNext { binding.layoutNetError.root.isVisible = it.isNetError }
                .filter { it.success }
                .doOnNext {
                    // A successful response without data empties the list instead of keeping the
                    // old one.
                    stores = it.msg?.data ?: emptyList()
                    showStores()
                }
                .subscribe()
        )
    }

    private fun showStores() {
        // The match is a case-sensitive substring test on the name or on the extended address, and
        // an empty word keeps every store. For the word "East", a store named "East Gate" matches
        // but one named "east gate" does not.
        val word = binding.etSearch.text.toString().trim()
        adapter.updateData(stores.filter { word.isEmpty() || it.name.contains(word) || it.extend?.address?.contains(word) == true })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == BookingConstants.REQUEST_CODE_CITY && resultCode == Activity.RESULT_OK) {
            // A result without a city leaves the current city and store list unchanged.
            city = data?.getSerializableExtra(BookingConstants.EXTRA_CITY) as City? ?: return
            getStores()
        }
    }
}
