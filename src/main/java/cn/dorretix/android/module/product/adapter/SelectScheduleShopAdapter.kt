/*
 * Binds shops into selectable cards for a shop picker, giving gold-type stores their own drawables
 * and colours and showing labels for reservation count, nearest, busy, consumed, to-be-opened and
 * closed states. Callers load data through replace or addAll, which store the current selection,
 * compute each shop's distance from the user location in CityStore, and then rebuild the list
 * through show520Label so the activity flag comes from ShopStore's city shops. Tapping a card
 * reports the shop through onStoreClick, records it as selected and rebinds every row. Values from
 * the UserStore, ShopStore and CityStore singletons are read at bind or load time.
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
import cn.dorretix.android.arch.ui.list.adapter.BriefLoadAdapter
import cn.dorretix.android.base.ui.ext.expandTouch
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.calcDistance
import cn.dorretix.android.bu.store.model.Shop
import cn.dorretix.android.bu.store.model.StoreType
import cn.dorretix.android.bu.store.model.ext.latLang
import cn.dorretix.android.bu.store.model.ext.tobeOpened
import cn.dorretix.android.bu.store.state.CityStore
import cn.dorretix.android.bu.store.state.ShopState
import cn.dorretix.android.bu.store.state.ShopStore
import cn.dorretix.android.bu.user.state.UserStore
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.databinding.ProductItemSelectShopBinding
import com.airbnb.paris.extensions.backgroundRes
import com.airbnb.paris.extensions.foregroundRes
import com.airbnb.paris.extensions.style

class SelectScheduleShopAdapter(private val scene: BaseScene, private val showReserve: Boolean = true)
    : BriefLoadAdapter<Shop>() {
    /**
     * Set on each replace or addAll from whether a user location exists; it gates both the
     * distance text and the nearest label, so rows bound before any load show neither.
     */
    private var hasLocated = false
    var onStoreClick: ((shop: Shop) -> Unit)? = null
    /**
     * Zero until a load or a tap sets it; a row is drawn selected when its storeId equals this
     * value.
     */
    private var selectedShopId: Long = 0
    private val shopState: ShopState = ShopStore.SINGLETON.state

    override fun createDataBind(viewType: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding =
        ProductItemSelectShopBinding::inflate

    /**
     * Rows are recycled, so both store-type branches set the same background, foreground and label
     * properties; a property set in only one branch would leak the previous shop's look into a
     * reused row.
     */
    override fun bindData(binding: ViewBinding, item: Shop, position: Int) {
        val binding = binding as ProductItemSelectShopBinding
        if (item.storeType == StoreType.GOLD) {
            binding.root.style {
                backgroundRes(R.drawable.product_bg_item_shop_time_shop_gold)
                foregroundRes(R.drawable.product_fg_item_shop_time_shop_gold)
            }
            binding.tvLabelReserve.setBackgroundResource(R.drawable.product_bg_label_shop_reserve_gold)
            binding.tvLabelNearest.setBackgroundResource(R.drawable.product_bg_label_shop_nearest_gold)
            binding.tvLabelNearest.setTextColor(binding.context.resColor(R.color.base_theme_gold))
        } else {
            binding.root.style {
                backgroundRes(R.drawable.product_bg_item_shop_time_shop)
                foregroundRes(R.drawable.product_fg_item_shop_time_shop)
            }
            binding.tvLabelReserve.setBackgroundResource(R.drawable.product_bg_label_shop_reserve)
            binding.tvLabelNearest.setBackgroundResource(R.drawable.product_bg_label_shop_nearest)
            binding.tvLabelNearest.setTextColor(binding.context.resColor(R.color.base_theme_green))
        }
        binding.tvShopName.text = item.storeName
        binding.tvAddress.text = item.storeAddress
        binding.tvLabelReserve.apply {
            text = binding.context.resString(R.string.product_format_shop_reserve, item.reservationReserve)
            // Zero reservations grey out and disable the label, and the same zero also blocks row
            // clicks when showReserve is true.
            if (item.reservationReserve == 0) {
                setTextColor(binding.context.resColor(R.color.base_text_forth))
                binding.tvLabelReserve.isEnabled = false
            } else {
                setTextColor(binding.context.resColor(R.color.base_text_white))
                binding.tvLabelReserve.isEnabled = true
            }
            // The reserve label appears only when showReserve is true and the shop is neither to
            // be opened nor closed.
            visibility = if (showReserve && item.tobeOpened.not() && item.isStoreClose.not()) View.VISIBLE else View.GONE
        }
        binding.tvLabelConsumed.isVisible = UserStore.SINGLETON.state.consumedStore.contains(item.storeId)
        // The nearest label marks whichever shop sits at position 0, and only once a location is
        // known.
        binding.tvLabelNearest.isVisible = position == 0 && hasLocated
        binding.tvLabelBusy.isVisible = shopState.busyStoreIds.contains(item.storeId)
        binding.tvLabelToBeOpen.isVisible = item.tobeOpened
        // The closed label is suppressed for to-be-opened shops, so the two never show together.
        binding.tvLabelClosed.isVisible = !item.tobeOpened && item.isStoreClose
        // The distance is divided by 1000 before formatting, so 2500f is passed as 2.5f; with no
        // location it is 0f and the text is hidden anyway.
        binding.tvDistance.text = binding.context.resString(R.string.product_format_shop_distance, item.distance / 1000)
        binding.tvDistance.isVisible = hasLocated
        // Collapsing on every bind stops a recycled row from keeping another shop's expanded
        // address.
        binding.expandAddress.collapse()
        binding.root.isSelected = item.storeId == selectedShopId
        binding.ivLabel520.isVisible = item.isActivityStore && showReserve

        binding.btnExpand.expandTouch()

        binding.ibContact.setOnClickListener {
            binding.context.call(item.storePhone)
        }
        binding.ibAddress.setOnClickListener {
            scene.route("mainto://app/shop_detail?id=${item.storeId}")
        }
        binding.btnExpand.setOnClickListener {
            if (binding.expandAddress.isExpand) {
                binding.expandAddress.collapse()
            } else {
                binding.expandAddress.expand()
            }
        }
        binding.root.setOnClickListener {
            // With showReserve, a shop with zero reservations cannot be picked; without it, any
            // shop can.
            if (item.reservationReserve == 0 && showReserve) return@setOnClickListener
            onStoreClick?.invoke(item)
            selectedShopId = item.storeId
            // The position of the previously selected row is not tracked, so every row is rebound
            // to move the selected state.
            notifyDataSetChanged()
        }
    }

    /**
     * Replaces the list and selection, fills in each shop's distance, then rebuilds the list with
     * activity flags.
     */
    fun replace(data: Collection<Shop>, selectedShopId: Long) {
        this.selectedShopId = selectedShopId
        hasLocated = CityStore.SINGLETON.state.userLocation != null
        data.forEach {
            // Without a user location every distance becomes 0f.
            it.distance = CityStore.SINGLETON.state.userLocation?.calcDistance(it.latLang()) ?: 0f
        }
        // The list is replaced twice per load: here with false, then in show520Label with true.
        super.replace(data, false)
        show520Label()
    }

    /**
     * Same steps as replace but appends; show520Label then rebuilds the whole list, earlier rows
     * included.
     */
    fun addAll(data: Collection<Shop>, selectedShopId: Long) {
        this.selectedShopId = selectedShopId
        hasLocated = CityStore.SINGLETON.state.userLocation != null
        data.forEach {
            it.distance = CityStore.SINGLETON.state.userLocation?.calcDistance(it.latLang()) ?: 0f
        }
        super.addAll(data, false)
        show520Label()
    }

    /**
     * Copies every shop with isActivityStore taken from the cityShops entry that has the same
     * storeId, or false when none matches. The distance computed at load is set again on each copy
     * from the old item. Each shop scans cityShops linearly.
     */
    private fun show520Label() {
        // Take the activity flag from the matching shop in the current city's shop list
        val data = this.data.map {
            val newShop = it.copy(
                isActivityStore = ShopStore.SINGLETON.state.cityShops.find { shop -> shop.storeId == it.storeId }?.isActivityStore ?: false
            )
            newShop.distance = it.distance
            newShop
        }
        super.replace(data, true)
    }


}
