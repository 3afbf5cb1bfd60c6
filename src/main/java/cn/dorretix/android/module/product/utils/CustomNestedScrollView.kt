/*
 * Collapses and expands a header by scrolling this LinearLayout's own content between 0 and
 * topScrollOffset, driven by vertical nested scrolls from a CustomNestedScrollRecyclerView child.
 * onNestedPreScroll adds up same-direction dy into dyOffset. Once dyOffset passes dySlop, it runs
 * startAnim and sends a collapse or expand event on BUS. It sends the next-brand event when the
 * list first reaches its bottom. onStopNestedScroll repeats the expand check when a fling ends.
 * The flags persist across calls, so each event is judged against the one before it.
 */
package cn.dorretix.android.module.product.utils

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout

import androidx.core.view.NestedScrollingParent3
import androidx.core.view.children

import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.base.utils.BUS

import kotlin.math.abs

class CustomNestedScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr), NestedScrollingParent3 {

    /**
     * Converted to pixels once at construction. It is both the collapsed scrollY and the
     * animation's end value.
     */
    private var topScrollOffset = dp2px(50f)
    private var isExpand = true
    private var isInAnim = false  //当前是否处于动画中
    private val dySlop = 20 //滑动阙值
    private var dyOffset = 0 //y轴滑动偏移量
    private var collapseHeadAnim: ValueAnimator? = null
    private var lastDirectionIsDown = false  //记录上一次滑动方向
    private var lastScrollBottom = false  //记录recycleView是否滑到底部

    private val firstView: View by lazy {
        children.first()
    }

    override fun onStartNestedScroll(
        child: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        Logger.d("onStartNestedScroll:")
        //只接受recycleView的垂直滑动事件
        return target is CustomNestedScrollRecyclerView && axes and SCROLL_AXIS_VERTICAL != 0
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {

    }

    override fun onNestedPreScroll(
        target: View, dx: Int, dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        Logger.d("onNestedPreScroll: dy: $dy，scrollY：$scrollY")
        if (target is CustomNestedScrollRecyclerView) {
            val targetFirstViewTop = if (target.childCount == 0) 0 else target.getChildAt(0).top

            if (isInAnim) {
                //正在折叠动画中不处理滑动事件
                return
            }
            // For example, dy values of 8, 8 and 8 in a row give 8, 16 and then 24, which passes
            // dySlop. A sign change or a dy of 0 resets the sum to 0, so a new direction starts
            // counting from its second event.
            dyOffset = if (lastDirectionIsDown && dy < 0) {
                //连续向上滑
                dyOffset + abs(dy)
            } else if (!lastDirectionIsDown && dy > 0) {
                //连续向下滑
                dyOffset + dy
            } else {
                //滑动事件中断，清空偏移量
                0
            }

            if (dyOffset > dySlop) {
                // Expanding requires the list's first child to have its top at or below the list's
                // top edge. An empty list counts as 0.
                if (lastDirectionIsDown && !isExpand && targetFirstViewTop >= 0) {
                    //recycleView已到顶部，展开头部
                    dyOffset = 0
                    startAnim(true, consumed)
                    BUS.send(Constant.EVENT_PRODUCT_EXPAND_BRAND, dy)
                } else if (!lastDirectionIsDown && isExpand) {
                    //recycleView产生滑动，折叠头部
                    dyOffset = 0
                    startAnim(false, consumed)
                    BUS.send(Constant.EVENT_PRODUCT_COLLAPSE_BRAND, dy)
                }

            }
            lastDirectionIsDown = dy < 0
            val isBottom = !target.canScrollVertically(1)
            //recycleView刚滑到最下方&&触摸滑动中&&继续滑动的偏移量大于阀值
            if (type == 0 && !lastScrollBottom && isBottom && dyOffset > 60) {
                //跳转到下一个品牌
                BUS.send(Constant.EVENT_PRODUCT_JUMP_TO_NEXT_BRAND, type)
                dyOffset = 0
            }
            lastScrollBottom = !target.canScrollVertically(1)
        }
    }

    override fun onNestedFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        Logger.d("onNestedFling")
        return super.onNestedFling(target, velocityX, velocityY, consumed)
    }

    override fun onNestedScroll(
        target: View, dxConsumed: Int, dyConsumed: Int,
        dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray
    ) {


    }

    override fun onNestedScroll(
        target: View, dxConsumed: Int, dyConsumed: Int,
        dxUnconsumed: Int, dyUnconsumed: Int, type: Int
    ) {

    }

    override fun onStopNestedScroll(target: View, type: Int) {
        Logger.d("onStopNestedScroll:")
        // Type 1 is a non-touch scroll such as a fling, which can reach the top with no further
        // pre-scroll, so the expand check runs here again. The bottom flag is cleared for the next
        // scroll.
        if (target is CustomNestedScrollRecyclerView && type == 1) {
            val targetFirstViewTop = if (target.childCount == 0) 0 else target.getChildAt(0).top
            if (lastDirectionIsDown && !isExpand && targetFirstViewTop >= 0) {
                //recycleView已到顶部，展开头部
                dyOffset = 0
                startAnim(true, IntArray(0))
                BUS.send(Constant.EVENT_PRODUCT_EXPAND_BRAND, 0)
            }
        }
        lastScrollBottom = false
    }

    /**
     * isExpand changes before the animation starts, so calls made during the run already see the
     * new state. One animator is created lazily and then reused. Cancelling stops a run that is in
     * progress. Each run covers the full range, so expanding moves scrollY from topScrollOffset to
     * 0 over 300 ms.
     */
    private fun startAnim(isAnimExpand: Boolean, consumed: IntArray) {
        this.isExpand = isAnimExpand
        if (collapseHeadAnim == null) {
            collapseHeadAnim = ValueAnimator().apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        isInAnim = true
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        isInAnim = false
                        //更新父view对RecycleView的消费滑动值
                        consumed[1] =
                            if (isExpand) -topScrollOffset else topScrollOffset
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                addUpdateListener { animation ->
                    scrollTo(0, animation.animatedValue as Int)
                }
                interpolator = DecelerateInterpolator()
                duration = 300
            }
        } else {
            collapseHeadAnim?.cancel()
        }
        if (isAnimExpand) {
            collapseHeadAnim?.setIntValues(topScrollOffset, 0)

        } else {
            collapseHeadAnim?.setIntValues(0, topScrollOffset)

        }
        collapseHeadAnim?.start()
    }

}
