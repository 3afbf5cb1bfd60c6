/*
 * Shows a full-screen dialog with one photo whose image is set from a URL string. Tapping the root
 * view or the close button dismisses it, and a long press on the photo runs the optional
 * onPicLongClick callback.
 */
package cn.dorretix.android.module.home.dialog

import android.content.Context

import cn.dorretix.android.base.ui.dialog.FullScreenDialog
import cn.dorretix.android.module.home.databinding.HomeActivityWindowPicBinding

class ActivityWindowPicDialog(context: Context) : FullScreenDialog(context) {
    private val binding = HomeActivityWindowPicBinding
            .inflate(layoutInflater, container, false)
    var onPicLongClick:(() -> Unit)? = null

    fun setActivityPhoto(photoUrl:String){
        binding.ivActivityPhoto.setImageURI(photoUrl)
    }

    init {
        setContentView(binding.root)
        setCancelable(true)

        binding.root.setOnClickListener {
            dismiss()
        }
        binding.ibClose.setOnClickListener {
            dismiss()
        }
        binding.ivActivityPhoto.setOnLongClickListener {
            onPicLongClick?.invoke()
            // Returning true marks the long press as handled even when no callback is set.
            true
        }
    }

}
