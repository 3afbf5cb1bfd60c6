/*
 * Hosts two coupon-list pages in a tabbed pager, lets the user redeem an exchange code for a new
 * coupon, and hands the chosen coupon back to the caller when the scene closes. Arguments read in
 * onViewCreated fill justShow and selectedCouponInfo, and pass both on to each list page. They
 * also seed Constant.selectCoupon, which the confirm button reads and onDestroyView clears.
 * Redeeming calls the coupon store, adds the new coupon to the user store's usable coupons and
 * checks it against the current cart. A bus event goes out when that check passes.
 */
package cn.dorretix.android.module.coupon.scene

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.ui.ext.resStringArray
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.adapter.BriefSceneAdapter
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.ui.utils.SoftInputResizer
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.base.utils.YMD_FORMATTER
import cn.dorretix.android.base.utils.parseYmdHm
import cn.dorretix.android.bu.cart.model.BuyType
import cn.dorretix.android.bu.cart.model.ext.cartProds
import cn.dorretix.android.bu.cart.model.ext.packageRules
import cn.dorretix.android.bu.cart.state.CartStore
import cn.dorretix.android.bu.cart.utils.Calculator
import cn.dorretix.android.bu.store.state.ShopStore
import cn.dorretix.android.bu.user.model.BindCouponResult
import cn.dorretix.android.bu.user.model.Coupon
import cn.dorretix.android.bu.user.model.SelectedCouponInfo
import cn.dorretix.android.bu.user.model.SelectedCouponResult
import cn.dorretix.android.bu.user.model.ext.id
import cn.dorretix.android.bu.user.state.CouponStore
import cn.dorretix.android.bu.user.state.UserStore
import cn.dorretix.android.module.coupon.R
import cn.dorretix.android.module.coupon.databinding.CouponSceneSelectCouponTabsBinding
import cn.dorretix.android.module.coupon.utils.Constant
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SelectCouponTabsScene : BaseScene() {

    private val binding by viewBind(CouponSceneSelectCouponTabsBinding::inflate)
    /**
     * couponStore is created fresh for this scene, while the user, cart and shop stores wrap
     * shared singletons, so their state is whatever the rest of the app left there.
     */
    private val couponStore by StoreViewModel(this, CouponStore())
    private val userStore by StoreViewModel(this, UserStore.SINGLETON)
    private val cartStore by StoreViewModel(this, CartStore.SINGLETON)
    private val shopStore by StoreViewModel(this, ShopStore.SINGLETON)

    override val titleRes: Int = R.string.coupon_title_select_coupon_tabs

    /**
     * When true, the button row is hidden and both list pages get the same flag.
     */
    private var justShow = false
    /**
     * Stays null when no "selected_coupon_info" argument is given; the un-use and confirm buttons
     * then pop without setting a result.
     */
    private var selectedCouponInfo: SelectedCouponInfo? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SoftInputResizer.observe(this)

        arguments?.run {
            justShow = getBoolean("just_show", false)

            @Suppress("DEPRECATION")
            selectedCouponInfo = getSerializable("selected_coupon_info") as SelectedCouponInfo?

            selectedCouponInfo?.also {
                // Preselects the usable coupon whose id matches selectedCouponId; if none matches,
                // Constant.selectCoupon becomes null.
                Constant.selectCoupon = userStore.state.usableCoupons.find { e -> e.id == it.selectedCouponId }
            }
        }

        // The two list scenes differ only in "is_product_coupon_list", false at pager position 0
        // and true at position 1.
        val scenes = listOf(
            SelectCouponListScene().apply {
                arguments = bundleOf(
                    "is_product_coupon_list" to false,
                    "just_show" to justShow,
                    "selected_coupon_info" to selectedCouponInfo,
                )
            },
            SelectCouponListScene().apply {
                arguments = bundleOf(
                    "is_product_coupon_list" to true,
                    "just_show" to justShow,
                    "selected_coupon_info" to selectedCouponInfo,
                )
            },
        )
        binding.llBtns.isVisible = !justShow
        binding.pager.adapter = BriefSceneAdapter(this).apply {
            setScenes(scenes)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the shared selection so a later opening of this scene does not start from a stale
        // coupon.
        Constant.selectCoupon = null
    }

    override fun initView(): CouponSceneSelectCouponTabsBinding {
        val titles = resStringArray(R.array.coupon_coupon_tabs)
        binding.tabs.addTabs(
            ArrayList(titles.map { binding.tabs.newTab().setText(it) })
        )
        binding.tabs.selectTab(0)
        binding.tabs.setTabClick { _, position -> binding.pager.setCurrentItem(position) }
        // With only two pages, a limit of 2 keeps both list scenes alive while switching tabs.
        binding.pager.offscreenPageLimit = 2
        binding.tabs.withViewPager2(binding.pager)

        // exchangeCode mirrors the field on every edit; a null Editable leaves the previous value
        // in place.
        binding.etExchangeCode.doAfterTextChanged {
            it?.run {
                exchangeCode = toString()
            }
        }
        binding.ibExchange.setOnClickListener {
            exchangeCoupon()
        }
        binding.btnUnUse.setOnClickListener {
            // The un-use result carries couponId -1 with notUseCoupon true for the same
            // combinationId.
            selectedCouponInfo?.also {
                navigator.setResult(
                    this,
                    SelectedCouponResult(
                        combinationId = it.combinationId,
                        couponId = -1L,
                        notUseCoupon = true,
                    )
                )
            }
            pop()
        }
        binding.btnConfirm.setOnClickListener {
            selectedCouponInfo?.also {
                navigator.setResult(
                    this,
                    SelectedCouponResult(
                        combinationId = it.combinationId,
                        couponId = Constant.selectCoupon?.id ?: -1L,
                        notUseCoupon = false,
                    )
                )
            }
            pop()
        }
        return binding
    }

    private var exchangeCode = ""

    private fun exchangeCoupon() {
        // A code of only spaces, such as "   ", counts as blank: it shows a toast and sends no
        // request.
        if (exchangeCode.isBlank()) {
            Toaster.toast(R.string.coupon_content_alert_exchange_coupon)
            return
        }

        // The processor's callbacks are invoked by hand in a fixed order: onStart, the request,
        // error parsing, then onError or onResp plus onData, and finally onEnd.
        asyncScope.launch {
            val processor = RespProcessor<BindCouponResult>().apply {
                onStart {
                    modal.loading()
                }
                onData {
                    modal.success(R.string.coupon_toast_exchange_success)
                    if (!it.couponMsg.isBlank()) {
                        Toaster.toast(it.couponMsg)
                    }
                    // Clearing both the field and the stored code after success keeps the same
                    // code from being resubmitted by a second tap.
                    exchangeCode = ""
                    binding.etExchangeCode.setText(exchangeCode)
                    // couponInfo wins over productCardInfo; when both are null, nothing is checked
                    // or added.
                    val coupon = it.couponInfo ?: it.productCardInfo
                    coupon?.run {
                        calcExchangedCouponUsable(this)
                        with(UserStore) {
                            userStore.mutation.addUsableCoupon(this@run)
                        }
                    }
                }
                onEnd {
                    // The modal stays up at least 500 ms after the request ends, including on
                    // failure.
                    delay(500L)
                    modal.dismiss()
                }
            }
            // The loading hint is shown before the request is sent
            processor.onStart?.invoke()
            // The request uses exchangeCode as it stands at this moment, not the value when the
            // button was pressed.
            val response = couponStore.action.run { CouponStore.exchangeCoupon(exchangeCode) }
            // apiError is set before the branch so onError receives the parsed error.
            processor.apiError = processor.parseError(response)
            if (!response.success()) {
                processor.onError?.invoke(processor.apiError)
            } else {
                processor.onResp?.invoke(response)
                // onData runs only when the successful response carries non-null data.
                response.data()?.let { processor.onData?.invoke(it) }
            }
            processor.onEnd?.invoke()
        }
    }

    /**
     * Checks whether a freshly redeemed coupon could apply to the current order. It sends
     * "event_usable_exchange_coupon_id" with its id only when Calculator.usableCoupons, given just
     * that one coupon, returns it. With no selectedCouponInfo nothing happens.
     */
    private fun calcExchangedCouponUsable(coupon: Coupon) {
        selectedCouponInfo?.apply {
            when {
                // For example, combinationId 3 takes this branch and looks for a selected
                // combination with localId 3; -1 falls through to the calcRes branch.
                combinationId >= 0 -> {
                    val combination = cartStore.state.selectedCombinations.find { e -> e.localId == combinationId }
                    if (combination != null) {
                        // The combination's date is formatted with YMD_FORMATTER, joined by a
                        // space to the schedule time, then parsed back with parseYmdHm.
                        val cartTime = ("${YMD_FORMATTER.format(combination.date)} ${combination.schedule?.time}").parseYmdHm()
                        val shop = shopStore.state.cityShops.find { s -> s.storeId == combination.storeId }
                        // Any buy type other than CART takes its package rules from
                        // directCartInfo.
                        val pkgRules = when (cartStore.state.buyType) {
                            BuyType.CART -> cartStore.state.cartInfo.packageRules()
                            else -> cartStore.state.directCartInfo.packageRules()
                        }
                        val usableCoupons = Calculator.usableCoupons(cartTime, shop, combination.cartProds, listOf(coupon), pkgRules)
                        if (usableCoupons.map { e -> e.id }.contains(coupon.id)) {
                            BUS.send("event_usable_exchange_coupon_id", coupon.id)
                        }
                    }
                }

                else -> {
                    // Without calcRes, no check runs and no event is sent.
                    calcRes?.run {
                        val prods = cartStore.state.cartInfo
                            .cartProds()
                            .filter { e ->
                                prodUids.contains(e.shopCartId)
                            }
                        // No cart time or shop is passed here, only the cart products whose
                        // shopCartId appears in prodUids.
                        val usableCoupons = Calculator.usableCoupons(null, null, prods, listOf(coupon), pkgRules)
                        if (usableCoupons.map { e -> e.id }.contains(coupon.id)) {
                            BUS.send("event_usable_exchange_coupon_id", coupon.id)
                        }
                    }
                }
            }
        }
    }
}
