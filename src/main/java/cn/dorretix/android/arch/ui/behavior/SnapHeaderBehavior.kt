/*
 * Lets a CoordinatorLayout child act as a collapsing header, driven by nested vertical scrolls and
 * by drags. It slides up until only snapHeight plus anchorHeight of it is left in view, and slides
 * back down until its top margin is restored. onLayoutChild reads the snap and anchor views and
 * derives the scroll ranges, which canConsumeY, the nested-scroll callbacks and the offset bounds
 * all depend on, so layout must run before scrolling has any effect. Every offset change passes
 * through setTopAndBottomOffset, which reports progress to onScroll.
 */
package cn.dorretix.android.arch.ui.behavior

import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.math.MathUtils
import androidx.core.view.ViewCompat
import kotlin.math.abs

/**
 * 自定义HeaderBehavior:
 * 1.设置某个view吸顶;
 * 2.设置某个view anchor,其上滑动到该view高度时,认为已滑动到底部,上面的可滑动为Header;
 * 3.滑动进度监听,动态设置动画等;
 */
class SnapHeaderBehavior(
    private val snapView: View? = null,
    private val anchorView: View? = null,
) : HeaderBehavior<View>() {

    private var snapHeight = 0//可吸附布局高度
    private var anchorHeight = 0//可滚动最低可见布局高度
    private var scrollRange = 0//可滚动范围
    private var scrollRangeWithMargin = 0//含顶部外边距的可滚动范围
    /**
     * The setter gets another JVM name because setOnScroll below has the same JVM signature;
     * Kotlin callers can still assign the property directly.
     */
    @set:JvmName("assignOnScroll")
    var onScroll: ((Float, Int) -> Unit)? = null

    fun setOnScroll(block: ((Float, Int) -> Unit)?) {
        onScroll = block
    }

    override fun onMeasureChild(
        parent: CoordinatorLayout,
        child: View,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int,
    ): Boolean {
        // A wrap-content header is measured with an UNSPECIFIED height so it can grow taller than
        // the parent; the part beyond the screen is reached by scrolling it up.
        if (child.layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            parent.onMeasureChild(
                child,
                parentWidthMeasureSpec,
                widthUsed,
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                heightUsed
            )
            return true
        }
        return super.onMeasureChild(
            parent,
            child,
            parentWidthMeasureSpec,
            widthUsed,
            parentHeightMeasureSpec,
            heightUsed
        )
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        // Margins are read through a safe cast, so views whose params carry no margins add 0.
        snapView?.let { snap ->
            val margin = snap.layoutParams as? ViewGroup.MarginLayoutParams
            snapHeight = snap.measuredHeight + (margin?.bottomMargin ?: 0)
        }
        anchorView?.let { anchor ->
            val margin = anchor.layoutParams as? ViewGroup.MarginLayoutParams
            anchorHeight = anchor.measuredHeight + (margin?.topMargin ?: 0)
        }
        // Example: an 800px child, a 100px snap view and a 200px anchor with a 20px top margin
        // give 800 - 100 - 220 = 480; a 30px top margin on the child makes scrollRangeWithMargin
        // 510.
        scrollRange = child.measuredHeight - snapHeight - anchorHeight
        val margin = child.layoutParams as? ViewGroup.MarginLayoutParams
        scrollRangeWithMargin = scrollRange + (margin?.topMargin ?: 0)
        return super.onLayoutChild(parent, child, layoutDirection)
    }

    /**
     * Accepts only a purely vertical nested scroll; a request that includes the horizontal axis is
     * declined.
     */
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int,
    ): Boolean = axes == ViewCompat.SCROLL_AXIS_VERTICAL

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int,
    ) {
        //根据当前滚动方向处理滚动距离
        if (dy <= 0) {//上滑dy > 0
            // Only upward content scrolls are taken before the target, so the header collapses
            // before the list moves; downward scrolls reach the target first, and only the
            // leftover arrives in onNestedScroll, so the list returns to its start before the
            // header expands.
            return
        }
        val final = canConsumeY(child, dy)
        if (final != 0) {
            // A positive final moves the header up, so it is subtracted from the offset;
            // consumed[1] tells the nested-scroll parent how much of dy was used.
            setTopAndBottomOffset(getTopAndBottomOffset() - final)
            consumed[0] = 0
            consumed[1] = final
        }
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray,
    ) {
        //根据当前滚动方向处理滚动距离
        val final = canConsumeY(child, dyUnconsumed)
        if (final != 0) {
            setTopAndBottomOffset(getTopAndBottomOffset() - final)
            consumed[0] = 0
            consumed[1] = final
        }
    }

    override fun canDragView(view: View): Boolean = true

    /**
     * The bounds passed in are ignored, and the offset is held between -scrollRangeWithMargin and
     * 0.
     */
    override fun setHeaderTopBottomOffset(
        parent: CoordinatorLayout,
        header: View,
        newOffset: Int,
        minOffset: Int,
        maxOffset: Int,
    ): Int = super.setHeaderTopBottomOffset(
        parent,
        header,
        newOffset,
        -scrollRangeWithMargin,
        0
    )

    override fun setTopAndBottomOffset(offset: Int): Boolean {
        val real = abs(offset)
        // Progress is the distance from the resting position as a fraction of
        // scrollRangeWithMargin, e.g. an offset of -255 with a range of 510 reports 0.5 and 255px.
        onScroll?.invoke(real * 1.0f / scrollRangeWithMargin, real)
        return super.setTopAndBottomOffset(offset)
    }

    private fun canConsumeY(child: View, dy: Int): Int {
        if (dy > 0) { // 上滑,准备隐藏
            // Collapsed once the top has reached -scrollRange; otherwise dy is capped at the
            // distance left, e.g. scrollRange 480 and top -400 cap a dy of 100 at 80.
            if (child.top <= -scrollRange) return 0
            return MathUtils.clamp(dy, 0, scrollRange + child.top)
        }
        if (dy < 0) { // 下滑,准备显示
            val curMargin = (child.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
            // Expanded once the top is back at its top margin; otherwise dy is limited to the way
            // back, e.g. top -100 with a 30px margin allows at most -130.
            if (child.top - curMargin >= 0) return 0
            val curMargin2 = (child.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
            return MathUtils.clamp(dy, child.top - curMargin2, 0)
        }
        return 0
    }
}
