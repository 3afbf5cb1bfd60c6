/*
 * Shows banner images by joining a stored host prefix to each item path and passing the result to
 * the image view as a URI. Use replace(data, host) so the prefix is set before rows bind, because
 * the plain replace keeps the earlier host, which starts empty.
 */
package cn.dorretix.android.module.product.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.module.product.databinding.ProductListItemDetailBannerBinding

class ProductBannerImgAdapter : BriefAdapter<String>() {
    private var host: String = ""
    override fun bind(binding: ViewBinding, item: String, position: Int) {
        (binding as ProductListItemDetailBannerBinding).svProduct.setImageURI(StringBuilder(host).append(item).toString())
    }

    fun replace(data: Collection<String>, host: String) {
        this.host = host
        replace(data)
    }

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding = { inflater, container, attach ->
        ProductListItemDetailBannerBinding.inflate(inflater, container, attach)
    }
}
