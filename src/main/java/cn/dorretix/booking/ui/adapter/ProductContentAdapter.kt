/*
 * Shows a list of image URIs as one row each in a RecyclerView, with the last row styled so the
 * list ends as a closed card. updateData replaces the whole list and redraws every row.
 * onBindViewHolder sets the image and then sets padding, background and bottom margin, depending
 * on whether the row is last. The cast in onBindViewHolder relies on onCreateViewHolder always
 * wrapping this binding type in ViewBindingVH.
 */
package cn.dorretix.booking.ui.adapter

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.base.BaseApp
import cn.dorretix.base.utils.ViewBindingVH
import cn.dorretix.base.utils.dp2px
import cn.dorretix.base.utils.refColor
import cn.dorretix.base.utils.refDrawable
import cn.dorretix.booking.R
import cn.dorretix.booking.databinding.BookingItemProductContentBinding

class ProductContentAdapter : RecyclerView.Adapter<ViewBindingVH>() {

    /**
     * The adapter owns this list, and updateData copies into it, so the caller's list object is
     * not kept.
     */
    private val images = ArrayList<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingVH {
        return ViewBindingVH(
            BookingItemProductContentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = images.size

    override fun onBindViewHolder(holder: ViewBindingVH, position: Int) {
        (holder.binding as BookingItemProductContentBinding).apply {
            ivProduct.setImageURI(images[position])
            // Only the last row gets 16dp of bottom padding; the other rows get 0, so they join
            // without a gap. With 5 images, only position 4 gets the padding.
            val lastPaddingBottom =
                if (position == itemCount - 1) BaseApp.sAppContext.dp2px(16) else 0
            flContent.setPadding(
                BaseApp.sAppContext.dp2px(12f),
                BaseApp.sAppContext.dp2px(12f),
                BaseApp.sAppContext.dp2px(12f),
                lastPaddingBottom
            )
            // The last item gets a background with rounded bottom corners
            flContent.background = if (position == itemCount - 1) {
                root.context.refDrawable(R.drawable.booking_bg_item_product_content_bottom)
            } else {
                ColorDrawable(root.context.refColor(R.color.base_white))
            }
            // Non-last rows are reset to a margin of 0 because a recycled view may still have the
            // 24dp margin from an earlier bind as the last row.
            val lp = root.layoutParams as RecyclerView.LayoutParams
            lp.bottomMargin = if (position == itemCount - 1) BaseApp.sAppContext.dp2px(24) else 0
            root.layoutParams = lp
        }
    }

    /**
     * Replaces all content, and the full refresh rebinds every row, so the row that was last
     * before the update loses its last-row styling.
     */
    fun updateData(data: List<String>) {
        images.clear()
        images.addAll(data)
        notifyDataSetChanged()
    }
}
