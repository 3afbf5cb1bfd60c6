/*
 * Starts playback on attach and cancels it on detach; looping is set once, at construction.
 */
package cn.dorretix.android.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/**
 * A Lottie view that loops its animation while it is attached to a window.
 */
class AutoLottieView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LottieAnimationView(context, attrs) {
    init {
        repeatCount = LottieDrawable.INFINITE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        playAnimation()
    }

    override fun onDetachedFromWindow() {
        // Cancelled before super, so the animation stops before the view leaves the window.
        cancelAnimation()
        super.onDetachedFromWindow()
    }
}
