/*
 * List adapter that shows one image per ConfigInfo, loaded from coverHost plus coverImg, and
 * passes taps to onImgClick.
 */
package cn.dorretix.android.module.order.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.bu.order.model.ConfigInfo
import cn.dorretix.android.module.order.databinding.OrderItemGuessULikeBinding

/**
 * 猜你喜欢：每项一张配置图，点击交给 onImgClick
 */
class GuessYouLikeAdapter : BriefAdapter<ConfigInfo>() {

    var onImgClick: ((ConfigInfo) -> Unit)? = null

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding =
        OrderItemGuessULikeBinding::inflate

    override fun bind(binding: ViewBinding, item: ConfigInfo, position: Int) {
        binding as OrderItemGuessULikeBinding
        binding.svView.setImageURI(item.coverHost + item.coverImg)
        // The listener is set again on every bind so that a recycled row reports the item it now
        // shows. While onImgClick is null, a tap does nothing.
        binding.svView.setOnClickListener { onImgClick?.invoke(item) }
    }
}
