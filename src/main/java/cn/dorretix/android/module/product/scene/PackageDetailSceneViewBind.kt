/*
 * Inflates the product detail layout binding for a ViewBindScene, leaving the view unattached.
 */
package cn.dorretix.android.module.product.scene

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import cn.dorretix.android.base.ui.scene.ViewBindScene
import cn.dorretix.android.base.ui.scene.utils.SceneViewBind
import cn.dorretix.android.module.product.databinding.ProductSceneProductDetailBinding

/**
 * The owner scene goes straight to SceneViewBind, and this class adds only the inflation step.
 */
class PackageDetailSceneViewBind(owner: ViewBindScene) : SceneViewBind<ProductSceneProductDetailBinding>(owner) {
    /**
     * The attach argument is ignored, and the container only supplies layout parameters for the
     * inflated root.
     */
    override fun bind(inflater: LayoutInflater, container: ViewGroup, attach: Boolean): ProductSceneProductDetailBinding {
        // The scene attaches the view itself, so the binding is never attached here.
        return ProductSceneProductDetailBinding.inflate(inflater, container, false)
    }
}
