/*
 * Each call builds a new 200 ms animator that widens the scene's take-photo tip from zero to
 * scene.tipViewWidth. When the animation ends, the listener hides the order state text and sets
 * the open/close label's start drawable from the order status. The caller must start the returned
 * animator, because nothing here starts it.
 */
package cn.dorretix.android.module.home.scene

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.widget.LinearLayout
import cn.dorretix.android.bu.order.model.IndexOrder
import cn.dorretix.android.module.home.R
import com.airbnb.paris.utils.setPaddingHorizontal

internal class OpenAnimator(private val scene: HomeScene) : () -> ValueAnimator {

    override fun invoke(): ValueAnimator {
        // Widens the take-photo tip from zero to its full width
        return ValueAnimator.ofInt(0, scene.tipViewWidth)
            .apply {
                duration = 200L
                addUpdateListener { animator ->
                    val position = animator.animatedValue as Int
                    // Reassigning layoutParams, rather than only changing the width, makes the
                    // view request a new layout on each frame. The cast assumes that the tip's
                    // parent is a LinearLayout.
                    scene.binding.tvOrderTakePhotoTip.layoutParams =
                        (scene.binding.tvOrderTakePhotoTip.layoutParams as LinearLayout.LayoutParams).also { it.width = position }
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        scene.binding.tvOrderState.alpha = 0f
                        scene.binding.tvOpenClose.apply {
                            setCompoundDrawablesWithIntrinsicBounds(
                                if (scene.indexOrder?.indexStatus == IndexOrder.Status.WAIT_LOOK_PHOTO) {
                                    0
                                } else {
                                    R.drawable.home_ic_arrow_go_black
                                },
                                0,
                                0,
                                0
                            )
                            // Drops the horizontal padding once the final drawable is in place.
                            setPaddingHorizontal(0)
                        }
                    }
                })
            }
    }

}
