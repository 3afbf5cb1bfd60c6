package cn.dorretix.android.module.community.scene

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.base.ui.scene.ViewBindScene
import cn.dorretix.android.base.ui.scene.utils.SceneViewBind
import cn.dorretix.android.module.community.databinding.CommunitySceneMyCommunityBinding

class CommunitySceneViewBind(scene: ViewBindScene) : SceneViewBind(scene) {

    override fun bind(
        inflater: LayoutInflater,
        container: ViewGroup,
        attach: Boolean
    ): ViewBinding {
        // attach is ignored and false is always passed, so the scene framework adds the view
        // itself.
        return CommunitySceneMyCommunityBinding.inflate(inflater, container, false)
    }
}
