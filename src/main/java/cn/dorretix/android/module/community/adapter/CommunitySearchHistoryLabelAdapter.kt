/*
 * Shows search-history words as labels that either start a search on tap or delete the word while
 * a delete mode is on. Two fields hold the mode: isShowAllDeleteState shows the delete icon on
 * every label and showDeletePosition on one label, and bind reads both to set icon visibility. A
 * long press enters single-label mode through the private replace, the public replace(Boolean)
 * switches all-label mode, and taps go to doDeleteLabel, which picks the callback from the mode.
 */
package cn.dorretix.android.module.community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.bu.community.model.SearchWordInfo
import cn.dorretix.android.module.community.databinding.CommunityItemSearchLabelBinding

class CommunitySearchHistoryLabelAdapter : BriefAdapter<SearchWordInfo>() {

    var onDeleteTagClick: ((label: SearchWordInfo, position: Int) -> Unit)? = null
    var onTagClick: ((label: String) -> Unit)? = null

    /**
     * 所有标签显示删除状态
     */
    private var isShowAllDeleteState = false
    /**
     * Row whose delete icon is shown alone; -1 means no single label is in delete mode.
     */
    private var showDeletePosition = -1

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding {
        return CommunityItemSearchLabelBinding::inflate
    }

    override fun bind(binding: ViewBinding, item: SearchWordInfo, position: Int) {
        binding as CommunityItemSearchLabelBinding
        binding.btnLabelName.text = item.searchWord
        // Example: with all-label mode off and showDeletePosition 2, only row 2 shows its delete
        // icon.
        binding.ivDelete.isVisible = isShowAllDeleteState || showDeletePosition == position
        binding.root.debounceClick {
            doDeleteLabel(item, position)
        }
        binding.btnLabelName.debounceClick {
            binding.btnLabelName.isChecked = false
            doDeleteLabel(item, position)
        }
        binding.root.setOnLongClickListener {
            replace(position)
            true
        }
        // Unlike a long press on the root, a long press on the label enters single delete mode
        // only when no label is already in it; both return true to consume the event.
        binding.btnLabelName.setOnLongClickListener {
            if (showDeletePosition == -1) {
                replace(position)
            }
            true
        }
    }

    /**
     * Switching all-label mode also clears any single-label selection and rebinds every row.
     */
    fun replace(isShowAllDelete: Boolean) {
        isShowAllDeleteState = isShowAllDelete
        showDeletePosition = -1
        notifyDataSetChanged()
    }

    private fun replace(deleteSinglePosition: Int) {
        isShowAllDeleteState = false
        showDeletePosition = deleteSinglePosition
        notifyItemChanged(deleteSinglePosition)
    }

    /**
     * Example: removing position 1 from five items leaves four, so rows 1 to 3 are rebound.
     */
    override fun remove(position: Int, notify: Boolean) {
        super.remove(position, notify)
        // 刷新其后的项, 使其重新绑定新的位置
        notifyItemRangeChanged(position, data.size - position)
    }

    /**
     * After a delete callback only the single-label selection is cleared; all-label mode stays on,
     * so later taps keep deleting.
     */
    internal fun doDeleteLabel(label: SearchWordInfo, position: Int) {
        if (isShowAllDeleteState) {
            onDeleteTagClick?.invoke(label, position)
            showDeletePosition = -1
        } else
            if (showDeletePosition >= 0) {
                onDeleteTagClick?.invoke(label, position)
                showDeletePosition = -1
            } else {
                onTagClick?.invoke(label.searchWord)
            }
    }

}
