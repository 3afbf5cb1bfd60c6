/*
 * Draws a row of indicator dots whose number comes only from replace, not from a data list. select
 * picks which position is shown with the green background, and every other position gets the grey
 * one. Both setters redraw the whole row with notifyDataSetChanged.
 */
package cn.dorretix.android.module.community.adapter

import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

import cn.dorretix.android.arch.ui.list.adapter.ViewBindingAdapter
import cn.dorretix.android.module.community.R
import cn.dorretix.android.module.community.databinding.CommunityItemHimoItemIndicatorBinding

class HimoIndicatorAdapter : ViewBindingAdapter() {
    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding = CommunityItemHimoItemIndicatorBinding::inflate
    /**
     * Stays at zero, so no dots are shown, until replace is called.
     */
    private var count: Int = 0
    private var selectedPoi = 0

    override fun bind(binding: ViewBinding, position: Int) {
        binding as CommunityItemHimoItemIndicatorBinding
        // If selectedPoi is outside 0 until count, for example 5 with three dots, no dot matches
        // and all three are grey.
        if (selectedPoi == position){
            binding.indicator.setBackgroundResource(R.drawable.community_bg_indicator_green)
        } else {
            binding.indicator.setBackgroundResource(R.drawable.community_bg_indicator_grey)
        }
    }

    fun replace(size: Int){
        count = size
        notifyDataSetChanged()
    }

    fun select(poi: Int){
        selectedPoi = poi
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = count
}
