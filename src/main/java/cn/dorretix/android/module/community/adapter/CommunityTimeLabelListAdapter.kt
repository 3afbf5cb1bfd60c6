/*
 * Shows tags as rows with name, cover image and a checkbox. The checkbox is checked when the tag's
 * tagId appears in the list given to setSelectedData, which stores that list and rebinds all rows.
 * Tags are matched by tagId, not by object identity.
 */
package cn.dorretix.android.module.community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.bu.community.model.Tag
import cn.dorretix.android.module.community.databinding.CommunityItemTimeLabelListBinding

/**
 * 时间标签列表
 */
class CommunityTimeLabelListAdapter : BriefAdapter<Tag>() {

    /**
     * Null until setSelectedData is called; while it is null, bind leaves cbSelect as the layout
     * or an earlier bind set it.
     */
    private var mSelectedDataList: ArrayList<Tag>? = null
    var onItemClick: ((Tag, Int) -> Unit)? = null

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding = { layoutInflater, parent, attachToParent ->
        CommunityItemTimeLabelListBinding.inflate(layoutInflater, parent, attachToParent)
    }

    override fun bind(binding: ViewBinding, item: Tag, position: Int) {
        binding as CommunityItemTimeLabelListBinding
        binding.tvTimeLabel.text = item.tagName
        binding.sdvProductPhoto.setImageURI(item.coverImg)
        mSelectedDataList?.also {
            // A linear scan per row, e.g. 3 selected tags mean up to 3 comparisons per bind.
            binding.cbSelect.isChecked = it.any { it.tagId == item.tagId }
        }
    }

    /**
     * The list is kept as it is, so later changes to it show only after the next rebind.
     */
    fun setSelectedData(selectedDataList: ArrayList<Tag>) {
        this.mSelectedDataList = selectedDataList
        notifyDataSetChanged()
    }

}
