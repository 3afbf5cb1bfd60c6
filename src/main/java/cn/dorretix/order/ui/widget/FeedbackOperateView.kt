/*
 * A horizontal action bar for a feedback item, with a fixed delete button and a second button
 * whose label and callback depend on the feedback type. Callers assign the nullable callbacks,
 * then call setFeedbackType to wire up the second button.
 */
package cn.dorretix.order.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import cn.dorretix.order.R
import cn.dorretix.order.databinding.OrderViewFeedbackOperateBinding

class FeedbackOperateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * These stay null until a caller sets them, and a click with no callback set does nothing.
     */
    var onDeleteClick: (() -> Unit)? = null
    var onEditClick: (() -> Unit)? = null
    var onPlayClick: (() -> Unit)? = null

    private val binding: OrderViewFeedbackOperateBinding

    init {
        orientation = HORIZONTAL
        clipChildren = false
        binding = OrderViewFeedbackOperateBinding.inflate(LayoutInflater.from(context),this)
        setBackgroundResource(R.drawable.order_bg_feedback_operate)
        binding.btn2.setOnClickListener {
            onDeleteClick?.invoke()
        }
    }

    // 0: text feedback, 1: audio feedback
    fun setFeedbackType(type: Int) {
        // Each call replaces the second button's listener. A type other than the two constants
        // leaves the button's label and listener unchanged.
        when (type) {
            FeedbackTagView.TAG_TYPE_TEXT -> {
                binding.btn1.setText(R.string.order_btn_edit)
                binding.btn1.setOnClickListener {
                    onEditClick?.invoke()
                }
            }
            FeedbackTagView.TAG_TYPE_AUDIO -> {
                binding.btn1.setText(R.string.order_btn_play)
                binding.btn1.setOnClickListener {
                    onPlayClick?.invoke()
                }
            }
        }
    }

    /**
     * Keeps the parent's sizes but switches both modes to UNSPECIFIED, so the bar measures to its
     * content instead of fitting the space offered.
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
