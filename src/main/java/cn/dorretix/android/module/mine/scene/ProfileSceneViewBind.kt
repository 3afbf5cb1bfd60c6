/*
 * Supplies the profile screen's view binding: the bind override inflates MineSceneProfileBinding
 * from the given inflater into the container, passing false so the view is not attached, and
 * returns it.
 */
package cn.dorretix.android.module.mine.scene

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.dorretix.android.base.ui.scene.ViewBindScene
import cn.dorretix.android.base.ui.scene.utils.SceneViewBind
import cn.dorretix.android.module.mine.databinding.MineSceneProfileBinding

/** 个人信息 */
class ProfileSceneViewBind(private val scene: ViewBindScene) : SceneViewBind<MineSceneProfileBinding>(scene) {
    override fun bind(
        inflater: LayoutInflater,
        container: ViewGroup,
        attach: Boolean,
    ): MineSceneProfileBinding = MineSceneProfileBinding.inflate(inflater, container, false)
}
