/*
 * Supplies the layout binding for the community publish scene by inflating its generated binding
 * class; the container is passed to the inflater but the view is never attached, whatever attach
 * says.
 */
package cn.dorretix.android.module.community.scene

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.base.ui.scene.ViewBindScene
import cn.dorretix.android.base.ui.scene.utils.SceneViewBind
import cn.dorretix.android.module.community.databinding.CommunitySceneCommunityPublishBinding

class CommunityPublishSceneViewBind(private val scene: ViewBindScene) : SceneViewBind<ViewBinding>(scene) {

    override fun bind(inflater: LayoutInflater, container: ViewGroup, attach: Boolean): ViewBinding =
        CommunitySceneCommunityPublishBinding.inflate(inflater, container, false)
}
