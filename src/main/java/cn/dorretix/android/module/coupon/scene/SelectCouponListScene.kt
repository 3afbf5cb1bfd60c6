/*
 * Shows a full-screen list of coupons the user can pick from the shared user store. onViewCreated
 * first copies the product-only flag, the show-only flag and the current selection from the
 * arguments into the adapter. Each store emission then filters the usable coupons and shows either
 * the list or the empty state. A bus event adds a coupon id to the selection's usable ids and
 * redraws the rows.
 */
package cn.dorretix.android.module.coupon.scene

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dorretix.android.arch.ui.ext.getContext
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.user.model.Coupon
import cn.dorretix.android.bu.user.model.SelectedCouponInfo
import cn.dorretix.android.bu.user.state.UserStore
import cn.dorretix.android.module.coupon.R
import cn.dorretix.android.module.coupon.adapter.SelectValidCouponAdapter
import cn.dorretix.android.module.coupon.databinding.CouponSceneSelectCouponListBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SelectCouponListScene : BaseScene() {

    private val userStore: UserStore by StoreViewModel(this, UserStore.SINGLETON)

    override val isFullScreen: Boolean = true

    /**
     * Read from the arguments; with no arguments it stays false, so the list shows non-product
     * coupons.
     */
    private var isProductCouponList = false

    private val binding by viewBind { inflater, container, _ ->
        CouponSceneSelectCouponListBinding.inflate(
            inflater, container, false
        )
    }

    private val couponAdapter by lazy {
        SelectValidCouponAdapter(
            this@SelectCouponListScene,
        )
    }

    override fun initView(): CouponSceneSelectCouponListBinding {
        binding.let { binding ->
            binding.recycler.layoutManager = LinearLayoutManager(binding.getContext())
            binding.recycler.adapter = couponAdapter
            // Wired only when the empty view contains tvInvalidCoupon; the flag is read at click
            // time, so it carries the value set later in onViewCreated.
            binding.state.emptyView?.findViewById<TextView>(R.id.tvInvalidCoupon)?.apply {
                setOnClickListener {
                    push(InvalidCouponListScene::class.java, bundleOf(
                        "is_product_coupon_list" to isProductCouponList
                    ))
                }
            }

        }
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            isProductCouponList = it.getBoolean("is_product_coupon_list")
            val justShow = it.getBoolean("just_show")
            val selectedCouponInfo = it.getSerializable("selected_coupon_info") as SelectedCouponInfo?
            couponAdapter.selectedCouponInfo = selectedCouponInfo
            couponAdapter.isProductCouponList = isProductCouponList
            couponAdapter.justShow = justShow
        }
        asyncScope.launch {
            launch {
                userStore.flow.collectLatest {
                    // Product lists keep only PRODUCT_COUPON templates; other lists keep the rest,
                    // including coupons with a null template, since null != PRODUCT_COUPON.
                    val list = it.usableCoupons.filter {
                        if (isProductCouponList)
                            it.template?.type ==  Coupon.CouponType.PRODUCT_COUPON
                        else
                            it.template?.type !=  Coupon.CouponType.PRODUCT_COUPON
                    }
                    // Of the type-filtered coupons, only those with applyIn HIMO are listed.
                    val validCouponList = list.filter {
                        it.applyIn == Coupon.ApplyIn.HIMO
                    }
                    // An empty result switches to the empty view without clearing the adapter, so
                    // rows from an earlier emission stay in it.
                    if (validCouponList.isEmpty()) {
                        binding.state.showEmpty()
                    } else {
                        couponAdapter.updateCoupons(validCouponList)
                        couponAdapter.end()
                        binding.state.showContent()
                    }
                }
            }
            launch {
                // Does nothing when no selection was passed; otherwise it builds a new list with
                // the id appended, so an id sent twice appears twice.
                BUS.match<Long>("event_usable_exchange_coupon_id").collectLatest { id ->
                    couponAdapter.selectedCouponInfo?.let { couponInfo ->
                        couponAdapter.selectedCouponInfo = couponInfo.copy(
                            canUsedCouponIds = (couponInfo.canUsedCouponIds + id).toMutableList(),
                        )
                        couponAdapter.notifyDataSetChanged()
                    }
                }
            }

        }

    }


}
