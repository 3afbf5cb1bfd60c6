/*
 * Shows a city picker as one flat list: a row of hot cities at position 0, then letter headers,
 * each followed by its cities. updateData sorts the cities by pinyin and gives every header and
 * city its own adapter position in headsMap and citiesMap. getItemViewType, getItemCount and
 * onBindViewHolder read those maps back by position. Taps on a hot city or a listed city are
 * passed to onCityClick.
 */
package cn.dorretix.booking.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.base.utils.ViewBindingVH
import cn.dorretix.base.utils.ViewBindingVH.Companion.vh
import cn.dorretix.base.utils.drawEnd
import cn.dorretix.base.utils.refDrawable
import cn.dorretix.booking.R
import cn.dorretix.booking.databinding.BookingItemSelectCityCityBinding
import cn.dorretix.booking.databinding.BookingItemSelectCityHotBinding
import cn.dorretix.booking.databinding.BookingItemSelectCitySortHeaderBinding
import cn.dorretix.booking.model.City
import cn.dorretix.booking.model.Storetype
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class SelectCityAdapter : RecyclerView.Adapter<ViewBindingVH>() {
    /**
     * Maps an adapter position to the city shown there. updateData never gives a position to both
     * this map and headsMap.
     */
    private val citiesMap = mutableMapOf<Int, City>()
    /**
     * Maps an adapter position to the uppercase first pinyin letter shown as a section header.
     * getItemViewType uses its keys to tell header rows from city rows.
     */
    val headsMap = mutableMapOf<Int, String>()
    private val hotCities = mutableListOf<City>()

    /**
     * Called with the tapped city, from both the hot row and the alphabetical rows.
     */
    var onCityClick: ((city: City) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingVH = when (viewType) {
        TYPE_HOT -> BookingItemSelectCityHotBinding.inflate(LayoutInflater.from(parent.context), parent, false).vh
        TYPE_SORT_HEADER -> BookingItemSelectCitySortHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false).vh
        TYPE_CITY -> BookingItemSelectCityCityBinding.inflate(LayoutInflater.from(parent.context), parent, false).vh
        else -> throw IllegalArgumentException("no matched view type")
    }

    /**
     * Position 0 is always the hot row, even when hotCities is empty. Any other position is a
     * header if headsMap holds it, and a city otherwise.
     */
    override fun getItemViewType(position: Int): Int = when {
        position == 0 -> TYPE_HOT
        headsMap.keys.contains(position) -> TYPE_SORT_HEADER
        else -> TYPE_CITY
    }

    /**
     * One slot for each header, one for each city, plus the hot row. For 3 cities under 2 letters
     * this gives 6 positions, numbered 0 to 5.
     */
    override fun getItemCount(): Int = headsMap.size + citiesMap.size + 1

    override fun onBindViewHolder(holder: ViewBindingVH, position: Int) {
        when (getItemViewType(position)) {
            TYPE_HOT -> with(holder.binding as BookingItemSelectCityHotBinding) {
                // The grid is rebuilt on every bind, so clearing it first keeps a recycled holder
                // from piling up duplicate entries.
                glHotCities.removeAllViews()
                for (i in hotCities.indices) {
                    glHotCities.addView(
                        LayoutInflater.from(glHotCities.context)
                            .inflate(R.layout.booking_item_select_city_hot_item, glHotCities, false)
                            .apply {
                                this as TextView
                                text = hotCities[i].showName
                                setOnClickListener {
                                    // The index is captured per entry, so each tap reports the
                                    // city that was bound at that slot.
                                    onCityClick?.invoke(hotCities[i])
                                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                                }
                            }
                    )
                }
            }

            TYPE_SORT_HEADER -> (holder.binding as BookingItemSelectCitySortHeaderBinding).apply {
                tvSortHeader.text = headsMap[position].toString()
            }

            TYPE_CITY -> (holder.binding as BookingItemSelectCityCityBinding).apply {
                // updateData fills every city position, so this lookup is expected to find a city.
                // storeType must also be non-null here.
                val city = citiesMap[position]!!
                when {
                    // The other branch clears the end drawable because holders are reused across
                    // cities, and a gold icon would otherwise stay on a non-gold city.
                    city.storeType!!.contains(Storetype.GOLD) ->
                        tvCity.drawEnd(root.context.refDrawable(R.drawable.booking_ic_search_store_golden))
                    else -> tvCity.drawEnd(null)
                }
                tvCity.text = city.name
                root.setOnClickListener {
                    onCityClick?.invoke(city)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }
    }

    fun updateData(
        cities: List<City>,
    ) {
        // Cities are put in pinyin order before any positions are handed out.
        val sortedList = cities.sortedBy { it.pinyin }
        hotCities.clear()
        headsMap.clear()
        citiesMap.clear()
        // Position 0 is the hot cities row; headers and cities share the positions after it.
        for (i in sortedList.indices) {
            val city = sortedList[i]
            val key = city.pinyin[0].uppercaseChar().toString()
            // Hot cities also keep their place in the alphabetical list.
            if (city.hot) {
                hotCities.add(city)
            }
            when {
                // Positions are handed out one after another from 1. A new letter takes the next
                // slot for its header and the slot after that for the city. Trace anshan, baoding,
                // beijing: header A at 1, anshan at 2, header B at 3, baoding at 4; B already
                // exists, so beijing goes to 5.
                headsMap.values.contains(key) -> {
                    citiesMap[headsMap.size + citiesMap.size + 1] = city
                }
                else -> {
                    headsMap[headsMap.size + citiesMap.size + 1] = key
                    citiesMap[headsMap.size + citiesMap.size + 1] = city
                }
            }
        }
        // Every position may have shifted, so the whole list is redrawn.
        notifyDataSetChanged()
    }

    companion object {
        const val TYPE_HOT = 0
        const val TYPE_SORT_HEADER = 1
        const val TYPE_CITY = 2
    }
}
