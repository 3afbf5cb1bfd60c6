/*
 * Shows a share order's photo list, loading each image from host plus path plus watermark, all at
 * one aspect ratio. The four-argument replace stores these settings and then hands the paths to
 * BriefAdapter's replace, so bind reads the new values. A click reports the whole list and the
 * tapped index.
 */
package cn.dorretix.android.module.product.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.base.cask.ConfigCask
import cn.dorretix.android.module.product.databinding.ProductListItemShareOrderImgBinding

class ShareOrderImgAdapter : BriefAdapter<String>() {

    var onShareOrderImgClick: ((List<String>, Int) -> Unit)? = null

    private var host: String = ""
    private var ratioFirstPhoto = 1F
    private var waterMark: String = ""

    override fun bind(binding: ViewBinding, item: String, position: Int) {
        binding as ProductListItemShareOrderImgBinding
        // Until the four-argument replace runs, host and waterMark still hold their initial
        // values.
        binding.wvShareOrderImg.setImageURI(host + item + waterMark)
        // Every image gets the same ratio, the photoRatio passed to replace.
        binding.wvShareOrderImg.setAspectRatio(ratioFirstPhoto)

        binding.wvShareOrderImg.debounceClick(action = {
            onShareOrderImgClick?.invoke(data, position)
        })
    }

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding {
        return ProductListItemShareOrderImgBinding::inflate
    }

    fun replace(data: Collection<String>, host: String, photoRatio: Float, module: String) {
        this.host = host
        this.ratioFirstPhoto = photoRatio
        // Only "gold" selects the gold watermark, and any other module falls back to the blue one.
        this.waterMark = when (module) {
            "gold" -> ConfigCask.configV1.goldWaterMark
            else -> ConfigCask.configV1.blueWaterMark
        }
        // The settings are assigned first so that any rebind this triggers uses them.
        replace(data)
    }
}
