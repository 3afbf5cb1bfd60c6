/*
 * Shows a recording indicator in one of two states: recording (mic, duration and cancel tip) or
 * cancel (cancel icon and text). showRecording and showCancelRecord switch between them, and
 * setRecordDuration updates the seconds shown.
 */
package cn.dorretix.order.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import cn.dorretix.base.utils.refDrawable
import cn.dorretix.order.R
import cn.dorretix.order.databinding.OrderViewRecordStateBinding

class RecordStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as the parent attaches the layout's views directly to this view.
     */
    private val binding = OrderViewRecordStateBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        background = refDrawable(R.drawable.order_bg_record_audio)
    }

    /**
     * A duration of 12 is shown as 12s, with no unit conversion.
     */
    fun setRecordDuration(duration: Int) {
        binding.tvDuration.text = "${duration}s"
    }

    fun showRecording() {
        // Acts only when the mic icon is hidden, so repeated calls change nothing. isInvisible
        // keeps the hidden views' space, so the layout does not shift.
        if (!binding.ivMic.isVisible) {
            binding.ivMic.isVisible = true
            binding.tvDuration.isVisible = true
            binding.tvTipCancel.isVisible = true
            binding.ivCancel.isInvisible = true
            binding.tvCancel.isInvisible = true
        }
    }

    fun showCancelRecord() {
        // Same guard, keyed on the cancel icon.
        if (!binding.ivCancel.isVisible) {
            binding.ivCancel.isVisible = true
            binding.tvCancel.isVisible = true
            binding.ivMic.isInvisible = true
            binding.tvDuration.isInvisible = true
            binding.tvTipCancel.isInvisible = true
        }
    }
}
