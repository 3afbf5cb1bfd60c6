/*
 * Shows a screen after an order is submitted: a header row, a title row, then one row per
 * recommended product. Positions 0 and 1 are fixed, and recommended products start at position 2;
 * getItemCount, getItemViewType and onBindViewHolder all rely on that same layout. updateData
 * replaces the product list and redraws every row. The header's button opens a fixed deep link and
 * posts a tab-selection event on RxBus. A product row opens ProductDetailActivity for that
 * product.
 */
package cn.dorretix.booking.ui.adapter

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.base.event.SelectTabEvent
import cn.dorretix.base.utils.RxBus
import cn.dorretix.base.utils.ViewBindingVH
import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.R
import cn.dorretix.booking.databinding.BookingItemSubmittedOrderReviewHeaderBinding
import cn.dorretix.booking.databinding.BookingItemSubmittedOrderReviewRecommendBinding
import cn.dorretix.booking.databinding.BookingItemSubmittedOrderReviewTitleBinding
import cn.dorretix.booking.model.RecommendProd
import cn.dorretix.booking.ui.activity.ProductDetailActivity

class SubmittedOrderReviewAdapter : RecyclerView.Adapter<ViewBindingVH>() {

    /**
     * Holds only the products. The two fixed rows are not stored here, so list index = adapter
     * position − 2.
     */
    private val recommends = mutableListOf<RecommendProd>()

    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_RECOMMEND_TITLE = 1
        const val VIEW_TYPE_RECOMMEND = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingVH {
        return when (viewType) {
            VIEW_TYPE_HEADER -> ViewBindingVH(BookingItemSubmittedOrderReviewHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            VIEW_TYPE_RECOMMEND_TITLE -> ViewBindingVH(BookingItemSubmittedOrderReviewTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> ViewBindingVH(BookingItemSubmittedOrderReviewRecommendBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    /**
     * With no products only the header is shown and the title is hidden. With 3 products the count
     * is 3 + 2 = 5: header, title, and products at positions 2–4.
     */
    override fun getItemCount(): Int {
        return if (recommends.size > 0) {
            recommends.size + 2
        } else {
            1
        }
    }


    /**
     * Each cast below must match the binding type that getItemViewType and onCreateViewHolder
     * chose for the same position, or it throws ClassCastException.
     */
    override fun onBindViewHolder(holder: ViewBindingVH, position: Int) {
        when (position) {
            0 -> {
                val header = holder.binding as BookingItemSubmittedOrderReviewHeaderBinding
                header.btnBackHome.setOnClickListener {
                    // The deep link is launched first; the tab event then tells whichever screen
                    // handles it to select the "booking" tab.
                    it.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("mainto://app/main")))
                    RxBus.Instance().send(SelectTabEvent("booking")) // 切换到预约 tab
                }
            }
            // The title row's layout is static, so nothing is bound.
            1 -> {
            }
            else -> {
                val recommend = holder.binding as BookingItemSubmittedOrderReviewRecommendBinding
                // Position 2 maps to recommends[0], and position 4 of 5 maps to recommends[2].
                val prod = recommends[position - 2]
                recommend.ivProd.setImageURI(prod.imgPath)

                // Only the last row gets the rounded-bottom background. Other rows are reset to
                // plain white because recycled views may still carry the rounded background.
                if (position == itemCount - 1) {
                    recommend.root.setBackgroundResource(R.drawable.base_bg_white_bottom_radius_12)
                } else {
                    recommend.root.setBackgroundColor(Color.WHITE)
                }
                recommend.root.setOnClickListener {
                    it.context.startActivity(Intent(it.context, ProductDetailActivity::class.java).apply {
                        // Falls back to store id 0 when no current store is set.
                        putExtra("extra_store_id", BookingConstants.CUR_STORE?.id ?: 0L)
                        putExtra("extra_product_category_id", prod.id)
                        // True for every product type except exactly "category".
                        putExtra("extra_is_from_product", "category" != prod.type)
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                    })
                }
            }
        }
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * don't show until updateData is called again.
     */
    fun updateData(data: List<RecommendProd>) {
        recommends.clear()
        recommends.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) VIEW_TYPE_HEADER else if (position == 1) VIEW_TYPE_RECOMMEND_TITLE else VIEW_TYPE_RECOMMEND
    }
}
