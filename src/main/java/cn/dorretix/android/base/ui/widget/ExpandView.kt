/*
 * Caps the height only during measuring; children are measured and laid out as usual, and the
 * setters request a new layout.
 */
package cn.dorretix.android.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A container that shows its content in full when expanded and only the top collapseHeight
 * pixels (0 by default: nothing) when collapsed.
 */
class ExpandView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Starts expanded and changes only through expand and collapse.
     */
    var isExpand = true
        private set
    private var collapseHeight = 0
    /**
     * Called on every expand or collapse, even when the state does not change.
     */
    private var onExpand: ((Boolean) -> Unit)? = null

    fun isExpanded() = isExpand

    fun setCollapseHeight(height: Int) {
        collapseHeight = height
        requestLayout()
    }

    fun setOnExpand(block: (Boolean) -> Unit) {
        onExpand = block
    }

    fun expand() = setExpand(true)

    fun collapse() = setExpand(false)

    private fun setExpand(expand: Boolean) {
        isExpand = expand
        requestLayout()
        onExpand?.invoke(expand)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example: content of 400 px with a collapseHeight of 120 gives 120; content of 80 px
        // stays 80.
        if (!isExpand) setMeasuredDimension(measuredWidth, minOf(measuredHeight, collapseHeight))
    }
}
