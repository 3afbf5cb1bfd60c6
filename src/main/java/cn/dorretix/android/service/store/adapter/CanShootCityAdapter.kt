/*
 * Shows a city list that starts with a fixed tip row, with the cities grouped under uppercase
 * initial-letter headers. update sorts the cities by pinyin and assigns adapter positions into two
 * maps, one for headers and one for cities, leaving position 0 for the tip. getItemViewType, bind
 * and getItemCount all read those maps, so every position comes from update. Tapping a city row
 * passes its City to onCityClick and reports the click to Sensors analytics.
 */
package cn.dorretix.android.service.store.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.list.adapter.ViewBindingAdapter
import cn.dorretix.android.bu.store.model.City
import cn.dorretix.android.bu.store.model.StoreType
import cn.dorretix.android.service.store.databinding.StoreItemCanShootCityTipBinding
import cn.dorretix.android.service.store.databinding.StoreItemSelectCityCityBinding
import cn.dorretix.android.service.store.databinding.StoreItemSelectCityIndexHeaderBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.util.Locale

class CanShootCityAdapter: ViewBindingAdapter() {
    companion object {
        const val TYPE_HOT_HEADER = 1
        const val TYPE_INDEX_HEADER = 2
        const val TYPE_CITY = 3
    }

    var onCityClick: ((City) -> Unit)? = null

    /**
     * Maps each adapter position to the city shown there; insertion order follows the sorted
     * pinyin order.
     */
    private val citiesMap = LinkedHashMap<Int, City>()

    // 每个header的位置和域
    val headersMap: MutableMap<Int, String> = ArrayMap()

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding {
        return when (viewType) {
            TYPE_HOT_HEADER -> {
                StoreItemCanShootCityTipBinding::inflate
            }
            TYPE_INDEX_HEADER -> {
                StoreItemSelectCityIndexHeaderBinding::inflate
            }
            TYPE_CITY -> {
                StoreItemSelectCityCityBinding::inflate
            }
            else -> {
                throw IllegalAccessException("No more view types.")
            }
        }
    }

    /**
     * Position 0 is always the tip row, a position is a header only if update stored a letter
     * there, and every other position is treated as a city.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> {
                TYPE_HOT_HEADER
            }
            headersMap.containsKey(position) -> {
                TYPE_INDEX_HEADER
            }
            else -> {
                TYPE_CITY
            }
        }
    }

    override fun bind(binding: ViewBinding, position: Int) {
        when (getItemViewType(position)) {
            TYPE_HOT_HEADER -> {
                binding as StoreItemCanShootCityTipBinding
            }
            TYPE_INDEX_HEADER -> {
                binding as StoreItemSelectCityIndexHeaderBinding
                binding.tvIndexHeader.text = headersMap[position]
            }
            TYPE_CITY -> {
                binding as StoreItemSelectCityCityBinding
                // A city position with no entry in citiesMap leaves the recycled row as it was.
                val city = citiesMap[position]
                if (city != null) {
                    binding.tvCity.text = city.showName

                    binding.ivGold.visibility = if (city.storeType.contains(StoreType.GOLD)) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    binding.ivFamily.visibility = if (city.storeType.contains(StoreType.FAMILY)) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    binding.root.setOnClickListener {
                        onCityClick?.invoke(city)
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                }
            }
        }
    }

    /**
     * One slot for the tip row plus one for each header and each city, matching the positions
     * update hands out.
     */
    override fun getItemCount() = citiesMap.size + headersMap.size + 1

    fun update(cities: List<City>) {
        val sorted = cities.sortedBy { it.pinyin }
        headersMap.clear()
        citiesMap.clear()

        // A single running counter hands out positions: a city whose initial has no header yet
        // first takes a header slot, then its own. E.g. baoding, beijing, chengdu give B at 1,
        // baoding at 2, beijing at 3, C at 4 and chengdu at 5, and getItemCount then returns 6.
        var i = 0
        sorted.forEach { city ->
            val initial = "${city.pinyin[0]}".uppercase(Locale.ROOT)
            if (headersMap.values.contains(initial)) {
                i += 1
                citiesMap[i] = city
            } else {
                i += 1
                headersMap[i] = initial
                i += 1
                citiesMap[i] = city
            }
        }
        notifyDataSetChanged()
    }


}
