/*
 * Builds the date-picker scene's views by inflating ProductSceneSelectDateBinding into the
 * container, always passing false for attachment no matter what attach says.
 */
package cn.dorretix.android.module.product.scene

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.dorretix.android.base.ui.scene.ViewBindScene
import cn.dorretix.android.base.ui.scene.utils.SceneViewBind
import cn.dorretix.android.module.product.databinding.ProductSceneSelectDateBinding

internal class SelectDateSceneViewBind(scene: ViewBindScene) : SceneViewBind<ProductSceneSelectDateBinding>(scene) {
    override fun bind(inflater: LayoutInflater, container: ViewGroup, attach: Boolean): ProductSceneSelectDateBinding =
        ProductSceneSelectDateBinding.inflate(inflater, container, false)
}
