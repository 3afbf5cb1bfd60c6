/*
 * Shows a list of order photos, each sized to 0.8 of the screenWidth() result, with a status label
 * whose background follows the photo's status. onBindViewHolder fixes the width first. It then
 * sets an onGetAspectRatio callback on ivPhoto that computes the matching height, and only after
 * that passes in the image URI. updateData replaces the whole list and redraws every row.
 */
package cn.dorretix.order.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.base.utils.ViewBindingVH
import cn.dorretix.base.utils.screenWidth
import cn.dorretix.order.R
import cn.dorretix.order.databinding.OrderItemOrderImageBinding
import cn.dorretix.order.model.OrderPhotos
import cn.dorretix.order.model.PhotoStatus
import kotlin.collections.emptyList

internal class OrderPhotoAdapter : RecyclerView.Adapter<ViewBindingVH>() {

    /**
     * Replaced as a whole by updateData, never edited in place.
     */
    private var photos: List<OrderPhotos.Photo> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingVH {
        return ViewBindingVH(
            OrderItemOrderImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int = photos.size

    override fun onBindViewHolder(holder: ViewBindingVH, position: Int) {
        val binding = holder.binding as OrderItemOrderImageBinding
        val photo = photos[position]
        // Float width used by both the first layout pass and the aspect-ratio callback; a
        // screenWidth() of 1080 gives 864f.
        val width = binding.root.context.screenWidth() * 0.8f
        binding.ivPhoto.layoutParams.width = width.toInt()
        binding.ivPhoto.requestLayout()
        // Height is width divided by the ratio, so an 864f width and a 1.5 ratio give a height of
        // 576.
        binding.ivPhoto.onGetAspectRatio = { aspectRatio ->
            // 根据宽度和比例获得高度
            val height = width / aspectRatio
            // 获取布局参数，注意要对应控件的父布局
            val lp = binding.ivPhoto.layoutParams as FrameLayout.LayoutParams
            // 赋值宽高
            lp.height = height.toInt()
            lp.width = width.toInt()
            // 再次请求重新布局界面
            binding.ivPhoto.requestLayout()
        }
        binding.ivPhoto.setImageURI(photo.display())
        binding.tvStatus.text = photo.displayStatus()
        // With a null status the background is not set. UNTREATED and any unlisted status get the
        // blue label, while TYPESETED and CONFIRMED get the yellow one.
        photo.status?.let {
            binding.tvStatus.setBackgroundResource(
                when (it) {
                    PhotoStatus.UNTREATED -> R.drawable.order_ic_label_check_images_blue
                    PhotoStatus.TYPESETED, PhotoStatus.CONFIRMED -> R.drawable.order_ic_label_check_images_yellow
                    else -> R.drawable.order_ic_label_check_images_blue
                }
            )
        }
    }

    /**
     * Swaps in the new list and redraws every row, so a list of another size is shown whole.
     */
    fun updateData(data: List<OrderPhotos.Photo>) {
        this.photos = data
        notifyDataSetChanged()
    }

}
