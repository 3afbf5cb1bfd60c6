/*
 * Gives a LoadAdapter a list of items of type T: dataCount is the list size, so the loading footer
 * comes after it, and bindData at a position is passed on with the item at that position. The
 * editing methods change the list and then, unless notify is false, send a RecyclerView change
 * notice by position. Positions in those notices count data rows only, and they match adapter
 * positions because the footer is always the last row.
 */
package cn.dorretix.android.arch.ui.list.adapter

import androidx.viewbinding.ViewBinding

abstract class BriefLoadAdapter<T> : LoadAdapter() {

    abstract fun bindData(binding: ViewBinding, item: T, position: Int)

    override fun bindData(binding: ViewBinding, position: Int) =
        bindData(binding, getItem(position), position)

    private val _data = mutableListOf<T>()

    val data: List<T>
        get() = _data

    override val dataCount: Int
        get() = _data.size

    open fun getItem(position: Int) = _data[position]

    /**
     * 替换数据
     */
    open fun replace(data: Collection<T>, notify: Boolean = true) {
        // Passing notify = false leaves the refresh to the caller.
        _data.clear()
        _data.addAll(data)
        if (notify)
            notifyDataSetChanged()
    }

    /**
     * 添加数据至末尾
     */
    open fun add(item: T, notify: Boolean = true) {
        _data.add(item)
        if (notify)
            notifyItemInserted(_data.size - 1)
    }

    /**
     * 添加数据至指定位置
     */
    open fun add(item: T, position: Int, notify: Boolean = true) {
        _data.add(position, item)
        if (notify)
            notifyItemInserted(position)
    }

    /**
     * 添加数据至末尾
     */
    open fun addAll(data: Collection<T>, notify: Boolean = true) {
        // The old size is the first inserted index: 4 items plus 3 new gives
        // notifyItemRangeInserted(4, 3).
        val size = _data.size
        _data.addAll(data)
        if (notify)
            notifyItemRangeInserted(size, data.size)
    }

    /**
     * 根据索引删除数据
     */
    open fun remove(position: Int, notify: Boolean = true) {
        if (position in 0 until _data.size) {
            _data.removeAt(position)
            if (notify)
                notifyItemRemoved(position)
        }
    }

    /**
     * 根据条件删除数据，可能会删除多个数据
     */
    open fun removeAll(notify: Boolean = true, predicate: (T) -> Boolean) {
        // 倒序遍历，删除时不影响尚未检查的索引
        for (index in _data.indices.reversed()) {
            if (predicate(_data[index]))
                remove(index, notify)
        }
    }

    /**
     * 根据索引修改数据
     */
    open fun update(item: T, position: Int, notify: Boolean = true) {
        // Out-of-range positions change nothing and send no notice.
        if (position in 0 until _data.size) {
            _data[position] = item
            if (notify)
                notifyItemChanged(position)
        }
    }

    /**
     * 根据条件修改数据，可能会修改多个数据
     */
    open fun updateAll(notify: Boolean = true, item: T, predicate: (T) -> Boolean) {
        _data.forEachIndexed { index, obj ->
            if (predicate(obj)) {
                update(item, index, notify)
            }
        }
    }
}
