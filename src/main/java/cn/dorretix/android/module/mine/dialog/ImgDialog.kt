/*
 * Shows a single image in a full-screen dialog with a close icon; setLocalData loads a drawable
 * resource, sizes it and makes the image tappable.
 */
package cn.dorretix.android.module.mine.dialog

import android.content.Context
import android.widget.LinearLayout
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.base.ui.dialog.FullScreenDialog
import cn.dorretix.android.module.mine.databinding.MineDialogImgBinding
import com.facebook.common.util.UriUtil

class ImgDialog(context: Context) : FullScreenDialog(context) {

    var onImgClick: (() -> Unit)? = null

    private val binding: MineDialogImgBinding =
        MineDialogImgBinding.inflate(layoutInflater, container, false)

    init {
        setContentView(binding.root)
        binding.ivClose.debounceClick {
            dismiss()
        }
    }

    /**
     * The width and height are in dp and are converted to pixels. Tapping the image dismisses the
     * dialog and then runs onImgClick, and this listener exists only after this method has been
     * called.
     */
    fun setLocalData(resourceId: Int, imgWidth: Float, height: Float) {
        val imageUri = UriUtil.getUriForResourceId(resourceId)
        binding.ivContent.setImageURI(imageUri)
        binding.ivContent.layoutParams = LinearLayout.LayoutParams(
            context.dp2px(imgWidth),
            context.dp2px(height)
        )
        binding.ivContent.setOnClickListener {
            dismiss()
            onImgClick?.invoke()
        }
    }
}
