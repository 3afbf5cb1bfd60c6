/*
 * Expands or collapses an order's retail list. It reads the current state from how many items the
 * retail adapter holds and sets the button label and arrow rotation to match.
 */
package cn.dorretix.order.ui.adapter

import android.view.View
import cn.dorretix.base.utils.refString
import cn.dorretix.order.R
import cn.dorretix.order.databinding.OrderItemOrderBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * Toggles the retail list between only the first retail item and all of them.
 */
internal class RetailsFlexClickListener(
    private val binding: OrderItemOrderBinding,
    private val retailAdapter: OrderRetailAdapter,
    private val retails: List<Retail>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Two or more shown items means the list is expanded, so it collapses to one. A one-item
        // list always takes the else branch and keeps the collapse label.
        if (retailAdapter.prods.size >= 2) {
            retailAdapter.updateData(retails.subList(0, 1));
            binding.btnRetailsFlex.text = binding.root.context.refString(R.string.base_expand_suffix)
            binding.ibRetailsFlex.rotation = 90F
        } else {
            retailAdapter.updateData(retails)
            binding.btnRetailsFlex.text =
                binding.root.context.refString(R.string.base_collapse_suffix)
            binding.ibRetailsFlex.rotation = -90F
        }
        retailAdapter.notifyDataSetChanged()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
