/*
 * Shows a paged, pull-to-refresh list of available coupons: general coupons that can be filtered
 * by type, or product coupons, depending on the "is_product_coupon_list" argument. onViewCreated
 * reads that argument and subscribes to the CouponStore flow. Once subscribed, it starts the list
 * load, which calls loadData, and each emitted CouponState goes to render. Filter buttons change
 * filterCouponType and reload the list. A bus event "event_refresh_coupon_list" whose payload
 * matches this list's kind reloads page one. Tapping a coupon either follows its jump or opens a
 * change dialog, and a confirmed product-card change posts that same event.
 */
package cn.dorretix.android.module.coupon.scene

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.loader.listLoad
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.arch.utils.bus.Event
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.ext.toPageInfo
import cn.dorretix.android.base.ui.scene.SwipeListScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.base.utils.urlEncode
import cn.dorretix.android.bu.user.api.body.CouponChangeBody
import cn.dorretix.android.bu.user.model.Coupon
import cn.dorretix.android.bu.user.model.ext.id
import cn.dorretix.android.bu.user.state.CouponState
import cn.dorretix.android.bu.user.state.CouponStore
import cn.dorretix.android.module.coupon.R
import cn.dorretix.android.module.coupon.adapter.ValidCouponAdapter
import cn.dorretix.android.module.coupon.databinding.CouponSceneCouponListBinding
import cn.dorretix.android.module.coupon.dialog.CouponChangeDialog
import cn.dorretix.android.third.share.Sharer
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch

class CouponListScene : SwipeListScene() {

    // 是否为产品卡券列表
    internal var isProductCouponList = false

    /**
     * Inflated through viewBind; initView, render and the loaders all read views from it.
     */
    private val binding by viewBind(CouponSceneCouponListBinding::inflate)

    /**
     * Store kept through StoreViewModel for this scene; its flow feeds render and its action runs
     * the page requests.
     */
    private val couponStore by StoreViewModel(this, CouponStore())

    /**
     * Null means no type filter. It is sent as the type of getValidCoupons and is ignored for
     * product coupon lists.
     */
    private var filterCouponType: Coupon.CouponType? = null

    override val isFullScreen = true

    /**
     * Created on first use. onViewCreated copies isProductCouponList into it after reading the
     * arguments.
     */
    private val couponAdapter by lazy {
        ValidCouponAdapter(this)
    }

    override fun initView(): CouponSceneCouponListBinding {
        return binding.apply {
            recycler.layoutManager = LinearLayoutManager(this.context)
            recycler.adapter = couponAdapter
            // isChange picks between opening the change dialog and following the coupon's jump. A
            // missing jump or any other jump type does nothing.
            couponAdapter.onCouponClick = { coupon, isChange ->
                if (isChange) {
                    showChangeCouponDialog(coupon)
                } else {
                    when (coupon.jump?.type) {
                        Coupon.Jump.JumpType.MINI_APP -> {
                            // Needs the scene to be attached, because activity is force-unwrapped.
                            Sharer(activity!!, this@CouponListScene).gotoWxMini(
                                coupon.jump!!.miniOriginalAppId,
                                coupon.jump!!.miniPagePath
                            )
                        }
                        Coupon.Jump.JumpType.ORIGIN_APP -> {
                            route(coupon.jump!!.url)
                        }
                        Coupon.Jump.JumpType.URL -> {
                            // The target URL is encoded so it survives as a single query parameter
                            // of the in-app web route.
                            route("mainto://app/web?url=${coupon.jump!!.url.urlEncode()}")
                        }
                        else -> {}
                    }
                }
            }
            // filter runs before the selection toggle, and both flip on a repeated tap. For
            // example, tapping Discount and then Decrease leaves the filter set to
            // DECREASE_COUPON, with only Decrease selected. The other three buttons follow the
            // same pattern for their own type.
            btnFilterDiscount.setOnClickListener {
                filter(Coupon.CouponType.DISCOUNT_COUPON)
                if (btnFilterDiscount.isSelected) {
                    btnFilterDiscount.isSelected = false
                } else {
                    btnFilterDiscount.isSelected = true
                    btnFilterDecrease.isSelected = false
                    btnFilterRepair.isSelected = false
                    btnFilterPrint.isSelected = false
                }
            }
            btnFilterDecrease.setOnClickListener {
                filter(Coupon.CouponType.DECREASE_COUPON)
                if (btnFilterDecrease.isSelected) {
                    btnFilterDecrease.isSelected = false
                } else {
                    btnFilterDecrease.isSelected = true
                    btnFilterDiscount.isSelected = false
                    btnFilterRepair.isSelected = false
                    btnFilterPrint.isSelected = false
                }
            }
            btnFilterRepair.setOnClickListener {
                filter(Coupon.CouponType.DS_REPAIR)
                if (btnFilterRepair.isSelected) {
                    btnFilterRepair.isSelected = false
                } else {
                    btnFilterRepair.isSelected = true
                    btnFilterDiscount.isSelected = false
                    btnFilterDecrease.isSelected = false
                    btnFilterPrint.isSelected = false
                }
            }
            btnFilterPrint.setOnClickListener {
                filter(Coupon.CouponType.DS_PRINT)
                if (btnFilterPrint.isSelected) {
                    btnFilterPrint.isSelected = false
                } else {
                    btnFilterPrint.isSelected = true
                    btnFilterDiscount.isSelected = false
                    btnFilterDecrease.isSelected = false
                    btnFilterRepair.isSelected = false
                }
            }
            // 切换失效优惠券
            state.emptyView?.findViewById<TextView>(R.id.tvInvalidCoupon)?.setOnClickListener {
                // Passes the same flag on, so the invalid list shows the same kind of coupons.
                push(
                    InvalidCouponListScene::class.java,
                    bundleOf("is_product_coupon_list" to isProductCouponList)
                )
            }
        }
    }

    /**
     * Returns nothing. The loaded page reaches the screen through couponStore.flow and render.
     * Both requests are fixed to "available" status, and only the general list passes the type
     * filter.
     */
    override suspend fun loadData(page: Int, pageSize: Int) {
        with(CouponStore) {
            val action = couponStore.action
            if (isProductCouponList) {
                action.getValidProductCoupons(
                    statusType = "available",
                    page = page,
                    pageSize = pageSize
                )
            } else {
                action.getValidCoupons(
                    statusType = "available",
                    type = filterCouponType,
                    page = page,
                    pageSize = pageSize
                )
            }
        }
    }

    override fun swipeLoaderParams(): Triple<SwipeRefreshLayout, RecyclerView, Boolean> {
        return Triple(binding.refresh, binding.recycler, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, the default stays false and the filter row keeps its layout
        // visibility.
        arguments?.let {
            isProductCouponList = it.getBoolean("is_product_coupon_list")
            // Filters are hidden for product lists because loadData does not send a type for them.
            binding.llFilters.visibility = if (isProductCouponList) View.GONE else View.VISIBLE
            couponAdapter.isProductCouponList = isProductCouponList
        }

        asyncScope.launch {
            // Runs in its own child coroutine, so collecting the flow does not block the call to
            // initEvent below.
            launch {
                couponStore.flow
                    .onSubscription {
                        binding.state.listLoad(listLoader, asyncScope)
                    }
                    .collect {
                        render(it)
                    }
            }
            initEvent()
        }
    }

    /**
     * coroutineScope suspends until the launched bus collector finishes, which keeps this call
     * open while the scene's scope is active.
     */
    private suspend fun initEvent() = coroutineScope {
        launch {
            BUS.match<Any?>("event_refresh_coupon_list")
                .filter {
                    // The payload is compared with this list's kind. The true event sent after a
                    // product-card change therefore reloads only product coupon lists.
                    it as Boolean == isProductCouponList
                }
                .collect {
                    // Page one is requested so that render replaces the list instead of appending
                    // to it.
                    loadData(1, pageSize)
                }
        }
    }

    /**
     * An empty coupon list skips showContent, which leaves the state view unchanged.
     */
    internal fun render(state: CouponState) {
        if (state.coupons.isNotEmpty()) {
            binding.state.showContent()
        }

        // pagerInfo drives later page requests. A page value of one, such as after a refresh or a
        // filter change, replaces the adapter items, while page two or above appends.
        pagerInfo = state.pager.toPageInfo(state.sumOfPager)
        if (pagerInfo.page == 1) {
            couponAdapter.replace(state.pager.data)
        } else {
            couponAdapter.addAll(state.pager.data)
        }
    }

    /**
     * Opens the change dialog for one coupon and handles its confirm callback.
     */
    private fun showChangeCouponDialog(coupon: Coupon) {
        CouponChangeDialog(
            binding.context,
            coupon
        ).apply {
            // isGiftCard selects the replaceType sent to the server: "gift_card" or
            // "product_card". The chosen item's id goes in as productCardId.
            onChangeCouponConfirmClick = { item, isGiftCard ->
                val type = if (isGiftCard) {
                    "gift_card"
                } else {
                    "product_card"
                }
                asyncScope.launch {
                    // Runs in asyncScope, so the dialog callback returns before the request
                    // completes.
                    val resp = CouponStore.changeCoupon(
                        CouponChangeBody(
                            replaceType = type,
                            productCardId = item.id
                        )
                    )
                    if (!resp.success()) {
                        resp.error()
                        Toaster.toast(R.string.coupon_dialog_change_coupon_fail)
                    }

                    // On success with data, a success toast is shown. Only the product-card path
                    // also broadcasts the refresh event with true. A successful but empty response
                    // is only logged.
                    if (!resp.success()) {
                        Toaster.toast(resp.error().message ?: "\u5c0f\u6d77\u9a6c\u8ff7\u8def\u4e86\uff5e")
                    } else if (resp.notEmpty()) {
                        resp.data()!!
                        if (isGiftCard) {
                            Toaster.toast(R.string.coupon_dialog_change_coupon_success)
                        } else {
                            Toaster.toast(R.string.coupon_dialog_change_coupon_success)
                            // 刷新产品卡列表
                            BUS.send(Event("event_refresh_coupon_list", true))
                        }
                    } else {
                        Logger.d("resp of ${Boolean::class.javaObjectType} is empty!")
                    }
                }
            }
        }.show()
    }

    /**
     * Toggles the filter. Tapping the active type clears it to null, and any other type replaces
     * it; for example, DISCOUNT_COUPON followed by DS_PRINT gives DS_PRINT. The list is then
     * reloaded, so loadData runs with the new value.
     */
    private fun filter(type: Coupon.CouponType) {
        filterCouponType = if (filterCouponType == type) {
            null
        } else {
            type
        }
        asyncScope.launch {
            binding.state.listLoad(listLoader, asyncScope)
        }
    }
}
