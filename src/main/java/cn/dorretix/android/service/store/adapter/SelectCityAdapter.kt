/*
 * Builds a sectioned city picker. Position 0 is a header holding the hot cities as a grid of
 * clickable labels, followed by an index header for each initial letter and then that letter's
 * cities. `update` sorts the cities and fills `hotCities`, `headersMap` and `citiesMap`, and the
 * item count, view types and binding are all read from those collections. Until `update` runs,
 * only the hot header exists and the count is 1.
 */
package cn.dorretix.android.service.store.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.list.adapter.ViewBindingAdapter
import cn.dorretix.android.bu.store.model.City
import cn.dorretix.android.bu.store.model.StoreType
import cn.dorretix.android.service.store.R
import cn.dorretix.android.service.store.databinding.StoreItemSelectCityCityBinding
import cn.dorretix.android.service.store.databinding.StoreItemSelectCityHotBinding
import cn.dorretix.android.service.store.databinding.StoreItemSelectCityIndexHeaderBinding

class SelectCityAdapter : ViewBindingAdapter() {

    var onCityClick: ((City) -> Unit)? = null

    companion object {
        const val TYPE_HOT_HEADER = 1
        const val TYPE_INDEX_HEADER = 2
        const val TYPE_CITY = 3
    }


    private val hotCities = mutableListOf<City>()
    /**
     * Maps an adapter position to the city shown there; its keys never overlap those of
     * `headersMap`.
     */
    private val citiesMap = mutableMapOf<Int, City>()
    /**
     * Maps an adapter position to the uppercase initial its index header shows.
     */
    val headersMap: MutableMap<Int, String> = ArrayMap()

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding {
        return when (viewType) {
            TYPE_HOT_HEADER -> StoreItemSelectCityHotBinding::inflate
            TYPE_INDEX_HEADER -> StoreItemSelectCityIndexHeaderBinding::inflate
            TYPE_CITY -> StoreItemSelectCityCityBinding::inflate
            else -> throw IllegalAccessException("No more view types.")
        }
    }

    /**
     * Position 0 is always the hot header, even when no city is hot.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> TYPE_HOT_HEADER
            headersMap.containsKey(position) -> TYPE_INDEX_HEADER
            else -> TYPE_CITY
        }
    }

    override fun bind(binding: ViewBinding, position: Int) {
        when (getItemViewType(position)) {
            TYPE_HOT_HEADER -> {
                (binding as StoreItemSelectCityHotBinding).apply {
                    // A rebound header would otherwise keep the labels from its last bind and show
                    // duplicates.
                    glHotCities.removeAllViews()
                    for (i in hotCities.indices) {
                        val tvCity =
                            LayoutInflater.from(glHotCities.context)
                                .inflate(
                                    R.layout.store_item_select_city_hot_item,
                                    glHotCities,
                                    false
                                ) as TextView
                        tvCity.text = hotCities[i].showName
                        tvCity.setOnClickListener {
                            onCityClick?.invoke(hotCities[i])
                        }
                        glHotCities.addView(tvCity)
                    }
                }
            }
            TYPE_INDEX_HEADER -> {
                (binding as StoreItemSelectCityIndexHeaderBinding).apply {
                    tvIndexHeader.text = headersMap[position]
                }
            }
            else -> {
                (binding as StoreItemSelectCityCityBinding).apply {
                    // Null for any position not filled by `update`; the row is then left as it
                    // was.
                    val city = citiesMap[position]
                    city?.let {
                        tvCity.text = city.showName
                        ivGold.visibility =
                            if (city.storeType.contains(StoreType.GOLD)) View.VISIBLE else View.GONE
                        ivFamily.visibility =
                            if (city.storeType.contains(StoreType.FAMILY)) View.VISIBLE else View.GONE
                        root.setOnClickListener {
                            onCityClick?.invoke(city)
                        }
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // Each position from 1 up to the count minus one is in exactly one of the two maps.
        return 1 + headersMap.size + citiesMap.size
    }

    fun update(cities: List<City>) {
        // Sorting by pinyin keeps cities with the same initial next to each other, so each
        // letter's cities follow its header.
        val sortedCities = cities.sortedBy { it.pinyin }

        hotCities.clear()
        headersMap.clear()
        citiesMap.clear()

        // Position 0 is the hot-city header; each new initial gets an index header before its cities
        var headerCount = 0
        for (city in sortedCities) {
            // Needs a non-empty pinyin, since the first character is read.
            val char = city.pinyin[0].uppercase()
            // Hot cities also stay in their letter section below.
            if (city.hot) {
                hotCities += city
            }
            // Example: the sorted list baoding, beijing, chengdu gives header B at 1, baoding at
            // 2, beijing at 3, header C at 4 and chengdu at 5, so the count is 1 + 2 + 3 = 6.
            if (headersMap.values.contains(char)) {
                headerCount++
                citiesMap[headerCount] = city
            } else {
                headerCount++
                headersMap[headerCount] = char
                headerCount++
                citiesMap[headerCount] = city
            }
        }
        // Every position may have moved, so the whole list is refreshed.
        notifyDataSetChanged()
    }
}
