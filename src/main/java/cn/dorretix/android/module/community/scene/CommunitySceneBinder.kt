/*
 * Supplies the view binding for the community detail scene by inflating its generated layout
 * binding, so the scene base class can obtain its views through this binder.
 */
package cn.dorretix.android.module.community.scene

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.base.ui.scene.ViewBindScene
import cn.dorretix.android.base.ui.scene.utils.SceneViewBind
import cn.dorretix.android.module.community.databinding.CommunitySceneCommunityDetailBinding

internal class CommunitySceneBinder(
    private val scene: ViewBindScene
) : SceneViewBind<ViewBinding>(scene) {
    override fun bind(
        inflater: LayoutInflater,
        container: ViewGroup,
        attach: Boolean
    ): ViewBinding {
        // The attach argument is not passed on: inflation always uses false, so the returned root
        // is not added to container by this call.
        return CommunitySceneCommunityDetailBinding.inflate(inflater, container, false)
    }
}
