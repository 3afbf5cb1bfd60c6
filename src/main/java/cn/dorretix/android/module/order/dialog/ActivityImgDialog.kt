/*
 * Shows a full-screen dialog that cannot be cancelled and displays an image. setData sets the
 * image. The dialog closes only through the close view or a direct dismiss call.
 */
package cn.dorretix.android.module.order.dialog

import android.content.Context
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.base.ui.dialog.FullScreenDialog
import cn.dorretix.android.module.order.databinding.OrderDialogActivityImgBinding

/**
 * des： 活动 dialog
 */
class ActivityImgDialog(context: Context) : FullScreenDialog(context) {

    private val binding = OrderDialogActivityImgBinding.inflate(layoutInflater, container, false)

    init {
        setContentView(binding.root)
        // Turns off back-key cancellation, so ivClose's click is the only built-in way to close
        // the dialog.
        setCancelable(false)

        binding.ivClose.debounceClick {
            dismiss()
        }
    }

    fun setData(imgUrl: String) {
        binding.ivActivity.setImageURI(imgUrl)
    }
}
