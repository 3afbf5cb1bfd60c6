package cn.dorretix.base.utils

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list item holder that keeps the binding its item view was inflated with.
 */
class ViewBindingVH(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        val ViewBinding.vh get() = ViewBindingVH(this)
    }
}
