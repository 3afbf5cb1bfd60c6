/*
 * Shows a store-picker list, with an optional header row at position 0 followed by one row per
 * store. updateData replaces the list and, when the user location is known, sorts it nearest
 * first. Each store row reads the shared USER_LOCATION, USER_CONSUMED_STORES, USER_NEAREST_STORE
 * and IS_GOLDEN values to fill its distance, labels and colors. showHeader must be set before the
 * data is refreshed, because getItemCount, getItemViewType and the store index all depend on it.
 */
package cn.dorretix.booking.ui.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.base.utils.ViewBindingVH
import cn.dorretix.base.utils.call
import cn.dorretix.base.utils.refColor
import cn.dorretix.booking.BookingConstants.IS_GOLDEN
import cn.dorretix.booking.BookingConstants.USER_CONSUMED_STORES
import cn.dorretix.booking.BookingConstants.USER_LOCATION
import cn.dorretix.booking.BookingConstants.USER_NEAREST_STORE
import cn.dorretix.booking.R
import cn.dorretix.booking.databinding.BookingItemChangeStoreBinding
import cn.dorretix.booking.databinding.BookingItemChangeStoreHeaderBinding
import cn.dorretix.booking.model.Store
import cn.dorretix.booking.ui.activity.StoreDetailActivity
import cn.dorretix.booking.utils.StringUtils.formatDistance
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng

class ChangeStoreAdapter : RecyclerView.Adapter<ViewBindingVH>() {

    companion object {
        /**
         * TYPE_HEADER is returned only for position 0, and only when showHeader is true.
         */
        const val TYPE_HEADER = 1
        const val TYPE_STORE = 2
    }


    /**
     * Changing this or headerDesc does not refresh the list by itself, so a later updateData or
     * notify call is needed.
     */
    var showHeader = false
    var headerDesc: String? = null

    /**
     * Called with the bound store when a row's root view is tapped; when it is null, taps do
     * nothing.
     */
    var onStoreClick: ((store: Store) -> Unit)? = null

    /**
     * Owned by the adapter and replaced as a whole in updateData, so callers never hold this list.
     */
    private val stores = mutableListOf<Store>()

    /**
     * Any view type other than TYPE_HEADER inflates a store row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingVH = if (viewType == TYPE_HEADER) {
        ViewBindingVH(BookingItemChangeStoreHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    } else {
        ViewBindingVH(BookingItemChangeStoreBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewBindingVH, position: Int) {
        val type = getItemViewType(position)
        if (type == TYPE_HEADER) {
            val binding = holder.binding as BookingItemChangeStoreHeaderBinding
            binding.tvHeader.text = headerDesc
        } else if (type == TYPE_STORE) {
            val binding = holder.binding as BookingItemChangeStoreBinding
            // Removes the header offset: with the header shown, position 3 maps to stores[2].
            val index = if (!showHeader) position else (position - 1)
            val store = stores[index]

            with(binding) {
                tvStoreName.text = store.name
                tvAddress.text = store.extend?.address?.trim()

                //用户位置已获取
                USER_LOCATION?.let {
                    tvDistance.text = formatDistance(
                        it.latitude, it.longitude,
                        store.latLang().first, store.latLang().second
                    )
                    tvDistance.isVisible = true
                }

                //用户在当前门店已有订单记录
                tvLabelBooked.isVisible = USER_CONSUMED_STORES.contains(store.id)
                //离当前位置最近的门店
                tvLabelNearest.isVisible = USER_NEAREST_STORE?.id == store.id

                // A positive count shows the points text and enables the label, while zero or a
                // negative count shows the no-points text with the label disabled.
                if (store.reservationReserve > 0) {
                    tvReserve.text = root.context.getString(R.string.booking_store_book_points, store.reservationReserve)
                    tvReserve.isEnabled = true
                } else {
                    tvReserve.text = root.context.getString(R.string.booking_store_book_no_points)
                    tvReserve.isEnabled = false
                }
                // IS_GOLDEN picks the golden theme for the badge, icons and distance color;
                // otherwise the blue theme is used.
                tvReserve.setBackgroundResource(
                    if (IS_GOLDEN) R.drawable.booking_bg_item_change_store_book_count_golden
                    else R.drawable.booking_bg_item_change_store_book_count_blue
                )

                if (IS_GOLDEN) {
                    ibCall.setImageResource(R.drawable.booking_ic_phone_golden)
                    ibStoreInfo.setImageResource(R.drawable.booking_ic_store_golden)
                    tvDistance.setTextColor(root.context.refColor(R.color.base_golden_secondary))
                } else {
                    ibCall.setImageResource(R.drawable.booking_ic_phone_blue)
                    ibStoreInfo.setImageResource(R.drawable.booking_ic_store_blue)
                    tvDistance.setTextColor(root.context.refColor(R.color.base_blue_primary))
                }

                ibCall.setOnClickListener {
                    // A store with no phone in extend passes an empty string to call.
                    root.context.call(store.extend?.phone ?: "")
                }

                ibStoreInfo.setOnClickListener {
                    val context = root.context
                    context.startActivity(Intent(context, StoreDetailActivity::class.java).apply {
                        // The store object goes into the Intent under "extra_store", so Store must
                        // be a type that putExtra accepts.
                        putExtra("extra_store", store)
                    })
                }
                root.setOnClickListener {
                    onStoreClick?.invoke(store)
                }
            }
        }
    }

    /**
     * For example, 5 stores with the header shown give 6 rows.
     */
    override fun getItemCount() = if (!showHeader) stores.size else stores.size + 1

    override fun getItemViewType(position: Int) = if (showHeader && position == 0) TYPE_HEADER else TYPE_STORE

    fun updateData(data: List<Store>) {
        stores.clear()
        // Only the elements are copied, so later changes to the caller's list do not show here.
        stores.addAll(data)
        //按照距离排序
        USER_LOCATION?.apply {
            // Lists of zero or one store need no sorting. Without a location, the input order is
            // kept.
            if (stores.size > 1) {
                // Sorts ascending by AMap's straight-line distance in meters from the user, so the
                // nearest store comes first.
                stores.sortBy {
                    AMapUtils.calculateLineDistance(
                        LatLng(latitude, longitude),
                        LatLng(it.latLang().first, it.latLang().second)
                    )
                }
            }
        }

        // The whole list may have changed and been reordered, so every row is rebound.
        notifyDataSetChanged()
    }
}
