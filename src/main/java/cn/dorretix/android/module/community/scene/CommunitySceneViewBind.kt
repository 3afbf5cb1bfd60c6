package cn.dorretix.android.module.community.scene

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.base.ui.scene.ViewBindScene
import cn.dorretix.android.base.ui.scene.utils.SceneViewBind
import cn.dorretix.android.module.community.databinding.CommunitySceneCommunityBinding

/**
 * ViewBinding Class：CommunityScene
 */
class CommunitySceneViewBind(
    private val scene: ViewBindScene
) : SceneViewBind<ViewBinding>(scene) {

    /**
     * Ignores the attach flag and always inflates detached into the container, so layout params
     * come from the container. Returns the generic ViewBinding type, so callers must cast to
     * CommunitySceneCommunityBinding.
     */
    override fun bind(
        inflater: LayoutInflater,
        container: ViewGroup,
        attach: Boolean
    ): ViewBinding {
        // The scene attaches the view itself, so the binding is never attached here
        return CommunitySceneCommunityBinding.inflate(inflater, container, false)
    }
}
