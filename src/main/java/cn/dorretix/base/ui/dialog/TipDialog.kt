/*
 * Shows a small dialog without dimming, with an icon and a line of text for success, failure,
 * warning or loading tips. The show methods post their work to the main looper, so they can be
 * called from any thread; each sets the icon and text, makes the dialog non-cancellable and shows
 * it. Loading spins the icon endlessly, and the other show methods clear that spin first. dismiss
 * stops the spin and makes the dialog cancellable again.
 */
package cn.dorretix.base.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import cn.dorretix.base.R

class TipDialog(context: Context) : Dialog(context, R.style.base_Dialog_NoDim) {

    /**
     * Bound to the main looper so the view updates in the show methods run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val ivTip: ImageView

    private val tvTip: TextView

    init {
        setContentView(R.layout.base_dialog_tip)
        setCanceledOnTouchOutside(false)

        ivTip = findViewById(R.id.ivTip)
        tvTip = findViewById(R.id.tvTip)
    }

    /**
     * The setters return the dialog so calls can be chained.
     */
    fun setDrawable(@DrawableRes resId: Int): TipDialog {
        ivTip.setImageResource(resId)

        return this
    }

    fun setText(@StringRes textRes: Int): TipDialog {
        tvTip.setText(textRes)

        return this
    }

    fun setText(text: String): TipDialog {
        tvTip.text = text
        // An empty string hides the text view; the resource overload leaves visibility unchanged.
        tvTip.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE

        return this
    }

    fun setCancel(cancellable: Boolean): TipDialog {
        setCancelable(cancellable)

        return this
    }

    fun showSuccess(tip: String) {
        handler.post {
            ivTip.clearAnimation()
            showBaseTip(R.drawable.base_ic_tip_success, tip)
        }
    }

    fun showFail(tip: String) {
        handler.post {
            ivTip.clearAnimation()
            showBaseTip(R.drawable.base_ic_tip_fail, tip)
        }
    }

    fun showWarning(tip: String) {
        handler.post {
            ivTip.clearAnimation()
            showBaseTip(R.drawable.base_ic_tip_warning, tip)
        }
    }

    fun showLoading(tip: String) {
        handler.post {
            setCancel(false)
            showBaseTip(R.drawable.base_ic_tip_loading, tip)

            // Pivots at the view's centre so the icon turns in place, once every 1.8 seconds.
            val animation = RotateAnimation(0F, 360F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F)
            animation.setDuration(1800L)
            animation.setInterpolator(AccelerateInterpolator(0.6f))
            // Replaces the accelerating interpolator set just above, so the spin runs at constant
            // speed.
            animation.setInterpolator(LinearInterpolator())
            animation.setRepeatCount(Animation.INFINITE)
            ivTip.startAnimation(animation)
        }
    }

    private fun showBaseTip(@DrawableRes resId: Int, tip: String) {
        setDrawable(resId)
        setText(tip)
        setCancel(false)
        this.show()
    }

    override fun dismiss() {
        ivTip.clearAnimation()
        // Restores cancellability, which every show method turns off.
        setCancelable(true)

        super.dismiss()
    }
}
