/*
 * Computes per-item offsets for a GridLayoutManager from the item's column and row, as the span
 * size lookup reports them.
 */
package cn.dorretix.android.base.ui.itemdecorator

import android.graphics.Rect
import android.view.View
import androidx.annotation.IntDef
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps for a GridLayoutManager: horizontal between columns, vertical between rows, and the outer
 * margins start/end (left/right) and top/bottom. Every column keeps the same width.
 */
open class GridItemDecorator(
    private val horizontal: Int = 0,
    private val vertical: Int = 0,
    private val start: Int = 0,
    private val end: Int = 0,
    private val top: Int = 0,
    private val bottom: Int = 0
) : RecyclerView.ItemDecoration() {

    companion object {
        const val HORIZONTAL = 0
        const val VERTICAL = 1
    }

    @IntDef(HORIZONTAL, VERTICAL)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Orientation

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Items under any other layout manager get no offsets from this decoration.
        val lm = parent.layoutManager as? GridLayoutManager ?: return
        val pos = parent.getChildAdapterPosition(view)
        // Views with no adapter position are skipped.
        if (pos == RecyclerView.NO_POSITION) return
        val spans = lm.spanCount
        val column = lm.spanSizeLookup.getSpanIndex(pos, spans)
        val row = lm.spanSizeLookup.getSpanGroupIndex(pos, spans)
        val lastRow = lm.spanSizeLookup.getSpanGroupIndex(state.itemCount - 1, spans)
        // Each cell takes an equal share of all horizontal space so that columns stay even.
        val share = (start + end + horizontal * (spans - 1)) / spans
        // Example: 3 columns, horizontal 30 and no margins give a share of 20. The columns get
        // left/right offsets of 0/20, 10/10 and 20/0, so each gap is 30 and each cell loses 20.
        outRect.left = start + column * (horizontal - share)
        outRect.right = share - outRect.left
        // Row 0 gets the top margin and every other row gets the row gap above it; only the row
        // holding the last item gets the bottom margin.
        outRect.top = if (row == 0) top else vertical
        outRect.bottom = if (row == lastRow) bottom else 0
    }
}
