/*
 * Supplies the settings screen's view binding: the bind override inflates MineSceneSettingBinding
 * from the given inflater into the container, passing false so the view is not attached, and
 * returns it.
 */
package cn.dorretix.android.module.mine.scene

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.dorretix.android.base.ui.scene.ViewBindScene
import cn.dorretix.android.base.ui.scene.utils.SceneViewBind
import cn.dorretix.android.module.mine.databinding.MineSceneSettingBinding

/** 系统设置 */
class SettingSceneViewBind(private val scene: ViewBindScene) : SceneViewBind<MineSceneSettingBinding>(scene) {
    override fun bind(
        inflater: LayoutInflater,
        container: ViewGroup,
        attach: Boolean,
    ): MineSceneSettingBinding = MineSceneSettingBinding.inflate(inflater, container, false)
}
