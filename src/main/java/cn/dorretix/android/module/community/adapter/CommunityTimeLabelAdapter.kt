/*
 * Shows each Tag as a row with its tagName as the label; createBind inflates the row and bind
 * fills it, while list handling comes from BriefAdapter.
 */
package cn.dorretix.android.module.community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.bu.community.model.Tag
import cn.dorretix.android.module.community.databinding.CommunityItemTimeLabelBinding

/**
 * 时间标签列表
 */
class CommunityTimeLabelAdapter : BriefAdapter<Tag>() {

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding = { layoutInflater, parent, attachToParent ->
        CommunityItemTimeLabelBinding.inflate(layoutInflater, parent, attachToParent)
    }

    override fun bind(binding: ViewBinding, item: Tag, position: Int) {
        binding as CommunityItemTimeLabelBinding
        binding.tvLabel.text = item.tagName
    }

}
