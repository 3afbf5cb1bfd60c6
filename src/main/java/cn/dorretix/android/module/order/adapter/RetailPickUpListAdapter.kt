/*
 * Lists retail orders, with each row showing its first product's image, the product count and a
 * pickup action. The pickup action appears only for paid or transporting orders and reports the
 * order number through onPickUpClick. Image paths are prefixed with a host that is supplied
 * together with the data in replace.
 */
package cn.dorretix.android.module.order.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.bu.order.model.RetailOrder
import cn.dorretix.android.module.order.R
import cn.dorretix.android.module.order.databinding.OrderItemRetailPickUpBinding

class RetailPickUpListAdapter : BriefAdapter<RetailOrder>() {

    /**
     * Receives the clicked order's retailOrderNo; clicks do nothing while this is null.
     */
    var onPickUpClick: ((String) -> Unit)? = null

    /**
     * Prefix for product image paths; it stays empty until replace(host, data) sets it.
     */
    private var host = ""

    override fun createBind(viewType: Int): (
        LayoutInflater,
        ViewGroup,
        Boolean
    ) -> ViewBinding = OrderItemRetailPickUpBinding::inflate

    override fun bind(binding: ViewBinding, item: RetailOrder, position: Int) {
        binding as OrderItemRetailPickUpBinding

        // Each order needs at least one product, because first() throws on an empty list.
        binding.svRetailImg.setImageURI(host + item.retailProducts.first().productImage)
        binding.tvRetailCount.text = binding.context
            .resString(R.string.order_refund_goods_count, item.retailProducts.size)

        if (item.status == RetailOrder.Status.PAID || item.status == RetailOrder.Status.TRANSPORTING) {
            binding.tvPickUp.visibility = View.VISIBLE

            binding.root.setOnClickListener {
                onPickUpClick?.invoke(item.retailOrderNo)
            }
        } else {
            binding.tvPickUp.visibility = View.GONE
            // Rows are reused, so the listener is cleared here to stop a row for a non-pickable
            // order from keeping a previous order's click handler.
            binding.root.setOnClickListener(null)
        }
    }

    fun replace(host: String, data: Collection<RetailOrder>) {
        // The host is stored before the data is replaced, so any binding that follows the
        // replacement already uses the new prefix.
        this.host = host
        super.replace(data)
    }
}
