/*
 * Adds an optional footer row for a paged list to a ViewBindingAdapter. A private state, set
 * through loading(), done(), error() or end(), decides whether the footer exists: it is one extra
 * row after the data in every state but done, and it is never shown while dataCount is 0.
 * Subclasses supply data bindings through createDataBind and bindData. The footer's root must be a
 * ViewGroup whose direct children are tagged with the footer tag strings, and the child for the
 * current state is made visible when the footer is bound.
 */
package cn.dorretix.android.arch.ui.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.children
import androidx.viewbinding.ViewBinding

import cn.dorretix.android.arch.ui.databinding.ItemLoadFooterBinding

/**
 * RecyclerView适配器基类，针对带有加载状态的数据
 * 此类需要重写[createDataBind]和[bindData]方法，对应[RecyclerView.Adapter.onCreateViewHolder]和[RecyclerView.Adapter.onBindViewHolder]
 */
abstract class LoadAdapter : ViewBindingAdapter() {

    companion object {
        /**
         * Footer view type; createBind routes only this value to bindFooter, so data rows need
         * other view types.
         */
        private const val TYPE_LOAD_FOOTER = -11
        private const val TAG_FOOTER_LOADING = "footer_loading"
        private const val TAG_FOOTER_DONE = "footer_done"
        private const val TAG_FOOTER_ERROR = "footer_error"
        private const val TAG_FOOTER_END = "footer_end"

        const val STATE_LOADING = 0
        const val STATE_DONE = 1
        const val STATE_ERROR = 2
        const val STATE_END = 3
    }

    /**
     * 当前加载状态：0：加载中，1：加载成功，2：加载失败，3：结束
     */
    private var state = STATE_DONE
        set(value) {
            // Setting the same state again sends no notice.
            if (field == value)
                return
            field = value
            notifyDataSetChanged()
        }

    open fun bindFooter(): (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> ViewBinding =
        { inflater, parent, attachToParent ->
            ItemLoadFooterBinding.inflate(inflater, parent, attachToParent)
        }

    /**
     * 当前数据数量
     */
    abstract val dataCount: Int

    open fun bindFooterView(view: View) {}
    open fun setFooterView(tag: String, view: View) {}

    val isLoading: Boolean
        get() = state == STATE_LOADING

    abstract fun createDataBind(viewType: Int): (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> ViewBinding

    abstract fun bindData(binding: ViewBinding, position: Int)

    override fun createBind(viewType: Int) =
        if (viewType == TYPE_LOAD_FOOTER)
            bindFooter()
        else
            createDataBind(viewType)

    override fun bind(binding: ViewBinding, position: Int) {
        if (getItemViewType(position) == TYPE_LOAD_FOOTER) {
            bindFooterView(binding.root)
            // The footer root is cast to ViewGroup, so a footer layout whose root is not a
            // ViewGroup fails here with ClassCastException.
            setFooterState(binding.root as ViewGroup)
            // Only direct children carrying one of the four tags are passed to setFooterView,
            // after their visibility has been set.
            for (item in (binding.root as ViewGroup).children)
                when (item.tag) {
                    TAG_FOOTER_LOADING -> setFooterView(TAG_FOOTER_LOADING, item)
                    TAG_FOOTER_DONE -> setFooterView(TAG_FOOTER_DONE, item)
                    TAG_FOOTER_ERROR -> setFooterView(TAG_FOOTER_ERROR, item)
                    TAG_FOOTER_END -> setFooterView(TAG_FOOTER_END, item)
                }
        } else
            bindData(binding, position)
    }

    override fun getItemViewType(position: Int): Int {
        // With 5 data rows and state loading, itemCount is 6 and only position 5 returns the
        // footer type.
        return if (
            dataCount > 0
            && position == itemCount - 1
            && state != STATE_DONE
        ) {
            TYPE_LOAD_FOOTER
        } else {
            super.getItemViewType(position)
        }
    }

    override fun getItemCount() =
        if (dataCount == 0)
            0
        else
            dataCount + if (state == STATE_DONE) 0 else 1

    /**
     * 根据加载状态，为[footerView]设定当前状态下应显示的视图
     */
    private fun setFooterState(footerView: ViewGroup) {
        for (item in footerView.children) {
            // Only direct children are checked; a child whose tag matches the current state is
            // shown and all others, untagged ones included, are set to gone.
            item.visibility = when (state) {
                STATE_LOADING -> if (item.tag == TAG_FOOTER_LOADING) View.VISIBLE else View.GONE
                STATE_DONE -> if (item.tag == TAG_FOOTER_DONE) View.VISIBLE else View.GONE
                STATE_ERROR -> if (item.tag == TAG_FOOTER_ERROR) View.VISIBLE else View.GONE
                STATE_END -> if (item.tag == TAG_FOOTER_END) View.VISIBLE else View.GONE
                else -> View.GONE
            }
        }
    }

    fun loading() {
        state = STATE_LOADING
        notifyDataSetChanged()
    }

    fun done() {
        state = STATE_DONE
        notifyDataSetChanged()
    }

    fun error() {
        state = STATE_ERROR
        notifyDataSetChanged()
    }

    fun end() {
        state = STATE_END
        notifyDataSetChanged()
    }
}
