/*
 * Lists retail order items with cover, name, formatted money and their sku names, reusing the
 * product row layout of OrderProdsAdapter. updateData copies the given list into prods and redraws
 * all rows.
 */
package cn.dorretix.order.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.base.utils.ViewBindingVH
import cn.dorretix.order.R
import cn.dorretix.order.databinding.OrderItemOrderProdBinding
import cn.dorretix.order.model.RetailOrder

internal class OrderRetailAdapter : RecyclerView.Adapter<ViewBindingVH>() {

    /**
     * Public and mutable like OrderProdsAdapter.prods; rows follow changes only after a notify
     * call.
     */
    val prods = mutableListOf<RetailOrder.Item>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingVH {
        return ViewBindingVH(
            OrderItemOrderProdBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = prods.size

    override fun onBindViewHolder(holder: ViewBindingVH, position: Int) {
        val binding = (holder.binding as OrderItemOrderProdBinding)
        val prod = prods[position]
        binding.ivCover.setImageURI(prod.cover())
        binding.tvName.text = prod.productName

        binding.tvPrice.text =
            binding.root.context.getString(R.string.order_format_price, prod.money)
        val service = StringBuilder()
        // Each sku name is followed by '、' and the last one is removed below, so skus X and Y show
        // as "X、Y"; a null or empty sku list leaves the text empty.
        prod.sku?.forEach {
            service.append(it.name).append('、')
        }

        if (service.endsWith('、')) {
            service.deleteRange(service.length - 1, service.length)
        }
        binding.tvServiceName.text = service
    }

    fun updateData(data: List<RetailOrder.Item>) {
        prods.clear()
        prods.addAll(data)
        notifyDataSetChanged()
    }
}
