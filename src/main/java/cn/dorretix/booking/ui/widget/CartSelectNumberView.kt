/*
 * Shows a stepper row with minus and plus buttons around a number, bounded by minNumber and
 * maxNumber. Any change to number or to a bound goes through setNumbersColor. It enables a button
 * only while number differs from the bound on that side, and tints it from the shared IS_GOLDEN
 * flag. Writing number also notifies onNumChange, even when the write comes from code. A listener
 * that needs the first value must be set before that first assignment.
 */
package cn.dorretix.booking.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.dorretix.base.utils.dp2px
import cn.dorretix.base.utils.refColor
import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class CartSelectNumberView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val tvAdd: TextView
    private val tvMinus: TextView
    private val tvNumber: TextView
    private val tvTitle: TextView
    /**
     * The initializer stores 0 straight into the backing field without calling the setter. That
     * matters because the views are not found until init runs.
     */
    var number: Int = 0
        set(value) {
            field = value
            tvNumber.text = value.toString()
            // Only an exact match with a bound disables a button. For example, with min 1, max 5
            // and number 5, plus is greyed and minus stays enabled.
            setNumbersColor(tvAdd, field != maxNumber)
            setNumbersColor(tvMinus, field != minNumber)
            onNumChange?.invoke(field)
        }
    var title: String = ""
        set(value) {
            field = value
            tvTitle.text = value
        }
    var maxNumber: Int = 0
        set(value) {
            field = value
            setNumbersColor(tvAdd, number != value)
            setNumbersColor(tvMinus, number != minNumber)
        }
    var minNumber: Int = 0
        set(value) {
            field = value
            setNumbersColor(tvAdd, number != maxNumber)
            setNumbersColor(tvMinus, number != value)
        }
    var onNumChange: ((Int) -> Unit)? = null
    /**
     * Reads BookingConstants.IS_GOLDEN on every call, so the colors follow the flag's value at the
     * last update.
     */
    private fun setNumbersColor(textView: TextView, enable: Boolean) {
        textView.isEnabled = enable
        val color = if (!enable) {
            context.refColor(R.color.base_text_hint)
        } else {
            if (BookingConstants.IS_GOLDEN) {
                context.refColor(R.color.base_golden_primary)
            } else {
                context.refColor(R.color.base_blue_primary)
            }
        }
        textView.setTextColor(color)
    }

    init {
        background = ColorDrawable(Color.parseColor("#F7F7FA"))
        minimumHeight = context.dp2px(48F)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setPadding(context.dp2px(16F), 0, context.dp2px(16F), 0)
        View.inflate(
            context, R.layout.booking_view_cart_selected_number, this
        )
        tvAdd = findViewById(R.id.tvAdd)
        tvMinus = findViewById(R.id.tvMinus)
        tvNumber = findViewById(R.id.tvNumber)
        tvTitle = findViewById(R.id.tvTitle)
        setNumbersColor(tvAdd, true)
        setNumbersColor(tvMinus, true)
        setNumbersColor(tvNumber, true)
        tvAdd.setOnClickListener { view ->
            if (number == maxNumber) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return@setOnClickListener
            }
            number++
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        tvMinus.setOnClickListener { view ->
            if (number == minNumber) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return@setOnClickListener
            }
            number--
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
