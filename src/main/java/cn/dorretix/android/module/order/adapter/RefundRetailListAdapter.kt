/*
 * Builds the refund list for one order. An optional first row covers the order's own products, and
 * one row follows for each retail order. setData fills the product list, retail orders, image host
 * and refund permission, then rebinds all rows. Each row's state text becomes either an underlined
 * green link that triggers a callback or a plain status label.
 */
package cn.dorretix.android.module.order.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.resColor
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.ui.list.adapter.ViewBindingAdapter
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.bu.order.model.Order
import cn.dorretix.android.bu.order.model.Product
import cn.dorretix.android.bu.order.model.RetailOrder
import cn.dorretix.android.module.order.R
import cn.dorretix.android.module.order.databinding.OrderItemRetailRefundBinding

class RefundRetailListAdapter: ViewBindingAdapter() {

    private var productData: List<Product> = emptyList()
    private var retailData: List<RetailOrder> = emptyList()
    private var order: Order? = null
    private var isOrderAllowRefund: Boolean = false
    private var host: String = ""
    /**
     * Receives the order when the product row's refund link is tapped.
     */
    var onProductRefundClick: ((Order) -> Unit)? = null
    /**
     * Receives the row's index in retailData and the order.
     */
    var onRetailRefundClick: ((Int, Order) -> Unit)? = null

    fun setData(order: Order?) {
        // A null order leaves earlier data in place and triggers no rebind.
        order ?: return
        this.order = order
        // With no retail part the host is empty, so retail image paths are used as given.
        host = order.withRetailOrder?.retailHost.orEmpty()
        productData = order.products
        // When withRetailOrder is null, retailData keeps its previous value.
        order.withRetailOrder?.let { retailData = it.retailOrderList }
        // Refund is allowed only when allowRefundMoney is above zero. A missing payment info or
        // amount counts as 0, so 0.01 allows a refund and 0 or null does not.
        isOrderAllowRefund = (order.paymentInfo?.allowRefundMoney ?: 0F) > 0
        notifyDataSetChanged()
    }

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding {
        return OrderItemRetailRefundBinding::inflate
    }

    override fun bind(binding: ViewBinding, position: Int) {
        binding as OrderItemRetailRefundBinding
        // The product row's image comes from the first product's path without the host prefix.
        if (productData.isNotEmpty() && position == 0) {
            binding.svRetailImg.setImageURI(productData[0].productImage)
            binding.tvRetailCount.text = binding.context.resString(R.string.order_refund_goods_count, productData.size)
            binding.tvRetailDesc.isVisible = false
            if (isOrderAllowRefund) {
                binding.tvRetailState.isVisible = true
                binding.tvRetailState.text = binding.context.resString(R.string.order_refund_status_request).underline()
                binding.tvRetailState.setTextColor(binding.context.resColor(R.color.base_theme_green))
                binding.tvRetailState.setOnClickListener {
                    order?.also { onProductRefundClick?.invoke(it) }
                }
            } else {
                binding.tvRetailState.isVisible = false
            }
        } else if (retailData.isNotEmpty()) {
            // The first row holds the order's own products when there are any
            val retailPos = position - (if (productData.isNotEmpty()) 1 else 0)
            // With products and 3 retail orders there are 4 rows, so position 2 maps to
            // retailData[1].
            val data = retailData[retailPos]
            // A retail row's image is the host joined to its first retail product's image path.
            binding.svRetailImg.setImageURI(host + data.retailProducts.first().productImage)
            binding.tvRetailCount.text = binding.context.resString(R.string.order_refund_goods_count, data.retailProducts.size)
            // showRefund decides between the refund link and a plain status label.
            if (data.showRefund) {
                binding.tvRetailState.isVisible = true
                binding.tvRetailState.text = binding.context.resString(R.string.order_refund_status_request).underline()
                binding.tvRetailState.setTextColor(binding.context.resColor(R.color.base_theme_green))
                binding.tvRetailState.setOnClickListener {
                    // The first matching case wins. isRefund triggers the callback. Otherwise,
                    // already picked-up goods show a toast naming the first item and the count.
                    // Otherwise, a part-refund or pending status shows a refunding toast. In any
                    // other case the tap does nothing.
                    when {
                        data.isRefund -> this.order?.also { onRetailRefundClick?.invoke(retailPos, it) }
                        data.alreadyPickUpGoods.isNotEmpty() -> Toaster.toast(binding.context.resString(R.string.order_toast_format_refund_exchanged_retails, data.alreadyPickUpGoods.first(), data.alreadyPickUpGoods.size))
                        data.refundStatus == RetailOrder.RefundStatus.PART_REFUND || data.refundStatus == RetailOrder.RefundStatus.PENDING -> Toaster.toast(R.string.order_toast_refund_refunding)
                    }
                }
            } else {
                // Clears any link listener from an earlier bind of this row, so a plain status
                // label does not react to taps.
                binding.tvRetailState.setOnClickListener(null)
                // FINISHED shows black finished text together with the description. The three
                // closed statuses show closed text without it. Any other status hides both.
                when (data.status) {
                    RetailOrder.Status.FINISHED -> {
                        binding.tvRetailState.isVisible = true
                        binding.tvRetailState.text = binding.context.resString(R.string.order_refund_status_finished)
                        binding.tvRetailState.setTextColor(binding.context.resColor(R.color.base_theme_black))
                        binding.tvRetailDesc.isVisible = true
                    }
                    RetailOrder.Status.CLOSED,
                    RetailOrder.Status.AFTER_SALE_CLOSED,
                    RetailOrder.Status.FINANCE_CLOSED -> {
                        binding.tvRetailState.isVisible = true
                        binding.tvRetailState.text = binding.context.resString(R.string.order_refund_status_closed)
                        binding.tvRetailState.setTextColor(binding.context.resColor(R.color.base_theme_black))
                        binding.tvRetailDesc.isVisible = false
                    }
                    else -> {
                        binding.tvRetailState.isVisible = false
                        binding.tvRetailDesc.isVisible = false
                    }
                }
            }
        }
    }

    /**
     * The product row adds one row. Two products and 3 retail orders give 4 rows, and no products
     * give 3.
     */
    override fun getItemCount() = if (productData.isNotEmpty()) retailData.size + 1 else retailData.size

    /**
     * Underlines the whole text, from index 0 to its length.
     */
    private fun CharSequence.underline() = SpannableStringBuilder(this).apply {
        setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
}
