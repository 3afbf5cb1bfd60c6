/*
 * Shows a paged, swipe-to-refresh list of coupons fetched with the "unavailable" status, split
 * into product coupons or general coupons by a bundle flag. onViewCreated subscribes to the
 * store's state flow and starts the list load once subscribed. Each emitted CouponState goes
 * through render(), which updates the paging info and the adapter. The loadData callback asks the
 * store's action for the requested page of whichever coupon kind the flag selects.
 */
package cn.dorretix.android.module.coupon.scene

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.dorretix.android.arch.ui.ext.getContext
import cn.dorretix.android.arch.ui.loader.listLoad
import cn.dorretix.android.base.ui.ext.toPageInfo
import cn.dorretix.android.base.ui.scene.SwipeListScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.bu.user.state.CouponState
import cn.dorretix.android.bu.user.state.CouponStore
import cn.dorretix.android.bu.user.state.CouponStore.Companion.getValidCoupons
import cn.dorretix.android.bu.user.state.CouponStore.Companion.getValidProductCoupons
import cn.dorretix.android.module.coupon.R
import cn.dorretix.android.module.coupon.adapter.InvalidCouponAdapter
import cn.dorretix.android.module.coupon.databinding.CouponSceneInvalidCouponListBinding

import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch

/**
 * 过期红包
 *
 * @see SwipeListScene
 */
class InvalidCouponListScene : SwipeListScene() {

    internal val binding by viewBind { inflater, container, attached ->
        CouponSceneInvalidCouponListBinding.inflate(inflater, container, false)
    }

    private val couponStore: CouponStore by StoreViewModel(this, CouponStore())
    override val titleRes: Int = R.string.coupon_title_invalid_coupon

    /**
     * Decides both which store query loadData makes and how the adapter binds its rows.
     */
    private var isProductCouponList = false

    /**
     * Created on first access, which is in initView when it is attached to the recycler.
     */
    private val couponAdapter: InvalidCouponAdapter by lazy {
        InvalidCouponAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.run {
            // Bundle.getBoolean returns false when the key is missing, so a scene opened without
            // arguments lists general coupons.
            isProductCouponList = getBoolean("is_product_coupon_list")
        }
        asyncScope.launch {
            // onSubscription runs after the collector is registered on the shared flow, so states
            // produced by the first load cannot be emitted before collection starts.
            couponStore.flow.onSubscription {
                binding.state.listLoad(listLoader, asyncScope)
            }.collect { render(it) }
        }
    }

    override fun initView() = binding.apply {
        // The safe calls make this a no-op when the state view has no empty view or that view has
        // no such text.
        binding.state.emptyView?.findViewById<TextView>(R.id.tvInvalidCoupon)?.visibility = View.GONE
        recycler.layoutManager = LinearLayoutManager(getContext())
        // Set before the adapter is attached, so rows bind with the right coupon kind; the flag is
        // read from arguments here because initView runs before onViewCreated.
        isProductCouponList = arguments?.getBoolean("is_product_coupon_list") ?: false
        couponAdapter.isProductCouponList = isProductCouponList
        recycler.adapter = couponAdapter
    }

    internal fun render(state: CouponState) {
        // Page 1 replaces the adapter contents, so a refresh drops stale rows. For example, page 2
        // appends its data after page 1's rows.
        pagerInfo = state.pager.toPageInfo(state.sumOfPager)
        if (pagerInfo.page == 1) {
            couponAdapter.replace(state.pager.data)
        } else {
            couponAdapter.addAll(state.pager.data)
        }
    }

    override fun swipeLoaderParams() = Triple(binding.refresh, binding.recycler, true)

    override suspend fun loadData(page: Int, pageSize: Int) {
        couponStore.action.run {
            // Both branches pass "unavailable". The general query also passes null as its second
            // argument.
            if (isProductCouponList) {
                getValidProductCoupons("unavailable", page, pageSize)
            } else {
                getValidCoupons("unavailable", null, page, pageSize)
            }
        }
    }

}
