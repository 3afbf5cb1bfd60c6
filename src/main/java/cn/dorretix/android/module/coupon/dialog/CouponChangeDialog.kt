/*
 * Shows a dialog where the user picks one of two exchange options for a coupon and hands the
 * choice back to the caller. render() sets which rows are visible and the starting selection from
 * the template's replaceRule map. The two select methods change selectedType, and the confirm
 * button reports it through onChangeCouponConfirmClick.
 */
package cn.dorretix.android.module.coupon.dialog

import android.content.Context
import android.view.View

import cn.dorretix.android.base.ui.dialog.FullScreenDialog
import cn.dorretix.android.bu.user.model.Coupon
import cn.dorretix.android.module.coupon.R
import cn.dorretix.android.module.coupon.databinding.CouponDialogChangeCouponBinding

/**
 * 红包兑换弹框
 *
 * @property coupon Coupon
 * @see FullScreenDialog
 */
class CouponChangeDialog(context: Context, private val coupon: Coupon) : FullScreenDialog(context) {

    /**
     * Inflated without attaching to the container. It must be initialized before the init block so
     * that setContentView and render() can use it.
     */
    private val binding: CouponDialogChangeCouponBinding = CouponDialogChangeCouponBinding.inflate(
        layoutInflater,
        container,
        false
    )

    /**
     * Declared before init, so the initializer runs before render() and keeps the selection
     * made during render().
     */
    private var selectedType = CHANGE_TYPE_PRODUCT

    init {
        setContentView(binding.root)
        render()
    }

    companion object {
        const val CHANGE_TYPE_PRODUCT = 1
        const val CHANGE_TYPE_GIFT_CARD = 2
    }

    private fun render() {
        binding.let {
            val replaceRule = coupon.template?.extend?.replaceRule
            // When there is no replaceRule, neither row's visibility is touched and selectedType
            // keeps its product default. When both keys are present the product option starts
            // selected. When only "productCard" is present the gift card option starts selected.
            replaceRule?.let { rule ->
                if (rule.containsKey("productCard")) {
                    it.llGiftCard.visibility = View.VISIBLE
                    if (rule.containsKey("giftCard")) selectedProductView() else selectedGiftCardView()
                } else {
                    it.llGiftCard.visibility = View.GONE
                }
                it.llProduct.visibility =
                    if (rule.containsKey("giftCard")) View.VISIBLE else View.GONE
            }
            it.llProduct.setOnClickListener { selectedProductView() }
            it.llGiftCard.setOnClickListener { selectedGiftCardView() }
            it.btnConfirm.setOnClickListener {
                dismiss()
                // The dialog is dismissed first. The callback then gets true only when the gift
                // card option is selected, and nothing is reported if no callback was set.
                val isGiftCardType = selectedType == CHANGE_TYPE_GIFT_CARD
                onChangeCouponConfirmClick?.invoke(coupon, isGiftCardType)
            }
            it.btnCancel.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * selectedProductView and selectedGiftCardView mirror each other, so exactly one check image
     * shows as selected after either call.
     */
    private fun selectedProductView() {
        selectedType = CHANGE_TYPE_PRODUCT
        binding.ivProduct.setImageResource(R.drawable.base_cb_selected_green)
        binding.ivGiftCard.setImageResource(R.drawable.base_cb_unselect_grey)
    }

    private fun selectedGiftCardView() {
        selectedType = CHANGE_TYPE_GIFT_CARD
        binding.ivGiftCard.setImageResource(R.drawable.base_cb_selected_green)
        binding.ivProduct.setImageResource(R.drawable.base_cb_unselect_grey)
    }

    /**
     * Receives the coupon and whether the gift card exchange was chosen. It fires only from the
     * confirm button.
     */
    var onChangeCouponConfirmClick: ((Coupon, Boolean) -> Unit)? = null
}
