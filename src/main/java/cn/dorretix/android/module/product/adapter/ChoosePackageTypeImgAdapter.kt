/*
 * Shows each sub-package as an image and name, and a click opens a preview scene over all items
 * starting at the clicked one. Preview URLs reuse the host saved while binding.
 */
package cn.dorretix.android.module.product.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.bu.product.model.ProductSubPackage
import cn.dorretix.android.service.chooseproduct.databinding.ChooseProductItemChooseProductImgBinding
import cn.dorretix.android.service.photo.model.PreviewImage
import cn.dorretix.android.service.photo.scene.PreviewImageScene

class ChoosePackageTypeImgAdapter(
    private val scene: BaseScene
) : BriefAdapter<ProductSubPackage>() {

    /**
     * Overwritten by each bound item that has an image, and the value held at click time prefixes
     * every preview URL.
     */
    private var host = ""

    override fun bind(binding: ViewBinding, item: ProductSubPackage, position: Int) {
        // The cast holds because createBind inflates only this binding type.
        binding as ChooseProductItemChooseProductImgBinding
        val imgSelect = item.imgSelect
        if (imgSelect != null) {
            host = imgSelect.host
            binding.svProduct.setImageURI("$host${imgSelect.imgForSelect}")
        } else {
            // Clearing stops a recycled row from keeping the previous item's image.
            binding.svProduct.setImageURI(null as String?)
        }
        val tvProductType = binding.tvProductType
        tvProductType.text = item.name
        binding.root.debounceClick {
            scene.push(
                PreviewImageScene::class.java,
                bundleOf(
                    "img_list" to this.data.map {
                        // Items without an image still get an entry, so list indices line up with
                        // the "position" passed along.
                        PreviewImage("$host${it.imgSelect?.imgForSelect}", it.name)
                    },
                    "position" to position
                )
            )
        }
    }

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding {
        return ChooseProductItemChooseProductImgBinding::inflate
    }
}
