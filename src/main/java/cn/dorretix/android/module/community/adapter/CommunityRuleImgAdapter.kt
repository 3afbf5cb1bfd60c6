/*
 * Shows a list of image strings, one image per row, loading each into the row's image view through
 * GlideUtils.
 */
package cn.dorretix.android.module.community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.base.utils.GlideUtils
import cn.dorretix.android.module.community.databinding.CommunityItemRuleImgBinding

class CommunityRuleImgAdapter : BriefAdapter<String>() {

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding {
        return CommunityItemRuleImgBinding::inflate
    }

    override fun bind(binding: ViewBinding, item: String, position: Int) {
        // Every viewType inflates CommunityItemRuleImgBinding, so this cast matches the binding
        // created in createBind.
        val vb = binding as CommunityItemRuleImgBinding
        // The item string is passed straight to GlideUtils as the image source, with the context
        // taken from the binding.
        GlideUtils.loadImage(vb.context, item, vb.ivRuleImg)
    }
}
