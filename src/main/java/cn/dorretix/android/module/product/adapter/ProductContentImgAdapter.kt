/*
 * Loads a list of image paths into svProduct, building each address by joining a shared host
 * prefix with the item string. replace(host, data) stores the prefix before handing the items to
 * the base adapter, so rows bound afterwards use the new host.
 */
package cn.dorretix.android.module.product.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.module.product.databinding.ProductListItemDetailContentBinding

class ProductContentImgAdapter : BriefAdapter<String>() {
    private var host: String = ""

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding {
        return ProductListItemDetailContentBinding::inflate
    }

    override fun bind(binding: ViewBinding, item: String, position: Int) {
        binding as ProductListItemDetailContentBinding
        // This is plain concatenation with no separator added, so host "h/" and item "x.png" give
        // "h/x.png".
        binding.svProduct.setImageURI("$host$item")
    }

    fun replace(host: String, data: Collection<String>) {
        this.host = host
        replace(data)
    }
}
