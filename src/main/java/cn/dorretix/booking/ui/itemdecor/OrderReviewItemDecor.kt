/*
 * Adds divider strips between a RecyclerView's rows and extra space after the last row.
 * getItemOffsets reserves a bottom strip under each middle row and a taller one under the last
 * row. onDraw paints only the middle rows' strips, first white across the full width and then the
 * divider color inset from both sides. The first row gets no offset and no drawing.
 */
package cn.dorretix.booking.ui.itemdecor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.base.utils.dp2px
import cn.dorretix.base.utils.refColor
import cn.dorretix.base.utils.refPixelSize
import cn.dorretix.booking.R

class OrderReviewItemDecor(context: Context) : RecyclerView.ItemDecoration() {
    private val dividerHeight = context.refPixelSize(R.dimen.base_divider_width)
    private val dividerColor = context.refColor(R.color.base_divider1)
    private val dividerMargin = context.dp2px(10F)
    private val marginTail = context.dp2px(24F)

    private val marginPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Reused on every onDraw pass, so drawing does not create a new Rect for each child.
     */
    private val bounds = Rect()

    init {
        marginPaint.color = Color.WHITE
        dividerPaint.color = dividerColor
    }

    // Middle items get a divider below them, the last item gets extra space at the tail
    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        val count = parent.adapter!!.itemCount
        val position = parent.getChildAdapterPosition(view)
        // The range leaves out 0 and count-1, so with two items it is empty and only the last
        // row's tail applies. A view with no adapter position (-1) matches neither branch.
        if (position in 1 until count - 1) {
            outRect.set(0, 0, 0, dividerHeight)
        } else if (position == count - 1) {
            outRect.set(0, 0, 0, marginTail)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val cl = parent.childCount
        val count = parent.adapter!!.itemCount
        for (i in 0 until cl) {
            val child = parent[i]
            val position = parent.getChildAdapterPosition(child)
            if (position in 1 until count - 1) {
                // These bounds include the offsets, so the bottom dividerHeight pixels are the
                // strip reserved in getItemOffsets.
                parent.getDecoratedBoundsWithMargins(child, bounds)
                c.drawRect(
                    bounds.left.toFloat(),
                    (bounds.bottom - dividerHeight).toFloat(),
                    bounds.right.toFloat(),
                    bounds.bottom.toFloat(), marginPaint
                )
                // The divider is inset by dividerMargin on each side. For example, bounds 0..1080
                // with a 30px margin draw 30..1050, so the white strip shows at both ends.
                c.drawRect(
                    (bounds.left + dividerMargin).toFloat(),
                    (bounds.bottom - dividerHeight).toFloat(),
                    (bounds.right - dividerMargin).toFloat(),
                    bounds.bottom.toFloat(), dividerPaint
                )
            }
        }
    }
}
