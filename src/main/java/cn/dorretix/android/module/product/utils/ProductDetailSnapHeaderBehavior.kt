/*
 * Drives a collapsible header inside a CoordinatorLayout so that vertical nested scrolling first
 * moves the header up until only the snap and anchor views remain, and then lets the list scroll.
 * onLayoutChild derives the scroll range from measured heights. The nested scroll callbacks use
 * canConsumeY to take what the header can absorb, and each offset change is reported through
 * onScroll. A touch-down that lands on recycler is forwarded to it instead of being intercepted.
 */
package cn.dorretix.android.module.product.utils

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.math.MathUtils
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.android.arch.ui.behavior.HeaderBehavior
import kotlin.math.abs

class ProductDetailSnapHeaderBehavior(
    /**
     * 要Attach的StickyBackground吸附View
     */
    private val snapView: View? = null,
    /**
     * 吸附滑动的目标View，处于StickyBackground底部
     */
    private val anchorView: View? = null,
    /**
     * 按下时优先接收触摸事件的列表
     */
    val recycler: RecyclerView? = null
) : HeaderBehavior<View>() {

    /**
     * Reused buffer for getLocationOnScreen, so hit testing allocates nothing per event.
     */
    private val locationArr = IntArray(2)

    private var snapHeight = 0

    private var anchorHeight = 0

    private var scrollRange = 0

    /**
     * Largest upward offset in pixels, including the child's own top margin; it is also the
     * divisor for the onScroll fraction.
     */
    private var scrollRangeWithMargin = 0

    /**
     * Receives the offset as a fraction of scrollRangeWithMargin and as absolute pixels.
     */
    var onScroll: ((Float, Int) -> Unit)? = null

    override fun onMeasureChild(
        parent: CoordinatorLayout,
        child: View,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ): Boolean {
        // 根据StickyBackground高度动态设置其layout_height，使在滑动吸顶时能完全将视图底部StickyBackground高度范围完全遮挡住
        if (child.layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // Measuring with an unspecified height lets the child take its full content height
            // rather than being capped by the parent. Returning true tells CoordinatorLayout the
            // child is already measured.
            parent.onMeasureChild(
                child, parentWidthMeasureSpec, widthUsed,
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), heightUsed
            )
            return true
        }
        return super.onMeasureChild(
            parent, child, parentWidthMeasureSpec, widthUsed,
            parentHeightMeasureSpec, heightUsed
        )
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        snapView?.let {
            snapHeight = it.measuredHeight + ((it.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
        }
        anchorView?.let {
            anchorHeight = it.measuredHeight + ((it.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
        }
        // 滑动吸顶时，需要滑动的最大距离：视图自身高度 - 吸附View高度 - 锚点View高度
        scrollRange = child.measuredHeight - snapHeight - anchorHeight
        // Example: a child of 800 px, a snap view of 100 px and an anchor of 60 px plus a 20 px
        // top margin give scrollRange 620. A 24 px child top margin makes this 644.
        scrollRangeWithMargin = scrollRange + ((child.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
        return super.onLayoutChild(parent, child, layoutDirection)
    }

    /**
     * 是否需要在此次事件拦截中处理事件
     */
    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: View, ev: MotionEvent): Boolean {
        // RecyclerView交由内部感知 处理事件。
        if (ev.actionMasked == MotionEvent.ACTION_DOWN && isTouchRecycler(ev)) {
            // Down events inside the list go to it directly and the header does not intercept, so
            // the list can start its own scroll or click.
            recycler?.dispatchTouchEvent(ev)
            return false
        }
        return super.onInterceptTouchEvent(parent, child, ev)
    }

    /**
     * Exact equality means only purely vertical axes are accepted.
     */
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // 表示是一个竖直方向的嵌套滑动
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View, target: View,
        dx: Int, dy: Int, consumed: IntArray,
        type: Int
    ) {
        if (dy <= 0) return
        /**
         * 如果是往上滑
         * 1.判断当前Behavior Attach的Child是否已经完全被隐藏，如果是，则不处理
         * 2.判断出在没有完全隐藏的情况下还有多大可消化的Y轴距离
         * 3.判断是否(消化全部距离)or(消化部分距离)
         */
        val consumedY = canConsumeY(child, dy)
        if (consumedY != 0) {
            // 将消耗的y轴上的距离进行底层移动
            setTopAndBottomOffset(getTopAndBottomOffset() - consumedY)
            consumed[0] = 0
            consumed[1] = consumedY
        }
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View, target: View, dxConsumed: Int, dyConsumed: Int,
        dxUnconsumed: Int, dyUnconsumed: Int, type: Int,
        consumed: IntArray
    ) {
        /**
         * 列表自身未消化的Y轴距离交由头部消化
         * 向下滑动时 dyUnconsumed 为负数，头部已经全部显示时不再移动
         */
        val consumedY = canConsumeY(child, dyUnconsumed)
        if (consumedY != 0) {
            setTopAndBottomOffset(getTopAndBottomOffset() - consumedY)
            consumed[0] = 0
            consumed[1] = consumedY
        }
    }

    /**
     * 能消化的Y值，有则返回，无则返回0
     */
    private fun canConsumeY(child: View, dy: Int): Int {
        if (dy > 0) { // 判断是否往上消化
            // View.top 随着滚动变为负数的，此处取反，可以恢复成正数，便于计算
            if (child.top <= -scrollRange) { // 已经不能再向上滑动了
                return 0
            }
            // Example: scrollRange 300, top -250 and dy 80 give clamp(80, 0, 50) = 50, so the
            // header takes only what is left before it is fully hidden.
            return MathUtils.clamp(dy, 0, scrollRange + child.top)
        } else if (dy < 0) {
            // 已经不能再向下滑动了
            if (child.top - ((child.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) >= 0) {
                return 0
            }
            // Example: top margin 0, top -40 and dy -100 give clamp(-100, -40, 0) = -40, so the
            // header stops exactly at its resting position.
            return MathUtils.clamp(dy, child.top - ((child.layoutParams as? MarginLayoutParams)?.topMargin ?: 0), 0)
        }
        return 0
    }

    /**
     * 重写setHeaderTopBottomOffset 使列表自始至终可滑动
     */
    override fun setHeaderTopBottomOffset(
        parent: CoordinatorLayout?,
        header: View,
        newOffset: Int,
        minOffset: Int,
        maxOffset: Int
    ): Int {
        // The caller's bounds are ignored; the offset is always clamped to between
        // -scrollRangeWithMargin and 0.
        return super.setHeaderTopBottomOffset(parent, header, newOffset, -scrollRangeWithMargin, 0)
    }

    override fun setTopAndBottomOffset(offset: Int): Boolean {
        val off = abs(offset)
        // Example: an offset of -150 with scrollRangeWithMargin 300 reports 0.5 and 150.
        onScroll?.invoke(off * 1F / scrollRangeWithMargin, off)
        return super.setTopAndBottomOffset(offset)
    }

    private fun isTouchRecycler(ev: MotionEvent): Boolean {
        val recycler = this.recycler ?: return false
        val x = ev.rawX
        val y = ev.rawY
        recycler.getLocationOnScreen(locationArr)
        val recyclerX = locationArr[0]
        val recyclerY = locationArr[1]
        val recyclerRight = recyclerX + recycler.width
        val recyclerBottom = recyclerY + recycler.height
        // Compares the raw event position against screen coordinates, with strict edges so
        // touches on the border do not count.
        return (x > recyclerX && x < recyclerRight) && (y > recyclerY && y < recyclerBottom)
    }

    /**
     * Lets the header itself be dragged in any state.
     */
    override fun canDragView(view: View): Boolean {
        return true
    }
}
