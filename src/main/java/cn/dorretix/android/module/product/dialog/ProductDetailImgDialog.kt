/*
 * Full-screen dialog that shows one image, loaded from a URL, inside a scroll view, with a
 * debounced close button. Call setData before showing it. By default the scroll view keeps its
 * layout size; with isFullWidth false it is resized to 300dp wide and half the display height.
 */
package cn.dorretix.android.module.product.dialog

import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import android.widget.LinearLayout
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.base.ui.dialog.FullScreenDialog
import cn.dorretix.android.module.product.databinding.ProductDialogProductDetailImgBinding

class ProductDetailImgDialog(context: Context) : FullScreenDialog(context) {

    private val binding = ProductDialogProductDetailImgBinding.inflate(layoutInflater, container, false)

    init {
        setContentView(binding.root)
        binding.ivClose.debounceClick {
            dismiss()
        }
    }

    fun setData(imgUrl: String, isFullWidth: Boolean = true) {
        binding.ivContent.setImageURI(imgUrl)
        if (!isFullWidth) {
            val width = context.dp2px(300F)
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val point = Point()
            wm.defaultDisplay.getSize(point)
            // Example: a display 1920px tall gives a scroll view 960px tall. The width is
            // converted from dp, but the height is taken in raw pixels.
            val height = point.y / 2
            // These new params replace any margins or weight that the layout file set on the
            // scroll view.
            binding.scrollView.layoutParams = LinearLayout.LayoutParams(width, height)
        }
    }

}
