/*
 * Shows a full-screen dialog whose content comes entirely from its layout, with nothing bound at
 * runtime. The close view's click, which dismisses the dialog, is its only built-in handler.
 */
package cn.dorretix.android.module.order.dialog

import android.content.Context
import cn.dorretix.android.base.ui.dialog.FullScreenDialog
import cn.dorretix.android.module.order.databinding.OrderDialogShotSuggerstBinding

/**
 * description: 拍摄建议 dialog
 */
class ShotSuggestDialog(context: Context) : FullScreenDialog(context) {

    private val binding = OrderDialogShotSuggerstBinding.inflate(layoutInflater, container, false)

    init {
        setContentView(binding.root)

        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }
}
