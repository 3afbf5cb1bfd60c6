/*
 * Wraps a generated view binding in a list-adapter view holder, so bind code can reach the item's
 * views through their binding type. A holder can be made from an existing binding, from an inflate
 * function reference plus a parent, or by reflection on a reified binding class. None of these
 * inflate paths attaches the root to the parent.
 */
package cn.dorretix.base.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import androidx.viewbinding.ViewBinding

/**
 * A list item holder that keeps the binding its item view was inflated with.
 */
class ViewBindingVH(val binding: ViewBinding) : BaseViewHolder(binding.root) {

    /** The binding as the type it was inflated as. */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewBinding> binding(): T = binding as T

    /**
     * Runs block with the binding as its receiver, typed as T through the unchecked cast in
     * binding().
     */
    fun <T : ViewBinding> binding(block: T.() -> Unit) = binding<T>().block()

    companion object {
        // Lets any binding be turned into a holder by writing binding.vh.
        val ViewBinding.vh get() = ViewBindingVH(this)

        // Passing false keeps the inflated root unattached, because the RecyclerView attaches
        // holder views itself.
        fun create(parent: ViewGroup, inflate: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding) =
            ViewBindingVH(inflate(LayoutInflater.from(parent.context), parent, false))

        // The binding class's own static inflate(LayoutInflater, ViewGroup, boolean) is called by reflection.
        inline fun <reified T : ViewBinding> inflate(inflater: LayoutInflater, parent: ViewGroup) = ViewBindingVH(
            T::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, parent, false) as ViewBinding
        )
    }
}
