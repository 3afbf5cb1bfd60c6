/*
 * Shows a list of retail products, one inflated row per product, with its cover, name, SKU names
 * and formatted price. Assigning a new list to retails replaces the data and redraws every row.
 */
package cn.dorretix.order.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.base.utils.ViewBindingVH
import cn.dorretix.base.utils.refString
import cn.dorretix.order.R
import cn.dorretix.order.databinding.OrderItemExchangeRetailBinding
import cn.dorretix.order.model.RetailGift

class ExchangeRetailAdapter : RecyclerView.Adapter<ViewBindingVH>() {
    /**
     * Only reassigning the property triggers the refresh, so hand in a new list rather than
     * changing the old one in place.
     */
    var retails: List<RetailGift.RetailProduct> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingVH {
        return ViewBindingVH.inflate<OrderItemExchangeRetailBinding>(
            LayoutInflater.from(parent.context),
            parent
        )
    }

    override fun getItemCount(): Int {
        return retails.size
    }

    override fun onBindViewHolder(holder: ViewBindingVH, position: Int) {
        val retail = retails[position]
        (holder.binding as OrderItemExchangeRetailBinding).run {
            ivCover.setImageURI(retail.cover())
            tvName.text = retail.productName
            // Null SKU names become empty strings, so names "Red", null, "L" show as "Red、、L". A
            // null sku list leaves the text null.
            tvItems.text = retail.sku?.joinToString("、") { sku -> sku.name ?: "" }
            tvPrice.text = refString(
                root.context,
                R.string.order_format_price,
                retail.productPrice
            )
        }
    }
}
