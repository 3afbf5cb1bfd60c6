/*
 * A feedback tag that shows either a text snippet or an audio duration with an icon, with an
 * indicator on one side. The content and audioDuration setters both rewrite the same text view, so
 * whichever was set last decides what is shown. Position percentages and a new flag are stored
 * alongside for callers. setLeftBackground switches the bubble to its left-side style.
 */
package cn.dorretix.order.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.annotation.IntDef
import androidx.core.view.isVisible

import cn.dorretix.base.utils.dp2px
import cn.dorretix.base.utils.drawStart
import cn.dorretix.base.utils.paddingStartPx
import cn.dorretix.base.utils.refDrawable
import cn.dorretix.order.R
import cn.dorretix.order.databinding.OrderViewFeedbackTagBinding

class FeedbackTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {

        const val TAG_TYPE_TEXT = 0

        const val TAG_TYPE_AUDIO = 1
    }

    /**
     * Source-only marker that limits tag type values to the two constants for lint checks, and it
     * is not kept at runtime.
     */
    @IntDef(TAG_TYPE_TEXT, TAG_TYPE_AUDIO)
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.TYPE, AnnotationTarget.VALUE_PARAMETER)
    annotation class TagType

    /* 0：文本；1：语音 */
    var tagType: @TagType Int = TAG_TYPE_TEXT
        set(@TagType value) {
            // Skips the redraw when the value has not changed.
            if (field == value) return
            field = value
            invalidate()
        }

    var content: String = ""
        set(value) {
            field = value
            binding.tvContent.text = content
            // Non-empty text is held to one line and 96dp wide, while empty text lifts the width
            // cap and allows two lines.
            if (content.isNotEmpty()) {
                binding.tvContent.maxLines = 1
                binding.tvContent.maxWidth = dp2px(context, 96F)
            } else {
                binding.tvContent.maxWidth = Int.MAX_VALUE
                binding.tvContent.maxLines = 2
            }
            // Clears any audio icon left by the audioDuration setter and uses a 14dp start
            // padding, since no icon needs room.
            binding.tvContent.drawStart(null)
            binding.tvContent.gravity = Gravity.CENTER
            binding.tvContent.paddingStartPx(dp2px(context, 14F))
        }

    var audioUrlPath: String? = null
    var audioLocalPath: String = ""
    var audioDuration: Int = 0
        set(value) {
            field = value
            // For 15 the label reads 15'' with the audio icon at the start, and the 28dp start
            // padding leaves room for that icon.
            binding.tvContent.text = "$value''"
            binding.tvContent.maxLines = 1
            binding.tvContent.maxWidth = dp2px(context, 96F)
            binding.tvContent.drawStart(refDrawable(R.drawable.order_label_feedback_audio))
            binding.tvContent.gravity = Gravity.CENTER_VERTICAL
            binding.tvContent.paddingStartPx(dp2px(context, 28F))
        }
    var xPercent: Float = 0F
    var yPercent: Float = 0F
    var isNew: Boolean = true

    private val binding: OrderViewFeedbackTagBinding

    init {
        orientation
        gravity = Gravity.CENTER_VERTICAL
        binding = OrderViewFeedbackTagBinding.inflate(LayoutInflater.from(context), this)
    }

    // tag在左边
    fun setLeftBackground() {
        // Padding is saved first because assigning a background drawable can replace it with the
        // drawable's own padding, and it is restored right after.
        val start = binding.tvContent.paddingStart
        val top = binding.tvContent.paddingTop
        val end = binding.tvContent.paddingEnd
        val bottom = binding.tvContent.paddingBottom
        binding.tvContent.background = context.refDrawable(R.drawable.order_bg_photo_feedback_left)
        binding.tvContent.setPaddingRelative(start, top, end, bottom)
        // With the tag on the left, only the end indicator is shown.
        binding.ivIndicatorStart.isVisible = false
        binding.ivIndicatorEnd.isVisible = true
    }

    /**
     * Measures to content with UNSPECIFIED modes instead of fitting within the parent's limits.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.UNSPECIFIED)
        )
    }
}
