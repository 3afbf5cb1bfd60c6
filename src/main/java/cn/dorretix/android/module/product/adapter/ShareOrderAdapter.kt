/*
 * Shows share orders in a staggered grid, with a full-span tips header at adapter position 0 and a
 * footer whose view type comes from LoadAdapter at the end. getItemViewType sorts each position
 * into header, list row or footer, and list rows read data at position minus one. Changes go
 * through _data, which data points to at first, and every notify call shifts the data index up by
 * one to make room for the header. Row clicks pass the order, its data index and an aspect ratio
 * taken from the bound image.
 */
package cn.dorretix.android.module.product.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.ui.list.adapter.LoadAdapter
import cn.dorretix.android.bu.product.model.ShareOrder
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.databinding.ProductLayoutDetailChildTipsBinding
import cn.dorretix.android.module.product.databinding.ProductListItemShareOrderBinding

class ShareOrderAdapter : LoadAdapter() {

    var onItemClick: ((ShareOrder, Int, Float) -> Unit)? = null

    private val _data: MutableList<ShareOrder> = mutableListOf()
    var data: List<ShareOrder> = _data

    // One extra slot for the tips header at position 0
    override val dataCount: Int get() = data.size + 1

    override fun bindData(binding: ViewBinding, position: Int) {
        if (getItemViewType(position) == VIEW_TYPE_TIPS) {
            binding as ProductLayoutDetailChildTipsBinding
            binding.tvBuyerShowTipLabel.setText(R.string.product_buyer_show)
            val layoutParams =
                binding.root.layoutParams as StaggeredGridLayoutManager.LayoutParams
            // Full span makes the header stretch across every column of the staggered grid.
            layoutParams.isFullSpan = true
        } else if (getItemViewType(position) == VIEW_TYPE_LIST) {
            // The header takes position 0, so adapter position 3 reads data[2].
            val item = data[position - 1]
            binding as ProductListItemShareOrderBinding
            binding.svAvatar.setImageURI(item.userIcon)
            binding.tvUserName.text = item.userName
            binding.tvProductType.text = binding.context.resString(
                R.string.product_buyer_show_product_type, item.categoryName
            )
            binding.tvComment.text = item.comment

            // A null level shows the V1 label, and the else branch below gives it the V1
            // background too.
            binding.tvUserLevel.text =
                item.userLevel?.chineseName ?: binding.context.resString(R.string.product_member_level_v1)
            when (item.userLevel) {
                ShareOrder.UserLevel.V4 -> {
                    binding.tvUserLevel.setBackgroundResource(R.drawable.product_bg_user_level_v4)
                }
                ShareOrder.UserLevel.V3 -> {
                    binding.tvUserLevel.setBackgroundResource(R.drawable.product_bg_user_level_v3)
                }
                ShareOrder.UserLevel.V2 -> {
                    binding.tvUserLevel.setBackgroundResource(R.drawable.product_bg_user_level_v2)
                }
                else -> {
                    binding.tvUserLevel.setBackgroundResource(R.drawable.product_bg_user_level_v1)
                }
            }

            // Only the first photo is shown, and an order with no photos skips image binding.
            item.photos.firstOrNull()?.let {
                // A path containing "http" is treated as a full URL, while any other path is
                // prefixed with the order's domain.
                if (it.contains("http")) {
                    binding.svShareOrderImg.setImageURI(
                        it
                    )
                } else {
                    binding.svShareOrderImg.setImageURI(
                        item.domain + it
                    )
                }
            }

            // The index is captured at bind time, which is why remove marks the later rows
            // changed.
            binding.root.debounceClick(action = {
                // Landscape or square images keep ratio 1, others use 2:3
                val ratio = if (binding.svShareOrderImg.aspectRatio >= 1) 1F else 0.667F
                onItemClick?.invoke(item, position - 1, ratio)
            })
        }
    }

    override fun createDataBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding {
        return if (viewType == VIEW_TYPE_TIPS) {
            ProductLayoutDetailChildTipsBinding::inflate
        } else {
            ProductListItemShareOrderBinding::inflate
        }
    }

    /**
     * The footer also spans all columns, and setting the params again applies the change.
     */
    override fun bindFooterView(view: View) {
        val layoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
        layoutParams.isFullSpan = true
        view.layoutParams = layoutParams
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> VIEW_TYPE_TIPS
            // The last position belongs to LoadAdapter's own view type, the footer that
            // bindFooterView spans.
            position >= itemCount - 1 -> super.getItemViewType(position)
            else -> VIEW_TYPE_LIST
        }
    }

    /**
     * Position is an index into data, its row one past the tips header; the rows after it are
     * marked changed so their click callbacks rebind with the shifted index.
     */
    fun remove(position: Int) {
        _data.removeAt(position)
        // With itemCount 6 after removal, remove(2) drops row 3 and then marks rows 3 to 5
        // changed.
        notifyItemRangeRemoved(position + 1, 1)
        notifyItemRangeChanged(position + 1, itemCount - position - 1)
    }

    fun replace(data: Collection<ShareOrder>) {
        _data.clear()
        _data.addAll(data)
        // A full refresh, because the old and new lists have nothing to diff by position.
        notifyDataSetChanged()
    }

    fun addAll(data: Collection<ShareOrder>) {
        // The size is read before adding, so it is the data index of the first new item.
        val positionStart = _data.size
        _data.addAll(data)
        // Insert positions are adapter positions, one past the data index for the tips header.
        notifyItemRangeInserted(positionStart + 1, data.size)
    }

    companion object {
        const val VIEW_TYPE_TIPS = 0
        const val VIEW_TYPE_LIST = 1
    }
}
