/*
 * Shows hot search terms as tags; a tap hands the term to onTagClick and then logs one
 * searchColumClick event.
 */
package cn.dorretix.android.module.product.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.collection.arrayMapOf
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.module.product.databinding.ProductItemSearchLabelBinding
import cn.dorretix.android.third.statistic.Statist

class SearchHotLabelAdapter : BriefAdapter<String>() {

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding = ProductItemSearchLabelBinding::inflate

    var onTagClick: ((String) -> Unit)? = null

    override fun bind(binding: ViewBinding, item: String, position: Int) {
        binding as ProductItemSearchLabelBinding
        binding.btnLabelName.text = item
        binding.btnLabelName.debounceClick{
            // Clears the checked state the tap may have set, so the tag does not stay highlighted.
            binding.btnLabelName.isChecked = false
            onTagClick?.invoke(item)
            // Logged after the callback, with fixed parameters that identify the hot-search area.
            trackSearchColumnClick()
        }
    }

    private fun trackSearchColumnClick(){
        Statist.onEvent(
            "searchColumClick", arrayMapOf(
                "banner_area_type" to "热门搜索icon",
                "banner_area_name" to "热门搜索",
            )
        )
    }
}
