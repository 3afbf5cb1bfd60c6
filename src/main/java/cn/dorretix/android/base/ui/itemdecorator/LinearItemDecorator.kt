/*
 * Spaces out the items of a RecyclerView laid out as a single row or column, and can paint a
 * divider in each gap. getItemOffsets gives the first item marginStart and the last item
 * marginEnd. Every other main-axis edge gets half of marginBetween, and both cross-axis sides get
 * marginCross. onDraw paints only when the init block has built dividerPaint, then picks
 * drawHorizontal or drawVertical by orientation. Both draw methods reuse the bounds rect as
 * scratch for each child.
 */
package cn.dorretix.android.base.ui.itemdecorator

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.IntDef
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView

open class LinearItemDecorator(
    private val marginBetween: Int = 0,
    private val marginStart: Int = 0,
    private val marginEnd: Int = 0,
    private val marginCross: Int = 0,
    private val dividerHeight: Int = 0,
    @ColorInt private val dividerColor: Int = 0,
    private val dividerMarginStart: Int = 0,
    private val dividerMarginEnd: Int = 0,
    @Orientation private val orientation: Int = VERTICAL
) :
    RecyclerView.ItemDecoration() {

    companion object {
        const val HORIZONTAL = 0
        const val VERTICAL = 1
    }

    @IntDef(HORIZONTAL, VERTICAL)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Orientation

    init {
        // The IntDef is only checked by lint, so any other value fails here with
        // IllegalArgumentException at construction.
        require(orientation == HORIZONTAL || orientation == VERTICAL) { "Invalid orientation. It should be either HORIZONTAL or VERTICAL" }
    }

    /**
     * Scratch rect that getDecoratedBoundsWithMargins refills for each child while drawing, so no
     * Rect is allocated per frame.
     */
    private val bounds = Rect()
    private var dividerPaint: Paint? = null

    init {
        // With a dividerHeight of zero or less the paint stays null, so onDraw returns at once and
        // only the spacing is applied.
        if (dividerHeight > 0) {
            dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
                it.color = dividerColor
                it.strokeWidth = dividerHeight * 0.5f
            }
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val curPos = parent.getChildAdapterPosition(view)
        // Throws if no adapter is attached; it counts adapter items, not attached views, to find
        // the last item.
        val childCount = parent.adapter!!.itemCount
        when (orientation) {
            HORIZONTAL -> {
                // Middle edges get half of marginBetween, rounded half up: 15 gives 7.5 + 0.5 = 8,
                // so two neighbours sit 16 apart.
                val eft = if (curPos == 0) marginStart else (marginBetween * 0.5f + 0.5f).toInt()
                val right =
                    if (curPos == childCount - 1) marginEnd else (marginBetween * 0.5f + 0.5f).toInt()
                outRect.set(eft, marginCross, right, marginCross)
            }
            VERTICAL -> {
                val top = if (curPos == 0) marginStart else (marginBetween * 0.5f + 0.5f).toInt()
                val bottom =
                    if (curPos == childCount - 1) marginEnd else (marginBetween * 0.5f + 0.5f).toInt()
                outRect.set(marginCross, top, marginCross, bottom)
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.layoutManager ?: return
        dividerPaint ?: return
        when (orientation) {
            HORIZONTAL -> drawHorizontal(c, parent)
            VERTICAL -> drawVertical(c, parent)
        }
    }

    private fun drawHorizontal(c: Canvas, parent: RecyclerView) {
        c.save()
        val top: Int
        val bottom: Int
        // When clipping to padding, dividers span only the padded area, and the canvas clip keeps
        // them out of the padding.
        if (parent.clipToPadding) {
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            c.clipRect(
                parent.paddingLeft, top,
                parent.width - parent.paddingRight, bottom
            )
        } else {
            top = 0
            bottom = parent.height
        }
        val top2 = top + dividerMarginStart
        val bottom2 = bottom - dividerMarginEnd

        // No divider is drawn after the last child
        val childCount = parent.childCount - 1
        // parent.childCount counts attached views, so the last attached child gets no divider, and
        // zero or one child draws nothing.
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val child = parent[i]
                val layoutManager = parent.layoutManager!!
                layoutManager.getDecoratedBoundsWithMargins(child, bounds)
                // The edge comes from the decorated bounds including margins, shifted by
                // translationX.
                val right = bounds.right + child.translationX
                // The decorated right edge already includes the half gap, so the divider starts
                // mid-gap and runs dividerHeight to the right: bounds.right 100 and dividerHeight
                // 4 give 100 to 104.
                val left = right + dividerHeight
                c.drawRect(
                    right.toFloat(),
                    top2.toFloat(),
                    left.toFloat(),
                    bottom2.toFloat(),
                    dividerPaint!!
                )
            }
        }
        // Undoes the padding clip made after save, so later drawing on this canvas is not clipped.
        c.restore()
    }

    private fun drawVertical(c: Canvas, parent: RecyclerView) {
        c.save()
        val left: Int
        val right: Int
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            c.clipRect(
                left, parent.paddingTop,
                right, parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }
        val left2 = left + dividerMarginStart
        val right2 = right - dividerMarginEnd

        // No divider is drawn after the last child
        val childCount = parent.childCount - 1
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val child = parent[i]
                val layoutManager = parent.layoutManager!!
                layoutManager.getDecoratedBoundsWithMargins(child, bounds)
                val bottom = bounds.bottom + child.translationY
                // Centred on the decorated bottom, which is the middle of the gap: a bottom of 200
                // and a dividerHeight of 4 give a rect from 198 to 202.
                val top = bottom - dividerHeight * 0.5f
                c.drawRect(
                    left2.toFloat(),
                    top,
                    right2.toFloat(),
                    top + dividerHeight,
                    dividerPaint!!
                )
            }
        }
        c.restore()
    }
}
