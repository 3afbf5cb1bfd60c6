/*
 * Provides a vertical, centered icon-over-label widget configured from the ImageLabelView
 * styleable attributes. Construction makes the icon a square of iconSize, puts the gap below it as
 * the icon's bottom margin and applies the label's text, color and pixel size. After construction
 * only the icon can be changed, through setIcon with a drawable resource.
 */
package cn.dorretix.android.module.mine.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import cn.dorretix.android.arch.ui.ext.resColor
import cn.dorretix.android.module.mine.R
import cn.dorretix.android.module.mine.databinding.MineViewImageLabelBinding

class ImageLabelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
  private val binding = MineViewImageLabelBinding.inflate(LayoutInflater.from(context), this)

  init {
    orientation = VERTICAL
    gravity = Gravity.CENTER
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageLabelView)
    // Unset iconSize, labelSize and gap default to 0, so the icon collapses to 0x0 and the label
    // text size is set to 0 unless the attributes are given.
    val iconSize = typedArray.getDimensionPixelSize(R.styleable.ImageLabelView_iconSize, 0)
    val labelSize = typedArray.getDimension(R.styleable.ImageLabelView_labelSize, 0f)
    val labelColor = typedArray.getColor(R.styleable.ImageLabelView_labelColor, resColor(R.color.base_text_primary))
    val gap = typedArray.getDimensionPixelSize(R.styleable.ImageLabelView_gap, 0)
    val icon = typedArray.getResourceId(R.styleable.ImageLabelView_icon, 0)
    val label = typedArray.getString(R.styleable.ImageLabelView_label)
    val iconLayoutParams = binding.ivIcon.layoutParams as LinearLayout.LayoutParams
    iconLayoutParams.height = iconSize
    iconLayoutParams.width = iconSize
    // The side and top margins come from this view's params only if they are MarginLayoutParams,
    // and are otherwise 0; the bottom margin is the gap.
    iconLayoutParams.setMargins(
        (layoutParams as? MarginLayoutParams)?.leftMargin ?: 0,
        (layoutParams as? MarginLayoutParams)?.topMargin ?: 0,
        (layoutParams as? MarginLayoutParams)?.rightMargin ?: 0,
        gap
    )
    binding.ivIcon.layoutParams = iconLayoutParams
    // When no icon attribute is given, resource id 0 is passed here.
    binding.ivIcon.setImageResource(icon)
    binding.tvLabel.setTextColor(labelColor)
    // PX is used because getDimension already returned pixels.
    binding.tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelSize)
    binding.tvLabel.text = label
    typedArray.recycle()
  }

  fun setIcon(@DrawableRes resId: Int) {
    binding.ivIcon.setImageResource(resId)
  }
}
