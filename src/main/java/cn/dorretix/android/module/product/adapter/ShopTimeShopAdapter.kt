/*
 * Binds shop rows for a list in which the user picks one shop, filling each row from the Shop item
 * and from global stores: the user's consumed shops, busy shop ids and the current marketing
 * activity. replace and addAll work out each shop's distance from the user's location before
 * passing the data to the base adapter. isGoldStyle, setUsableStoreIds and row clicks all change
 * adapter state and then rebind every row, because bindData reads that state for each row.
 */
package cn.dorretix.android.module.product.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isGone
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
import cn.dorretix.android.bu.order.model.MarketingActivityList
import cn.dorretix.android.bu.order.state.ActivityStore
import cn.dorretix.android.bu.store.model.Shop
import cn.dorretix.android.bu.store.model.ext.latLang
import cn.dorretix.android.bu.store.model.ext.tobeOpened
import cn.dorretix.android.bu.store.state.CityStore
import cn.dorretix.android.bu.store.state.ShopState
import cn.dorretix.android.bu.store.state.ShopStore
import cn.dorretix.android.bu.user.state.UserStore
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.databinding.ProductItemLoadFooterSelectShopTimeShopBinding
import cn.dorretix.android.module.product.databinding.ProductItemShopTimeSelectShopBinding
import com.airbnb.paris.extensions.backgroundRes
import com.airbnb.paris.extensions.foregroundRes
import com.airbnb.paris.extensions.style

class ShopTimeShopAdapter(private val scene: BaseScene) :
    BriefLoadAdapter<Shop>() {

    /**
     * Id of the highlighted row, set by replace, addAll and row clicks; starting at 0 means no row
     * is highlighted unless a shop's storeId is 0.
     */
    private var selectedShopId = 0L
    private val shopState: ShopState = ShopStore.SINGLETON.state
    /**
     * Records whether a user location existed at the last replace or addAll; it controls the
     * distance text and the nearest label.
     */
    private var hasLocated = false
    /**
     * Stays empty until setUsableStoreIds is called, so until then every row shows the not-usable
     * text instead of the marketing labels.
     */
    private val usableStoreIds = mutableListOf<Long>()

    /**
     * The theme is only applied inside bindData, so changing it must rebind every row.
     */
    var isGoldStyle: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun bindData(binding: ViewBinding, item: Shop, position: Int) {
        binding as ProductItemShopTimeSelectShopBinding
        // Both branches set the same drawables and colors, so a recycled view never keeps the
        // previous theme.
        if (isGoldStyle) {
            (binding.root as ViewGroup).style {
                backgroundRes(R.drawable.product_bg_item_shop_time_shop_gold)
                foregroundRes(R.drawable.product_fg_item_shop_time_shop_gold)
            }

            binding.tvLabelReserve.setBackgroundResource(R.drawable.product_bg_label_shop_reserve_gold)
            binding.tvLabelNearest.setBackgroundResource(R.drawable.product_bg_label_shop_nearest_gold)
            binding.tvLabelNearest.setTextColor(binding.context.resColor(R.color.base_theme_gold))
        } else {
            (binding.root as ViewGroup).style {
                backgroundRes(R.drawable.product_bg_item_shop_time_shop)
                foregroundRes(R.drawable.product_fg_item_shop_time_shop)
            }

            binding.tvLabelReserve.setBackgroundResource(R.drawable.product_bg_label_shop_reserve)
            binding.tvLabelNearest.setBackgroundResource(R.drawable.product_bg_label_shop_nearest)
            binding.tvLabelNearest.setTextColor(binding.context.resColor(R.color.base_theme_green))
        }

        binding.tvShopName.text = item.storeName
        binding.tvAddress.text = item.storeAddress
        binding.tvLabelReserve.text = binding.context.resString(R.string.product_format_shop_reserve, item.reservationReserve)
        // The reserve label is hidden for shops that are to be opened or are closed, whatever
        // their reservation count.
        binding.tvLabelReserve.isVisible = !(item.tobeOpened || item.isStoreClose)

        // Both cases set the color and the enabled state because rows are recycled; zero
        // reservations gives grey text and a disabled label.
        if (item.reservationReserve == 0) {
            binding.tvLabelReserve.setTextColor(binding.context.resColor(R.color.base_text_forth))
            binding.tvLabelReserve.isEnabled = false
        } else {
            binding.tvLabelReserve.setTextColor(binding.context.resColor(R.color.base_text_white))
            binding.tvLabelReserve.isEnabled = true
        }
        //标签可点时 显示营销标签
        if (usableStoreIds.contains(item.storeId)) {
            binding.llLabels.isVisible = true
            binding.tvNotUsable.isVisible = false
        } else {
            binding.llLabels.isGone = true
            binding.tvNotUsable.isVisible = true
        }

        binding.tvLabelConsumed.isVisible = UserStore.SINGLETON.state.consumedStore.contains(item.storeId)
        // Only the first row gets the nearest label, and only when a location was known, so this
        // depends on the order of the incoming data.
        binding.tvLabelNearest.isVisible = position == 0 && hasLocated
        binding.tvLabelBusy.isVisible = shopState.busyStoreIds.contains(item.storeId)
        binding.tvLabelToBeOpen.isVisible = item.tobeOpened
        // A to-be-opened shop shows only its own label, so at most one of these two labels is
        // visible.
        binding.tvLabelClosed.isVisible = !item.tobeOpened && item.isStoreClose
        // The distance is divided by 1000 before formatting, so 2500 becomes 2.5; without a
        // location it is 0 and the text is hidden anyway.
        binding.tvDistance.text = binding.context.resString(R.string.product_format_shop_distance, item.distance / 1000)
        binding.tvDistance.isVisible = hasLocated
        // Every bind collapses the address, so a recycled row never shows another shop's expanded
        // state, and the rebind after any row click collapses all rows.
        binding.expandAddress.collapse()
        binding.root.isSelected = item.storeId == selectedShopId

        // Only activity stores get a label: APPOINTMENT_MARK shows the Christmas image,
        // APPOINTMENT_MARK_V2 the New Year image, and any other type, a null activity list or a
        // non-activity store hides both.
        if (item.isActivityStore) {
            // 获取当前全局营销活动
            ActivityStore.SINGLETON.state.activityList?.run {
                when (activityType) {
                    MarketingActivityList.ActivityTypeEnum.APPOINTMENT_MARK -> {
                        renderActivityLabel(
                            binding.ivLabelChristmas,
                            isShowChristmasLabel = true,
                            binding.ivLabelNewYear,
                            isShowNewYearLabel = false
                        )
                    }
                    //元旦节
                    MarketingActivityList.ActivityTypeEnum.APPOINTMENT_MARK_V2 -> {
                        renderActivityLabel(
                            binding.ivLabelChristmas,
                            isShowChristmasLabel = false,
                            binding.ivLabelNewYear,
                            isShowNewYearLabel = true
                        )
                    }
                    //默认状态
                    else -> {
                        renderActivityLabel(
                            binding.ivLabelChristmas,
                            isShowChristmasLabel = false,
                            binding.ivLabelNewYear,
                            isShowNewYearLabel = false
                        )
                    }
                }
            } ?: run {
                renderActivityLabel(
                    binding.ivLabelChristmas,
                    isShowChristmasLabel = false,
                    binding.ivLabelNewYear,
                    isShowNewYearLabel = false
                )
            }
        }else{
            renderActivityLabel(
                binding.ivLabelChristmas,
                isShowChristmasLabel = false,
                binding.ivLabelNewYear,
                isShowNewYearLabel = false
            )
        }


        binding.btnExpand.expandTouch()

        binding.ibContact.setOnClickListener {
            binding.context.call(item.storePhone)
        }
        binding.ibAddress.setOnClickListener {
            scene.route("mainto://app/shop_detail?id=${item.storeId}")
        }
        binding.btnExpand.setOnClickListener {
            if (binding.expandAddress.isExpand)
                binding.expandAddress.collapse()
            else
                binding.expandAddress.expand()
        }
        // The callback runs before the selection changes; the full rebind then moves the highlight
        // from the old row to this one.
        binding.root.setOnClickListener {
            onStoreClick?.invoke(item)
            selectedShopId = item.storeId
            notifyDataSetChanged()
        }
    }

    /**
     * 活动标签
     */
    private fun renderActivityLabel(
        christmasView: View,
        isShowChristmasLabel: Boolean = false,
        newYearView: ImageView,
        isShowNewYearLabel: Boolean = false,
    ) {
        // Both views are set on every call, so neither keeps visibility from an earlier bind;
        // every caller passes both flags, so the defaults are not used here.
        christmasView.isVisible = isShowChristmasLabel//圣诞节活动标签
        newYearView.isVisible = isShowNewYearLabel//元旦活动标签
    }

    /**
     * Every item uses the same row layout whatever the viewType.
     */
    override fun createDataBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding =
        ProductItemShopTimeSelectShopBinding::inflate

    /**
     * The footer row is inflated from its own layout.
     */
    override fun bindFooter(): (
        (LayoutInflater, ViewGroup, Boolean) -> ViewBinding
    ) = { layoutInflater, parent, attachToParent ->
        ProductItemLoadFooterSelectShopTimeShopBinding.inflate(layoutInflater, parent, attachToParent)
    }

    /**
     * When this is null, a row click only changes the selection.
     */
    var onStoreClick: ((Shop) -> Unit)? = null


    /**
     * Before the base replace, every shop's distance field is overwritten on the passed objects,
     * with 0 when there is no user location.
     */
    fun replace(data: Collection<Shop>, selectedShopId: Long) {
        this.selectedShopId = selectedShopId
        this.hasLocated = CityStore.SINGLETON.state.userLocation != null
        data.forEach {
            it.distance = CityStore.SINGLETON.state.userLocation?.let { native ->
                calcDistance(
                    native,
                    it.latLang()
                )
            } ?: 0f
        }
        super.replace(data, false)
    }

    /**
     * Works like replace but appends. selectedShopId and hasLocated are still overwritten, so rows
     * loaded earlier show the new values once they are rebound.
     */
    fun addAll(data: Collection<Shop>, selectedShopId: Long) {
        this.selectedShopId = selectedShopId
        this.hasLocated = CityStore.SINGLETON.state.userLocation != null
        data.forEach {
            it.distance =
                CityStore.SINGLETON.state.userLocation?.let { native -> calcDistance(native, it.latLang()) }
                    ?: 0f
        }
        super.addAll(data, false)
    }

    //可点击的营销门店id
    fun setUsableStoreIds(ids: List<Long>) {
        // The whole set is replaced rather than merged, then every row is rebound so its labels
        // match.
        usableStoreIds.clear()
        usableStoreIds.addAll(ids)
        notifyDataSetChanged()
    }
}
