/*
 * Supplies the album scene's view binding by inflating MineSceneAlbumBinding for the scene.
 */
package cn.dorretix.android.module.mine.scene

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.dorretix.android.base.ui.scene.ViewBindScene
import cn.dorretix.android.base.ui.scene.utils.SceneViewBind
import cn.dorretix.android.module.mine.databinding.MineSceneAlbumBinding

class AlbumSceneViewBind(scene: ViewBindScene) : SceneViewBind<MineSceneAlbumBinding>(scene) {
    /**
     * The attach flag is ignored because inflation always passes false, so the view is not added
     * to container here.
     */
    override fun bind(inflater: LayoutInflater, container: ViewGroup, attach: Boolean): MineSceneAlbumBinding =
        MineSceneAlbumBinding.inflate(inflater, container, false)
}
