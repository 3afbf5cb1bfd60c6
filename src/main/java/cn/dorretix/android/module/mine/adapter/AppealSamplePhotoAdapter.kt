/*
 * Shows sample photos from URI strings, sizing each image to the screen width less dp2px(96F) and
 * a height set by a size type. replace stores that type before handing the list on, so rows bound
 * for the new list use the new ratio.
 */
package cn.dorretix.android.module.mine.adapter

import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.module.mine.databinding.MineItemAppealSamplePhotoBinding

class AppealSamplePhotoAdapter: BriefAdapter<String>() {

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding = MineItemAppealSamplePhotoBinding::inflate
    /**
     * Type 1 uses a 312:279 height-to-width ratio and type 2 uses 526:279; any other value leaves
     * the layout params unchanged. It starts at 1.
     */
    private var type = 1

    override fun bind(binding: ViewBinding, item: String, position: Int) {
        with(binding as MineItemAppealSamplePhotoBinding) {
            val params = ivPhoto.layoutParams as FrameLayout.LayoutParams
            // Fit the photo to the screen width minus margins, keeping the sample's aspect ratio
            when(type) {
                1 -> {
                    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    val outSizePoint = Point()
                    windowManager.defaultDisplay.getSize(outSizePoint)
                    val newWidth = (outSizePoint.x - context.dp2px(96F))
                    params.width = newWidth
                    // Multiplying before dividing keeps integer precision. For example, on a 1080
                    // px wide screen with dp2px giving 3 px per dp, the width is 1080 - 288 = 792
                    // and the height is 792 * 936 / 837 = 885.
                    params.height = newWidth * context.dp2px(312F) / context.dp2px(279F)
                }
                2 -> {
                    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    val outSizePoint = Point()
                    windowManager.defaultDisplay.getSize(outSizePoint)
                    val newWidth = (outSizePoint.x - context.dp2px(96F))
                    params.width = newWidth
                    // With the same numbers the height is 792 * 1578 / 837 = 1493.
                    params.height = newWidth * context.dp2px(526F) / context.dp2px(279F)
                }
            }
            ivPhoto.layoutParams = params
            ivPhoto.setImageURI(item)
        }
    }

    fun replace(sizeType: Int, imgList: Collection<String>) {
        type = sizeType
        super.replace(imgList)
    }

}
