/*
 * Produces the view binding for the any-city no-product scene, used by that scene's delegated
 * binding property.
 */
package cn.dorretix.android.module.product.scene

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.base.ui.scene.ViewBindScene
import cn.dorretix.android.base.ui.scene.utils.SceneViewBind
import cn.dorretix.android.module.product.databinding.ProductSceneAnyCityProductNoneBinding

class AnyCityProductNoneSceneViewBind(scene: ViewBindScene): SceneViewBind<ProductSceneAnyCityProductNoneBinding>(scene) {

    override fun bind(
        inflater: LayoutInflater,
        container: ViewGroup,
        attachToRoot: Boolean
    ): ProductSceneAnyCityProductNoneBinding {
        // Always inflates detached from the container, ignoring the attachToRoot flag it receives.
        return ProductSceneAnyCityProductNoneBinding.inflate(inflater, container, false)
    }

}
