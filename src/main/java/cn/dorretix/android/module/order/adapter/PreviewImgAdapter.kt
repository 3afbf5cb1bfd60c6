/*
 * Shows a list of image paths as pictures, each loaded from a shared host prefix joined to its
 * path. Tapping any picture calls onImgPreviewClick with no argument.
 */
package cn.dorretix.android.module.order.adapter

import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.module.order.databinding.OrderItemPreviewImgBinding

class PreviewImgAdapter: BriefAdapter<String>() {

    private var selectedPosition: Int = 0

    private var host: String = ""

    var onImgPreviewClick: (() -> Unit)? = null

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding =
            OrderItemPreviewImgBinding::inflate

    override fun bind(binding: ViewBinding, item: String, position: Int) {
        binding as OrderItemPreviewImgBinding
        binding.svProduct.setImageURI(host + item)
        binding.svProduct.setOnClickListener {
            onImgPreviewClick?.invoke()
        }
    }

    override fun getItemCount(): Int  = data.size


    /**
     * Stores the host, with null turned into an empty string, and the selected position before
     * passing the list to replace(list), so rows bound from that list use the new host.
     */
    fun replace(host: String? = null, list: List<String> = emptyList(), selectedPosition: Int) {
        this.host = host.orEmpty()
        this.selectedPosition = selectedPosition
        replace(list)
    }
}
