/*
 * Expands or collapses an order's product list. It reads the current state from how many items the
 * product adapter holds and sets the button label and arrow rotation to match.
 */
package cn.dorretix.order.ui.adapter

import android.view.View
import cn.dorretix.base.utils.refString
import cn.dorretix.order.R
import cn.dorretix.order.databinding.OrderItemOrderBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * Toggles the product list between only the first product and all products.
 */
internal class ProductsFlexClickListener(
    private val binding: OrderItemOrderBinding,
    private val productAdapter: OrderProdsAdapter,
    private val products: List<Product>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Two or more shown items means the list is expanded, so it collapses. With three products
        // one stays, and the next click restores all three; a one-product list always takes the
        // else branch.
        if (productAdapter.prods.size >= 2) {
            productAdapter.updateData(products.subList(0, 1));
            binding.btnProductsFlex.text = binding.root.context.refString(R.string.base_expand_suffix)
            binding.ibProductsFlex.rotation = 90F
        } else {
            productAdapter.updateData(products)
            binding.btnProductsFlex.text = binding.root.context.refString(R.string.base_collapse_suffix)
            binding.ibProductsFlex.rotation = -90F
        }
        productAdapter.notifyDataSetChanged()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
