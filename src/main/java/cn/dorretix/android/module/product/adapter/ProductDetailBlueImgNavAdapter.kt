/*
 * Shows text tags and marks the one at selectedTagIndex through isSelected. A tap records the
 * tapped position, reports it through onTagClick, and then rebinds every row so both the old and
 * the new tag refresh. replace resets the selection together with new data.
 */
package cn.dorretix.android.module.product.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.module.product.databinding.ProductItemDetailBlueImgNavTagBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ProductDetailBlueImgNavAdapter : BriefAdapter<String>() {

    private var selectedTagIndex: Int = 0

    var onTagClick: ((Int) -> Unit)? = null

    override fun bind(binding: ViewBinding, item: String, position: Int) {
        binding as ProductItemDetailBlueImgNavTagBinding
        binding.tvTagName.isSelected = selectedTagIndex == position
        binding.tvTagName.text = item
        // The listener is attached again on each bind and captures the position of that bind.
        binding.root.setOnClickListener {
            selectedTagIndex = position
            onTagClick?.invoke(position)
            // The whole list is rebound because the previous index was already overwritten two
            // lines above, so the old row can't be targeted on its own.
            notifyDataSetChanged()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * The index is set before super.replace so rows bound from the new data see it. It isn't
     * checked against the data size, so an index past the end leaves every tag unselected.
     */
    fun replace(data: Collection<String>, selectedIndex: Int = 0) {
        this.selectedTagIndex = selectedIndex
        super.replace(data)
    }

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding {
        return ProductItemDetailBlueImgNavTagBinding::inflate
    }
}
