/*
 * A horizontal row pairs a retail button with a minus, count and plus stepper, inflated from a
 * layout and at least as wide as the screen. The number property drives the stepper: each
 * assignment updates the count text, re-enables or greys the plus and minus buttons against
 * maxNumber and minNumber, and reports the value through onNumChange. The minNumber and maxNumber
 * setters recheck the buttons against the current number. setSelected greys both step buttons when
 * deselected and reassigns number when selected to restore them.
 */
package cn.dorretix.booking.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import cn.dorretix.base.utils.refColor
import cn.dorretix.base.utils.refColorStateList
import cn.dorretix.base.utils.refDrawable
import cn.dorretix.base.utils.screenWidth
import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.R

class SelectProductRetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val btnRetail: Button

    private val tvMinus: TextView

    private val tvNumber: TextView

    private val tvAdd: TextView

    var retailName: String? = null
        set(value) {
            field = value
            btnRetail.text = field
        }

    var minNumber = 0
        set(value) {
            field = value
            // Button states are judged from the current number against the bounds.
            setNumbersColor(tvAdd, number != maxNumber)
            setNumbersColor(tvMinus, number != minNumber)
        }

    var maxNumber = 0
        set(value) {
            field = value
            setNumbersColor(tvAdd, number != maxNumber)
            setNumbersColor(tvMinus, number != minNumber)
        }

    /**
     * The initializer writes the backing field directly, so the text, colors and callback only
     * change on later assignments. Direct assignment stores any value; only the click handlers
     * stop at the bounds.
     */
    var number = minNumber
        set(value) {
            field = value
            tvNumber.text = "$field"

            setNumbersColor(tvAdd, field != maxNumber)
            setNumbersColor(tvMinus, field != minNumber)
            setNumbersColor(tvNumber, true)
            // Fires on every assignment, including one that leaves the value unchanged.
            onNumChange?.invoke(field)
        }

    var onBtnRetailClick: (() -> Unit)? = null

    var onNumChange: ((num: Int) -> Unit)? = null


    init {
        // 布局方式
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        View.inflate(context, R.layout.booking_view_select_product_retail, this)

        // Forces the row to span at least the full screen width even when the layout's own content
        // is narrower.
        minimumWidth = screenWidth(context)

        btnRetail = findViewById(R.id.btnRetail)
        tvMinus = findViewById(R.id.tvMinus)
        tvNumber = findViewById(R.id.tvNumber)
        tvAdd = findViewById(R.id.tvAdd)


        // The retail button's theme is fixed once here; setNumbersColor reads the same flag for
        // the enabled color.
        if (BookingConstants.IS_GOLDEN) {
            btnRetail.setTextColor(refColorStateList(context, R.color.base_btn_label_text_solid_golden))
            btnRetail.background = refDrawable(context, R.drawable.base_bg_btn_label_solid_golden)
        } else {
            btnRetail.setTextColor(refColorStateList(context, R.color.base_btn_label_text_solid_blue))
            btnRetail.background = refDrawable(context, R.drawable.base_bg_btn_label_solid_blue)
        }

        btnRetail.setOnClickListener {
            onBtnRetailClick?.invoke()
        }

        tvAdd.setOnClickListener {
            // Uses equality, so with bounds 1..3 a click at 3 is ignored while 2 steps up to 3 and
            // then greys the plus button.
            if (number == maxNumber) return@setOnClickListener
            ++number
        }
        tvMinus.setOnClickListener {
            if (number == minNumber) return@setOnClickListener
            --number
        }

    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // The selection state is passed down so the retail button's selector drawable and color
        // list can change with it.
        btnRetail.isSelected = selected

        if (!selected) {
            setNumbersColor(tvAdd, false)
            setNumbersColor(tvMinus, false)
        } else {
            // Self-assignment reruns the setter to recompute both button states; it also calls
            // onNumChange with the unchanged value.
            number = number // 刷新颜色
        }
    }

    /**
     * Disabled views get the hint color; enabled ones get the golden or blue primary color,
     * matching the theme chosen in init.
     */
    private fun setNumbersColor(tv: TextView, enabled: Boolean) {
        tv.isEnabled = enabled

        val color = if (!enabled) {
            refColor(context, R.color.base_text_hint)
        } else {
            if (BookingConstants.IS_GOLDEN) refColor(context, R.color.base_golden_primary)
            else refColor(context, R.color.base_blue_primary)
        }

        tv.setTextColor(color)
    }

}
