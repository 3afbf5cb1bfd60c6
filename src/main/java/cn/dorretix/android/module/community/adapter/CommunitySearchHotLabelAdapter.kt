/*
 * Shows hot search words as tappable labels and reports the tapped word through onTagClick; it has
 * no delete mode.
 */
package cn.dorretix.android.module.community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.module.community.databinding.CommunityItemSearchLabelBinding

class CommunitySearchHotLabelAdapter : BriefAdapter<String>() {

    /**
     * While null, a tap only unchecks the label and reports nothing.
     */
    var onTagClick: ((label: String) -> Unit)? = null

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding {
        return CommunityItemSearchLabelBinding::inflate
    }

    override fun bind(binding: ViewBinding, item: String, position: Int) {
        binding as CommunityItemSearchLabelBinding
        binding.btnLabelName.text = item

        binding.btnLabelName.debounceClick {
            // The label is unchecked first so it does not keep a checked state from the tap.
            binding.btnLabelName.isChecked = false
            onTagClick?.invoke(item)
        }
    }

}
