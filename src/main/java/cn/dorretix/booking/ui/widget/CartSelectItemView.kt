/*
 * Builds a compound row with a title, an optional description with an icon, and a FlexboxLayout
 * that callers fill. It inflates its layout and finds the child views. It then applies the title,
 * desc and isGolden styled attributes through the property setters, so XML and code update the
 * children the same way.
 */
package cn.dorretix.booking.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.dorretix.base.utils.dp2px
import cn.dorretix.base.utils.refColor
import cn.dorretix.base.utils.refDrawable
import cn.dorretix.booking.R
import com.google.android.flexbox.FlexboxLayout

class CartSelectItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val tvTitle: TextView
    val tvDesc: TextView
    private val ivDesc: ImageView
    val flTypes: FlexboxLayout
    var title: String = ""
        set(value) {
            if (field == value) {
                return
            }
            field = value
            tvTitle.text = value
        }
    /**
     * Blank means empty or whitespace only, and it hides the text and its icon together. Unlike
     * title, this setter always reapplies, even when the value is unchanged.
     */
    var desc: String = ""
        set(value) {
            field = value
            tvDesc.text = value
            if (field.isBlank()) {
                tvDesc.visibility = View.GONE
                ivDesc.visibility = View.GONE
            } else {
                tvDesc.visibility = View.VISIBLE
                ivDesc.visibility = View.VISIBLE
            }
        }
    /**
     * Switches the description's text color and icon between golden and blue. Because the setter
     * returns early when the value is unchanged, an initial false leaves both as the layout
     * defines them.
     */
    var isGolden: Boolean = false
        set(value) {
            if (field == value) {
                return
            }
            field = value
            tvDesc.setTextColor(
                refColor(
                    if (value) {
                        R.color.base_golden_secondary
                    } else {
                        R.color.base_blue_primary
                    }
                )
            )
            ivDesc.setImageDrawable(
                refDrawable(
                    if (isGolden) {
                        R.drawable.booking_ic_product_type_desc_golden
                    } else {
                        R.drawable.booking_ic_product_type_desc_blue
                    }
                )
            )
        }

    init {
        View.inflate(context, R.layout.booking_view_cart_select_item, this)
        setPadding(
            context.dp2px(14F), context.dp2px(12F),
            context.dp2px(14F), context.dp2px(14F)
        )
        // These lookups must run before the attribute reads below, because those reads call
        // setters that touch these views.
        tvTitle = findViewById(R.id.tvTitle)
        tvDesc = findViewById(R.id.tvDesc)
        ivDesc = findViewById(R.id.ibDesc)
        flTypes = findViewById(R.id.flTypes)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.CartSelectItemView)
        title = ta.getString(R.styleable.CartSelectItemView_title) ?: ""
        desc = ta.getString(R.styleable.CartSelectItemView_desc) ?: ""
        isGolden = ta.getBoolean(R.styleable.CartSelectItemView_isGolden, false)
        // Recycling returns the TypedArray to a shared pool, so it must not be read after this
        // line.
        ta.recycle()
    }
}
