/*
 * Adds a width or height to an image URL through QiNiuUrlBuilder before passing it to
 * SimpleDraweeView, taking the size from measurement, layout params or the screen. Null or blank
 * strings pass through unchanged. Before measuring has run, the measured sizes are 0, so the later
 * branches decide.
 */
package cn.dorretix.android.base.ui.widget

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import cn.dorretix.android.base.model.QiNiuUrlBuilder
import com.facebook.drawee.view.SimpleDraweeView

open class SizeFitDraweeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : SimpleDraweeView(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * 根据控件大小自动加载相应尺寸的多媒体图片
     * 优先用测量宽度 其次用测量高度 否则weight布局用屏幕宽度 再依次用指定宽度、指定高度 都没有则用屏幕宽度
     */
    override fun setImageURI(uriString: String?, callerContext: Any?) {
        val uri = if (uriString.isNullOrBlank()) {
            uriString
        } else if (layoutParams?.width != ViewGroup.LayoutParams.WRAP_CONTENT && measuredWidth > 0) {
            QiNiuUrlBuilder(uriString).width(measuredWidth).toString()
        } else if (layoutParams?.height != ViewGroup.LayoutParams.WRAP_CONTENT && measuredHeight > 0) {
            QiNiuUrlBuilder(uriString).height(measuredHeight).toString()
        } else {

            val layoutParams = layoutParams
            // A weighted LinearLayout child has no fixed width yet, so the screen width from the
            // default display is used.
            if (layoutParams is LinearLayout.LayoutParams && layoutParams.weight.compareTo(0f) != 0) {
                //线性布局 且布局设置有weight 根据屏幕宽度加载
                val qiNiuUrlBuilder = QiNiuUrlBuilder(uriString)
                val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val point = Point()
                windowManager.defaultDisplay.getSize(point)
                qiNiuUrlBuilder.width(point.x).toString()
            } else if (layoutParams != null && layoutParams.width > 0) {
                QiNiuUrlBuilder(
                    uriString
                ).width(layoutParams.width).toString()
            } else if (layoutParams != null && layoutParams.height > 0) {
                QiNiuUrlBuilder(
                    uriString
                ).height(layoutParams.height).toString()
            } else {
                // With no usable size, the URL falls back to the screen width.
                val qiNiuUrlBuilder = QiNiuUrlBuilder(uriString)
                val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val point = Point()
                windowManager.defaultDisplay.getSize(point)
                qiNiuUrlBuilder.width(point.x).toString()
            }
        }
        super.setImageURI(uri, callerContext)
    }
}
