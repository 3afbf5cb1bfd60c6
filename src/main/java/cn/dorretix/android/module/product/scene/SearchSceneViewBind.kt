/*
 * Builds the search scene's views by inflating ProductSceneSearchBinding into the container,
 * always passing false for attachment no matter what attach says.
 */
package cn.dorretix.android.module.product.scene

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.dorretix.android.base.ui.scene.ViewBindScene
import cn.dorretix.android.base.ui.scene.utils.SceneViewBind
import cn.dorretix.android.module.product.databinding.ProductSceneSearchBinding

internal class SearchSceneViewBind(scene: ViewBindScene) : SceneViewBind<ProductSceneSearchBinding>(scene) {
    override fun bind(inflater: LayoutInflater, container: ViewGroup, attach: Boolean): ProductSceneSearchBinding =
        ProductSceneSearchBinding.inflate(inflater, container, false)
}
