/*
 * Shows a list of stores in a RecyclerView, each row with a tier label, name, address and an
 * optional distance. updateData replaces the list and, when userLocation is already set, sorts it
 * nearest first while filling a distance text cache that onBindViewHolder reads. Row taps are
 * passed to onStoreClick.
 */
package cn.dorretix.booking.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.base.utils.ViewBindingVH
import cn.dorretix.booking.R
import cn.dorretix.booking.databinding.BookingItemSearchStoreBinding
import cn.dorretix.booking.model.Store
import cn.dorretix.booking.model.Storetype
import cn.dorretix.booking.utils.StringUtils
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng

class SearchStoreAdapter : RecyclerView.Adapter<ViewBindingVH>() {

    var onStoreClick: ((Store) -> Unit)? = null
    val stores = mutableListOf<Store>()
    /**
     * Formatted distance texts keyed by Store, written only while sorting in updateData and
     * emptied on every update, so lookups rely on Store equality.
     */
    private val storeDistances = ArrayMap<Store, String>()
    /**
     * Read only inside updateData, so it must be assigned before that call; changing it later
     * takes effect on the next updateData.
     */
    var userLocation: AMapLocation? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingVH {
        return ViewBindingVH(BookingItemSearchStoreBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount() = stores.size

    override fun onBindViewHolder(holder: ViewBindingVH, position: Int) {
        val binding = holder.binding as BookingItemSearchStoreBinding
        val store = stores[position]
        // GOLD stores get the golden label; every other type gets the blue one.
        if (store.storeType == Storetype.GOLD) {
            binding.ivLabel.setImageResource(R.drawable.booking_ic_search_store_golden)
        } else {
            binding.ivLabel.setImageResource(R.drawable.booking_ic_search_store_blue)
        }
        binding.tvStoreName.text = store.name
        binding.tvAddress.text = store.extend?.address
        val distance = storeDistances[store]
        binding.tvDistance.text = distance
        // A store with no cached distance, for example when userLocation was null, hides the
        // distance view instead of showing it empty.
        binding.tvDistance.isVisible = !distance.isNullOrEmpty()
        binding.root.setOnClickListener {
            onStoreClick?.invoke(store)
        }
    }

    fun updateData(data: List<Store>) {
        stores.clear()
        stores.addAll(data)
        storeDistances.clear()
        userLocation?.let { userLoc ->
            if (stores.size > 1) {
                // Sort by distance to the user, caching each store's formatted distance on the way
                stores.sortBy {
                    val (lat, lng) = it.latLang()
                    // Straight-line distance in metres from the user; sortBy orders ascending, so
                    // the nearest store ends up first.
                    val curDistance = AMapUtils.calculateLineDistance(
                        LatLng(userLoc.latitude, userLoc.longitude), LatLng(lat, lng)
                    )
                    storeDistances[it] = StringUtils.formatCurDistance(curDistance)
                    curDistance
                }
            }
        }
        // The whole list is rebound because order and distances may all have changed.
        notifyDataSetChanged()
    }

}
