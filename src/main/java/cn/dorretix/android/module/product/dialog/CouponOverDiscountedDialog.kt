/*
 * Full-screen confirmation dialog. Cancel dismisses it, while Confirm only runs onConfirmClick and
 * leaves any dismissing to that callback. Assigning canCouponUsedForServices shows or hides the
 * sub-tip text.
 */
package cn.dorretix.android.module.product.dialog

import android.content.Context
import android.view.View
import cn.dorretix.android.base.ui.dialog.FullScreenDialog
import cn.dorretix.android.module.product.databinding.ProductDialogCouponOverDiscountedBinding

class CouponOverDiscountedDialog(context: Context) : FullScreenDialog(context) {

    private val binding = ProductDialogCouponOverDiscountedBinding.inflate(layoutInflater, container, false)

    var onConfirmClick: (() -> Unit)? = null

    /**
     * The false initializer does not run the setter, so the sub-tip keeps its layout visibility
     * until this property is assigned.
     */
    var canCouponUsedForServices = false
        set(value) {
            field = value
            binding.tvSubTip.visibility = if (value) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

    init {
        setContentView(binding.root)
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        binding.btnConfirm.setOnClickListener {
            // With no callback set, Confirm does nothing and the dialog stays open.
            onConfirmClick?.invoke()
        }
    }

}
