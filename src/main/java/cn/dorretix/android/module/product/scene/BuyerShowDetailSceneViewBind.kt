/*
 * Supplies the view binding for the buyer-show detail scene by inflating its layout for the
 * SceneViewBind base.
 */
package cn.dorretix.android.module.product.scene

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.base.ui.scene.ViewBindScene
import cn.dorretix.android.base.ui.scene.utils.SceneViewBind
import cn.dorretix.android.module.product.databinding.ProductSceneBuyerShowDetailBinding

class BuyerShowDetailSceneViewBind(scene: ViewBindScene): SceneViewBind<ProductSceneBuyerShowDetailBinding>(scene) {

    override fun bind(
        inflater: LayoutInflater,
        container: ViewGroup,
        attachToRoot: Boolean
    ): ProductSceneBuyerShowDetailBinding {
        // Passes false regardless of attachToRoot, so the root is not added to container here.
        return ProductSceneBuyerShowDetailBinding.inflate(inflater, container, false)
    }

}
