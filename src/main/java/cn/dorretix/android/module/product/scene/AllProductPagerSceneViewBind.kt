/*
 * Inflates the layout binding for the all-product pager scene, handing the result to the scene
 * through the SceneViewBind base.
 */
package cn.dorretix.android.module.product.scene

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.base.ui.scene.ViewBindScene
import cn.dorretix.android.base.ui.scene.utils.SceneViewBind
import cn.dorretix.android.module.product.databinding.ProductSceneAllProductPagerBinding

class AllProductPagerSceneViewBind(scene: ViewBindScene): SceneViewBind<ProductSceneAllProductPagerBinding>(scene) {

    override fun bind(
        inflater: LayoutInflater,
        container: ViewGroup,
        attachToRoot: Boolean
    ): ProductSceneAllProductPagerBinding {
        // The inflated root is never attached here: false is passed whatever attachToRoot says.
        return ProductSceneAllProductPagerBinding.inflate(inflater, container, false)
    }

}
