/*
 * Full-screen dialog that displays one image loaded from a fixed remote address. It closes through
 * either the close button or the confirm button, and both only dismiss it.
 */
package cn.dorretix.android.module.product.dialog

import android.content.Context
import cn.dorretix.android.base.ui.dialog.FullScreenDialog
import cn.dorretix.android.base.ui.ext.expandTouch
import cn.dorretix.android.module.product.databinding.ProductDialogTipSubmitOrderBinding

/**
 * 点击提交订单时的 Tip 弹窗
 */
class SubmitOrderTipDialog(
    context: Context,
) : FullScreenDialog(context) {
    private val binding: ProductDialogTipSubmitOrderBinding =
        ProductDialogTipSubmitOrderBinding.inflate(layoutInflater, container, false)

    init {
        setContentView(binding.root)
        binding.ivTips.setImageURI(SUBMIT_ORDER_TIPS_URL)
        // Enlarges the close button's touch area beyond its drawn bounds.
        binding.ibClose.expandTouch()
        binding.ibClose.setOnClickListener { dismiss() }
        binding.btnConfirm.setOnClickListener { dismiss() }
    }

    companion object {
        /**
         * Used only by init, so changing it changes the image for every instance.
         */
        private const val SUBMIT_ORDER_TIPS_URL = "https://cdn.photo-studio.example//user-miniapp/assets/image/new/payment/reserve-tip.jpg"
    }
}
