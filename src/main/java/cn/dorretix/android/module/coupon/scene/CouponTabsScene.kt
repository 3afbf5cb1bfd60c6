/*
 * Shows two coupon list pages in a pager linked to tabs, and lets the user redeem an exchange
 * code. initView wires the tabs and pager, and onViewCreated supplies the two CouponListScene
 * pages, which differ only by the "is_product_coupon_list" flag. The exchange dialog copies typed
 * text into exchangeCode, which exchangeCoupon reads on confirm and clears when the request ends.
 * A result carrying productCardInfo goes through handlerCoupon and may open CouponChangeDialog;
 * any other result goes straight to exchangeSuccess. Both paths post "event_refresh_coupon_list"
 * on BUS with a boolean, and every successful exchange also reloads usable coupons through
 * userStore.
 */
package cn.dorretix.android.module.coupon.scene

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.arch.utils.bus.Event
import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.ui.dialog.Alert
import cn.dorretix.android.base.ui.ext.resStringArray
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.adapter.BriefSceneAdapter
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.user.api.body.CouponChangeBody
import cn.dorretix.android.bu.user.model.BindCouponResult
import cn.dorretix.android.bu.user.model.Coupon
import cn.dorretix.android.bu.user.model.ext.id
import cn.dorretix.android.bu.user.state.CouponStore
import cn.dorretix.android.bu.user.state.UserStore
import cn.dorretix.android.bu.user.state.UserStore.Companion.getUsableCoupons
import cn.dorretix.android.module.coupon.R
import cn.dorretix.android.module.coupon.databinding.CouponAlertContentExchangeCouponBinding
import cn.dorretix.android.module.coupon.databinding.CouponSceneCouponTabsBinding
import cn.dorretix.android.module.coupon.dialog.CouponChangeDialog
import kotlinx.coroutines.launch

class CouponTabsScene : BaseScene() {

    private val binding by viewBind<CouponSceneCouponTabsBinding>()

    private val couponStore by StoreViewModel(this, CouponStore())
    private val userStore by StoreViewModel(this, UserStore.SINGLETON)

    override val titleRes: Int = R.string.coupon_title_coupon_tabs

    /**
     * Holds the dialog field's latest text. It is written on every edit and reset to empty in
     * onEnd after each request.
     */
    private var exchangeCode = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pager position equals tab position, so this list's order must match the order of
        // R.array.coupon_coupon_tabs: index 0 is the non-product list and index 1 is the product
        // list.
        val basicData = CouponListScene().apply {
            arguments = bundleOf(
                "is_product_coupon_list" to false,
            )
        }

        val product = CouponListScene().apply {
            arguments = bundleOf(
                "is_product_coupon_list" to true,
            )
        }
        val scenes = listOf(
            basicData,
            product,
        )
        binding.pager.adapter = BriefSceneAdapter(this).apply {
            setScenes(scenes)
        }
    }

    override fun initView(): CouponSceneCouponTabsBinding {


        binding.apply {
            tabs.addTabs(ArrayList(resStringArray(R.array.coupon_coupon_tabs)
                .map { tabs.newTab().setText(it) }))
            tabs.selectTab(0)
            // A tab click jumps straight to the matching page without a smooth scroll.
            tabs.setTabClick { _, position ->
                pager.setCurrentItem(position, false)
            }
            // With only two pages, a limit of 2 keeps both pages alive while the user switches
            // tabs.
            pager.offscreenPageLimit = 2
            tabs.withViewPager2(pager)


            btnExchange.setOnClickListener {
                showExchangeDialog()
            }
        }
        return binding
    }

    private fun showExchangeDialog() {
        binding.run {
            Alert.Builder(context).apply {
                setTitle(R.string.coupon_title_alert_exchange_coupon)
                with(alert.binding.flContent) {
                    // Clears the alert's content area so that only the exchange input layout is
                    // shown inside it.
                    removeAllViews()
                    CouponAlertContentExchangeCouponBinding.inflate(LayoutInflater.from(context), this, true).run {
                        etCode.doAfterTextChanged {
                            exchangeCode = it?.toString() ?: ""
                        }
                    }

                }
                setOnCancelClick { it.dismiss() }
                // The dialog closes before the request starts. A blank code still closes it and
                // then only shows a toast.
                setOnConfirmClick {
                    it.dismiss()
                    exchangeCoupon()
                }
            }.create().show()
        }
    }

    private fun exchangeCoupon() {
        // isBlank also rejects a code made only of whitespace, so no request is sent for it.
        if (exchangeCode.isBlank()) {
            Toaster.toast(R.string.coupon_content_alert_exchange_coupon)
            return
        }
        asyncScope.launch {
            RespProcessor<BindCouponResult>().apply {
                onStart { modal.loading() }
                // When productCardInfo is absent, the result counts as a plain success. When it is
                // present, handlerCoupon decides whether the user must pick a replacement. Usable
                // coupons are refreshed in both cases.
                onData { r ->
                    if (r.productCardInfo != null) {
                        handlerCoupon(r)
                    } else {
                        exchangeSuccess(r.cardType, r.couponMsg)
                    }
                    userStore.action.getUsableCoupons()
                }
                onEnd {
                    modal.dismiss()
                    exchangeCode = ""
                }
            }.request {
                couponStore.action
                CouponStore.exchangeCoupon(exchangeCode)
            }
        }
    }


    /**
     * 可能是产品扣,也可能是储值兑换
     */
    private fun handlerCoupon(it: BindCouponResult) {
        // GIFT_CARD  兑换的是储值金券，不用弹窗
        // PRODUCT_CARD 兑换的是产品金券, 如果有产品替换，需要选择需要替换的产品
        val coupon = it.productCardInfo
        val rules = coupon?.template?.extend?.replaceRule
        // A product coupon whose template.extend.replaceRule is null or empty is handled like a
        // plain success. A non-empty rule list opens the change dialog instead.
        if (coupon == null || rules.isNullOrEmpty()) {
            exchangeSuccess(it.cardType, it.couponMsg)
        } else {
            showChangeCouponDialog(coupon)
        }
    }

    private fun showChangeCouponDialog(coupon: Coupon) {
        with(CouponChangeDialog(binding.context, coupon)) {
            // The lambda's coupon parameter shadows the outer one. For example, isGiftCoupon true
            // sends type "gift_card" and posts the refresh event with false.
            onChangeCouponConfirmClick = { coupon, isGiftCoupon ->
                val type = if (isGiftCoupon) "gift_card" else "product_card"
                asyncScope.launch {
                    CouponStore.changeCoupon(CouponChangeBody(type, coupon.id))
                    Toaster.toast(R.string.coupon_toast_exchange_success)

                    BUS.send(
                        Event(
                            "event_refresh_coupon_list",
                            !isGiftCoupon
                        )
                    )
                }
            }
            show()
        }
    }

    /**
     * The event payload is false only when type is exactly "coupon" and true for any other card
     * type. The server message is shown as an extra toast only when it is non-blank.
     */
    private fun exchangeSuccess(type: String, msg: String) {
        modal.success(R.string.coupon_toast_exchange_success)
        if (msg.isNotBlank())
            Toaster.toast(msg)
        BUS.send(
            Event(
                "event_refresh_coupon_list",
                type != "coupon"
            )
        )
    }
}
