/*
 * Binds each string in the list as the text of one tip row inflated from
 * ProductItemWeekendTipBinding, with no click handling or other per-row state.
 */
package cn.dorretix.android.module.product.adapter

import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.module.product.databinding.ProductItemWeekendTipBinding

class WeekendTipAdapter : BriefAdapter<String>() {

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding = ProductItemWeekendTipBinding::inflate

    override fun bind(binding: ViewBinding, item: String, position: Int) {
        (binding as ProductItemWeekendTipBinding).tvTip.text = item
    }

}
