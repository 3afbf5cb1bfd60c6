/*
 * Shows a small undimmed tip dialog with an icon and optional text for success, fail, warning or
 * loading states. Each public state method posts its work through one main-looper handler, so it
 * can be called from any thread and runs in call order. All states go through showBaseTip, which
 * sets the icon and text, locks cancellation and shows the dialog. Loading also spins the icon
 * without end; the other states and dismiss clear that spin, and dismiss restores cancelability
 * before closing.
 */
package cn.dorretix.android.base.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.base.ui.R
import cn.dorretix.android.base.ui.databinding.BaseDialogTipBinding

class Modal(context: Context) : Dialog(context, R.style.base_Dialog_NoDim) {

    private val binding = BaseDialogTipBinding.inflate(layoutInflater)

    /**
     * Every state method and dismiss post through this handler, so a dismiss queued after a state
     * change always runs after it on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    private fun setDrawable(@DrawableRes drawable: Int) = apply {
        binding.ivTip.setImageResource(drawable)
    }

    private fun setText(text: String?) = apply {
        binding.tvTip.text = text
        // Null or empty text hides the text view, giving an icon-only tip.
        binding.tvTip.isVisible = !text.isNullOrEmpty()
    }

    fun setCancel(cancel: Boolean) = apply {
        setCancelable(cancel)
    }

    fun success(@StringRes resId: Int) {
        success(context.resString(resId))
    }

    fun success(tips: String? = null) {
        handler.post {
            // Stops any spin left from an earlier loading call before the static success icon is
            // set.
            binding.ivTip.clearAnimation()
            showBaseTip(
                drawable = R.drawable.base_ic_tip_success,
                tips = tips
            )
        }
    }

    fun fail(@StringRes resId: Int) {
        fail(context.resString(resId))
    }

    fun fail(tips: String? = null) {
        handler.post {
            binding.ivTip.clearAnimation()
            showBaseTip(
                drawable = R.drawable.base_ic_tip_fail,
                tips = tips
            )
        }
    }

    fun warning(@StringRes resId: Int) {
        warning(context.resString(resId))
    }

    fun warning(tips: String? = null) {
        handler.post {
            binding.ivTip.clearAnimation()
            showBaseTip(
                drawable = R.drawable.base_ic_tip_warning,
                tips = tips
            )
        }
    }

    fun loading(@StringRes resId: Int) {
        loading(context.resString(resId))
    }

    fun loading(tips: String? = null) {
        handler.post {
            // showBaseTip locks cancellation as well, so a loading tip cannot be backed out of
            // until dismiss runs.
            setCancel(false)
            showBaseTip(
                drawable = R.drawable.base_ic_tip_loading,
                tips = tips
            )
            // Pivot 0.5f relative to self turns the icon about its own center; one full turn takes
            // 3200 ms and repeats until clearAnimation is called.
            val animation = RotateAnimation(
                0f,
                360f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            animation.duration = 3200L
            animation.interpolator = LinearInterpolator()
            animation.repeatCount = Animation.INFINITE
            binding.ivTip.startAnimation(animation)
        }
    }

    /**
     * Shows the loading tip, runs block in the caller's coroutine, then dismisses; being inline,
     * block is inlined at the call site.
     */
    suspend inline fun loading(@StringRes resId: Int, block: suspend () -> Unit) {
        loading(resId)
        block()
        dismiss()
    }

    suspend inline fun loading(tips: String? = null, block: suspend () -> Unit) {
        loading(tips)
        block()
        dismiss()
    }

    private fun showBaseTip(@DrawableRes drawable: Int, tips: String?) {
        setDrawable(drawable)
        setText(tips)
        // Every tip stays non-cancelable until dismiss, even when setCancel(true) was called
        // earlier.
        setCancel(false)
        show()
    }

    override fun dismiss() {
        handler.post {
            binding.ivTip.clearAnimation()
            // Undoes the lock from showBaseTip before the real dismiss, so the dialog starts
            // cancelable when shown again.
            setCancelable(true)
            super.dismiss()
        }
    }
}
