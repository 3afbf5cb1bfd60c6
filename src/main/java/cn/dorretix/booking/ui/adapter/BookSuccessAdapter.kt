/*
 * Lays out a list with three fixed view types. Position 0 is the order header and position 1 is a
 * title row. From position 2 on come the recommended products, so product i sits at position i +
 * 2. With no products, only the header is shown. order and prods are plain fields, and changing
 * them does not refresh the list by itself.
 */
package cn.dorretix.booking.ui.adapter

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.base.event.SelectTabEvent
import cn.dorretix.base.utils.RxBus
import cn.dorretix.base.utils.ViewBindingVH
import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.databinding.BookingItemBookSuccessHeaderBinding
import cn.dorretix.booking.databinding.BookingItemBookSuccessRecommendBinding
import cn.dorretix.booking.databinding.BookingItemBookSuccessRecommendTitleBinding
import cn.dorretix.booking.model.OrderShow
import cn.dorretix.booking.model.RecommendProd
import cn.dorretix.booking.ui.activity.ProductDetailActivity

/**
 * The booked order on top, then a title row and the recommended products (title only when there are some).
 */
class BookSuccessAdapter : RecyclerView.Adapter<ViewBindingVH>() {
    var order: OrderShow? = null
    var prods: List<RecommendProd>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingVH {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> ViewBindingVH(BookingItemBookSuccessHeaderBinding.inflate(inflater, parent, false))
            1 -> ViewBindingVH(BookingItemBookSuccessRecommendTitleBinding.inflate(inflater, parent, false))
            else -> ViewBindingVH(BookingItemBookSuccessRecommendBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * With 3 products the count is 5, and with null or empty products it is 1.
     */
    override fun getItemCount() = prods.orEmpty().let { if (it.isEmpty()) 1 else it.size + 2 }

    /**
     * Positions 0 and 1 map to their own types, and every later position maps to type 2.
     */
    override fun getItemViewType(position: Int) = minOf(position, 2)

    override fun onBindViewHolder(holder: ViewBindingVH, position: Int) {
        when (position) {
            // The header texts are set only when order is non-null, but the two buttons are wired
            // either way.
            0 -> with(holder.binding as BookingItemBookSuccessHeaderBinding) {
                order?.let {
                    ivProdcut.setImageURI(it.img)
                    tvName.text = it.prodName
                    tvProductInfo.text = it.prodServices
                    tvStoreName.text = it.storeName
                    tvDate.text = it.date
                }
                btnCheckOrder.setOnClickListener {
                    // Both buttons open the same view intent and then post a tab selection on the
                    // bus; they differ only in the tab name.
                    it.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("mainto://app/main")))
                    RxBus.Instance().send(SelectTabEvent("order"))
                }
                btnCheckOther.setOnClickListener {
                    it.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("mainto://app/main")))
                    RxBus.Instance().send(SelectTabEvent("booking"))
                }
            }
            // The title row has nothing to bind.
            1 -> {}
            else -> {
                // prods is non-null here, because positions beyond 1 exist only when it has items.
                val prod = prods!![position - 2]
                val binding = holder.binding as BookingItemBookSuccessRecommendBinding
                binding.ivRecommend.setImageURI(prod.imgPath)
                binding.root.setOnClickListener {
                    it.context.startActivity(Intent(it.context, ProductDetailActivity::class.java).apply {
                        // When there is no current store, 0 is passed.
                        putExtra("extra_store_id", BookingConstants.CUR_STORE?.id ?: 0L)
                        putExtra("extra_product_category_id", prod.id)
                        // The flag is true for any type other than "category", including a null
                        // type.
                        putExtra("extra_is_from_product", "category" != prod.type)
                    })
                }
            }
        }
    }
}
