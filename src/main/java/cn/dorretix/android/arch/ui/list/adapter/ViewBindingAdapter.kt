/*
 * Lets RecyclerView adapters work on ViewBindings: onCreateViewHolder asks createBind for an
 * inflate function for the view type and wraps its result in a ViewBindVH, and onBindViewHolder
 * hands that holder's binding and the position to bind.
 */
package cn.dorretix.android.arch.ui.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import cn.dorretix.android.arch.ui.list.ViewBindVH

abstract class ViewBindingAdapter : RecyclerView.Adapter<ViewBindVH>() {

    /**
     * 创建ViewBinding
     * @param viewType 视图类型
     */
    abstract fun createBind(viewType: Int): (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> ViewBinding

    /**
     * 绑定
     * @param binding 视图
     * @param position 索引
     */
    abstract fun bind(binding: ViewBinding, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewBindVH.bind(parent, createBind(viewType))

    override fun onBindViewHolder(holder: ViewBindVH, position: Int) =
        bind(holder.binding, position)
}
