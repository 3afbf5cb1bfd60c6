/*
 * Builds the mine scene's view binding from the MineSceneMineBinding layout.
 */
package cn.dorretix.android.module.mine.scene

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.dorretix.android.base.ui.scene.ViewBindScene
import cn.dorretix.android.base.ui.scene.utils.SceneViewBind
import cn.dorretix.android.module.mine.databinding.MineSceneMineBinding

class MineSceneViewBind(scene: ViewBindScene) : SceneViewBind<MineSceneMineBinding>(scene) {

    override fun bind(inflater: LayoutInflater, container: ViewGroup, attach: Boolean): MineSceneMineBinding {
        // The attach argument is ignored and false is always passed, so the root is not added to
        // container here.
        return MineSceneMineBinding.inflate(inflater, container, false)
    }

}
