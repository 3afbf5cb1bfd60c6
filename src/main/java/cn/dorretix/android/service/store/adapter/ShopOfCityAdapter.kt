/*
 * Fills a list of shop cards for a city, ordering the shops each time the data is replaced and
 * binding each card with its photo, name, address, optional distance, brand badge and action
 * buttons. replace reads the user location from CityStore, sorts the shops and records in
 * hasLocated whether a location existed. bind reads that flag, so whether a distance shows depends
 * on the state at the last replace, not at bind time. Card and appointment clicks go to
 * onAppointmentClick, while the phone and navigation buttons open a dialog or navigation and log
 * an analytics event.
 */
package cn.dorretix.android.service.store.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.arrayMapOf
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.ext.nav2Store
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.base.ui.dialog.PhoneListBottomDialog
import cn.dorretix.android.base.utils.calcDistance
import cn.dorretix.android.bu.store.model.Shop
import cn.dorretix.android.bu.store.model.StoreType
import cn.dorretix.android.bu.store.model.ext.latLang
import cn.dorretix.android.bu.store.state.CityStore
import cn.dorretix.android.service.store.R
import cn.dorretix.android.service.store.databinding.StoreItemStoreOfCityPagerBinding
import cn.dorretix.android.third.statistic.Statist

class ShopOfCityAdapter : BriefAdapter<Shop>() {

    /**
     * Only replace sets this, so replace must run before items are bound for the distance row to
     * show.
     */
    private var hasLocated = false
    /**
     * Receives the shop and its adapter position; while null, card and appointment clicks do
     * nothing.
     */
    var onAppointmentClick: ((Shop, Int) -> Unit)? = null

    // With a known user location shops are sorted by distance, otherwise by their sort weight.
    override fun replace(data: Collection<Shop>) {
        val newData = arrayListOf<Shop>()
        if (CityStore.SINGLETON.state.userLocation != null) {
            hasLocated = true
            data.forEach {
                // Writes the distance onto the incoming Shop objects themselves; 0f is used only
                // if the location reads null at this point.
                it.distance = CityStore.SINGLETON.state.userLocation?.let { userLocation ->
                    userLocation.calcDistance(it.latLang())
                } ?: 0f
            }
            // Ascending order puts the nearest shop first, and sortedBy is stable, so shops at
            // equal distance keep their input order.
            newData.addAll(data.sortedBy { it.distance })
        } else {
            hasLocated = false
            // Without a location, the shop with the highest sort value comes first.
            newData.addAll(data.sortedByDescending { it.sort })
        }
        super.replace(newData)
    }

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding {
        return StoreItemStoreOfCityPagerBinding::inflate
    }

    override fun bind(binding: ViewBinding, item: Shop, position: Int) {
        binding as StoreItemStoreOfCityPagerBinding

        binding.dvStorePhoto.setImageURI(item.storePhoto)
        binding.tvStoreName.text = item.storeName
        binding.tvStoreAddress.text = item.storeAddress
        if (hasLocated) {
            binding.tvStoreDistance.text = binding.context.resString(
                R.string.store_format_shop_distance,
                item.distance / 1000
            )
            binding.tvStoreDistance.visibility = View.VISIBLE
        } else {
            binding.tvStoreDistance.visibility = View.GONE
        }

        // Each listed type sets its own badge and shows it, and any other type hides the badge, so
        // a badge from an earlier bind of the same view does not remain.
        when (item.storeType) {
            StoreType.BLUE -> binding.ivBrand.run {
                setImageResource(R.drawable.store_ic_label_store_blue)
                visibility = View.VISIBLE
            }
            StoreType.GOLD -> binding.ivBrand.run {
                setImageResource(R.drawable.store_ic_label_store_gold)
                visibility = View.VISIBLE
            }
            StoreType.FAMILY -> binding.ivBrand.run {
                setImageResource(R.drawable.store_ic_label_store_family)
                visibility = View.VISIBLE
            }
            StoreType.MAN_TU -> binding.ivBrand.run {
                setImageResource(R.drawable.store_ic_label_store_mainto)
                visibility = View.VISIBLE
            }
            StoreType.MANTU_GUOFENG -> binding.ivBrand.run {
                setImageResource(R.drawable.store_ic_label_store_guo_feng)
                visibility = View.VISIBLE
            }
            StoreType.SHOP_LAB -> binding.ivBrand.run {
                setImageResource(R.drawable.store_ic_label_store_lab)
                visibility = View.VISIBLE
            }
            StoreType.XIE_ZHEN -> binding.ivBrand.run {
                setImageResource(R.drawable.store_ic_label_store_xie_zhen)
                visibility = View.VISIBLE
            }
            else -> binding.ivBrand.visibility = View.GONE
        }

        binding.btnAppointment.textSize = 12f

        // The card and the appointment button both trigger the same callback with the item and
        // position captured by this bind.
        binding.root.debounceClick { onAppointmentClick?.invoke(item, position) }
        binding.btnAppointment.debounceClick { onAppointmentClick?.invoke(item, position) }
        binding.btnPhone.debounceClick {
            PhoneListBottomDialog(binding.context).run {
                // The second argument is the inverse of noGlobalPhone.
                setStorePhone(item.storePhone, !item.noGlobalPhone)
                show()
            }
            trackContactClick()
        }
        binding.btnNav.debounceClick {
            binding.context.nav2Store(item.latLang(), item.storeName)
            trackNavigationClick()
        }
    }

    /**
     * Logs contact_click with a fixed page name and button text, after the phone dialog has been
     * shown.
     */
    private fun trackContactClick() {
        Statist.onEvent(
            "contact_click", arrayMapOf(
                "page_name" to "门店选择",
                "text" to "联系门店"
            )
        )
    }

    /**
     * Logs navigation_click with the same page name, after navigation to the shop's coordinates
     * has been started.
     */
    private fun trackNavigationClick() {
        Statist.onEvent(
            "navigation_click", arrayMapOf(
                "page_name" to "门店选择",
                "text" to "地图导航"
            )
        )
    }
}
