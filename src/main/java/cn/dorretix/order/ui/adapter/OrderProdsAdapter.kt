/*
 * Lists the products of an order with cover, name, formatted total price and one line of services.
 * onBindViewHolder builds that line in a StringBuilder. First come the filtered service names,
 * joined by '、'. Then each jxjyService entry adds its gongGeServices names joined by '-', plus a
 * count suffix when jxjyNum is above zero. Finally one trailing '、' is dropped. updateData copies
 * the given list into prods and redraws all rows.
 */
package cn.dorretix.order.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.base.utils.ViewBindingVH
import cn.dorretix.order.R
import cn.dorretix.order.databinding.OrderItemOrderProdBinding
import cn.dorretix.order.model.OrderProduct

internal class OrderProdsAdapter : RecyclerView.Adapter<ViewBindingVH>() {

    /**
     * Public and mutable, so rows reflect outside changes only after a notify call; updateData
     * does both.
     */
    val prods = mutableListOf<OrderProduct>()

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
        binding.ivCover.setImageURI(prod.productImage)
        binding.tvName.text = prod.productName

        binding.tvPrice.text =
            binding.root.context.getString(R.string.order_format_price, prod.productTotalMoney)
        val service = StringBuilder()
        // A service is kept if it is PAID, or if it and the product are both CANCELED or both
        // SUBMITTED.
        prod.service?.filter {
            it.status == OrderProduct.Status.PAID || (it.status == OrderProduct.Status.CANCELED && prod.status == OrderProduct.Status.CANCELED) || (it.status == OrderProduct.Status.SUBMITTED && prod.status == OrderProduct.Status.SUBMITTED)
        }?.forEach {
            service.append(it.name).append('、')
        }
        prod.jxjyService?.forEach { loan ->
            loan.gongGeServices?.forEach {
                service.append(it.name).append('-')
            }
            // Names A and B with jxjyNum 2 give "A-B-加修加印x2、"; with jxjyNum 0 the trailing '-' is
            // removed instead, giving "A-B、".
            if (loan.jxjyNum > 0) {
                service.append("加修加印x" + loan.jxjyNum)
            } else {
                if (service.endsWith('-')) {
                    service.deleteRange(service.length - 1, service.length)
                }
            }
            service.append('、')
        }

        if (service.endsWith('、')) {
            service.deleteRange(service.length - 1, service.length)
        }
        binding.tvServiceName.text = service
    }

    fun updateData(data: List<OrderProduct>) {
        prods.clear()
        prods.addAll(data)
        notifyDataSetChanged()
    }
}
