/*
 * A bottom sheet that offers three choices: take a photo, pick a photo or cancel. The layout is
 * inflated when the dialog is built. onCreate sets the window layout and the listeners, so the
 * caller can set either callback any time before a tap.
 */
package cn.dorretix.android.module.mine.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.module.mine.databinding.MineDialogSelectPhotoBottomBinding

class SelectPhotoBottomDialog(context: Context) : Dialog(context) {

    val binding = MineDialogSelectPhotoBottomBinding.inflate(layoutInflater, null, false)

    var onSelectPhotoClick: (() -> Unit)? = null
    var onShootPhotoClick: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            attributes?.apply { gravity = Gravity.BOTTOM }
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        with(binding) {
            tvCancel.debounceClick { dismiss() }
            tvShootPhoto.debounceClick {
                // The dialog is dismissed before the callback runs. If the callback is not set,
                // the tap just closes the sheet.
                dismiss()
                onShootPhotoClick?.invoke()
            }
            tvSelectPhoto.debounceClick {
                dismiss()
                onSelectPhotoClick?.invoke()
            }
        }
    }
}
