/*
 * Shows a full-screen dialog with two exits to its caller: the bind button passes the typed code,
 * and the scan icon or label asks the caller to start scanning. Both close the dialog before
 * calling back, and cancel only closes it.
 */
package cn.dorretix.android.module.giftcard.dialog

import android.content.Context

import cn.dorretix.android.base.ui.dialog.FullScreenDialog
import cn.dorretix.android.module.giftcard.databinding.GiftCardDialogBindBinding

/**
 * 绑定礼品卡弹框：输入卡密绑定，或扫码绑定
 */
class BindGiftCardDialog(context: Context) : FullScreenDialog(context) {

    /**
     * Inflated against container for layout params but not attached; setContentView in init
     * installs the root.
     */
    private val binding = GiftCardDialogBindBinding.inflate(layoutInflater, container, false)

    private var onBindBtnClick: ((code: String) -> Unit)? = null

    private var onScanCodeClick: (() -> Unit)? = null

    init {
        setContentView(binding.root)
        binding.btnBind.setOnClickListener {
            dismiss()
            // The code is trimmed but not checked, so an empty box sends an empty string; nothing
            // is called if setOnBindBtnClick was never used.
            onBindBtnClick?.invoke(binding.etGiftCode.text.toString().trim())
        }
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.ivScanCodeToBind.setOnClickListener { scan() }
        binding.tvScanCodeToBind.setOnClickListener { scan() }
    }

    private fun scan() {
        dismiss()
        onScanCodeClick?.invoke()
    }

    fun setOnBindBtnClick(block: (code: String) -> Unit) {
        onBindBtnClick = block
    }

    fun setOnScanCodeClick(block: () -> Unit) {
        onScanCodeClick = block
    }
}
