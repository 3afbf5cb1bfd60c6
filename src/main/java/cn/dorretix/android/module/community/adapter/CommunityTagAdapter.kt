/*
 * Binds scene tags as image chips or text chips and highlights the one whose position equals
 * selectedPoi. The selection is set through replace or updateSelect, while taps only go to
 * onTagItemClick with the item and its bound position. The caller therefore has to call
 * updateSelect for a tap to move the highlight.
 */
package cn.dorretix.android.module.community.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.arch.ui.ext.resColor
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.bu.community.model.CommunityScene
import cn.dorretix.android.module.community.R
import cn.dorretix.android.module.community.databinding.CommunityItemCommunityTagBinding

/**
 * 标签列表adapter
 */
class CommunityTagAdapter : BriefAdapter<CommunityScene.TagList>() {

    /**
     * Position of the highlighted tag, 0 by default, so the first tag starts highlighted; it is
     * matched by position, not by tag.
     */
    private var selectedPoi = 0
    /**
     * Gets the tapped tag and its position; when null, taps do nothing.
     */
    var onTagItemClick: ((CommunityScene.TagList, Int) -> Unit)? = null

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding = { layoutInflater, parent, attachToParent ->
        CommunityItemCommunityTagBinding.inflate(layoutInflater, parent, attachToParent)
    }

    override fun bind(binding: ViewBinding, item: CommunityScene.TagList, position: Int) {
        binding as CommunityItemCommunityTagBinding
        binding.tvTagName.text = item.tagName
        // An image chip needs both the IMAGE show type and an imageConfig; any other tag falls
        // back to a text chip.
        if (item.showType == CommunityScene.TagList.ShowType.IMAGE && item.imageConfig != null) {
            item.imageConfig?.let {
                // Both branches set an image so a recycled view never keeps the other state's
                // image.
                if (position == selectedPoi) {
                    binding.ivTag.setImageURI(it.selectedImage)
                } else {
                    binding.ivTag.setImageURI(it.normalImage)
                }
                // Width and height from the config go through dp2px, and layoutParams is assigned
                // again so the view lays out at the new size.
                binding.ivTag.layoutParams = binding.ivTag.layoutParams.apply {
                    width = binding.context.dp2px(it.width.toFloat())
                    height = binding.context.dp2px(it.height.toFloat())
                }
                binding.ivTag.visibility = View.VISIBLE
                binding.tvTagName.visibility = View.GONE
            }
        } else {
            binding.ivTag.visibility = View.GONE
            binding.tvTagName.visibility = View.VISIBLE
            // Both branches set text colour and background, so a reused row drops any earlier
            // highlight.
            if (position == selectedPoi) {
                binding.tvTagName.setTextColor(binding.context.resColor(R.color.base_green_600))
                binding.tvTagName.setBackgroundResource(R.drawable.community_bg_tag_selected)
            } else {
                binding.tvTagName.setTextColor(binding.context.resColor(R.color.base_theme_black))
                binding.tvTagName.setBackgroundResource(R.drawable.community_bg_tag_normal)
            }
        }
        // The handler is set again on each bind, so it always holds this row's item and the
        // position as of this bind.
        binding.root.debounceClick {
            onTagItemClick?.also { it.invoke(item, position) }
        }
    }

    /**
     * selectedPoi is stored first so any bind that replace(list) triggers already sees the new
     * selection.
     */
    fun replace(list: Collection<CommunityScene.TagList>, selectedPoi: Int) {
        this.selectedPoi = selectedPoi
        replace(list)
    }

    fun updateSelect(selectedPoi: Int) {
        this.selectedPoi = selectedPoi
        // The whole list is rebound because both the old and the new highlighted rows change; a
        // position outside the list highlights nothing.
        notifyDataSetChanged()
    }

}
