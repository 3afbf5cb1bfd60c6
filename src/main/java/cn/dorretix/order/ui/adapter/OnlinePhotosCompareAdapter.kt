/*
 * Shows order photos for comparison, each row sized to its image's aspect ratio and labelled by
 * its place in the list. On bind, a callback picks a placeholder shape from the aspect ratio, and
 * a posted task sets the width from the measured height. The image is then loaded from the photo's
 * display URI. updateData replaces the whole list.
 */
package cn.dorretix.order.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.base.utils.ViewBindingVH
import cn.dorretix.order.R
import cn.dorretix.order.databinding.OrderItemOnlinePhotosCompareBinding
import cn.dorretix.order.model.OrderPhotos
import com.facebook.common.util.UriUtil

class OnlinePhotosCompareAdapter : RecyclerView.Adapter<ViewBindingVH>() {
    private val photos = mutableListOf<OrderPhotos.Photo>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingVH {
        return ViewBindingVH.inflate<OrderItemOnlinePhotosCompareBinding>(
            LayoutInflater.from(parent.context), parent
        )
    }

    override fun getItemCount(): Int {
        return photos.size
    }

    override fun onBindViewHolder(holder: ViewBindingVH, position: Int) {
        (holder.binding as OrderItemOnlinePhotosCompareBinding).apply {
            // Ratio 0.667 or less uses the 4x6 placeholder, 1.5 or more uses 6x4, and anything
            // between uses 1x1. For example, 0.5 gives 4x6 and 1.0 gives 1x1.
            ivPhoto.onGetAspectRatio = { aspectRatio ->
                ivPhoto.hierarchy.setPlaceholderImage(
                    if (aspectRatio <= 0.667f) {
                        R.drawable.order_ic_placeholder_photos_compare_4x6
                    } else if (aspectRatio >= 3f / 2) {
                        R.drawable.order_ic_placeholder_photos_compare_6x4
                    } else {
                        R.drawable.order_ic_placeholder_photos_compare_1x1
                    }
                )
            }
            // This is posted so it runs once the height has been measured. The width is height
            // times aspect ratio, so 400 px at 1.5 gives 600 px.
            ivPhoto.post {
                ivPhoto.layoutParams.width = (ivPhoto.measuredHeight * ivPhoto.aspectRatio).toInt()
                ivPhoto.requestLayout()
            }
            ivPhoto.setImageURI(UriUtil.parseUriOrNull(photos[position].display()), null)
            // With two photos the labels are last, then first. With three they are last,
            // before_last, first, and every later position is also first.
            tvIndicator.setText(
                if (position == 0) {
                    R.string.order_online_photos_compare_last
                } else if (position == 1 && photos.size > 2) {
                    R.string.order_online_photos_compare_before_last
                } else {
                    R.string.order_online_photos_compare_first
                }
            )
        }
    }

    fun updateData(data: List<OrderPhotos.Photo>) {
        photos.clear()
        photos.addAll(data)
        notifyDataSetChanged()
    }
}
