/*
 * Builds a coupon-picking list in which coupons whose id appears in selectedCouponInfo's usable-id
 * list are grouped under one title row, and the rest follow under a second title. updateCoupons
 * fills two position-keyed maps, typeMap for each row's view type and couponMap for each coupon
 * row. getItemViewType, dataCount and bindData all read these maps, so selectedCouponInfo must be
 * set before updateCoupons runs. The chosen coupon lives in the shared Constant.selectCoupon,
 * which every coupon row compares against to set its checkbox.
 */
package cn.dorretix.android.module.coupon.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.collection.ArrayMap
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.resColor
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.ui.list.adapter.LoadAdapter
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.YMD_FORMATTER
import cn.dorretix.android.bu.user.model.Coupon
import cn.dorretix.android.bu.user.model.SelectedCouponInfo
import cn.dorretix.android.bu.user.model.ext.id
import cn.dorretix.android.module.coupon.R
import cn.dorretix.android.module.coupon.databinding.CouponItemLoadFooterCouponBinding
import cn.dorretix.android.module.coupon.databinding.CouponItemNotUsableTitleBinding
import cn.dorretix.android.module.coupon.databinding.CouponItemSelectCouponBinding
import cn.dorretix.android.module.coupon.databinding.CouponItemUsableTitleBinding
import cn.dorretix.android.module.coupon.scene.InvalidCouponListScene
import cn.dorretix.android.module.coupon.utils.Constant
import cn.dorretix.android.module.coupon.utils.statusName
import cn.dorretix.android.module.coupon.utils.typeLabelDrawable
import cn.dorretix.android.module.coupon.utils.typeName

import java.time.LocalDateTime

class SelectValidCouponAdapter(private val scene: BaseScene) : LoadAdapter() {

    /**
     * When true, coupon rows show neither the checkbox nor the already-used mark.
     */
    var justShow = false

    /**
     * Changes which limit flags bindData checks for the discount-type label, and is passed to
     * InvalidCouponListScene.
     */
    var isProductCouponList = false

    /**
     * With this null, every coupon counts as not usable and is dimmed.
     */
    var selectedCouponInfo: SelectedCouponInfo? = null

    /**
     * Counts from the last updateCoupons call, shown in the two title rows.
     */
    private var usableCount = 0
    private var notUsableCount = 0

    /**
     * Maps adapter position to view type for every row except those the base adapter handles, such
     * as the footer.
     */
    private val typeMap = ArrayMap<Int, Int>()
    /**
     * Holds only coupon rows, so title positions have no entry here.
     */
    private val couponMap = ArrayMap<Int, Coupon>()

    /**
     * Unknown types throw, so every value stored in typeMap must be one of the three listed here.
     */
    override fun createDataBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding {
        return when (viewType) {
            TYPE_USABLE_TITLE -> CouponItemUsableTitleBinding::inflate
            TYPE_COUPON -> CouponItemSelectCouponBinding::inflate
            TYPE_NOT_USABLE_TITLE -> CouponItemNotUsableTitleBinding::inflate
            else -> throw IllegalAccessException("No more view types.")
        }
    }

    /**
     * Positions missing from typeMap fall back to the base adapter's type.
     */
    override fun getItemViewType(position: Int): Int {
        return typeMap[position] ?: super.getItemViewType(position)
    }

    @Suppress("DEPRECATION")
    override fun bindData(binding: ViewBinding, position: Int) {
        when (getItemViewType(position)) {
            TYPE_COUPON -> with(binding as CouponItemSelectCouponBinding) {
                // Non-null because updateCoupons writes couponMap at every position it marks
                // TYPE_COUPON.
                val data = couponMap[position]!!
                tvType.text = data.typeName(context)
                ivType.setImageDrawable(data.typeLabelDrawable(context))
                tvStatus.text = data.statusName(context)
                tvExplain.text = data.template?.extend?.description
                // Hidden first so a recycled view does not keep an old label; the two checks below
                // may show it again.
                tvStatus.isVisible = false
                // The label shows when any checked limit flag is false, and a null template or
                // limit hides it. In the product list the other-coupon flag is not checked.
                tvCouponDiscountType.isVisible =
                   data.template?.limit?.run {
                       if (isProductCouponList) {
                           !isAttachGiftCard || !isAttachRepairCoupon
                       } else {
                           !isAttachGiftCard || !isAttachOtherCoupon || !isAttachRepairCoupon
                       }
                   } ?: false
                // Shows the new label only when bindAt is less than 3 seconds before now. If the
                // expiring check below also matches, its text replaces this one.
                data.bindAt?.run {
                    if (plusSeconds(3L).isAfter(LocalDateTime.now())) {
                        tvStatus.setText(R.string.coupon_label_status_new)
                        tvStatus.isVisible = true
                    }
                }
                if (data.startUsage != null && data.stopUsage != null) tvExpireDate.text =
                    context.resString(
                        R.string.coupon_format_expire_date,
                        YMD_FORMATTER.format(data.startUsage!!),
                        YMD_FORMATTER.format(data.stopUsage!!)
                    )
                data.stopUsage?.run {
                    val now = LocalDateTime.now()
                    // stopUsage must still be ahead but under 15 days away. A coupon that stops
                    // tomorrow gets the expiring label, and one that stopped yesterday does not.
                    if (isAfter(now) && minusDays(15L).isBefore(now)) {
                        tvStatus.setText(R.string.coupon_label_status_expiring)
                        tvStatus.isVisible = true
                    }
                }

                // A coupon is usable only if selectedCouponInfo lists its id, and a null info or
                // list gives false.
                val canUsed = selectedCouponInfo?.canUsedCouponIds
                    ?.contains(data.id)
                    ?: false
                // True for a usable coupon whose id is not in usedCouponIds, or when that list is
                // null. A usable coupon that is already used gives false.
                val isSelected = canUsed && selectedCouponInfo?.usedCouponIds
                    ?.contains(data.id)
                    ?.not()
                    ?: true
                root.alpha = if (canUsed) 1F else 0.5F
                // The checkbox shows for usable coupons not yet used. The mark below shows for
                // usable coupons that are already used.
                cbUsage.isVisible = if (justShow) false else isSelected
                // Checked state is rebuilt from the shared selection on each bind, so rows never
                // keep their own state.
                cbUsage.isChecked = Constant.selectCoupon == data
                ivStatusSelected.isVisible = if (justShow || !canUsed || isSelected) {
                    false
                } else true
                // A recycled row always starts with its explanation collapsed.
                expandExplain.collapse()
                ibExpand.setOnClickListener {
                    if (expandExplain.isExpand) {
                        ibExpand.rotation = 0F
                        expandExplain.collapse()
                    } else {
                        ibExpand.rotation = -180F
                        expandExplain.expand()
                    }
                }
                // A click always leaves the box checked, so there is no deselect. A new choice
                // refreshes every row so the previous checkbox clears.
                cbUsage.setOnClickListener {
                    cbUsage.isChecked = true
                    if (Constant.selectCoupon != data) {
                        Constant.selectCoupon = data
                        notifyDataSetChanged()
                    }
                }
            }
            TYPE_USABLE_TITLE -> with(binding as CouponItemUsableTitleBinding) {
                // Highlights the count digits in the title
                tvCount.text = SpannableStringBuilder(
                    context.resString(R.string.coupon_format_usable_coupon_count, usableCount)
                ).apply {
                    // Colors from index 1 through the count's digits. For example, usableCount 12
                    // colors indices 1 to 3.
                    setSpan(
                        ForegroundColorSpan(context.resColor(R.color.base_theme_green)),
                        1,
                        usableCount.toString().length + 1,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
            TYPE_NOT_USABLE_TITLE -> with(binding as CouponItemNotUsableTitleBinding) {
                val text = context.resString(
                    R.string.coupon_format_not_usable_coupon_count,
                    notUsableCount,
                )
                // Colors everything after the first 9 characters
                tvCount.text = SpannableStringBuilder(text).apply {
                    // The end value works out to text.length, so a 14-character text is colored
                    // from 9 to 14.
                    setSpan(
                        ForegroundColorSpan(context.resColor(R.color.base_text_forth)),
                        9,
                        text.length - 9 + 9,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }

    /**
     * For example, 2 usable coupons and 1 unusable coupon give typeMap keys 0 to 4, so the count
     * is 5.
     */
    override val dataCount: Int get() = typeMap.size

    override fun bindFooter(): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding = CouponItemLoadFooterCouponBinding::inflate

    override fun setFooterView(tag: String, view: View) {
        super.setFooterView(tag, view)
        // Only the "footer_end" footer gets a click, which opens the invalid-coupon list with the
        // same product-list flag.
        when (tag) {
            "footer_end" -> (view as TextView).setOnClickListener {
                scene.push(
                    InvalidCouponListScene::class.java,
                    bundleOf("is_product_coupon_list" to isProductCouponList)
                )
            }
        }
    }

    fun updateCoupons(data: List<Coupon>) {
        val usable = data
            .filter { selectedCouponInfo?.canUsedCouponIds?.contains(it.id) ?: false }
        // subtract compares by equals and returns a set, so order is kept but duplicates collapse.
        // This means notUsableCount can be less than the number of non-usable entries.
        val notUsable = data.subtract(usable)
        usableCount = usable.size
        notUsableCount = notUsable.size
        // typeMap and couponMap are cleared first, so no keys from a longer earlier list stay
        // behind for dataCount to count.
        typeMap.clear()
        couponMap.clear()
        // The usable title is always at position 0, even when no coupon is usable.
        typeMap[0] = TYPE_USABLE_TITLE
        var index = 0
        usable.forEach {
            index += 1
            typeMap[index] = TYPE_COUPON
            couponMap[index] = it
        }
        // The second title is added only when there is at least one unusable coupon, so the
        // unusable rows follow the usable rows directly.
        if (notUsableCount > 0) {
            index += 1
            typeMap[index] = TYPE_NOT_USABLE_TITLE
        }
        notUsable.forEach {
            index += 1
            typeMap[index] = TYPE_COUPON
            couponMap[index] = it
        }
        notifyDataSetChanged()
    }

    companion object {
        const val TYPE_COUPON = 1

        const val TYPE_USABLE_TITLE = 2
        const val TYPE_NOT_USABLE_TITLE = 3
    }
}
