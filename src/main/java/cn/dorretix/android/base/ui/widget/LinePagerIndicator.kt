/*
 * Draws one bar per page in a horizontal row and highlights the bar of the selected ViewPager2
 * page. Any change to sum, color or gap rebuilds every bar in updateIndicators, which also clamps
 * the selected index. bindPager registers a page callback that only moves the selected flag
 * between existing children, and window attach and detach re-register and unregister that callback
 * for a bound pager.
 */
package cn.dorretix.android.base.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.get
import androidx.viewpager2.widget.ViewPager2
import cn.dorretix.android.base.ui.R

class LinePagerIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var pager: ViewPager2? = null
    private var selectedPosition = 0
    var sum = 0
        /**
         * Renamed on the JVM so the explicit setSum below does not clash with the generated
         * setter; an equal value skips the rebuild.
         */
        @JvmName("assignSum") set(value) {
            if (field == value) {
                return
            }
            field = value
            updateIndicators()
        }

    fun setSum(value: Int) {
        sum = value
    }

    private var indicatorColor: ColorStateList? = null
        set(value) {
            if (field == value) {
                return
            }
            field = value
            updateIndicators()
        }
    private var gap = 0
        set(value) {
            if (field == value) {
                return
            }
            field = value
            updateIndicators()
        }

    /**
     * Each setter called here rebuilds the bars, so the row can be built up to three times during
     * construction.
     */
    init {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.LinePagerIndicator)
        indicatorColor =
            typeArray.getColorStateList(R.styleable.LinePagerIndicator_indicatorColor)
        gap = typeArray.getDimensionPixelSize(R.styleable.LinePagerIndicator_gap, 0)
        sum = typeArray.getInt(R.styleable.LinePagerIndicator_sum, 0)
        typeArray.recycle()
    }

    private val pagerCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Maps adapter positions onto bars by modulo, so a pager with more items than bars
                // wraps: with sum 4, position 10 selects bar 2.
                val realPosition = if (sum == 0) {
                    0
                } else position % sum
                if (selectedPosition != realPosition) {
                    // Skips the move when no bars are built or the index is past the last child,
                    // since get throws for an out-of-range index.
                    if (childCount > 0 && realPosition < childCount) {
                        get(selectedPosition).isSelected = false
                        get(realPosition).isSelected = true
                        selectedPosition = realPosition
                    }
                }
            }
        }

    fun bindPager(pager: ViewPager2) {
        this.pager = pager
        pager.registerOnPageChangeCallback(pagerCallback)
        // Posted so the rebuild runs after this call returns, letting a layout pass in between
        // supply the measuredWidth that the bar widths depend on.
        post { updateIndicators() }
    }

    fun unBindPager() {
        pager?.unregisterOnPageChangeCallback(pagerCallback)
        pager = null
        selectedPosition = 0
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        pager?.registerOnPageChangeCallback(pagerCallback)
        post { updateIndicators() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pager?.unregisterOnPageChangeCallback(pagerCallback)
    }

    private fun updateIndicators() {
        removeAllViews()
        // Keeps the selected index inside the new range: with sum 3 and a previous index of 5, it
        // becomes 2.
        selectedPosition = when {
            sum <= 0 -> 0
            selectedPosition >= sum -> sum - 1
            else -> selectedPosition
        }
        if (sum == 0) {
            return
        }

        // Half the gap goes on each side of every bar, so neighbours sit a full gap apart. A gap
        // of 8 gives 4 px margins, and in a 300 px row of 3 the bars are (300 - 24) / 3 = 92 px
        // wide.
        val gap = gap * 0.5F
        repeat(sum) {
            val indicatorView = View(context)
            val drawable = ColorDrawable(Color.parseColor("#F6F6F6"))
            drawable.setTintList(indicatorColor)
            indicatorView.background = drawable
            // The selected state flows into the background drawable's state, so the tint list
            // picks the highlight color for this bar.
            indicatorView.isSelected = (selectedPosition == it)
            // Width is the measuredWidth left after the margins divided by sum, so the bars are
            // zero-sized if this runs before measurement, as the setters in init do.
            val viewParams = LayoutParams(
                ((measuredWidth - sum * 2 * gap.toInt()) / sum).coerceAtLeast(0),
                measuredHeight
            )
            viewParams.marginStart = gap.toInt()
            viewParams.marginEnd = gap.toInt()
            addView(indicatorView, viewParams)
        }
    }
}
