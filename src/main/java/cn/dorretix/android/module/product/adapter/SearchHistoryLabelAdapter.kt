/*
 * Shows search history entries as tags that either start a search or get deleted, depending on a
 * delete mode. Two fields hold that mode: one flag puts every tag in delete mode, and one position
 * marks a single tag after a long press. bind shows each row's delete icon from that state, and
 * doDeleteLabel reads the same state on every tap to choose between onDeleteTagClick and
 * onTagClick. The public replace switches the all-delete mode from outside, and remove rebinds the
 * shifted rows.
 */
package cn.dorretix.android.module.product.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.bu.product.model.SearchHistory
import cn.dorretix.android.module.product.databinding.ProductItemSearchLabelBinding

class SearchHistoryLabelAdapter : BriefAdapter<SearchHistory>() {

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding = ProductItemSearchLabelBinding::inflate

    /**
     * -1 means no tag is marked; otherwise it holds the adapter position of the single tag that
     * shows its delete icon.
     */
    private var showDeletePosition = -1

    /**
     * When true, every tag shows its delete icon and showDeletePosition is ignored in bind.
     */
    private var isShowAllDeleteState: Boolean = false

    var onDeleteTagClick: ((SearchHistory, Int) -> Unit)? = null
    var onTagClick: ((String) -> Unit)? = null

    override fun bind(binding: ViewBinding, item: SearchHistory, position: Int) {
        binding as ProductItemSearchLabelBinding
        binding.btnLabelName.text = item.content

        if (isShowAllDeleteState) {
            binding.ivDelete.isVisible = true
        } else {
            // Only the long-pressed tag shows its delete icon.
            binding.ivDelete.isVisible = showDeletePosition == position
        }
        // Tapping the row or the label both go through doDeleteLabel, so both follow the same
        // delete-or-search choice.
        binding.root.debounceClick{
            doDeleteLabel(item,position)
        }
        binding.btnLabelName.debounceClick{
            // Clears the checked state the tap may have set, so the label does not stay
            // highlighted.
            binding.btnLabelName.isChecked = false
            doDeleteLabel(item,position)
        }
        binding.root.setOnLongClickListener {
            replace(position)
            true
        }
        // Unlike a long press on the row, this one marks a tag only when none is marked yet.
        binding.btnLabelName.setOnLongClickListener{
            if (showDeletePosition == -1) {
                replace(position)
            }
            true
        }
    }

    /**
     * In all-delete mode the flag stays set, so later taps keep deleting; after a single delete
     * the mark is cleared, so the next tap searches again.
     */
    private fun doDeleteLabel(item: SearchHistory, position: Int){
        if (isShowAllDeleteState) {
            //全部删除
            onDeleteTagClick?.invoke(item,position)
            showDeletePosition = -1
        } else if (showDeletePosition >= 0) {
            //删除单个
            onDeleteTagClick?.invoke(item,position)
            showDeletePosition = -1
        } else {
            onTagClick?.invoke(item.content)
        }
    }

    override fun remove(position: Int, notify: Boolean) {
        super.remove(position, notify)
        // Rows after the removed one hold stale positions in their click lambdas, so everything
        // from position to the end is rebound; e.g. with 5 items left after removing position 2,
        // rows 2 to 4 are rebound.
        notifyItemRangeChanged(position,data.size - position)
    }

    /**
     * Every row's icon may change, so the whole list is refreshed; any single mark is dropped as
     * well.
     */
    fun replace(isShowAllDelete: Boolean) {
        this.isShowAllDeleteState = isShowAllDelete
        showDeletePosition = -1
        notifyDataSetChanged()
    }

    private fun replace(deleteSinglePosition: Int) {
        this.isShowAllDeleteState = false
        showDeletePosition = deleteSinglePosition
        // Only the newly marked row is notified here.
        notifyItemChanged(deleteSinglePosition)
    }
}
