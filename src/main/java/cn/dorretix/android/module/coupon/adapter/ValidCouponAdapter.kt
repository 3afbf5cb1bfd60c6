/*
 * Binds each coupon to a card layout and adds a footer that opens the invalid coupon list.
 * BriefLoadAdapter drives it through createDataBind and bindData for items, and through bindFooter
 * and setFooterView for the footer. On every call, bindData sets each view's text, visibility and
 * click handlers. The isProductCouponList flag decides whether the discount-type label shows and
 * is also passed to the invalid list scene. onCouponClick receives taps on each card's action
 * button.
 */
package cn.dorretix.android.module.coupon.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.TextViewStyleApplier
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.resColor
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.ui.list.adapter.BriefLoadAdapter
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.YMD_FORMATTER
import cn.dorretix.android.bu.user.model.Coupon
import cn.dorretix.android.module.coupon.R
import cn.dorretix.android.module.coupon.databinding.CouponItemCouponBinding
import cn.dorretix.android.module.coupon.databinding.CouponItemLoadFooterCouponBinding
import cn.dorretix.android.module.coupon.scene.InvalidCouponListScene
import cn.dorretix.android.module.coupon.utils.statusName
import cn.dorretix.android.module.coupon.utils.typeLabelDrawable
import cn.dorretix.android.module.coupon.utils.typeName
import com.airbnb.paris.ExtendableStyleBuilder
import com.airbnb.paris.extensions.layoutMarginEndDp
import com.airbnb.paris.extensions.textColor
import com.airbnb.paris.extensions.textSizeDp
import java.time.LocalDateTime

/**
 * 可用优惠券列表适配器
 *
 */
class ValidCouponAdapter(private val scene: BaseScene) : BriefLoadAdapter<Coupon>() {
    /**
     * 是否是商品优惠券列表
     */
    var isProductCouponList = false

    /**
     * 优惠券点击事件
     * wichChange: true 优惠券换购，false，优惠券使用
     */
    var onCouponClick: ((coupon: Coupon, wichChange: Boolean) -> Unit)? = null

    /**
     * Every view type inflates the same coupon card layout, because viewType is never read.
     */
    override fun createDataBind(viewType: Int): (
        (LayoutInflater, ViewGroup, Boolean) -> ViewBinding
    ) {
        return CouponItemCouponBinding::inflate
    }

    override fun bindData(binding: ViewBinding, item: Coupon, position: Int) {
        val b = binding as CouponItemCouponBinding
        b.tvType.text = item.typeName(binding.context)
        b.ivType.setImageDrawable(item.typeLabelDrawable(binding.context))
        b.tvStatus.text = item.statusName(binding.context)
        b.tvExplain.text = item.template?.extend?.description
        b.tvExplain.setSingleLine()
        b.tvExplain.ellipsize = TextUtils.TruncateAt.END
        b.tvStatus.visibility = View.GONE
        // The type icon shows only when productCardId is zero or negative.
        b.ivType.visibility = if (item.productCardId <= 0) View.VISIBLE else View.GONE

        // Shows the discount-type label when at least one attach flag is false; only the
        // non-product list also checks isAttachOtherCoupon. With no template or no limit the label
        // stays hidden. Example: if the gift card and repair flags are true but
        // isAttachOtherCoupon is false, the label is hidden in the product list and shown
        // otherwise.
        var discountTypeVisiable = item.template?.limit?.let {
            if (isProductCouponList) {
                !it.isAttachGiftCard || !it.isAttachRepairCoupon
            } else {
                !it.isAttachGiftCard || !it.isAttachOtherCoupon || !it.isAttachRepairCoupon
            }
        } ?: false

        b.tvCouponDiscountType.visibility = if (discountTypeVisiable) View.VISIBLE else View.GONE

        when (item.applyIn) {
            Coupon.ApplyIn.FAMILY -> {
                b.ivBrand.setImageResource(R.drawable.coupon_ic_family)
            }
            else -> {
                b.ivBrand.setImageResource(R.drawable.coupon_ic_blue)
            }
        }

        // The new label shows for three days after bindAt. Bound two days ago, it shows; bound
        // four days ago, tvStatus stays hidden from the earlier line.
        item.bindAt?.let {
            val date = LocalDateTime.now()
            if (date.isAfter(it) && date.isBefore(it.plusDays(3))) {
                b.tvStatus.setText(R.string.coupon_label_status_new)
                b.tvStatus.visibility = View.VISIBLE
            }
        }
        b.tvExpireDate.text = binding.context.resString(
            R.string.coupon_format_expire_date,
            YMD_FORMATTER.format(item.startUsage),
            YMD_FORMATTER.format(item.stopUsage)
        )
        // This runs after the new check, so a coupon ending within 15 days shows the expiring text
        // even if it was also bound recently. A stop date 20 days away leaves whatever state the
        // new check set.
        item.stopUsage?.let {
            if (LocalDateTime.now().plusDays(15).isAfter(it)) {
                b.tvStatus.setText(R.string.coupon_label_status_expiring)
                b.tvStatus.visibility = View.VISIBLE
            }
        }

        // Each bind starts collapsed. The listener toggles between single-line ellipsized text
        // with the arrow at 0 degrees and full multi-line text with the arrow rotated to -180
        // degrees.
        b.expandExplain.collapse()
        b.expandExplain.setOnClickListener {
            if (b.expandExplain.isExpand) {
                b.ibExpand.setRotation(0f)
                b.tvExplain.setSingleLine(true)
                b.tvExplain.ellipsize = TextUtils.TruncateAt.END
                b.expandExplain.collapse()
            } else {
                b.ibExpand.setRotation(-180f)
                b.tvExplain.setSingleLine(false)
                b.expandExplain.expand()
            }
        }

        // Print and repair coupons get no action button and a 10dp end margin on the description.
        // All other types keep the button and get a 106dp margin.
        if (item.template?.type == Coupon.CouponType.DS_PRINT
            || (item.template?.type?:null) == Coupon.CouponType.DS_REPAIR) {
            //洗印、修图不展示按钮
            b.btn.visibility = View.GONE
            renderDescView(binding.context, b.tvExplain, 10)

        }else{
            b.btn.visibility = View.VISIBLE
            renderDescView(binding.context, b.tvExplain, 106)

            // A non-empty replaceRule turns the button into an exchange action reported with true.
            // Otherwise it is a use action reported with false. A tap does nothing while
            // onCouponClick is null.
            val hasChange = item.template != null && item.template!!.extend != null
                    && !item.template!!.extend!!.replaceRule.isNullOrEmpty()

            if (hasChange) {
                //优惠券换购
                b.btn.text = binding.context.resString(R.string.coupon_btn_to_change)
                b.btn.setOnClickListener {
                    onCouponClick?.invoke(item, true)
                }
            } else {
                //优惠券使用
                b.btn.text = binding.context.resString(R.string.coupon_btn_to_use)
                b.btn.setOnClickListener {
                    onCouponClick?.invoke(item, false)
                }
            }
        }
    }

    override fun bindFooter(): ((LayoutInflater, ViewGroup, Boolean) -> ViewBinding) =
        CouponItemLoadFooterCouponBinding::inflate

    /**
     * Only the footer tagged footer_end gets a click handler. It pushes InvalidCouponListScene
     * with the current isProductCouponList under is_product_coupon_list, and the cast requires
     * that footer view to be a TextView.
     */
    override fun setFooterView(tag: String, view: View) {
        super.setFooterView(tag, view)
        if(tag == "footer_end"){
            (view as TextView).setOnClickListener {
                scene.push(
                    InvalidCouponListScene::class.java,
                    bundleOf("is_product_coupon_list" to isProductCouponList)
                )
            }
        }
    }

    /**
     * Builds a one-off Paris style with the given end margin in dp, 12dp text size and the
     * base_text_third color, and applies it to the view.
     */
    private fun renderDescView(context: Context, view: TextView, marginEnd: Int) {
        TextViewStyleApplier(view).apply(
            ExtendableStyleBuilder<TextView>().apply {
                layoutMarginEndDp(marginEnd)
                textSizeDp(12)
                textColor(context.resColor(R.color.base_text_third))
            }.build()
        )  }
}
