/*
 * Listens to an animation and, when it ends, hides the login header's change-avatar view with GONE
 * so it no longer takes layout space; start and repeat do nothing.
 */
package cn.dorretix.android.module.mine.scene

import android.view.View
import android.view.animation.Animation
import cn.dorretix.android.module.mine.databinding.MineLayoutMineHeaderLoginBinding

internal class MineSceneAnimationListener(
    private val binding: MineLayoutMineHeaderLoginBinding
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        binding.ivChangeAvatar.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
