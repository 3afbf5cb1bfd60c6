/*
 * Flies copies of product images from where they sit on screen toward a cart view, inside a
 * full-screen overlay added straight to the WindowManager. The init block adds that overlay and
 * registers for lifecycle events. setViews must come before start: it snapshots each image's
 * drawable, measured size and window position into a new ImageView placed by margins. start then
 * builds one ValueAnimator per copy and runs them all. Each frame moves x linearly and y on an
 * accelerating curve while shrinking and fading the copy, and a copy is removed when its animation
 * ends. ON_DESTROY cancels everything and takes the overlay off the window.
 */
package cn.dorretix.android.service.chooseproduct.utils

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import cn.dorretix.android.arch.utils.Logger
import com.facebook.drawee.view.SimpleDraweeView

/**
 * 添加商品到购物车的动画
 */
class Add2CartAnimator(private val context: Context, private val wm: WindowManager, private val lifeCycle: Lifecycle) : LifecycleObserver {

    /**
     * Target view whose window position becomes the end point; setAnimator dereferences it with
     * !!, so start needs a non-null cart from setViews.
     */
    private var cartView: View? = null

    /**
     * Source images, read only by copyImageViews; replaced wholesale on each setViews call.
     */
    private var prodImageViews = emptyList<SimpleDraweeView>()

    companion object {
        // Used both as the animator duration and as the divisor that turns play time into the y
        // and alpha fraction.
        const val ANIM_DURATION = 500L

        /**
         * 控制y轴的动画曲线（加速）
         */
        val Y_INTERPOLATOR = AccelerateInterpolator(0.98f)
    }

    /**
     * One animator per copied image, filled by setAnimator and cancelled in cancel.
     */
    private val animators = mutableListOf<ValueAnimator>()

    /**
     * Copies currently in the overlay; a copy leaves this list when its animation ends or on
     * cancel.
     */
    private val animImageViews = mutableListOf<ImageView>()

    private val container: FrameLayout

    /**
     * Registering here lets the ON_DESTROY callback on release run without callers having to
     * remember it.
     */
    init {
        lifeCycle.addObserver(this)
        container = FrameLayout(context)
        // Full-screen and transparent; FLAG_NOT_FOCUSABLE and FLAG_NOT_TOUCHABLE let input reach
        // the window underneath while the animation plays.
        val wmLayoutParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.TYPE_APPLICATION,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            PixelFormat.TRANSPARENT
        ).apply {
            // Top-left gravity with x and y at zero puts the child margins' origin at the
            // overlay's top-left corner.
            gravity = Gravity.START or Gravity.TOP

            x = 0

            y = 0
        }
        wm.addView(container, wmLayoutParams)
    }

    /**
     * Positions and sizes are captured here, not at start, so a later start animates from where
     * the views were at this call.
     */
    fun setViews(prodImageViews: List<SimpleDraweeView>, cartView: View?) {
        this.prodImageViews = prodImageViews
        this.cartView = cartView
        copyImageViews()
    }

    fun start() {

        // All animators are built before any starts, so the copies move together.
        animImageViews.forEach { setAnimator(it) }

        animators.forEach { it.start() }

    }

    private fun copyImageViews() {
        // With no images or no cart this returns without clearing, leaving earlier copies in
        // place.
        if (prodImageViews.isNullOrEmpty() || cartView == null) {
            return
        }
        animImageViews.clear()
        // One buffer reused for every view, overwritten by each getLocationInWindow call.
        val location = IntArray(2)
        prodImageViews.forEach { view ->
            view.getLocationInWindow(location)
            // 获取原图的宽高
            var pWidth = view.measuredWidth
            var pHeight = view.measuredHeight

            //复制相同宽高，资源的imageView
            val iv = ImageView(view.context)
            // Shows the Fresco view's top-level drawable, passing the same object rather than a
            // copy.
            iv.setImageDrawable(view.hierarchy.topLevelDrawable)
            animImageViews.add(iv)

            // Uses the measured size, so an image that has not been measured yet gives a 0x0 copy.
            val layoutParams = FrameLayout.LayoutParams(pWidth, pHeight)
            layoutParams.leftMargin = location[0]
            layoutParams.topMargin = location[1]

            container.addView(iv, layoutParams)
        }
    }

    /**
     * Start point is read back from the margins copyImageViews set.
     */
    private fun setAnimator(imageView: ImageView) {
        val layoutParams = imageView.layoutParams as FrameLayout.LayoutParams

        //开始坐标
        val startX = layoutParams.leftMargin.toFloat()
        val startY = layoutParams.topMargin.toFloat()

        val location = IntArray(2)
        cartView!!.getLocationInWindow(location)
        // 结束坐标
        val endX = location[0] - layoutParams.width * 0.5f
        val endY = location[1] + layoutParams.height * 0.5f

        // The 0 to 1 value drives x and scale linearly.
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        // 线性插值器
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.duration = ANIM_DURATION
        //设置监听事件
        valueAnimator.addUpdateListener { animator ->
            //值0-1
            val impactX = animator.animatedValue as Float
            //x轴匀速运动(横坐标)
            //y轴加速度运动
            val startLeftMargin = startX + (endX - startX) * impactX

            // Computed from play time separately from animatedValue: at 250 ms the fraction is
            // 0.5, which accelerateFraction maps to about 0.257.
            val currentFraction = animator.currentPlayTime.toFloat() / ANIM_DURATION
            val startTopMargin = accelerateFraction(startY, endY, currentFraction)

            //改变透明度
            imageView.alpha = 1 - accelerateFraction(0f, 1f, currentFraction)
            //改变大小
            imageView.scaleX = 1 - impactX
            // Shrinks linearly from full size to zero, about the view's pivot.
            imageView.scaleY = 1 - impactX
            //重设布局参数
            val frameLayoutParams = imageView.layoutParams as FrameLayout.LayoutParams
            frameLayoutParams.leftMargin = startLeftMargin.toInt()
            frameLayoutParams.topMargin = startTopMargin.toInt()
            // Reassigning the params makes the overlay lay the copy out again at its new margins.
            imageView.layoutParams = frameLayoutParams
        }
        //添加监听器
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {

            }

            // Takes the finished copy out of both the overlay and the tracking list.
            override fun onAnimationEnd(animator: Animator) {
                //动画结束后，移除view
                container.removeView(imageView)
                animImageViews.remove(imageView)

            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationStart(animator: Animator) {

            }
        })
        animators.add(valueAnimator)
    }

    /**
     * 按Y_INTERPOLATOR的曲线在start和end之间取值
     * @param start start
     * @param end end
     * @param impact 百分比
     */
    private fun accelerateFraction(start: Float, end: Float, impact: Float): Float {
        // AccelerateInterpolator(0.98) returns impact raised to 1.96, so early progress is slow
        // and late progress fast.
        val legalFraction = Y_INTERPOLATOR.getInterpolation(impact)
        return start + legalFraction * (end - start)
    }

    private fun cancel() {
        animators.forEach { it.cancel() }
        // Iterates over a snapshot because the loop removes from animImageViews itself.
        animImageViews.toList().forEach {
            container.removeView(it)
            animImageViews.remove(it)
        }
        // removeView throws if the overlay is not attached, so a failure is only logged.
        try {
            wm.removeView(container)
        } catch (e: Exception) {
            Logger.e(e)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun release() {
        cancel()

        // Unregisters after cleanup so this observer gets no further events.
        lifeCycle.removeObserver(this)
    }

}
