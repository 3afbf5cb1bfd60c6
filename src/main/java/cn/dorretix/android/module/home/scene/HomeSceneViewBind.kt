/*
 * Supplies the home scene's view binding: the home layout is inflated against the given container
 * so its layout parameters apply, but the root is not added to that container.
 */
package cn.dorretix.android.module.home.scene

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.base.ui.scene.ViewBindScene
import cn.dorretix.android.base.ui.scene.utils.SceneViewBind
import cn.dorretix.android.module.home.databinding.HomeSceneHomeBinding

class HomeSceneViewBind(scene: ViewBindScene): SceneViewBind<ViewBinding>(scene) {
    override fun bind(inflater: LayoutInflater, container: ViewGroup, attach: Boolean): ViewBinding {
        return HomeSceneHomeBinding.inflate(inflater, container, false)
    }
}
