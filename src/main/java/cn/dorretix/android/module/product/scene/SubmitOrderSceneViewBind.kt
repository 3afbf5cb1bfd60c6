/*
 * Builds the submit-order scene's view binding by inflating its generated layout binding through
 * the SceneViewBind base class.
 */
package cn.dorretix.android.module.product.scene

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.base.ui.scene.ViewBindScene
import cn.dorretix.android.base.ui.scene.utils.SceneViewBind
import cn.dorretix.android.module.product.databinding.ProductSceneSubmitOrderBinding

/**
 * The scene goes to the base class and is also kept as a private property.
 */
class SubmitOrderSceneViewBind(private val scene: ViewBindScene): SceneViewBind<ProductSceneSubmitOrderBinding>(scene) {
    /**
     * The attach argument is ignored; inflation always passes false, so the view is not added to
     * the container here.
     */
    override fun bind(
        inflater: LayoutInflater,
        container: ViewGroup,
        attach: Boolean
    ): ProductSceneSubmitOrderBinding = ProductSceneSubmitOrderBinding.inflate(
        inflater,
        container,
        false
    )
}
