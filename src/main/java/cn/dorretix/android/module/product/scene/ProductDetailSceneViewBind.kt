/*
 * Supplies the product detail layout binding to the view-bind scene machinery by overriding its
 * single bind hook with the generated binding's inflate call.
 */
package cn.dorretix.android.module.product.scene

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import cn.dorretix.android.base.ui.scene.ViewBindScene
import cn.dorretix.android.base.ui.scene.utils.SceneViewBind
import cn.dorretix.android.module.product.databinding.ProductSceneProductDetailBinding

class ProductDetailSceneViewBind(scene: ViewBindScene) : SceneViewBind<ProductSceneProductDetailBinding>(scene) {

    override fun bind(
        inflater: LayoutInflater,
        container: ViewGroup,
        attach: Boolean
    ): ProductSceneProductDetailBinding {
        // The container only supplies layout parameters here, so the inflated view is returned
        // without being added to it.
        return ProductSceneProductDetailBinding.inflate(inflater, container, false)
    }
}
