/*
 * Lists stores with name, address, distance and a call button, drawn in a golden or blue theme
 * taken from BookingConstants.IS_GOLDEN. updateData replaces the stores. When a user location is
 * known and there are two or more stores, it sorts them nearest first and fills storeDistances
 * with formatted distances as a side effect of that sort. onBindViewHolder then reads each row's
 * distance text from that map.
 */
package cn.dorretix.booking.ui.adapter

import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.base.utils.ViewBindingVH
import cn.dorretix.base.utils.call
import cn.dorretix.base.utils.refColor
import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.R
import cn.dorretix.booking.databinding.BookingItemTeamProductTipBinding
import cn.dorretix.booking.model.Store
import cn.dorretix.booking.utils.StringUtils
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng

class TeamProductTipAdapter : RecyclerView.Adapter<ViewBindingVH>() {

    private val data = mutableListOf<Store>()
    /**
     * Keyed by Store instances from the current list. It is cleared on each update and filled only
     * during the distance sort.
     */
    val storeDistances = ArrayMap<Store, String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingVH {
        return ViewBindingVH(BookingItemTeamProductTipBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewBindingVH, position: Int) {
        val binding = holder.binding as BookingItemTeamProductTipBinding

        // The theme is applied on every bind so recycled rows never keep the other theme's
        // colours.
        if (BookingConstants.IS_GOLDEN) {
            binding.tvDistance.setTextColor(binding.root.context.refColor(R.color.base_golden_secondary))
            binding.ibCall.setImageResource(R.drawable.booking_ic_phone_golden)
        } else {
            binding.tvDistance.setTextColor(binding.root.context.refColor(R.color.base_blue_secondary))
            binding.ibCall.setImageResource(R.drawable.booking_ic_phone_blue)
        }

        // getOrNull leaves the text unchanged rather than throwing if the position is out of
        // range.
        data.getOrNull(position)?.let { store ->
            binding.tvStoreName.text = store.name
            binding.tvAddress.text = store.extend?.address
            // Null with no user location or a single store, since no distance was computed then.
            binding.tvDistance.text = storeDistances[store]

            binding.ibCall.setOnClickListener {
                binding.root.context.call(store.extend?.phone)
            }
        }

        // The divider shows only on the last row and is hidden on all others.
        binding.divider.visibility = if (position != itemCount - 1) View.GONE else View.VISIBLE
    }

    fun updateData(stores: List<Store>) {
        data.clear()
        storeDistances.clear()
        data.addAll(stores)
        // Without a location, or with one store, the original order is kept and no distances are
        // cached.
        BookingConstants.USER_LOCATION?.let {
            if (data.size > 1) {
                // 按与用户的距离排序，同时缓存格式化后的距离
                data.sortBy { store ->
                    val storeLatLng = store.latLang()
                    val distance = AMapUtils.calculateLineDistance(
                        LatLng(it.latitude, it.longitude),
                        LatLng(storeLatLng.first, storeLatLng.second)
                    )
                    // The map is written inside the sort key selector, so every sorted store gets
                    // an entry.
                    storeDistances[store] = StringUtils.formatCurDistance(distance)
                    distance
                }
            }
        }
        notifyDataSetChanged()
    }

    fun isEmpty(): Boolean {
        return data.isEmpty()
    }
}
