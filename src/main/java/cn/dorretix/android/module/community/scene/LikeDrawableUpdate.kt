/*
 * Switches the thumbs-up label to the liked look: red icon at 26dp, 13sp text and red text color.
 */
package cn.dorretix.android.module.community.scene

import androidx.core.content.ContextCompat
import cn.dorretix.android.base.ui.ext.dp2px
import cn.dorretix.android.module.community.R
import cn.dorretix.android.module.community.utils.withDrawable

/**
 * Implements () -> Unit so an instance can be passed directly as the callback that LikeCoroutine
 * gives to startPlayAnimation.
 */
internal class LikeDrawableUpdate(
    private val scene: CommunityDetailScene
) : () -> Unit {
    override fun invoke() {
        scene.binding.tvThumbsUp.withDrawable(
            R.drawable.community_ic_like_red,
            leftDrawableSize = scene.dp2px(26f),
            textSize = 13f,
            textColor = ContextCompat.getColor(
                scene.requireSceneContext(),
                R.color.base_red_400
            )
        )
    }
}
