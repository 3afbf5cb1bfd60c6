/*
 * Shows a full-screen breakdown of the cart's price: the original total, up to three discount
 * rows, a discount sum and the amount left to pay. Every figure comes from the shared
 * CartHolder.INSTANCE and is read in render, which show calls before the dialog appears, so each
 * showing reflects the cart at that moment. The same pass applies the golden or standard color
 * scheme, and the confirm button only dismisses.
 */
package cn.dorretix.booking.ui.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import cn.dorretix.base.ui.dialog.FullScreenDialog
import cn.dorretix.base.utils.refColor
import cn.dorretix.base.utils.refDrawable
import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.R
import cn.dorretix.booking.databinding.BookingDialogDiscountInfoBinding
import cn.dorretix.booking.utils.CartHolder

class DiscountInfoDialog(context: Context) : FullScreenDialog(context) {

    /**
     * Public so callers can reach the views; it is inflated against container without attaching,
     * then set as the content view in init.
     */
    val binding =
        BookingDialogDiscountInfoBinding.inflate(layoutInflater, container, false)

    init {
        setContentView(binding.root)
        binding.btnSure.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Writes every field from CartHolder on each call, so a dialog shown again overwrites earlier
     * values instead of keeping stale ones.
     */
    private fun render() {
        binding.tvOriginPrice.text = context.getString(R.string.booking_format_price_float, CartHolder.INSTANCE.totalPrice)
        // A row appears only when its amount is above zero; zero or negative amounts hide it, and
        // visible amounts use the negative price format.
        if (CartHolder.INSTANCE.discountPrice > 0) {
            binding.tvOtherDiscount.text =
                context.getString(R.string.booking_format_price_float_negative, CartHolder.INSTANCE.discountPrice)
            binding.llOtherDiscount.visibility = View.VISIBLE
        } else {
            binding.llOtherDiscount.visibility = View.GONE
        }

        if (CartHolder.INSTANCE.couponPrice > 0) {
            binding.tvCouponPrice.text =
                context.getString(R.string.booking_format_price_float_negative, CartHolder.INSTANCE.couponPrice)
            binding.llCoupon.visibility = View.VISIBLE
        } else {
            binding.llCoupon.visibility = View.GONE
        }

        if (CartHolder.INSTANCE.headerPrice > 0) {
            binding.tvHeadDiscount.text =
                context.getString(R.string.booking_format_price_float_negative, CartHolder.INSTANCE.headerPrice)
            binding.llHeadDiscount.visibility = View.VISIBLE
        } else {
            binding.llHeadDiscount.visibility = View.GONE
        }
        // The sum is taken as CartHolder reports it rather than added up from the rows shown
        // above.
        val totalDiscount = CartHolder.INSTANCE.totalDiscount
        if (totalDiscount > 0) {
            binding.tvDiscountSum.text =
                context.getString(
                    R.string.booking_format_price_float_negative,
                    CartHolder.INSTANCE.totalDiscount
                )
            binding.tvDiscountSum.visibility = View.VISIBLE
        } else {
            binding.tvDiscountSum.visibility = View.GONE
        }

        // Amount to pay is the original total minus the discount sum, e.g. 100.0 with 15.5 off
        // shows 84.5 in the price format.
        binding.tvPriceSum.text =
            context.getString(R.string.booking_format_price_float, CartHolder.INSTANCE.totalPrice - totalDiscount)

        // Both branches set every styled view, so a reused dialog never keeps colors from the
        // other scheme.
        if (BookingConstants.IS_GOLDEN) {
            binding.tvCouponPrice.setTextColor(context.refColor(R.color.base_golden_secondary))
            binding.tvHeadDiscount.setTextColor(context.refColor(R.color.base_golden_secondary))
            binding.tvOtherDiscount.setTextColor(context.refColor(R.color.base_golden_secondary))
            binding.tvDiscountSum.setTextColor(context.refColor(R.color.base_golden_secondary))
            binding.btnSure.setTextColor(context.refColor(R.color.base_golden_primary_dark))
            binding.btnSure.background = context.refDrawable(R.drawable.base_bg_btn_golden)
        } else {
            binding.tvCouponPrice.setTextColor(context.refColor(R.color.base_yellow_primary))
            binding.tvHeadDiscount.setTextColor(context.refColor(R.color.base_yellow_primary))
            binding.tvOtherDiscount.setTextColor(context.refColor(R.color.base_yellow_primary))
            binding.tvDiscountSum.setTextColor(context.refColor(R.color.base_yellow_primary))
            binding.btnSure.setTextColor(Color.WHITE)
            binding.btnSure.background = context.refDrawable(R.drawable.base_bg_btn_blue)
        }
    }

    override fun show() {
        render()
        super.show()
    }

}
