/*
 * Shows an image in a full-screen dialog with a close button. Tapping the image dismisses the
 * dialog and then runs onImgClick. setData loads the image and can shrink its scroll area from
 * full width to a fixed box.
 */
package cn.dorretix.android.base.ui.dialog

import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import android.widget.LinearLayout
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.base.ui.databinding.BaseDialogImgBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ImgDialog(context: Context) : FullScreenDialog(context) {
    /**
     * Inflated with the container as parent but not attached, so the root gets the container's
     * layout params. setContentView then adds it.
     */
    private val binding = BaseDialogImgBinding.inflate(
        layoutInflater, container, false
    )

    /**
     * Runs after the dialog is dismissed by an image tap.
     */
    var onImgClick: (() -> Unit)? = null

    init {
        setContentView(binding.root)
        setCancelable(true)
        binding.ivClose.debounceClick {
            dismiss()
        }
        binding.ivContent.setOnClickListener {
            dismiss()
            onImgClick?.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun setData(imgUrl: String, isFullWidth: Boolean = true) {
        binding.ivContent.setImageURI(imgUrl)
        // When the image is not full width, the scroll area becomes 300dp wide and half the
        // display height, for example 960px on a 1920px-tall display. A later full-width call does
        // not restore the earlier size.
        if (!isFullWidth) {
            binding.scrollView.layoutParams = LinearLayout.LayoutParams(context.dp2px(300f),
                Point().let {
                    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    windowManager.defaultDisplay.getSize(it)
                    (it.y / 2)
                })
        }
    }
}
