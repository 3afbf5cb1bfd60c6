/*
 * Provides a vertical, centered icon-over-label widget whose icon view takes either a resource id
 * (setActualImageResource) or a URI string (setImageURI). The init block reads the DraweeLabelView
 * styleable attributes. It makes the icon a square, uses the gap as the icon's bottom margin and
 * applies the label's text, color and pixel size. The public setters later replace the label, the
 * icon source or the label color.
 */
package cn.dorretix.android.module.mine.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import cn.dorretix.android.arch.ui.ext.resColor
import cn.dorretix.android.module.mine.R
import cn.dorretix.android.module.mine.databinding.MineViewDraweeLabelBinding

class DraweeLabelView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
        LinearLayout(context, attrs, defStyleAttr) {
    /**
     * The two-argument inflate attaches the inflated views to this layout as their parent.
     */
    private val binding = MineViewDraweeLabelBinding.inflate(
            LayoutInflater.from(context), this
    )

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.DraweeLabelView)
        // Missing attributes fall back to 0: a 0x0 icon, a text size of 0 passed unchanged, and
        // resource id 0 for the icon.
        val iconSize =
                typedArray.getDimensionPixelSize(R.styleable.DraweeLabelView_iconSize, 0)
        val labelSize = typedArray.getDimension(R.styleable.DraweeLabelView_labelSize, 0f)
        // When labelColor is not set, the label color falls back to base_text_primary.
        val labelColor = typedArray.getColor(
                R.styleable.DraweeLabelView_labelColor, resColor(R.color.base_text_primary)
        )
        val gap = typedArray.getDimensionPixelSize(R.styleable.DraweeLabelView_gap, 0)
        val icon = typedArray.getResourceId(R.styleable.DraweeLabelView_icon, 0)
        val label = typedArray.getString(R.styleable.DraweeLabelView_label)
        val iconLayoutParams = binding.ivIcon.layoutParams as LinearLayout.LayoutParams
        iconLayoutParams.height = iconSize
        iconLayoutParams.width = iconSize
        // Left, top and right margins are copied from this view's own params only if they are
        // MarginLayoutParams; in the constructor a view typically has no params yet, so they
        // become 0. Only the bottom margin carries the gap, so a gap of 8px leaves 8px between
        // icon and label.
        iconLayoutParams.setMargins(
                (layoutParams as? MarginLayoutParams)?.leftMargin ?: 0,
                (layoutParams as? MarginLayoutParams)?.topMargin ?: 0,
                (layoutParams as? MarginLayoutParams)?.rightMargin ?: 0,
                gap
        )
        binding.ivIcon.layoutParams = iconLayoutParams
        binding.ivIcon.setActualImageResource(icon)
        binding.tvLabel.setTextColor(labelColor)
        // The size is given in PX because getDimension already converted the attribute to pixels,
        // and treating it as sp would scale it a second time.
        binding.tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelSize)
        binding.tvLabel.text = label
        // The TypedArray is recycled only after every read, because it must not be read once
        // recycled.
        typedArray.recycle()
    }

    fun setLabel(label: String?) {
        binding.tvLabel.text = label
    }

    /**
     * Loads the icon from a URI string and replaces any resource icon set earlier.
     */
    fun setIcon(url: String?) {
        binding.ivIcon.setImageURI(url)
    }

    fun setVectorIcon(resId: Int) {
        binding.ivIcon.setActualImageResource(resId)
    }

    /**
     * This takes a color resource id, not a color int, and resolves it through resColor.
     */
    fun setLabelColor(@ColorRes resId: Int) {
        binding.tvLabel.setTextColor(resColor(resId))
    }
}
