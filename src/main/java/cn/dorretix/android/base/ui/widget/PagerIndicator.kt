/*
 * Draws a row of sum ImageViews as page dots, where one dot shows selectedIcon and the rest show
 * unselectedIcon. Changing either icon, the gap or sum through its setter rebuilds every dot.
 * bindPager keeps the selected dot in step with a ViewPager2 by swapping the drawables of the old
 * dot and the new dot on each page change.
 */
package cn.dorretix.android.base.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.get
import androidx.viewpager2.widget.ViewPager2
import cn.dorretix.android.base.ui.R

/**
 *
 * 轮播指示器
 *
 */
class PagerIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    // 选中图标
    var selectedIcon: Drawable? = null
        set(value) {
            // Skipping equal values avoids rebuilding all the dots when nothing changed.
            if (field == value) return
            field = value
            updateIndicators()
        }

    // 未选中图标
    var unselectedIcon: Drawable? = null
        set(value) {
            if (field == value) return
            field = value
            updateIndicators()
        }

    // 间隙
    var gap: Int = 0
        set(value) {
            if (field == value) return
            field = value
            updateIndicators()
        }

    // 指示点总数
    var sum: Int = 0
        set(value) {
            if (field == value) return
            field = value
            updateIndicators()
        }

    // 当前选中位置
    private var selectedPosition: Int = 0

    init {
        // Each assignment below goes through its setter, so the dots may be rebuilt up to four
        // times; recycle releases the typed array afterwards.
        context.obtainStyledAttributes(attrs, R.styleable.PagerIndicator).apply {
            selectedIcon = getDrawable(R.styleable.PagerIndicator_selectedIcon)
            unselectedIcon = getDrawable(R.styleable.PagerIndicator_unselectedIcon)
            gap = getDimensionPixelSize(R.styleable.PagerIndicator_indicator_gap, 0)
            sum = getInt(R.styleable.PagerIndicator_indicator_sum, 0)
            recycle()
        }
    }

    fun bindPager(pager: ViewPager2) {
        // 底部指示器
        pager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The modulo maps looping pagers onto the dots, so sum 3 and position 7 give dot
                // 1. Sum 0 is handled separately to avoid division by zero.
                val newPosition = if (sum == 0) 0 else position % sum
                if (selectedPosition != newPosition && childCount > 0) {
                    // Guards against sum being larger than the number of children actually
                    // present; the old position may lie past them after sum was lowered.
                    if (newPosition < childCount) {
                        (getChildAt(selectedPosition) as ImageView?)?.setImageDrawable(
                            unselectedIcon
                        )
                        (this@PagerIndicator[newPosition] as ImageView).setImageDrawable(
                            selectedIcon
                        )
                        selectedPosition = newPosition
                    }
                }
            }
        })
    }

    private fun updateIndicators() {
        // The dots are rebuilt from scratch, but selectedPosition is kept, so the dot at that
        // index gets selectedIcon again.
        removeAllViews()
        if (sum > 0) {
            for (i in 0 until sum) {
                val view = ImageView(context)
                view.setImageDrawable(
                    if (i == selectedPosition) selectedIcon else unselectedIcon
                )
                // The value -2 means wrap content. Half the gap on each side puts a full gap
                // between neighbours, so gap 10 gives 5 per side. Odd gaps lose a pixel to
                // truncation, so gap 7 gives 3 per side.
                LayoutParams(-2, -2).apply {
                    marginStart = (gap * 0.5f).toInt()
                    marginEnd = (gap * 0.5f).toInt()
                    addView(view, this)
                }
            }
        }
    }
}
