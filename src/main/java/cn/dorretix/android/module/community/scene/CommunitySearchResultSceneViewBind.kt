/*
 * Supplies the view binding for the community search result scene by inflating
 * CommunitySceneSearchResultBinding into the given container.
 */
package cn.dorretix.android.module.community.scene

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.base.ui.scene.ViewBindScene
import cn.dorretix.android.base.ui.scene.utils.SceneViewBind
import cn.dorretix.android.module.community.databinding.CommunitySceneSearchResultBinding

class CommunitySearchResultSceneViewBind(scene: ViewBindScene) : SceneViewBind<ViewBinding>(scene) {

    override fun bind(inflater: LayoutInflater, container: ViewGroup, attach: Boolean): ViewBinding {
        // The attach argument is not used; passing false leaves adding the inflated root view to
        // the caller.
        return CommunitySceneSearchResultBinding.inflate(inflater, container, false)
    }

}
