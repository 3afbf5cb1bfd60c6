/*
 * Shows each related Product as a plain text label: createBind hands BriefAdapter the inflate
 * function for the label layout, and bind casts the binding back to that type to fill its text
 * view with the product's full name.
 */
package cn.dorretix.android.module.community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.bu.community.model.Product
import cn.dorretix.android.module.community.databinding.CommunityItemProductLabelBinding

class CommunityRelativeProductAdapter : BriefAdapter<Product>() {

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding {
        return CommunityItemProductLabelBinding::inflate
    }

    override fun bind(binding: ViewBinding, item: Product, position: Int) {
        // The cast holds because createBind returns this binding type for every viewType, so any
        // binding passed here was made by it.
        binding as CommunityItemProductLabelBinding
        binding.tvLabel.text = item.productFullName
    }
}
