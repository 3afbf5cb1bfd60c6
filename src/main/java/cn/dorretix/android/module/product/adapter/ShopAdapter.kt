/*
 * Binds Shop items into selectable rows of a shop list, with labels for reservations, busy,
 * consumed, nearest and not-yet-opened shops. replace is the entry point for new data: it records
 * the selected shop id, checks whether a user location exists, and writes each shop's distance
 * before handing the list to the base adapter. bind then reads those fields, plus global user and
 * shop store state, to set each row. A row click updates selectedShopId and redraws every row so
 * only one stays highlighted.
 */
package cn.dorretix.android.module.product.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.call
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.resColor
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.base.ui.ext.expandTouch
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.calcDistance
import cn.dorretix.android.bu.store.model.Shop
import cn.dorretix.android.bu.store.model.ext.latLang
import cn.dorretix.android.bu.store.model.ext.tobeOpened
import cn.dorretix.android.bu.store.state.CityStore
import cn.dorretix.android.bu.store.state.ShopState
import cn.dorretix.android.bu.store.state.ShopStore
import cn.dorretix.android.bu.user.state.UserStore
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.databinding.ProductItemSelectShopBinding

class ShopAdapter(
    private val scene: BaseScene,
    private val showReserve: Boolean = true,
) : BriefAdapter<Shop>() {
    var onShopDetailClick: (() -> Unit)? = null
    var onStoreClick: ((Shop) -> Unit)? = null

    private val shopState: ShopState = ShopStore.SINGLETON.state
    /**
     * Compared with each item's storeId in bind to set the row's selected state; changed by
     * replace and by row clicks.
     */
    private var selectedShopId = 0L
    /**
     * Recomputed on each replace; when false, both the distance text and the nearest label are
     * hidden.
     */
    private var hasLocated = false

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding = ProductItemSelectShopBinding::inflate

    override fun bind(binding: ViewBinding, item: Shop, position: Int) {
        (binding as ProductItemSelectShopBinding).apply {
            tvShopName.text = item.storeName
            tvAddress.text = item.storeAddress
            tvLabelReserve.text = context.resString(R.string.product_format_shop_reserve, item.reservationReserve)
            // A shop with no reservations left gets a greyed, disabled label, and its row ignores
            // clicks while showReserve is true.
            if (item.reservationReserve == 0) {
                tvLabelReserve.setTextColor(context.resColor(R.color.base_text_forth))
                tvLabelReserve.isEnabled = false
            } else {
                tvLabelReserve.setTextColor(context.resColor(R.color.base_text_white))
                tvLabelReserve.isEnabled = true
            }
            tvLabelReserve.isVisible = showReserve && !item.tobeOpened
            tvLabelConsumed.isVisible = item.storeId in UserStore.SINGLETON.state.consumedStore
            // Only the row at position 0 can carry the nearest label.
            tvLabelNearest.isVisible = position == 0 && hasLocated
            tvLabelBusy.isVisible = item.storeId in shopState.busyStoreIds
            tvLabelToBeOpen.isVisible = item.tobeOpened
            // Distance is a Float, so 2500f becomes 2.5f before formatting.
            tvDistance.text = context.resString(R.string.product_format_shop_distance, item.distance / 1000)
            tvDistance.isVisible = hasLocated
            // Collapsing on every bind keeps a recycled row from keeping another shop's expanded
            // address.
            expandAddress.collapse()

            root.isSelected = item.storeId == selectedShopId

            btnExpand.expandTouch()
            ibContact.setOnClickListener {
                context.call(item.storePhone)
            }
            ibAddress.setOnClickListener {
                scene.route("mainto://app/shop_detail?id=${item.storeId}")
                onShopDetailClick?.invoke()
            }
            btnExpand.setOnClickListener {
                if (expandAddress.isExpand) {
                    expandAddress.collapse()
                } else {
                    expandAddress.expand()
                }
            }
            root.setOnClickListener {
                // A fully booked shop can't be picked while reservations are shown
                if (item.reservationReserve == 0 && showReserve) return@setOnClickListener

                // The callback runs before selectedShopId changes.
                this@ShopAdapter.onStoreClick?.invoke(item)
                selectedShopId = item.storeId
                // A full rebind is needed so the previously selected row also loses its highlight.
                notifyDataSetChanged()
            }
        }
    }

    fun replace(data: Collection<Shop>, selectedShopId: Long) {
        this.selectedShopId = selectedShopId
        hasLocated = CityStore.SINGLETON.state.userLocation != null
        // Distances are written into the Shop objects themselves; with no location every distance
        // is 0f.
        data.onEach { item ->
            val location = CityStore.SINGLETON.state.userLocation
            item.distance = if (location == null) 0f else location.calcDistance(item.latLang())
        }
        // Must run after the distance loop so bind sees the new values.
        super.replace(data)
    }
}
