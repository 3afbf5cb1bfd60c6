package cn.dorretix.android.module.product.scene

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import cn.dorretix.android.base.ui.scene.ViewBindScene
import cn.dorretix.android.base.ui.scene.utils.SceneViewBind
import cn.dorretix.android.module.product.databinding.ProductLayoutProductServiceBinding

/**
 * Inflates the product service layout for a ViewBindScene and returns its generated binding; the
 * view is always inflated detached from the container, since false is passed whatever value the
 * attach argument has.
 */
class ServiceSceneViewBind(scene: ViewBindScene) : SceneViewBind<ProductLayoutProductServiceBinding>(scene) {
    override fun bind(inflater: LayoutInflater, container: ViewGroup, attach: Boolean): ProductLayoutProductServiceBinding {
        return ProductLayoutProductServiceBinding.inflate(inflater, container, false)
    }
}
