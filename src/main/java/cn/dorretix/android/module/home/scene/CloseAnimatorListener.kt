/*
 * Animator listener that, when an animation ends, restores the order-state text to full opacity
 * and resets the open/close toggle's icon and padding.
 */
package cn.dorretix.android.module.home.scene

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.module.home.R
import com.airbnb.paris.utils.setPaddingHorizontal

class CloseAnimatorListener(private val scene: HomeScene) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        scene.binding.tvOrderState.alpha = 1F
        scene.binding.tvOpenClose.apply {
            // The arrow goes in the start slot; passing 0 clears the top, end and bottom
            // drawables.
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.base_ic_arrow_right_black, 0, 0, 0)
            // Ten dp of padding goes on both horizontal sides.
            setPaddingHorizontal(dp2px(10F))
        }
    }

}
