/*
 * Shows a centred dialog with an Alipay account's name and number. Layout, text and listeners are
 * applied in onCreate, so they take effect when the dialog is first shown. Cancel only closes the
 * dialog. Confirm closes it and then runs onConfirmBtnClick.
 */
package cn.dorretix.android.module.order.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.module.order.databinding.OrderDialogAlipayAccountBinding

/**
 * des：支付宝账号信息
 */
class AliPayAccountDialog(
    context: Context, private val aliName: String,
    private val aliAccount: String
) : Dialog(context) {

    private val binding = OrderDialogAlipayAccountBinding.inflate(layoutInflater, null, false)

    /**
     * Optional. If it is left null, confirm just closes the dialog.
     */
    var onConfirmBtnClick: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Uses the full device display width, not the host window's width. For example, a
        // 1080px-wide screen at density 3 gives 1080 − 288 = 792px.
        val width = Resources.getSystem().displayMetrics.widthPixels - context.dp2px(96f)
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.attributes?.gravity = Gravity.CENTER
        // Replaces the default dialog window background with transparent, so only the inflated
        // layout is drawn.
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        binding.apply {
            tvAliName.text = aliName
            tvAliAccount.text = aliAccount

            tvCancel.setOnClickListener {
                dismiss()
            }
            tvConfirm.setOnClickListener {
                dismiss()
                onConfirmBtnClick?.invoke()
            }
        }
    }
}
