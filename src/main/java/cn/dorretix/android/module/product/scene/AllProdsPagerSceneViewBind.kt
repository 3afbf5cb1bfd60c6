/*
 * Inflates the all-products pager layout into its generated binding for the scene's view-binding
 * helper.
 */
package cn.dorretix.android.module.product.scene

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.base.ui.scene.ViewBindScene
import cn.dorretix.android.base.ui.scene.utils.SceneViewBind
import cn.dorretix.android.module.product.databinding.ProductSceneAllProdsPagerBinding

class AllProdsPagerSceneViewBind(scene: ViewBindScene) : SceneViewBind<ProductSceneAllProdsPagerBinding>(scene) {
    override fun bind(inflater: LayoutInflater, container: ViewGroup, attach: Boolean): ProductSceneAllProdsPagerBinding {
        // The attach argument is ignored and false is always passed, so the inflated root is not
        // added to container here.
        return ProductSceneAllProdsPagerBinding.inflate(inflater, container, false)
    }
}
