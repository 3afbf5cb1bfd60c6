/*
 * Lists cities by name and puts a golden end icon on any city whose storeType contains GOLD; a tap
 * on a row passes that city to onCityClick. updateData replaces the whole list at once and rebinds
 * every row.
 */
package cn.dorretix.booking.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.base.utils.ViewBindingVH
import cn.dorretix.base.utils.drawEnd
import cn.dorretix.base.utils.refDrawable
import cn.dorretix.booking.R
import cn.dorretix.booking.databinding.BookingItemSearchCityBinding
import cn.dorretix.booking.model.City
import cn.dorretix.booking.model.Storetype

class SearchCityAdapter : RecyclerView.Adapter<ViewBindingVH>() {

    /**
     * The adapter keeps its own list, so later changes to the caller's list have no effect until
     * updateData is called again.
     */
    private val cities = mutableListOf<City>()
    var onCityClick: ((City) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingVH {
        return ViewBindingVH(BookingItemSearchCityBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return cities.size
    }

    override fun onBindViewHolder(holder: ViewBindingVH, position: Int) {
        val binding = holder.binding as BookingItemSearchCityBinding
        val city = cities[position]
        binding.tvCity.text = city.name
        if (city.storeType.contains(Storetype.GOLD)) {
            binding.tvCity.drawEnd(binding.root.context.refDrawable(R.drawable.booking_ic_city_golden))
        } else {
            // Clears the icon so a reused row does not keep another city's golden mark.
            binding.tvCity.drawEnd(null)
        }
        binding.root.setOnClickListener {
            // Reads the city at the position captured at bind time, which stays correct because
            // updateData always triggers a full rebind.
            onCityClick?.invoke(cities[position])
        }
    }

    fun updateData(data: List<City>) {
        cities.clear()
        cities.addAll(data)
        notifyDataSetChanged()
    }

}
