/*
 * Spaces and optionally draws dividers between the items of a RecyclerView that uses a
 * StaggeredGridLayoutManager. getItemOffsets gives each item half of marginBetween on sides that
 * face a neighbour. Sides at the list's ends or at the outer spans get marginHead, marginTail or
 * marginCross instead. onDraw then paints strips inside those offsets with one Paint built at
 * construction, and only when dividerHeight is positive. Both draw paths share the orientation
 * fixed at construction and one reused Rect, into which each child's decorated bounds are written
 * before drawing.
 */
package cn.dorretix.base.ui.itemdecor

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.IntDef
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Along the scroll direction set by orientation, marginHead, marginTail and marginBetween apply.
 * marginCross pads only the outer sides of the first and last span.
 */
open class StaggerBaseItemDecor(
        private val marginBetween: Int = 0,
        private val marginHead: Int = 0,
        private val marginTail: Int = 0,
        private val marginCross: Int = 0,
        private val dividerHeight: Int = 0,
        private val dividerColor: Int = Color.TRANSPARENT,
        private val dividerMarginLeft: Int = 0,
        private val dividerMarginRight: Int = 0,
        @Orientation private val orientation: Int = VERTICAL
) : RecyclerView.ItemDecoration() {

    /**
     * StaggerBaseItemDecor
     * @param marginBetween item之间的间隔
     * @param marginEnds 前后边距
     * @param marginCross 交叉轴两侧边距
     * @param dividerHeight 分割线高度
     * @param dividerColor 分割线颜色
     * @param dividerMarginLeft 分割线前边距
     * @param dividerMarginRight 分割线后边距
     * @param orientation RecyclerView的orientation ([StaggerBaseItemDecor.HORIZONTAL]、[StaggerBaseItemDecor.VERTICAL])
     */
    constructor(
            marginBetween: Int = 0,
            marginEnds: Int = 0,
            marginCross: Int = 0,
            dividerHeight: Int = 0,
            dividerColor: Int = Color.TRANSPARENT,
            dividerMarginLeft: Int = 0,
            dividerMarginRight: Int = 0,
            @Orientation orientation: Int = VERTICAL
    ) : this(marginBetween, marginEnds, marginEnds, marginCross, dividerHeight, dividerColor, dividerMarginLeft, dividerMarginRight, orientation)


    /**
     * Limits Int parameters to HORIZONTAL or VERTICAL so lint can flag other values; init still
     * checks the value at runtime.
     */
    @IntDef(HORIZONTAL, VERTICAL)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Orientation

    /**
     * Stays null when dividerHeight is 0 or negative. onDraw checks it and returns early, so the
     * non-null assertions in the draw methods only run once it has been set.
     */
    private var dividerPaint: Paint? = null
    /**
     * Reused for every child in each draw pass; getDecoratedBoundsWithMargins overwrites it each
     * time, so no Rect is allocated per child.
     */
    private val bounds = Rect()

    init {
        // Any value other than 0 or 1 throws IllegalArgumentException at construction, rather than
        // later falling through both when branches and leaving offsets or drawing unset.
        require(orientation == HORIZONTAL || orientation == VERTICAL) { "Invalid orientation. It should be either HORIZONTAL or VERTICAL" }
        if (dividerHeight > 0) {
            dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            dividerPaint!!.color = dividerColor
            dividerPaint!!.strokeWidth = .5f * dividerHeight
        }
    }

    /**
     * Runs for each child during layout. On the main axis, the first spanCount adapter positions
     * take marginHead, the last spanCount take marginTail, and all others take half of
     * marginBetween, rounded. On the cross axis, the first and last span take marginCross and the
     * others take the same half.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Throws IllegalArgumentException for any other layout manager, because span index and
        // spanCount are read from the staggered layout classes.
        require(parent.layoutManager is StaggeredGridLayoutManager) { "recyclerview's layoutManager must be instance StaggeredGridLayoutManager" }
        val layoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
        val spanIndex = layoutParams.spanIndex
        val childPosition = parent.getChildAdapterPosition(view)
        val spanCount = (parent.layoutManager as StaggeredGridLayoutManager).spanCount
        val count = parent.adapter!!.itemCount
        // With spanCount 3, positions 0, 1 and 2 are start items; with 10 items, positions 7 to 9
        // are end items. When there are fewer items than spans, every item is both.
        val isStartItem = childPosition < spanCount
        val isEndItem = childPosition >= count - spanCount
        when (orientation) {
            HORIZONTAL -> {
                // Adding .5f before toInt rounds the half up: 7 gives 4 and 6 gives 3, so two
                // neighbours together leave marginBetween or one pixel more.
                val left = if (isStartItem) marginHead else (marginBetween * .5f + .5f).toInt()
                val right = if (isEndItem) marginTail else (marginBetween * .5f + .5f).toInt()
                val top = if (spanIndex == 0) marginCross else (marginBetween * .5f + .5f).toInt()
                val bottom = if (spanIndex == spanCount - 1) marginCross else (marginBetween * .5f + .5f).toInt()
                outRect.set(left, top, right, bottom)
            }
            VERTICAL -> {
                val top = if (isStartItem) marginHead else (marginBetween * .5f + .5f).toInt()
                val bottom = if (isEndItem) marginTail else (marginBetween * .5f + .5f).toInt()
                val left = if (spanIndex == 0) marginCross else (marginBetween * .5f + .5f).toInt()
                val right = if (spanIndex == spanCount - 1) marginCross else (marginBetween * .5f + .5f).toInt()
                outRect.set(left, top, right, bottom)
            }
        }
    }


    /**
     * Paints beneath the items. Returns without drawing when no layout manager is set or no paint
     * was made.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null || dividerPaint == null) {
            return
        }
        when (orientation) {
            VERTICAL -> drawVertical(c, parent)
            HORIZONTAL -> drawHorizontal(c, parent)
        }
    }

    /**
     * Takes the i-th attached child to sit in span i % spanCount. Vertical strips go on its left
     * unless it is among the first spanCount children, and on its right unless it is among the
     * last spanCount. Horizontal strips go on its top unless it is in the last span, and on its
     * bottom unless it is in the first.
     */
    private fun drawHorizontal(c: Canvas, parent: RecyclerView) {
        val childCount = parent.childCount
        val spanCount = (parent.layoutManager as StaggeredGridLayoutManager).spanCount

        for (i in 0 until childCount) {
            val child = parent[i]//获取指定位置child

            val layoutManager = parent.layoutManager!!
            layoutManager.getDecoratedBoundsWithMargins(child, bounds)

            if (i >= spanCount) {//左侧画纵向（列与列之间的分割），第一列不需要画
                // Adding the translation keeps the line on the child while it is moved by an
                // item animation.
                val left = bounds.left + child.translationX
                val right = left + .5f * dividerHeight
                // 列偏移值，第一列和最后一列靠边界，中间需区分后再确定是否裁减分割线
                val spanIndex: Int = i % spanCount
                // Pulls the strip in by marginCross at the top of the first span and at the bottom
                // of the last span, so it stops where the outer cross margin begins.
                val top = bounds.top + if (spanIndex == 0) marginCross else 0
                val bottom = bounds.bottom - if (spanIndex == spanCount - 1) marginCross else 0
                c.drawRect(left, top.toFloat(), right, bottom.toFloat(), dividerPaint!!)
            }

            //右侧画纵向（列与列之间的分割）
            if (i < childCount - spanCount) {//最后一列不需要画
                val right = bounds.right + child.translationX
                val left = right - .5f * dividerHeight
                // 列偏移值，第一列和最后一列靠边界，中间需区分后再确定是否裁减分割线
                val spanIndex: Int = i % spanCount
                val top = bounds.top + if (spanIndex == 0) marginCross else 0
                val bottom = bounds.bottom - if (spanIndex == spanCount - 1) marginCross else 0
                c.drawRect(left, top.toFloat(), right, bottom.toFloat(), dividerPaint!!)
            }

            //画横向（行与行之间的分割）
            val spanIndex: Int = i % spanCount
            if (spanIndex != spanCount - 1) {//最后一行不需要画
                val top = bounds.top + child.translationY
                val bottom = top + .5f * dividerHeight
                c.drawRect(bounds.left.toFloat(), top, bounds.right.toFloat(), bottom, dividerPaint!!)
            }

            if (spanIndex != 0) {//第一行不需要画
                val bottom: Float = bounds.bottom + child.translationY
                val top = bottom - .5f * dividerHeight
                c.drawRect(bounds.left.toFloat(), top, bounds.right.toFloat(), bottom, dividerPaint!!)
            }

        }
    }

    /**
     * Mirrors drawHorizontal with the axes swapped. The column is i % spanCount; vertical strips
     * skip the left of the first column and the right of the last column. Horizontal strips skip
     * the top of the first spanCount children and the bottom of the last spanCount children.
     */
    private fun drawVertical(c: Canvas, parent: RecyclerView) {
        val childCount = parent.childCount
        val spanCount = (parent.layoutManager as StaggeredGridLayoutManager).spanCount

        for (i in 0 until childCount) {
            val child = parent[i]
            val layoutManager = parent.layoutManager!!
            layoutManager.getDecoratedBoundsWithMargins(child, bounds)

            // 画纵向（列与列之间的分割）
            if (i % spanCount != 0) {//第一列不需要画
                val left = bounds.left + child.translationX
                // Each side of a shared edge draws a strip .5 × dividerHeight thick, so where two
                // items' decorated bounds meet, the two strips add up to dividerHeight. For
                // example, 4 gives two 2-pixel halves.
                val right = left + .5f * dividerHeight
                c.drawRect(left, bounds.top.toFloat(), right, bounds.bottom.toFloat(), dividerPaint!!)
            }
            //右侧画纵向（列与列之间的分割）
            if (i % spanCount != spanCount - 1) {//最后一列不需要画
                val right = bounds.right + child.translationX
                val left = right - .5f * dividerHeight
                c.drawRect(left, bounds.top.toFloat(), right, bounds.bottom.toFloat(), dividerPaint!!)
            }
            // 画横向（行与行之间的分割）
            if (i >= spanCount) {//第一行不需要画
                val top = bounds.top + child.translationY
                val bottom = top + .5f * dividerHeight

                // 列偏移值，第一列和最后一列靠边界，中间需区分后再确定是否裁减分割线
                val spanIndex: Int = i % spanCount
                // Trims marginCross from the outer ends of the first and last columns so
                // horizontal strips do not run into the side margins; vertical strips are drawn
                // over the full bounds.
                val left = bounds.left + if (spanIndex == 0) marginCross else 0
                val right = bounds.right - if (spanIndex == spanCount - 1) marginCross else 0
                c.drawRect(left.toFloat(), top, right.toFloat(), bottom, dividerPaint!!)
            }
            //下部画横向（行与行之间的分割）
            if (i < childCount - spanCount) {//最后一行不需要画
                val bottom = bounds.bottom + child.translationY
                val top = bottom - .5f * dividerHeight
                // 列偏移值，第一列和最后一列靠边界，中间需区分后再确定是否裁减分割线
                val spanIndex: Int = i % spanCount
                val left = bounds.left + if (spanIndex == 0) marginCross else 0
                val right = bounds.right - if (spanIndex == spanCount - 1) marginCross else 0
                c.drawRect(left.toFloat(), top, right.toFloat(), bottom, dividerPaint!!)
            }

        }
    }

    private fun clap(x: Int, y: Int) = if (x <= y) y else x

    /**
     * The two values named by the Orientation IntDef and checked in init.
     */
    companion object {
        const val HORIZONTAL = 0
        const val VERTICAL = 1
    }
}
