/*
 * Binds product-type image cards, each showing an image URI and a name. Tapping any card asks the
 * hosting scene to push `PreviewImageScene`, passing all items as `PreviewImage` entries and the
 * tapped position.
 */
package cn.dorretix.android.service.chooseproduct.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.service.chooseproduct.databinding.ChooseProductItemChooseProductImgBinding
import cn.dorretix.android.service.chooseproduct.model.ProductImgVisible
import cn.dorretix.android.service.photo.model.PreviewImage
import cn.dorretix.android.service.photo.scene.PreviewImageScene

class ChooseProductTypeImgAdapter(
    private val scene: BaseScene
) : BriefAdapter<ProductImgVisible>() {
    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding = ChooseProductItemChooseProductImgBinding::inflate

    override fun bind(binding: ViewBinding, item: ProductImgVisible, position: Int) {
        (binding as ChooseProductItemChooseProductImgBinding).apply {
            svProduct.setImageURI(item.imgUrl)
            tvProductType.text = item.name
            root.setOnClickListener {
                // Maps the adapter's whole current data, not just this item, so the preview can
                // page through every image. The `position` captured at bind time indexes into that
                // list.
                val imgList = data.map { PreviewImage(it.imgUrl, it.name) }
                scene.push(
                    PreviewImageScene::class.java, bundleOf(
                        "img_list" to imgList,
                        "position" to position
                    )
                )
            }
        }
    }
}
