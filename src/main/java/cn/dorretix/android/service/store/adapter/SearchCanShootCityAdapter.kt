/*
 * Shows cities with gold and family badges, but only cities whose id is in a separately supplied
 * id list get the normal, clickable layout; every other city gets the unavailable layout with no
 * click handler. `replace` loads the cities and the id list together, so each bind checks the item
 * against the id list from the latest call.
 */
package cn.dorretix.android.service.store.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.bu.store.model.City
import cn.dorretix.android.bu.store.model.StoreType
import cn.dorretix.android.service.store.databinding.StoreItemSelectCityCityBinding

class SearchCanShootCityAdapter : BriefAdapter<City>() {

    var onCityClick: ((City) -> Unit)? = null
    /**
     * Ids of the cities that count as available, refilled on each `replace`; `bind` scans it once
     * per row, and duplicate ids change nothing.
     */
    private val cityIdList = mutableListOf<Long>()

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding {
        return StoreItemSelectCityCityBinding::inflate
    }

    override fun bind(binding: ViewBinding, item: City, position: Int) {
        (binding as StoreItemSelectCityCityBinding).apply {
            tvCity.text = item.showName
            // Cities missing from the id list are shown as unavailable and can't be clicked
            if (cityIdList.none { it == item.cityId }) {
                clNoneProduct.visibility = View.VISIBLE
                clNormal.visibility = View.GONE
                // Rows are recycled, so the listener is cleared here; otherwise a row once bound
                // to an available city would still fire `onCityClick` for this unavailable one.
                root.setOnClickListener(null)
            } else {
                clNoneProduct.visibility = View.GONE
                clNormal.visibility = View.VISIBLE
                ivGold.visibility =
                    if (item.storeType.contains(StoreType.GOLD)) View.VISIBLE else View.GONE
                ivFamily.visibility =
                    if (item.storeType.contains(StoreType.FAMILY)) View.VISIBLE else View.GONE
                root.setOnClickListener {
                    onCityClick?.invoke(item)
                }
            }
        }
    }


    fun replace(cities: Collection<City>, idList: List<Long>) {
        cityIdList.clear()
        cityIdList.addAll(idList)
        // The id list is filled before the cities are handed on, so any binding of the new cities
        // checks them against the matching ids.
        super.replace(cities)
    }
}
