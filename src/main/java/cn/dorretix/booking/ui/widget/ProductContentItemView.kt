/*
 * Shows a vertical, horizontally centred item with an icon above a title and a description. Init
 * inflates the layout and fills all three children from the icon, title and desc styled
 * attributes, honouring defStyleAttr. After that, only the icon and description can change,
 * through setIcon and setDesc.
 */
package cn.dorretix.booking.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.dorretix.booking.R

class ProductContentItemView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val ivIcon: ImageView
    private val tvTitle: TextView
    private val tvDesc: TextView

    fun setDesc(desc: String?) {
        tvDesc.text = desc
    }

    fun setIcon(icon: Drawable?) {
        ivIcon.setImageDrawable(icon)
    }

    init {
        View.inflate(context, R.layout.booking_view_product_content_item, this)
        ivIcon = findViewById(R.id.ivIcon)
        tvTitle = findViewById(R.id.tvTitle)
        tvDesc = findViewById(R.id.tvDesc)
        // The constructor accepts a null context, but the !! here requires a non-null one.
        val ta = context!!.obtainStyledAttributes(
            attrs,
            R.styleable.ProductContentItemView,
            defStyleAttr,
            0
        )
        // Without an icon attribute, getResourceId returns the default 0.
        ivIcon.setImageResource(ta.getResourceId(R.styleable.ProductContentItemView_icon, 0))
        tvTitle.setText(ta.getText(R.styleable.ProductContentItemView_title))
        tvDesc.setText(ta.getText(R.styleable.ProductContentItemView_desc))
        ta.recycle()
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
    }
}
