/*
 * Computes per-item offsets for a StaggeredGridLayoutManager, taking the column from the one the
 * layout manager assigned to the view rather than from the adapter position.
 */
package cn.dorretix.android.base.ui.itemdecorator

import android.graphics.Rect
import android.view.View
import androidx.annotation.IntDef
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Gaps for a vertical StaggeredGridLayoutManager: spaceMain between items of a column, spaceCross
 * between columns, mainStart/mainEnd above the first row and below the last item, crossStart/
 * crossEnd left and right.
 */
open class StaggerItemDecorator(
    private val spaceMain: Int = 0,
    private val spaceCross: Int = 0,
    private val mainStart: Int = 0,
    private val mainEnd: Int = 0,
    private val crossStart: Int = 0,
    private val crossEnd: Int = 0
) : RecyclerView.ItemDecoration() {

    companion object {
        const val HORIZONTAL = 0
        const val VERTICAL = 1
    }

    @IntDef(HORIZONTAL, VERTICAL)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Orientation

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val lm = parent.layoutManager as? StaggeredGridLayoutManager ?: return
        val pos = parent.getChildAdapterPosition(view)
        if (pos == RecyclerView.NO_POSITION) return
        val spans = lm.spanCount
        // spanIndex is read from the view's layout params, which the staggered layout manager
        // fills in.
        val column = (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex
        val share = (crossStart + crossEnd + spaceCross * (spans - 1)) / spans
        // Example: 2 columns, crossStart and crossEnd of 16 and spaceCross of 8 give a share of
        // 20. Column 0 gets 16/4 and column 1 gets 4/16.
        outRect.left = crossStart + column * (spaceCross - share)
        outRect.right = share - outRect.left
        // The first spans positions count as the top row; only the item at the last adapter
        // position gets mainEnd.
        outRect.top = if (pos < spans) mainStart else spaceMain
        outRect.bottom = if (pos == state.itemCount - 1) mainEnd else 0
    }
}
