/*
 * Collects buyer details in a full-screen dialog and, on confirm, closes it and hands one Extend
 * built from the six fields to the callback set by setOnConfirmBtnClick; the close icon dismisses
 * without calling back.
 */
package cn.dorretix.android.module.giftcard.dialog

import android.content.Context

import cn.dorretix.android.base.ui.dialog.FullScreenDialog
import cn.dorretix.android.bu.giftcard.api.body.Extend
import cn.dorretix.android.module.giftcard.databinding.GiftCardDialogBuyerBinding

/**
 * 购买人信息弹框：大额购买时填写购买人（及企业）信息，确认后交给购买请求
 */
class GiftCardBuyerDialog(context: Context) : FullScreenDialog(context) {

    private val binding = GiftCardDialogBuyerBinding.inflate(layoutInflater, container, false)

    private var onConfirmBtnClick: ((Extend) -> Unit)? = null

    init {
        setContentView(binding.root)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.confirmBtn.setOnClickListener {
            dismiss()
            binding.run {
                // Arguments are positional, so their order must match Extend's constructor. Name,
                // identity card and phone pass through trimmed even when blank, while the three
                // company fields turn blank input into null.
                onConfirmBtnClick?.invoke(
                    Extend(
                        etName.text.toString().trim(),
                        etIdentityCard.text.toString().trim(),
                        etPhone.text.toString().trim(),
                        etCompanyName.text.toString().trim().ifEmpty { null },
                        etBusinessLicense.text.toString().trim().ifEmpty { null },
                        etCompanyAddress.text.toString().trim().ifEmpty { null },
                    )
                )
            }
        }
    }

    fun setOnConfirmBtnClick(block: (Extend) -> Unit) {
        onConfirmBtnClick = block
    }
}
