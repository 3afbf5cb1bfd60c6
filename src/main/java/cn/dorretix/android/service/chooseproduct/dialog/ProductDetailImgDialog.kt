/*
 * Full-screen dialog that shows one image loaded from a URL, with a close button. setData loads
 * the image; when isFullWidth is false it sizes the scroll container to 300 dp wide and half the
 * display height. With the default true, the layout's own size stays.
 */
package cn.dorretix.android.service.chooseproduct.dialog

import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import android.widget.LinearLayout
import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.base.ui.dialog.FullScreenDialog
import cn.dorretix.android.service.chooseproduct.databinding.ChooseProductDialogProductDetailImgBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ProductDetailImgDialog(context: Context) : FullScreenDialog(context) {
    private val binding = ChooseProductDialogProductDetailImgBinding.inflate(
        layoutInflater, container, false
    )

    init {
        setContentView(binding.root)
        binding.ivClose.setOnClickListener {
            dismiss()
            // After dismissing, the click is also passed to the analytics auto-track helper.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun setData(imgUrl: String, isFullWidth: Boolean = true) {
        binding.ivContent.setImageURI(imgUrl)
        if (!isFullWidth) {
            // Example: on a 2340 px tall display the container becomes 300 dp wide and 1170 px
            // high.
            binding.scrollView.layoutParams = LinearLayout.LayoutParams(
                context.dp2px(300f),
                (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).let {
                    val point = Point()
                    it.defaultDisplay.getSize(point)
                    point
                }.y / 2
            )
        }
    }
}
