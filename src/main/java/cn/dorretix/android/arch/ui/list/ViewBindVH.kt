/*
 * Holds a ViewBinding as a RecyclerView view holder whose item view is the binding's root.
 */
package cn.dorretix.android.arch.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class ViewBindVH(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Passes attachToParent as false, since RecyclerView adds the returned root to the parent
         * itself.
         */
        fun bind(
            parent: ViewGroup,
            bindView: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> ViewBinding
        )= ViewBindVH(
            bindView.invoke(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
