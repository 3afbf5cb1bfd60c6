/*
 * Plays a fixed chain of slide-and-fade steps on a clothes image once shown, swapping the image
 * between steps and counting the tick text down from 3 to 0, then closes itself and calls
 * onAnimEnd. show starts the chain. Each step's end listener clears the finished animation,
 * updates the image or text and starts the next step, so the order is set entirely by the
 * listeners. The dialog cannot be cancelled by the user, so the last step is what closes it.
 */
package cn.dorretix.booking.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import cn.dorretix.base.utils.refString
import cn.dorretix.booking.R
import cn.dorretix.booking.databinding.BookingDialogSelectClothesBinding

class SelectClothesDialog(context: Context) : Dialog(context, R.style.base_Dialog) {

    private val binding = BookingDialogSelectClothesBinding.inflate(layoutInflater)

    /**
     * Called after dismiss, once the final step has ended; nothing is called when it is null.
     */
    var onAnimEnd:(()->Unit)? = null

    init {
        setContentView(binding.root)
        // The countdown text starts at 3 and is lowered after each slide-in step, reaching 0
        // before the last slide-out.
        binding.tvTick.text = context.refString(R.string.booking_select_cloth_tick, 3)
        setCancelable(false)
    }

    override fun show() {
        super.show()
        // Each show builds a new set of seven animations and restarts the countdown image sequence
        // from step 1.
        animIvClothes()
    }

    private fun animIvClothes() {
        // Setting startOffset here replaces the 50 ms set inside animIconOut, so step 1 waits 500
        // ms and then runs 450 ms. The whole chain is 950 ms, plus three slide-ins of 500 ms, plus
        // three slide-outs of 50+450 ms, which is about 3950 ms.
        val step1Anim = animIconOut().apply {
            startOffset = 500
        }
        val step21Anim = animIconIn()
        val step22Anim = animIconOut()
        val step31Anim = animIconIn()
        val step32Anim = animIconOut()
        val step41Anim = animIconIn()
        val step42Anim = animIconOut()
        step1Anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) = Unit
            override fun onAnimationRepeat(animation: Animation?) = Unit

            override fun onAnimationEnd(animation: Animation?) {
                // The out step ends hidden because of fillAfter. The image is swapped while it is
                // invisible, and the next step fades the new image in.
                binding.ivClothes.clearAnimation()
                binding.ivClothes.setActualImageResource(R.drawable.booking_ic_dialog_select_clothes_yellow)
                binding.ivClothes.startAnimation(step21Anim)
            }
        })
        step21Anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) = Unit
            override fun onAnimationRepeat(animation: Animation?) = Unit

            // After each slide-in the counter drops by one, and the same image slides out again.
            override fun onAnimationEnd(animation: Animation?) {
                binding.ivClothes.clearAnimation()
                binding.tvTick.text = context.refString(R.string.booking_select_cloth_tick, 2)
                binding.ivClothes.startAnimation(step22Anim)
            }
        })
        step22Anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) = Unit
            override fun onAnimationRepeat(animation: Animation?) = Unit

            override fun onAnimationEnd(animation: Animation?) {
                binding.ivClothes.clearAnimation()
                binding.ivClothes.setActualImageResource(R.drawable.booking_ic_dialog_select_clothes_brown)
                binding.ivClothes.startAnimation(step31Anim)
            }
        })
        step31Anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) = Unit
            override fun onAnimationRepeat(animation: Animation?) = Unit

            override fun onAnimationEnd(animation: Animation?) {
                binding.ivClothes.clearAnimation()
                binding.tvTick.text = context.refString(R.string.booking_select_cloth_tick, 1)
                binding.ivClothes.startAnimation(step32Anim)
            }
        })
        step32Anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) = Unit
            override fun onAnimationRepeat(animation: Animation?) = Unit
            override fun onAnimationEnd(animation: Animation?) {
                binding.ivClothes.clearAnimation()
                binding.ivClothes.setActualImageResource(R.drawable.booking_ic_dialog_select_clothes_blue)
                binding.ivClothes.startAnimation(step41Anim)
            }
        })
        step41Anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) = Unit
            override fun onAnimationRepeat(animation: Animation?) = Unit

            override fun onAnimationEnd(animation: Animation?) {
                binding.ivClothes.clearAnimation()
                binding.tvTick.text = context.refString(R.string.booking_select_cloth_tick, 0)
                binding.ivClothes.startAnimation(step42Anim)
            }
        })
        step42Anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) = Unit
            override fun onAnimationRepeat(animation: Animation?) = Unit

            // The last out step ends the sequence: the dialog closes first, and the callback runs
            // after that.
            override fun onAnimationEnd(animation: Animation?) {
                binding.ivClothes.clearAnimation()
                dismiss()
                onAnimEnd?.invoke()
            }
        })
        binding.ivClothes.startAnimation(step1Anim)
    }

    /**
     * Slides the icon left by 80% of its own width while fading from opaque to transparent.
     * AnimationSet(true) makes both parts share the accelerating interpolator, and fillAfter keeps
     * the icon hidden at the end.
     */
    private fun animIconOut(): Animation {
        return AnimationSet(true).apply {
            val translate = TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF,
                -0.8f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f
            )
            val alpha = AlphaAnimation(1f, 0f)
            addAnimation(translate)
            addAnimation(alpha)
            startOffset = 50
            duration = 450
            fillAfter = true
            interpolator = AccelerateInterpolator()
        }
    }

    /**
     * Starts the icon 60% of its width to the right and fully transparent, then slides it back to
     * its place as it fades in over 500 ms with no delay.
     */
    private fun animIconIn(): Animation {
        return AnimationSet(true).apply {
            val translate = TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.6f, TranslateAnimation.RELATIVE_TO_SELF,
                0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f
            )
            val alpha = AlphaAnimation(0f, 1f)
            addAnimation(translate)
            addAnimation(alpha)
            duration = 500
            fillAfter = true
            interpolator = AccelerateInterpolator()
        }
    }

}
