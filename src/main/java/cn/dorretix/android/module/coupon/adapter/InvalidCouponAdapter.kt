/*
 * Binds expired or unusable coupons into list rows through BriefLoadAdapter, which inflates each
 * row with the generated binding and calls bindData per item. Each row shows type name and label,
 * status icon, brand icon, validity range and a collapsible explanation, while isProductCouponList
 * switches the rule for the discount-type tag.
 */
package cn.dorretix.android.module.coupon.adapter

import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.ui.list.adapter.BriefLoadAdapter
import cn.dorretix.android.base.utils.YMD_FORMATTER
import cn.dorretix.android.bu.user.model.Coupon
import cn.dorretix.android.module.coupon.R
import cn.dorretix.android.module.coupon.databinding.CouponItemInvalidCouponBinding
import cn.dorretix.android.module.coupon.utils.invalidStatusDrawable
import cn.dorretix.android.module.coupon.utils.typeLabelDrawable
import cn.dorretix.android.module.coupon.utils.typeName

class InvalidCouponAdapter : BriefLoadAdapter<Coupon>() {

    override fun createDataBind(viewType: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding = CouponItemInvalidCouponBinding::inflate

    override fun bindData(binding: ViewBinding, item: Coupon, position: Int) {
        (binding as CouponItemInvalidCouponBinding).apply {
            tvType.text = item.typeName(context)
            ivType.setImageDrawable(item.typeLabelDrawable(context))
            ivStatus.setImageDrawable(item.invalidStatusDrawable(context))
            tvExplain.text = item.template?.extend?.description
            // Family coupons get their own brand icon; every other applyIn value falls back to the
            // blue one.
            when(item.applyIn){
                Coupon.ApplyIn.FAMILY -> ivBrand.setImageResource(R.drawable.coupon_ic_family)
                else -> ivBrand.setImageResource(R.drawable.coupon_ic_blue)
            }
            tvCouponDiscountType.isVisible = item.template?.limit?.isAttachGiftCard == true
            // Shown only when limit exists and not every checked attach flag is true; e.g. in a
            // product list with gift card true and repair false the tag shows, and a null limit
            // hides it.
            tvCouponDiscountType.isVisible = item.template?.limit?.let {
                if (isProductCouponList){
                    !(it.isAttachGiftCard && it.isAttachRepairCoupon)
                }else{
                    !(it.isAttachGiftCard && it.isAttachOtherCoupon && it.isAttachRepairCoupon)
                }
            } == true
            tvExpireDate.text = context.resString(R.string.coupon_format_expire_date, YMD_FORMATTER.format(item.startUsage), YMD_FORMATTER.format(item.stopUsage))
            // Rows are recycled, so each bind starts collapsed whatever the previous item's state
            // was.
            expandExplain.collapse()
            // Arrow rotation follows the panel: 0 when collapsed, -180 when expanded.
            ibExpand.setOnClickListener {
                if (expandExplain.isExpand) {
                    ibExpand.rotation = 0.0f
                    expandExplain.collapse()
                } else {
                    ibExpand.rotation = -180f
                    expandExplain.expand()
                }
            }
        }
    }

    /**
     * Read on every bind, so set it before items are bound.
     */
    var isProductCouponList = false
}
