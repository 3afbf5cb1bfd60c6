/*
 * Shows a flat list of cities, each row showing the city name with gold and family badges driven
 * by its store types. Every row is clickable and passes its city to `onCityClick`.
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

class SearchCityAdapter : BriefAdapter<City>() {

    /**
     * Read when the click happens, so it can be set after rows are bound; while it is null, clicks
     * do nothing.
     */
    var onCityClick: ((City) -> Unit)? = null

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding {
        return StoreItemSelectCityCityBinding::inflate
    }

    override fun bind(binding: ViewBinding, item: City, position: Int) {
        (binding as StoreItemSelectCityCityBinding).apply {
            tvCity.text = item.showName
            ivGold.visibility =
                if (item.storeType.contains(StoreType.GOLD)) View.VISIBLE else View.GONE
            ivFamily.visibility =
                if (item.storeType.contains(StoreType.FAMILY)) View.VISIBLE else View.GONE
        }
        // Set again on every bind so that a recycled row reports the city it now shows, not the
        // one it showed before.
        binding.root.setOnClickListener {
            onCityClick?.invoke(item)
        }
    }
}
