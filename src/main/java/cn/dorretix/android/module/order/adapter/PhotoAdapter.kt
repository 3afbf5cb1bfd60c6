/*
 * Shows photo URLs as images sized from the screen width. update computes one width and height,
 * then replaces the items, and bind applies that size to each image view. update must run before
 * items are bound, because both sizes start at zero.
 */
package cn.dorretix.android.module.order.adapter

import android.view.ViewGroup
import android.view.LayoutInflater
import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.module.order.databinding.OrderItemTruingPhotoBinding

class PhotoAdapter : BriefAdapter<String>() {
    private var imgWidth = 0
    private var imgHeight = 0
    override fun bind(binding: ViewBinding, item: String, position: Int) {
        binding as OrderItemTruingPhotoBinding
        binding.svPhoto.setImageURI(item)
        // Reassigning layoutParams makes the view lay itself out again with the new size.
        with(binding.svPhoto.layoutParams as ConstraintLayout.LayoutParams) {
            width = imgWidth
            height = imgHeight
            binding.svPhoto.layoutParams = this
        }
    }

    fun update(context: Context, data: Collection<String>){
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outSize = Point()
        windowManager.defaultDisplay.getSize(outSize)
        val screeWidth = outSize.x
        // Width is the screen width minus 102dp, and height is 50dp less than the width; on a
        // 1080px screen at density 3, width = 1080 − 306 = 774px and height = 774 − 150 = 624px.
        imgWidth = screeWidth - context.dp2px(18f + 40 + 10 + 24 + 10)
        imgHeight = imgWidth - context.dp2px(40f + 10)
        super.replace(data)
    }

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding = OrderItemTruingPhotoBinding::inflate
}
