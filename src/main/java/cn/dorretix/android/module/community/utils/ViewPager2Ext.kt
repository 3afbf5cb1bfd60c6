/*
 * Adds a setCurrentItem overload to ViewPager2 that drives a fake drag with a ValueAnimator, so
 * the scroll's duration and interpolator can be chosen; the start listener begins the drag, update
 * callbacks move it and the end listener finishes it.
 */
package cn.dorretix.android.module.community.utils

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.viewpager2.widget.ViewPager2

/**
 * 平滑滚动到指定页面，并修改滚动时长
 *
 * @param item 指定页面
 * @param duration 滚动时长
 * @param interpolator 自定义插值器
 * @param pagePxWidth 页面的宽度
 */
fun ViewPager2.setCurrentItem(
    item: Int,
    duration: Long,
    interpolator: TimeInterpolator = AccelerateDecelerateInterpolator(),
    pagePxWidth: Int = width // 默认为 ViewPager2 的宽度
) {
    // With a width of 1080 going from page 1 to page 3, this is 1080 × 2 = 2160 px; a negative
    // value scrolls backward.
    val pxToDrag: Int = pagePxWidth * (item - currentItem)
    val animator = ValueAnimator.ofInt(0, pxToDrag)
    // Keeps the last value so each update drags only the increment: values 0, 500, 1200 give drags
    // of 500, then 700.
    var previousValue = 0
    animator.addUpdateListener { valueAnimator ->
        val currentValue = valueAnimator.animatedValue as Int
        val currentPxToDrag: Float = (currentValue - previousValue).toFloat()
        // Negated because a negative fake-drag offset moves toward later pages.
        fakeDragBy(-currentPxToDrag)
        previousValue = currentValue
    }
    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            beginFakeDrag()
        }

        override fun onAnimationEnd(animation: Animator) {
            endFakeDrag()
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    })
    animator.interpolator = interpolator
    animator.duration = duration
    animator.start()
}
