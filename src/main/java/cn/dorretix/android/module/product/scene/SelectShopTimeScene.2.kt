package cn.dorretix.android.module.product.scene

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import cn.dorretix.android.base.ui.ext.resColor
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.bu.cart.model.SelectedCombination
import cn.dorretix.android.bu.order.model.Order
import cn.dorretix.android.bu.store.model.Shop
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.databinding.ProductSelectShopTimeBinding
import java.time.LocalDate

/**
 * 选择门店时间场景
 *
 * 用于选择预约服务的门店和时间
 * 支持普通预约、预约变更和预约看片三种模式
 */
class SelectShopTimeScene : BaseScene() {

    /**
     * 当前订单
     */
    var order: Order? = null

    /**
     * 当前选中的日期
     */
    lateinit var selectedDay: LocalDate

    /**
     * 最小日期
     */
    private lateinit var minDay: LocalDate

    /**
     * 最大日期
     */
    private lateinit var maxDay: LocalDate

    /**
     * 当前选中的组合
     */
    var currentCombination: SelectedCombination? = null

    /**
     * 与当前门店同类型的门店列表
     */
    private val allShops = mutableListOf<Shop>()

    /** 可选门店 */
    private val usableShops = mutableListOf<Shop>()

    /**
     * 当前选中的门店ID
     */
    var selectedStoreId = 0L

    /**
     * 渲染普通预约界面
     */
    private fun renderAppoint(): ProductSelectShopTimeBinding = binding.apply {
        // The combination list shows only when there are at least two combinations; with zero or
        // one the single-item layout flOne is used instead.
        rvCombination.isVisible = cartStore.state.selectedCombinations.size > 1
        rvCombination.updateLayoutParams<LinearLayout.LayoutParams> {
            // Up to three combinations the list wraps its content; from four on it fills the width
            // so it can scroll.
            width = if (cartStore.state.selectedCombinations.size <= 3) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        if (cartStore.state.selectedCombinations.size > 1) {
            rvCombination.isVisible = true
            dividerCombinations.isVisible = true
            llMulti.isVisible = true
            flOne.isVisible = false
        } else {
            rvCombination.isVisible = false
            dividerCombinations.isVisible = false
            llMulti.isVisible = false
            flOne.isVisible = true
        }
        // 默认选中第一个项目
        currentCombination = cartStore.state.selectedCombinations.firstOrNull()
        currentCombination?.selectState = SelectedCombination.SelectedState.SELECTING
        selectDay(selectedDay)
        // 门店
        selectedStoreId = currentCombination?.storeId ?: 0L
        val shop = shopStore.state.cityShops.firstOrNull { it.storeId == selectedStoreId }
        allShops.clear()
        // When the shop is not found, shop?.storeType is null, so only shops whose storeType is
        // also null are kept.
        allShops.addAll(shopStore.state.cityShops.filter { it.storeType == shop?.storeType })
        usableShops.clear()
        // A shop is offered only if it has the current shop's type and the combination lists its
        // id.
        usableShops.addAll(allShops.filter { currentCombination?.storeIds?.contains(it.storeId) == true })
        if (usableShops.isEmpty()) {
            // No usable shop shows the empty state, and the preselected shop is then not applied.
            stateStore.showEmpty()
        } else {
            shopAdapter.setUsableStoreIds(currentCombination?.storeIds ?: emptyList())
            shopAdapter.replace(usableShops, selectedStoreId)
            stateStore.showContent()
            if (shop != null) {
                // The preselected shop is applied only when it exists in the city list.
                selectShop(shop, false)
            }
        }
        setBtnsMargin(false)
        shopPaging()
    }

    /**
     * 渲染预约变更界面
     */
    private fun renderChangeAppoint(): ProductSelectShopTimeBinding = binding.apply {
        rvCombination.isVisible = false
        flOne.isVisible = true
        llMulti.isVisible = false
        order?.let { order ->
            order.reserveTime?.toLocalDate()?.let { reserveTimeDate ->
                selectedDay =
                    if (reserveTimeDate.isBefore(selectedDay)) selectedDay else reserveTimeDate
                selectDay(selectedDay)
            }
            // 不允许更换门店时禁用门店选择
            if (!order.isAllowedChangeStore) {
                tvLabelStore.setTextColor(resColor(R.color.base_btn_disabled))
                tvStore.setTextColor(resColor(R.color.base_btn_disabled))
                ivArrowStore.isVisible = false
                tvStoreDisabledReason.isVisible = true
                tvStoreDisabledReason.text = order.changeStoreNotice
                llShopHeader.isEnabled = false
            }
        }
        shopPaging()
    }

    /**
     * 渲染预约看片界面
     */
    private fun renderLookPhoto(): ProductSelectShopTimeBinding = binding.apply {
        setTitle(R.string.product_title_select_shop_time_look_photo)
        rvCombination.isVisible = false
        flOne.isVisible = true
        llMulti.isVisible = false
        llSelectCity.isVisible = true
        dividerCity.isVisible = true
        // Without a look-photo reserve time the current selectedDay is kept.
        selectedDay = order?.lookPhotoInfo?.appointmentLookPhotoInfo?.lookPhotoReserveTime?.toLocalDate()
            ?: selectedDay
        // 限制在可选日期范围内
        if (selectedDay.isBefore(minDay)) {
            selectedDay = minDay
        }
        if (selectedDay.isAfter(maxDay)) {
            selectedDay = maxDay
        }
        selectDay(selectedDay)
    }

}
